/*
 * Connects OrderCountDetailActivity's back button, title, two price texts and list to their layout
 * views by id, and unbind clears them again. A lookup throws an exception naming the field if its
 * view is missing or has a different type.
 */
package com.obtaren.yinji.order.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderCountDetailActivity_ViewBinding implements Unbinder {
  private OrderCountDetailActivity target;

  @UiThread
  public OrderCountDetailActivity_ViewBinding(OrderCountDetailActivity target) {
    // Uses the window decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCountDetailActivity_ViewBinding(OrderCountDetailActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_final_price, "field 'tvFinalPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCountDetailActivity target = this.target;
    // Unbinding twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvFinalPrice = null;
    target.recyclerView = null;
  }
}
