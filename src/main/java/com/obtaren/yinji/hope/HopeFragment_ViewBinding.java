/*
 * Finds each bound view in the source view by id and type and stores it in the fragment's fields;
 * unbind later nulls those fields. ButterKnife's findRequiredViewAsType throws when an id is
 * missing or the view has another type, so the layout must contain all six views.
 */
package com.obtaren.yinji.hope;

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

public class HopeFragment_ViewBinding implements Unbinder {
  private HopeFragment target;

  @UiThread
  public HopeFragment_ViewBinding(HopeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llFav = Utils.findRequiredViewAsType(source, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'llLive'", LinearLayout.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HopeFragment target = this.target;
    // A second unbind throws because the target reference is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the fragment reference first, then nulls each field through the local copy.
    this.target = null;

    target.recyclerView = null;
    target.llFav = null;
    target.llLive = null;
    target.tvFav = null;
    target.tvLive = null;
    target.swipeRefreshLayout = null;
  }
}
