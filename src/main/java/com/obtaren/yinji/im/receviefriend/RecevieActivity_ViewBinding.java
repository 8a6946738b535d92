/*
 * Butter Knife binding that finds the four views of RecevieActivity by id and assigns them to its
 * fields, and clears them again on unbind. The one-argument constructor searches from the window's
 * decor view. findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.obtaren.yinji.im.receviefriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class RecevieActivity_ViewBinding implements Unbinder {
  private RecevieActivity target;

  @UiThread
  public RecevieActivity_ViewBinding(RecevieActivity target) {
    // The decor view only holds these views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecevieActivity_ViewBinding(RecevieActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friend_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rlLxr = Utils.findRequiredViewAsType(source, R.id.rl_lxr, "field 'rlLxr'", RelativeLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecevieActivity target = this.target;
    // A second unbind throws; the target reference is cleared before its fields, so the bindings
    // are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llSearch = null;
    target.rlLxr = null;
    target.llBack = null;
  }
}
