/*
 * Fills the four annotated view fields of YhqActivity by looking up their ids under a root view,
 * and unbind sets them back to null. The one-argument constructor uses the activity window's decor
 * view as that root, so the lookup covers the whole layout.
 */
package com.obtaren.yinji.mine.yhq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;

public class YhqActivity_ViewBinding implements Unbinder {
  private YhqActivity target;

  @UiThread
  public YhqActivity_ViewBinding(YhqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YhqActivity_ViewBinding(YhqActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YhqActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target was already cleared
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.llBack = null;
    target.tvTitle = null;
  }
}
