/*
 * Connects the payment-success screen's amount text and two button containers to their layout
 * views, and clears them on unbind(). The one-argument constructor searches from the window's
 * decor view. unbind() may run only once, because it clears its activity reference before nulling
 * the fields.
 */
package com.obtaren.yinji.hotel.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
  private OrderSuccessActivity target;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // The whole window content is searched, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The tv-prefixed fields hold LinearLayout containers; the type given here must match the
    // declared field type, or the lookup fails.
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'tvLook'", LinearLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'tvReturn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvLook = null;
    target.tvReturn = null;
  }
}
