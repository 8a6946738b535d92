/*
 * ButterKnife binding for the activity's back-button container and title text. Both are required
 * views, found in a root view and written into the activity's fields, and unbind clears them
 * again.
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

/**
 * Binds the two header views of OrderCoustDetailActivity from the decor view. A missing ID or
 * wrong view type throws IllegalStateException.
 */
public class OrderCoustDetailActivity_ViewBinding implements Unbinder {
  private OrderCoustDetailActivity target;

  @UiThread
  public OrderCoustDetailActivity_ViewBinding(OrderCoustDetailActivity target) {
    // An activity binds against its window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCoustDetailActivity_ViewBinding(OrderCoustDetailActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCoustDetailActivity target = this.target;
    // unbind may run only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
  }
}
