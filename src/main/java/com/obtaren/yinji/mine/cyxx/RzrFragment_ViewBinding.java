/*
 * Butter Knife binding that finds the recycler view and swipe layout in the fragment's root view
 * by id, assigns them to the fragment's fields, and sets those fields back to null on unbind.
 */
package com.obtaren.yinji.mine.cyxx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.SlideRecyclerView;

public class RzrFragment_ViewBinding implements Unbinder {
  private RzrFragment target;

  @UiThread
  public RzrFragment_ViewBinding(RzrFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SlideRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RzrFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
