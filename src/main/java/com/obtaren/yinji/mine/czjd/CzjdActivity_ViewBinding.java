/*
 * Binds the back button, title and list views of CzjdActivity to its fields, and clears them again
 * on unbind. The one-argument constructor binds against the window's decor view. Each lookup fails
 * at once if an id is absent or has the wrong type.
 */
package com.obtaren.yinji.mine.czjd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class CzjdActivity_ViewBinding implements Unbinder {
  private CzjdActivity target;

  @UiThread
  public CzjdActivity_ViewBinding(CzjdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CzjdActivity_ViewBinding(CzjdActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_czjd, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CzjdActivity target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
