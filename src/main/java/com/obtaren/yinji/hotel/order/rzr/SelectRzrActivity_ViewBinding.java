/*
 * Fills the five view fields of SelectRzrActivity by id and sets them back to null in unbind. The
 * one-argument constructor searches the activity's decor view, so it has to run after the layout
 * is set. Each lookup throws, naming the field, when the id is missing or the view has another
 * type.
 */
package com.obtaren.yinji.hotel.order.rzr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class SelectRzrActivity_ViewBinding implements Unbinder {
  private SelectRzrActivity target;

  @UiThread
  public SelectRzrActivity_ViewBinding(SelectRzrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRzrActivity_ViewBinding(SelectRzrActivity target, View source) {
    this.target = target;

    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_rzr, "field 'recyclerView'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRzrActivity target = this.target;
    // The first call clears target, so calling unbind a second time throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.llBack = null;
    target.recyclerView = null;
    target.tvRight = null;
    target.tvTitle = null;
  }
}
