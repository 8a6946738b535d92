/*
 * Connects the activity's view fields to the views of its layout. The constructor looks up each id
 * under a root view and stores the view in the matching field, and unbind clears those fields
 * again, once only.
 */
package com.obtaren.yinji.order.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderPayAwayTypeActivity_ViewBinding implements Unbinder {
  private OrderPayAwayTypeActivity target;

  @UiThread
  public OrderPayAwayTypeActivity_ViewBinding(OrderPayAwayTypeActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayAwayTypeActivity_ViewBinding(OrderPayAwayTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent or
    // the view is not of the given class.
    target.checkBoxWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkBoxWechat'", CheckBox.class);
    target.checkBoxZhifubao = Utils.findRequiredViewAsType(source, R.id.check_zhifunbao, "field 'checkBoxZhifubao'", CheckBox.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvPaycheck = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_away, "field 'tvPaycheck'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_time, "field 'tvCancleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayAwayTypeActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.checkBoxWechat = null;
    target.checkBoxZhifubao = null;
    target.llPay = null;
    target.tvPrice = null;
    target.tvBottomPrice = null;
    target.tvPaycheck = null;
    target.tvCancle = null;
    target.tvTips = null;
    target.tvCancleTime = null;
  }
}
