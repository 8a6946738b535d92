/*
 * Looks up each view field of OrderTypeDetailActivity by resource id and stores it on the
 * activity, then clears those fields again on unbind. The two-argument constructor does all
 * lookups in one pass against a given root view. The one-argument form uses the activity window's
 * decor view as that root. unbind releases the activity and nulls every field the constructor set,
 * and a binding can be unbound only once.
 */
package com.obtaren.yinji.order.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderTypeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, then null; unbind reads it to detect a repeated
     * call.
     */
    private OrderTypeDetailActivity target;

    @UiThread
    public OrderTypeDetailActivity_ViewBinding(OrderTypeDetailActivity target) {
        // Searches the whole window hierarchy through the decor view, so the content view must
        // already be set; if any required id is missing under it, a lookup throws and construction
        // does not complete.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTypeDetailActivity_ViewBinding(OrderTypeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. It throws IllegalStateException naming the quoted field if the view is absent or
        // of another type. Every line below follows this rule, so a layout change that drops or
        // retypes one of these ids breaks binding at construction.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Field names and ids do not always match: tvPayTye takes the view with id tv_type, tvName
        // takes tv_rzr, tvBz takes bz and rlLocation takes ll_location, so renames must be traced
        // through the ids rather than the field names.
        target.tvPayTye = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvPayTye'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_1, "field 'tvDetail1'", TextView.class);
        target.tvDeatil2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_2, "field 'tvDeatil2'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_rzr, "field 'tvName'", TextView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        target.tvBz = Utils.findRequiredViewAsType(source, R.id.bz, "field 'tvBz'", TextView.class);
        target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCall'", LinearLayout.class);
        target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvCrtTime = Utils.findRequiredViewAsType(source, R.id.tv_crt_time, "field 'tvCrtTime'", TextView.class);
        target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
        target.tvType_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType_1'", TextView.class);
        target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
        target.tvType_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType_2'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
        target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_time, "field 'tvCancleTime'", TextView.class);
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'tvOrderDetail'", TextView.class);
        // The view with id ll_location must be a RelativeLayout here, otherwise the type check
        // fails.
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'rlLocation'", RelativeLayout.class);
        target.tvYdsj = Utils.findRequiredViewAsType(source, R.id.tv_ydsj, "field 'tvYdsj'", TextView.class);
        target.tvAddPay = Utils.findRequiredViewAsType(source, R.id.add_pay, "field 'tvAddPay'", TextView.class);
        target.edtPayNumber = Utils.findRequiredViewAsType(source, R.id.edt_pay_number, "field 'edtPayNumber'", EditText.class);
        target.llPayList = Utils.findRequiredViewAsType(source, R.id.ll_pay_list, "field 'llPayList'", LinearLayout.class);
        // Bound as a plain View with no cast, so a view of any type with id line_1 is accepted.
        target.line = Utils.findRequiredView(source, R.id.line_1, "field 'line'");
        target.llAllPayTime = Utils.findRequiredViewAsType(source, R.id.ll_all_pay_time, "field 'llAllPayTime'", LinearLayout.class);
        target.llFp = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'llFp'", LinearLayout.class);
        target.llPayTips = Utils.findRequiredViewAsType(source, R.id.ll_pay_tips, "field 'llPayTips'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llPayTips2 = Utils.findRequiredViewAsType(source, R.id.ll_pay_tips_2, "field 'llPayTips2'", LinearLayout.class);
        target.llBoootmTips = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tips, "field 'llBoootmTips'", LinearLayout.class);
        // Only the RecyclerView itself is bound; its adapter and layout manager are left to the
        // activity.
        target.recPayList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'recPayList'", RecyclerView.class);
        target.tvFptt = Utils.findRequiredViewAsType(source, R.id.tv_fptt, "field 'tvFptt'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    }

    /**
     * CallSuper requires any override to call this method, so the double-unbind check and the
     * field clearing are not skipped.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target field is cleared before the view fields, so a repeat call finds null and
        // throws instead of touching an already released activity.
        OrderTypeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the activity no longer references its views;
        // a field added to the constructor needs a matching line here.
        target.llBack = null;
        target.tvTitle = null;
        target.tvPayTye = null;
        target.tvPrice = null;
        target.tvHotelName = null;
        target.tvAddress = null;
        target.tvDetail1 = null;
        target.tvDeatil2 = null;
        target.tvName = null;
        target.tvPhoneNumber = null;
        target.tvBz = null;
        target.llCall = null;
        target.llMap = null;
        target.tvOrderNum = null;
        target.tvCrtTime = null;
        target.llType1 = null;
        target.tvType_1 = null;
        target.llType2 = null;
        target.tvType_2 = null;
        target.llPayTime = null;
        target.llBottom = null;
        target.tvTypeTips = null;
        target.tvCancleTime = null;
        target.tvOrderDetail = null;
        target.rlLocation = null;
        target.tvYdsj = null;
        target.tvAddPay = null;
        target.edtPayNumber = null;
        target.llPayList = null;
        target.line = null;
        target.llAllPayTime = null;
        target.llFp = null;
        target.llPayTips = null;
        target.tvTips = null;
        target.llPayTips2 = null;
        target.llBoootmTips = null;
        target.recPayList = null;
        target.tvFptt = null;
        target.tvPayTime = null;
    }
}
