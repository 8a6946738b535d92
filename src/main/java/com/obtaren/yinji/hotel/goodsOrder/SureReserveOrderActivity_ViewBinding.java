/*
 * Connects a SureReserveOrderActivity to its layout. The constructor looks up each required view
 * by resource ID and stores it in the activity's fields. It also gives the back image and the
 * confirm button debounced click listeners, and both listeners forward to onViewClicked. unbind
 * undoes this by clearing the activity's fields and detaching the two listeners. A second call to
 * unbind throws.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class SureReserveOrderActivity_ViewBinding implements Unbinder {
  private SureReserveOrderActivity target;

  /**
   * Holds the back view only so that unbind can later remove its click listener.
   */
  private View view2131230775;

  /**
   * Holds the confirm-button view so that unbind can later remove its click listener.
   */
  private View view2131231821;

  @UiThread
  public SureReserveOrderActivity_ViewBinding(SureReserveOrderActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureReserveOrderActivity_ViewBinding(final SureReserveOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the layout, and this description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230775 = view;
    // Both buttons pass the clicked view to the same onViewClicked, so the activity must tell them
    // apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.gukeXinxi = Utils.findRequiredViewAsType(source, R.id.guke_xinxi, "field 'gukeXinxi'", TextView.class);
    target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.people_number, "field 'peopleNumber'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvYuji = Utils.findRequiredViewAsType(source, R.id.tv_yuji, "field 'tvYuji'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_order, "field 'sureOrder' and method 'onViewClicked'");
    target.sureOrder = Utils.castView(view, R.id.sure_order, "field 'sureOrder'", Button.class);
    view2131231821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SureReserveOrderActivity target = this.target;
    // A null target means unbind has already run, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.className = null;
    target.goodsName = null;
    target.gukeXinxi = null;
    target.peopleNumber = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvYuji = null;
    target.beizhu = null;
    target.sureOrder = null;

    // Removing the listeners drops their captured references to the activity.
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131231821.setOnClickListener(null);
    view2131231821 = null;
  }
}
