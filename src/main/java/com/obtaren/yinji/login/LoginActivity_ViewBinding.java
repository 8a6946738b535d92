/*
 * Binds the fields of LoginActivity to views in its layout by id, and unbind sets them back to
 * null. The constructors must run after LoginActivity's content view exists, because lookups go
 * through the window's decor view and each one fails if the view is missing or of the wrong type.
 * Unlike the LoginActivityNew binding, this one includes a RoundedImageView avatar, a Button for
 * login and separate SMS-code and password rows.
 */
package com.obtaren.yinji.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Passes the decor view on as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;
        // Each call checks that the view is present and of the right class. A missing ll_back, for
        // example, gives an error that mentions field 'llBack'.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        // llPasword binds to ll_password, the same id the other login screen uses; the lookup
        // searches only this activity's window.
        target.llPasword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPasword'", LinearLayout.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.edtLoginPws = Utils.findRequiredViewAsType(source, R.id.edt_login_pws, "field 'edtLoginPws'", EditText.class);
        target.llFindPws = Utils.findRequiredViewAsType(source, R.id.ll_find_pws, "field 'llFindPws'", LinearLayout.class);
        target.edtLoginCode = Utils.findRequiredViewAsType(source, R.id.edt_login_code, "field 'edtLoginCode'", EditText.class);
        target.llSendCode = Utils.findRequiredViewAsType(source, R.id.ll_send_code, "field 'llSendCode'", LinearLayout.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        target.tvGetSms = Utils.findRequiredViewAsType(source, R.id.tv_get_sms_code, "field 'tvGetSms'", TextView.class);
        // head_img must be a RoundedImageView in the layout, or the type check fails.
        target.headImage = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImage'", RoundedImageView.class);
        target.tvServiceXieyi = Utils.findRequiredViewAsType(source, R.id.tv_service_xieyi, "field 'tvServiceXieyi'", TextView.class);
        target.tvYinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen fields are cleared so the activity no longer holds its views.
        target.llBack = null;
        target.tvLoginTitle = null;
        target.tvAccountType = null;
        target.llPasword = null;
        target.llCode = null;
        target.edtLoginPws = null;
        target.llFindPws = null;
        target.edtLoginCode = null;
        target.llSendCode = null;
        target.edtPhoneNumber = null;
        target.btnLogin = null;
        target.tvLoginType = null;
        target.tvGetSms = null;
        target.headImage = null;
        target.tvServiceXieyi = null;
        target.tvYinsi = null;
    }
}
