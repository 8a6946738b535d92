/*
 * Butter Knife binding for EditNickActivity: the constructor finds the activity's four annotated
 * views in a view tree and assigns them to its fields, and unbind sets them back to null. Each
 * lookup throws if its id is missing or has the wrong view type.
 */
package com.obtaren.yinji.im.changenick;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class EditNickActivity_ViewBinding implements Unbinder {
  private EditNickActivity target;

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target) {
    // Uses the window's decor view, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNickActivity_ViewBinding(EditNickActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNickActivity target = this.target;
    // Only one unbind is allowed; the target is nulled first so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvRight = null;
    target.edtName = null;
    target.imgDelete = null;
  }
}
