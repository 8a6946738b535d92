/*
 * Binds each view field of LoginActivityNew to its view in the layout, and unbind sets those
 * fields back to null. The one-argument constructor searches the activity window's decor view, so
 * it must run after the content view is set. Each lookup requires the view to exist with the given
 * type, and a failure message names the field in quotes.
 */
package com.obtaren.yinji.login;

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

public class LoginActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null marks the bindings as cleared.
   */
  private LoginActivityNew target;

  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target) {
    // Searches the whole window, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the expected class,
    // and the quoted text names the field in the error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvType'", TextView.class);
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_get_verify, "field 'llVerifyCode'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llPws = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPws'", LinearLayout.class);
    target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtPhoneNumber'", EditText.class);
    target.edtLoginPwsPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_psw_phone, "field 'edtLoginPwsPhone'", EditText.class);
    target.edtLoginPws = Utils.findRequiredViewAsType(source, R.id.edt_login_psw, "field 'edtLoginPws'", EditText.class);
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.tvServiceXieyi = Utils.findRequiredViewAsType(source, R.id.tv_service_xieyi, "field 'tvServiceXieyi'", TextView.class);
    target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    target.tvForgetPws = Utils.findRequiredViewAsType(source, R.id.tv_forget_pws, "field 'tvForgetPws'", TextView.class);
    target.imgHide = Utils.findRequiredViewAsType(source, R.id.img_hide, "field 'imgHide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityNew target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views.
    target.llBack = null;
    target.tvType = null;
    target.llVerifyCode = null;
    target.llPhone = null;
    target.llPws = null;
    target.edtPhoneNumber = null;
    target.edtLoginPwsPhone = null;
    target.edtLoginPws = null;
    target.llLogin = null;
    target.tvServiceXieyi = null;
    target.tvYinsi = null;
    target.tvForgetPws = null;
    target.imgHide = null;
  }
}
