/*
 * Binds the six view fields of ImFragment: the constructor finds each view by id in the given root
 * and casts it to the field's type, and unbind clears them again. Utils.findRequiredViewAsType
 * fails with an exception naming the field when a view is missing or of the wrong type.
 */
package com.obtaren.yinji.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class ImFragment_ViewBinding implements Unbinder {
  private ImFragment target;

  @UiThread
  public ImFragment_ViewBinding(ImFragment target, View source) {
    this.target = target;

    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.rlLxr = Utils.findRequiredViewAsType(source, R.id.rl_lxr, "field 'rlLxr'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  /**
   * Overrides of unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ImFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAdd = null;
    target.rlLxr = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.tvNumber = null;
    target.llEmpty = null;
  }
}
