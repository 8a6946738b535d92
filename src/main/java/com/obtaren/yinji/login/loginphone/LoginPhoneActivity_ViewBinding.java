/*
 * Connects LoginPhoneActivity's @BindView fields to views: the constructor finds each id under the
 * given root and casts it to the field's type, and unbind() clears them. The one-argument
 * constructor uses the activity window's decor view as the root. findRequiredViewAsType throws
 * when an id is missing or of the wrong type, naming the field in its message.
 */
package com.obtaren.yinji.login.loginphone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.VerificationCodeEditText;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  private LoginPhoneActivity target;

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvRurn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvRurn'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_set_pws, "field 'btnNext'", LinearLayout.class);
    target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verifcation_edt, "field 'verificationCodeEditText'", VerificationCodeEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second call finds target already null and throws, so each binding unbinds at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvRurn = null;
    target.btnNext = null;
    target.verificationCodeEditText = null;
    target.tvPhone = null;
  }
}
