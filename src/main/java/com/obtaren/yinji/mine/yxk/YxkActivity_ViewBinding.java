/*
 * ButterKnife binding for YxkActivity. It assigns the six @BindView fields from views found by id
 * under a root view, and sets them back to null in unbind.
 */
package com.obtaren.yinji.mine.yxk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class YxkActivity_ViewBinding implements Unbinder {
  private YxkActivity target;

  @UiThread
  public YxkActivity_ViewBinding(YxkActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YxkActivity_ViewBinding(YxkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, such as llBack.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llBack'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSendNumber = Utils.findRequiredViewAsType(source, R.id.tv_send_and_number, "field 'tvSendNumber'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvChognzhi = Utils.findRequiredViewAsType(source, R.id.tv_chognzhi, "field 'tvChognzhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YxkActivity target = this.target;
    // Bindings can be cleared only once; target is nulled before the fields, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.recyclerView = null;
    target.tvSendNumber = null;
    target.tvBalance = null;
    target.tvDetail = null;
    target.tvChognzhi = null;
  }
}
