/*
 * Looks up the four views of HomeFragmentA by id in the inflated layout and assigns them to its
 * fields, failing if any is missing or of the wrong type, then clears them again on unbind.
 */
package com.obtaren.yinji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class HomeFragmentA_ViewBinding implements Unbinder {
  private HomeFragmentA target;

  @UiThread
  public HomeFragmentA_ViewBinding(HomeFragmentA target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_home, "field 'recyclerView'", RecyclerView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentA target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are nulled, so the
    // binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.llLocation = null;
    target.tvLocation = null;
  }
}
