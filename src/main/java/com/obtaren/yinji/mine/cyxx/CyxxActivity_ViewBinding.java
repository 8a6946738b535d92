/*
 * Binds the tab strip, pager, back button, title and right-hand button of CyxxActivity's layout
 * into its fields. Each id is looked up under the given root, and binding fails if a view is
 * missing or of the wrong type. The one-argument constructor uses the window's decor view as the
 * root. unbind nulls those fields and throws IllegalStateException if called twice.
 */
package com.obtaren.yinji.mine.cyxx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.ViewPagerSlide;

public class CyxxActivity_ViewBinding implements Unbinder {
  private CyxxActivity target;

  @UiThread
  public CyxxActivity_ViewBinding(CyxxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CyxxActivity_ViewBinding(CyxxActivity target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPagerSlide.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view with id tv_right is stored in the field tvAdd.
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CyxxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvAdd = null;
  }
}
