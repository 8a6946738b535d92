/*
 * Binds AboutYinjiActivity's title, back-row and version views by id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. Each lookup fails if the id is missing or the view has another
 * type.
 */
package com.obtaren.yinji.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class AboutYinjiActivity_ViewBinding implements Unbinder {
  private AboutYinjiActivity target;

  @UiThread
  public AboutYinjiActivity_ViewBinding(AboutYinjiActivity target) {
    // The decor view is only complete once the content view is set, so this constructor must run
    // after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutYinjiActivity_ViewBinding(AboutYinjiActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llBack'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutYinjiActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvVersion = null;
  }
}
