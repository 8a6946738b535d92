/*
 * Connects the five view fields of GbDetailActivity to views looked up by id, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root,
 * so it can only run once the content view is set.
 */
package com.obtaren.yinji.hotel.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class GbDetailActivity_ViewBinding implements Unbinder {
  private GbDetailActivity target;

  @UiThread
  public GbDetailActivity_ViewBinding(GbDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GbDetailActivity_ViewBinding(GbDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type;
    // the quoted field name only labels that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.imgGb = Utils.findRequiredViewAsType(source, R.id.img_gb, "field 'imgGb'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GbDetailActivity target = this.target;
    // Unbinding is single-use, so a second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any repeated call reaches
    // the guard above.
    this.target = null;

    target.llBack = null;
    target.imgGb = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvDetail = null;
  }
}
