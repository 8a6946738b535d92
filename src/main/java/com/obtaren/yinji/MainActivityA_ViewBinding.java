/*
 * Connects MainActivityA's pager, tab labels, tab icons and tab containers to the views with
 * matching ids under a root view, and clears those fields again in unbind. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.obtaren.yinji;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.widget.NoScollViewPager;

public class MainActivityA_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the bindings as cleared.
   */
  private MainActivityA target;

  @UiThread
  public MainActivityA_ViewBinding(MainActivityA target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityA_ViewBinding(MainActivityA target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScollViewPager.class);
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mImgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'mImgHome'", ImageView.class);
    target.mImgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'mImgLike'", ImageView.class);
    target.mImgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'mImgMine'", ImageView.class);
    target.mImgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'mImgMessage'", ImageView.class);
    // The tab containers are bound as plain View, since the activity only attaches click listeners
    // to them.
    target.mRlHome = Utils.findRequiredView(source, R.id.rl_home, "field 'mRlHome'");
    target.mRlLike = Utils.findRequiredView(source, R.id.rl_like, "field 'mRlLike'");
    target.mRlMine = Utils.findRequiredView(source, R.id.rl_mine, "field 'mRlMine'");
    target.mRlMessage = Utils.findRequiredView(source, R.id.rl_message, "field 'mRlMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityA target = this.target;
    // A second unbind throws because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTvHome = null;
    target.mTvLike = null;
    target.mTvMine = null;
    target.mTvMessage = null;
    target.mImgHome = null;
    target.mImgLike = null;
    target.mImgMine = null;
    target.mImgMessage = null;
    target.mRlHome = null;
    target.mRlLike = null;
    target.mRlMine = null;
    target.mRlMessage = null;
  }
}
