/*
 * Wires TotalCommentActivity's view fields to views looked up by resource id, and clears them
 * again on unbind. The constructor fills each listed field from a source view. By default that
 * source is the window's decor view. unbind nulls the same fields and drops the held activity, so
 * it can succeed only once per binding.
 */
package com.obtaren.yinji.hotel.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class TotalCommentActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity. It is set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private TotalCommentActivity target;

  @UiThread
  public TotalCommentActivity_ViewBinding(TotalCommentActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalCommentActivity_ViewBinding(TotalCommentActivity target, View source) {
    this.target = target;

    // Each id must exist in source with the given view type. Otherwise findRequiredViewAsType
    // throws with the quoted field name in its message, so renaming or removing an id in the
    // layout breaks binding here.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'progressBar1'", ProgressBar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'progressBar2'", ProgressBar.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_3, "field 'progressBar3'", ProgressBar.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar_4, "field 'progressBar4'", ProgressBar.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvScource = Utils.findRequiredViewAsType(source, R.id.tv_scource, "field 'tvScource'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recyclerView_type, "field 'recyclerViewType'", RecyclerView.class);
    // The field name and the id differ here: tvType is bound to tv_more_type.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_more_type, "field 'tvType'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh_comment, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalCommentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding stops referencing the activity
    // even though the local copy is still used below.
    this.target = null;

    // Every bound field is nulled so the views can be collected with the activity's layout. Code
    // that touches these fields after unbind reads null.
    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.progressBar1 = null;
    target.tv1 = null;
    target.progressBar2 = null;
    target.tv2 = null;
    target.progressBar3 = null;
    target.tv3 = null;
    target.progressBar4 = null;
    target.tv4 = null;
    target.tvScource = null;
    target.tvPriceType = null;
    target.recyclerViewType = null;
    target.tvType = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
  }
}
