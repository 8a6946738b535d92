/*
 * Binds the four views that UseYhqActivity marks with @BindView by finding each id under a root
 * view and casting it to the field's type, and clears those fields on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it only finds the views after the
 * activity's content view is set.
 */
package com.obtaren.yinji.hotel.ordernew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class UseYhqActivity_ViewBinding implements Unbinder {
  private UseYhqActivity target;

  @UiThread
  public UseYhqActivity_ViewBinding(UseYhqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseYhqActivity_ViewBinding(UseYhqActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_yhq, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseYhqActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
