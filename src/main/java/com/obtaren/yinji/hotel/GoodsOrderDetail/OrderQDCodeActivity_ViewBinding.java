/*
 * Binds the views of OrderQDCodeActivity's layout to its fields and routes taps on the back view
 * to the activity's onViewClicked. Construction finds each required view and fails if one is
 * missing. unbind reverses the work once: it clears the fields and detaches the click listener. A
 * second unbind call throws.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderQDCodeActivity_ViewBinding implements Unbinder {
  private OrderQDCodeActivity target;

  /**
   * The back view is kept here so that unbind can remove its click listener after the fields on
   * the target have been cleared.
   */
  private View view7f080037;

  @UiThread
  public OrderQDCodeActivity_ViewBinding(OrderQDCodeActivity target) {
    // Searches the whole window by using the decor view as the root, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderQDCodeActivity_ViewBinding(final OrderQDCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080037 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so onViewClicked is not run twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderQDCodeActivity target = this.target;
    // Nulling target on the next line makes this check fire on any later call, so unbind works at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.className = null;
    target.erweima = null;
    target.orderNo = null;

    // Removing the listener stops the back view from holding the anonymous listener, which in turn
    // refers to the activity.
    view7f080037.setOnClickListener(null);
    view7f080037 = null;
  }
}
