/*
 * Looks up the four views of MyCommentOrderActivity by id under a root view and assigns them to
 * its fields. unbind clears those fields again.
 */
package com.obtaren.yinji.comm;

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

public class MyCommentOrderActivity_ViewBinding implements Unbinder {
  private MyCommentOrderActivity target;

  @UiThread
  public MyCommentOrderActivity_ViewBinding(MyCommentOrderActivity target) {
    // The decor view is used as the root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentOrderActivity_ViewBinding(MyCommentOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has the wrong class, and the quoted field name is
    // used in that message.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentOrderActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.llBack = null;
    target.tvTitle = null;
  }
}
