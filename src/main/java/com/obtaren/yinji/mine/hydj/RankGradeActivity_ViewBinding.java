/*
 * Butter Knife binding that finds the five annotated views by id and assigns them to the
 * activity's fields; unbind sets those fields back to null.
 */
package com.obtaren.yinji.mine.hydj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.DecoratorViewPager;

public class RankGradeActivity_ViewBinding implements Unbinder {
  private RankGradeActivity target;

  @UiThread
  public RankGradeActivity_ViewBinding(RankGradeActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankGradeActivity_ViewBinding(RankGradeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.viewPagerLike = Utils.findRequiredViewAsType(source, R.id.viewpager_like, "field 'viewPagerLike'", DecoratorViewPager.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", RecyclerView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankGradeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.viewPagerLike = null;
    target.recyclerViewVip = null;
    target.tvVipName = null;
  }
}
