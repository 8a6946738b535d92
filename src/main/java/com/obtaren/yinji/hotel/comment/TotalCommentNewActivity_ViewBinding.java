/*
 * Binds TotalCommentNewActivity's view fields to views found by resource id, and nulls them on
 * unbind. The one-argument constructor searches the window's decor view. unbind releases the
 * activity and then each field, and a second unbind throws.
 */
package com.obtaren.yinji.hotel.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class TotalCommentNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private TotalCommentNewActivity target;

  @UiThread
  public TotalCommentNewActivity_ViewBinding(TotalCommentNewActivity target) {
    // The content view must be set before this runs, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TotalCommentNewActivity_ViewBinding(TotalCommentNewActivity target, View source) {
    this.target = target;

    // Every id must exist in source with the stated type, or findRequiredViewAsType throws with
    // the quoted field name. None of these bindings is optional.
    target.tvScource = Utils.findRequiredViewAsType(source, R.id.tv_scource, "field 'tvScource'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar_1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar_2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar_3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar_4, "field 'progressBar4'", ProgressBar.class);
    target.tvTotalComment = Utils.findRequiredViewAsType(source, R.id.tv_total_comment, "field 'tvTotalComment'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here recyclerView is bound to recyclerView_comment, not to the recyclerView id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_comment, "field 'recyclerView'", RecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalCommentNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null, so callbacks that run after unbind must
    // not use them.
    target.tvScource = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.tvTotalComment = null;
    target.llBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.tvSelectType = null;
  }
}
