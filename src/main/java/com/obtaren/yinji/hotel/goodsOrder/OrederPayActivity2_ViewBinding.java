/*
 * ButterKnife view binding for OrederPayActivity2. It looks up each annotated view by id in a
 * source view, stores it in the matching activity field, and clears those fields again on unbind.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrederPayActivity2_ViewBinding implements Unbinder {
  private OrederPayActivity2 target;

  @UiThread
  public OrederPayActivity2_ViewBinding(OrederPayActivity2 target) {
    // Uses the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrederPayActivity2_ViewBinding(OrederPayActivity2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.checkWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkWechat'", CheckBox.class);
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    target.checkZhifunbao = Utils.findRequiredViewAsType(source, R.id.check_zhifunbao, "field 'checkZhifunbao'", CheckBox.class);
    target.tvCheckPayAway = Utils.findRequiredViewAsType(source, R.id.tv_check_pay_away, "field 'tvCheckPayAway'", TextView.class);
    target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrederPayActivity2 target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancle = null;
    target.tvPrice = null;
    target.tvWx = null;
    target.checkWechat = null;
    target.tvZfb = null;
    target.checkZhifunbao = null;
    target.tvCheckPayAway = null;
    target.tvBottomPrice = null;
    target.llPay = null;
  }
}
