/*
 * Fills the activity's @BindView fields by looking up each id in a view tree, and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's content has been set. Each lookup throws if its id is missing or the view
 * has a different type. unbind works only once, and a second call throws IllegalStateException.
 */
package com.obtaren.yinji.mine.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    private IntegralDetailActivity target;

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        // The decor view is the root of the whole window, so the search covers the content view as
        // well.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.tvNumberGuoqi = Utils.findRequiredViewAsType(source, R.id.tv_number_guoqi, "field 'tvNumberGuoqi'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvJifenType = Utils.findRequiredViewAsType(source, R.id.tv_jifen_type, "field 'tvJifenType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.llSelectTime = Utils.findRequiredViewAsType(source, R.id.ll_selecttime, "field 'llSelectTime'", LinearLayout.class);
        target.tvVipDetail = Utils.findRequiredViewAsType(source, R.id.tv_vip_Detail, "field 'tvVipDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and set to null before the fields are cleared, so any later unbind fails
        // this check instead of clearing a second time.
        IntegralDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references means the binding object no longer holds the activity's views.
        target.imgQuestion = null;
        target.recyclerView = null;
        target.tvJifen = null;
        target.tvNumberGuoqi = null;
        target.tvType = null;
        target.tvJifenType = null;
        target.tvTitle = null;
        target.llBack = null;
        target.llSelectTime = null;
        target.tvVipDetail = null;
    }
}
