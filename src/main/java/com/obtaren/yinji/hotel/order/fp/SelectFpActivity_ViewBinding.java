/*
 * Butter Knife binding that looks up the five views of SelectFpActivity by id and stores them in
 * its annotated fields, then clears those fields on unbind. The one-argument constructor searches
 * the activity's decor view. findRequiredViewAsType fails when a view is missing or has a
 * different type.
 */
package com.obtaren.yinji.hotel.order.fp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class SelectFpActivity_ViewBinding implements Unbinder {
    private SelectFpActivity target;

    @UiThread
    public SelectFpActivity_ViewBinding(SelectFpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectFpActivity_ViewBinding(SelectFpActivity target, View source) {
        this.target = target;

        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fp, "field 'recyclerView'", RecyclerView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectFpActivity target = this.target;
        // The target is cleared before the fields are nulled, so unbind works only once; a second
        // call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAdd = null;
        target.llBack = null;
        target.recyclerView = null;
        target.tvRight = null;
        target.tvTitle = null;


    }
}
