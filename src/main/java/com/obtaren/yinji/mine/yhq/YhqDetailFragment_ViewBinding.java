/*
 * Fills the RecyclerView and SwipeRefreshLayout fields of YhqDetailFragment by looking up their
 * ids under the given root view, and unbind clears them again.
 */
package com.obtaren.yinji.mine.yhq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class YhqDetailFragment_ViewBinding implements Unbinder {
  private YhqDetailFragment target;

  @UiThread
  public YhqDetailFragment_ViewBinding(YhqDetailFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name in its message if the id is missing or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhqDetailFragment target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
