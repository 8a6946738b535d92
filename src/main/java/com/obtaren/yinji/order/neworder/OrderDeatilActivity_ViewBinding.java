/*
 * Binds the back row, pay-time row and title of an OrderDeatilActivity to its fields and clears
 * them again in unbind(). The one-argument constructor searches the window's decor view, so the
 * content view must be set first. Each lookup fails with an exception naming the field when its id
 * is missing or the view is of the wrong class. unbind() throws if it is called a second time.
 */
package com.obtaren.yinji.order.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderDeatilActivity_ViewBinding implements Unbinder {
  private OrderDeatilActivity target;

  @UiThread
  public OrderDeatilActivity_ViewBinding(OrderDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeatilActivity_ViewBinding(OrderDeatilActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.llPayTime = null;
    target.tvTitle = null;
  }
}
