/*
 * ButterKnife view binding for the payment activity. The constructor looks up each layout id in
 * the source view as a required view of the expected type and assigns it to the matching activity
 * field. unbind clears those fields and drops the target, so it may be called only once.
 */
package com.obtaren.yinji.hotel.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrederPayAwayActivity_ViewBinding implements Unbinder {
  private OrederPayAwayActivity target;

  @UiThread
  public OrederPayAwayActivity_ViewBinding(OrederPayAwayActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrederPayAwayActivity_ViewBinding(OrederPayAwayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has a different view type; the quoted
    // text names the field in that error.
    target.checkBoxWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkBoxWechat'", CheckBox.class);
    target.checkBoxZhifubao = Utils.findRequiredViewAsType(source, R.id.check_zhifunbao, "field 'checkBoxZhifubao'", CheckBox.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.tvPaycheck = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_away, "field 'tvPaycheck'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_time, "field 'tvCancleTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrederPayAwayActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxWechat = null;
    target.checkBoxZhifubao = null;
    target.llPay = null;
    target.tvPrice = null;
    target.tvBottomPrice = null;
    target.tvPaycheck = null;
    target.tvCancle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvCancleTime = null;
  }
}
