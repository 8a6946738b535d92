/*
 * Binds the six views that FeedBackNewActivity uses to its fields by id, and clears them on
 * unbind. Each lookup goes through findRequiredViewAsType, which throws if the id is missing from
 * the layout or the view has another type; the error message names the field.
 */
package com.obtaren.yinji.mine.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class FeedBackNewActivity_ViewBinding implements Unbinder {
  private FeedBackNewActivity target;

  @UiThread
  public FeedBackNewActivity_ViewBinding(FeedBackNewActivity target) {
    // Defaults to the activity's decor view, so the whole window hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackNewActivity_ViewBinding(FeedBackNewActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The recyclerView field is filled from the recyclerView_feedback id; renaming either the id
    // or the field means editing this line too.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_feedback, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackNewActivity target = this.target;
    // Guards against a second unbind. Target is nulled before the fields, so a repeated call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvCommit = null;
    target.edtInput = null;
    target.tvNum = null;
    target.recyclerView = null;
  }
}
