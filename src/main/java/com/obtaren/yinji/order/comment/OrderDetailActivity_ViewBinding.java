/*
 * Connects OrderDetailActivity's view fields to the views in its layout and later releases them.
 * The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root and assigns each field by resource id. unbind nulls the same fields and
 * the stored target, so the activity's views are no longer held through them. Each binding can be
 * unbound once; a second unbind throws.
 */
package com.obtaren.yinji.order.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared in unbind, which treats null as
   * the marker for an already-unbound binding.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Using the decor view as the root lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. The quoted
    // field name goes into the error raised when the view is missing or has another type.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvOrderNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_hotel_detail, "field 'tvDetail'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_quanyi, "field 'tvQuanyi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_number, "field 'tvPrice'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_Phone, "field 'tvCallPhone'", TextView.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvCreatTime'", TextView.class);
    target.tvIntime = Utils.findRequiredViewAsType(source, R.id.tv_intime, "field 'tvIntime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_outTime, "field 'tvOutTime'", TextView.class);
    target.tvPrive = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrive'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvYudingNext = Utils.findRequiredViewAsType(source, R.id.tv_yuding_next, "field 'tvYudingNext'", TextView.class);
    target.tvPinjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPinjia'", TextView.class);
    target.llBtn2 = Utils.findRequiredViewAsType(source, R.id.ll_button_2, "field 'llBtn2'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvKebian = Utils.findRequiredViewAsType(source, R.id.tv_kebian, "field 'tvKebian'", TextView.class);
    target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvPriceExit = Utils.findRequiredViewAsType(source, R.id.tv_textPrice, "field 'tvPriceExit'", TextView.class);
    // The three connector views are plain View fields, so they are looked up without a cast.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
    target.tvExit1 = Utils.findRequiredViewAsType(source, R.id.tv_exit_1, "field 'tvExit1'", TextView.class);
    target.tvExit2 = Utils.findRequiredViewAsType(source, R.id.tv_exit_2, "field 'tvExit2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so this binding counts as used
    // even if a later line fails.
    this.target = null;

    // Every field set in the constructor is reset here, in the same order as it was bound.
    target.tvOrderNo = null;
    target.tvType = null;
    target.tvHotelName = null;
    target.tvDetail = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvQuanyi = null;
    target.tvPrice = null;
    target.tvCallPhone = null;
    target.tvCreatTime = null;
    target.tvIntime = null;
    target.tvOutTime = null;
    target.tvPrive = null;
    target.llBack = null;
    target.llContent = null;
    target.tvTypeTips = null;
    target.llButton = null;
    target.tvYudingNext = null;
    target.tvPinjia = null;
    target.llBtn2 = null;
    target.tvCancle = null;
    target.tvKebian = null;
    target.llExit = null;
    target.tvExit = null;
    target.tvPriceExit = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.tvExit1 = null;
    target.tvExit2 = null;
  }
}
