/*
 * Looks up the tab strip and the pager of a RoomListFragment by id and assigns them to its fields.
 * On unbind it clears both fields and forgets the fragment, and a second unbind throws
 * IllegalStateException.
 */
package com.obtaren.yinji.hotel.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.ViewPagerSlide;

public class RoomListFragment_ViewBinding implements Unbinder {
  private RoomListFragment target;

  @UiThread
  public RoomListFragment_ViewBinding(RoomListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    // The view with id hotel_viewPager must be a ViewPagerSlide, or the lookup fails with the
    // field name in its message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.hotel_viewPager, "field 'viewPager'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
