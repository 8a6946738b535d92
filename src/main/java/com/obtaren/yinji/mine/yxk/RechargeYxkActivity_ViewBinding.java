/*
 * ButterKnife binding for RechargeYxkActivity. The constructor fills each @BindView field by
 * looking up its id under a root view, and unbind clears those fields again so the activity no
 * longer holds the views.
 */
package com.obtaren.yinji.mine.yxk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class RechargeYxkActivity_ViewBinding implements Unbinder {
  private RechargeYxkActivity target;

  @UiThread
  public RechargeYxkActivity_ViewBinding(RechargeYxkActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeYxkActivity_ViewBinding(RechargeYxkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not the named type, and the
    // message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvAmoss = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmoss'", TextView.class);
    target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tv_amounts, "field 'tvAmounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeYxkActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.btnPay = null;
    target.tvAmoss = null;
    target.tvAmounts = null;
  }
}
