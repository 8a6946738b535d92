/*
 * Binds the views of OrderTypeInitActivity by id and releases them again. The single-argument
 * constructor searches the activity window's decor view, so it must run after the content view is
 * set. The two-argument constructor looks up each id in source, checks that the view exists and
 * has the expected class, and assigns it to the matching field. unbind clears every field and the
 * stored target, and a second call throws IllegalStateException.
 */
package com.obtaren.yinji.hotel.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderTypeInitActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound flag: non-null from construction until unbind.
     */
    private OrderTypeInitActivity target;

    @UiThread
    public OrderTypeInitActivity_ViewBinding(OrderTypeInitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills all 22 annotated fields; if an id is missing from the layout or has the wrong view
     * class, the lookup throws an exception naming the field string given here.
     */
    @UiThread
    public OrderTypeInitActivity_ViewBinding(OrderTypeInitActivity target, View source) {
        this.target = target;

        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.tvTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_type_detail, "field 'tvTypeDetail'", TextView.class);
        target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        // The memo field is bound to the edt_emo id and tvPrice to tv_r_2, so renaming those
        // layout ids means changing both places.
        target.edtMemo = Utils.findRequiredViewAsType(source, R.id.edt_emo, "field 'edtMemo'", EditText.class);
        target.rlYhq = Utils.findRequiredViewAsType(source, R.id.rl_yhq, "field 'rlYhq'", RelativeLayout.class);
        target.rlFp = Utils.findRequiredViewAsType(source, R.id.rl_fp, "field 'rlFp'", RelativeLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_r_2, "field 'tvPrice'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.imgTxl = Utils.findRequiredViewAsType(source, R.id.img_txl, "field 'imgTxl'", ImageView.class);
        target.llDeletePhone = Utils.findRequiredViewAsType(source, R.id.ll_delete_phone, "field 'llDeletePhone'", LinearLayout.class);
        target.tvYhqPrice = Utils.findRequiredViewAsType(source, R.id.tv_yhq_price, "field 'tvYhqPrice'", TextView.class);
        target.tvFpTitle = Utils.findRequiredViewAsType(source, R.id.tv_fp_title, "field 'tvFpTitle'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'radioGroup'", RadioGroup.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.llTs = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'llTs'", LinearLayout.class);
        target.imgSelectTime = Utils.findRequiredViewAsType(source, R.id.img_select_time, "field 'imgSelectTime'", ImageView.class);
    }

    /**
     * Subclasses must call this method. The target is read and cleared before the fields are
     * nulled, so a repeated call sees null and throws rather than clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderTypeInitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected once the activity is gone; any
        // listener that touches these fields after unbind would see null.
        target.imgRight = null;
        target.tvHotelName = null;
        target.tvTypeName = null;
        target.tvTypeDetail = null;
        target.tvTotalPay = null;
        target.tvOrderTime = null;
        target.edtName = null;
        target.edtPhone = null;
        target.edtMemo = null;
        target.rlYhq = null;
        target.rlFp = null;
        target.tvPrice = null;
        target.tvCommit = null;
        target.imgTxl = null;
        target.llDeletePhone = null;
        target.tvYhqPrice = null;
        target.tvFpTitle = null;
        target.radioGroup = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.llTs = null;
        target.imgSelectTime = null;
    }
}
