/*
 * Wires the views of AddRzrActivity's layout into its annotated fields and clears them again. The
 * two-argument constructor looks up each id under the given root view and fails if a view is
 * missing or has the wrong type. The one-argument form uses the window's decor view as that root.
 * unbind nulls every field; a second call finds target cleared and throws IllegalStateException.
 */
package com.obtaren.yinji.mine.cyxx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.suke.widget.SwitchButton;

public class AddRzrActivity_ViewBinding implements Unbinder {
  private AddRzrActivity target;

  @UiThread
  public AddRzrActivity_ViewBinding(AddRzrActivity target) {
    // The window must already hold the inflated layout, since every lookup starts at its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRzrActivity_ViewBinding(AddRzrActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'switchButton'", SwitchButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llContract = Utils.findRequiredViewAsType(source, R.id.ll_contract, "field 'llContract'", LinearLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRzrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.llBack = null;
    target.switchButton = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llContract = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtIdCard = null;
  }
}
