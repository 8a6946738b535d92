/*
 * Connects FindPwsNewCodeActivity's annotated view fields to their views by id, and clears them
 * again on unbind.
 */
package com.obtaren.yinji.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class FindPwsNewCodeActivity_ViewBinding implements Unbinder {
  private FindPwsNewCodeActivity target;

  @UiThread
  public FindPwsNewCodeActivity_ViewBinding(FindPwsNewCodeActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwsNewCodeActivity_ViewBinding(FindPwsNewCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type. The layout and the field types must therefore agree.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", LinearLayout.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordEnter = Utils.findRequiredViewAsType(source, R.id.edt_psw_2, "field 'edtPasswordEnter'", EditText.class);
    target.imageHide1 = Utils.findRequiredViewAsType(source, R.id.img_hide_1, "field 'imageHide1'", ImageView.class);
    target.imgHide2 = Utils.findRequiredViewAsType(source, R.id.img_hide_2, "field 'imgHide2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwsNewCodeActivity target = this.target;
    // A second unbind throws rather than passing silently. target is cleared right after this
    // check, so any repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.llBack = null;
    target.btnEnter = null;
    target.edtPassword = null;
    target.edtPasswordEnter = null;
    target.imageHide1 = null;
    target.imgHide2 = null;
  }
}
