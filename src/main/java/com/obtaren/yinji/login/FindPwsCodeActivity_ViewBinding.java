/*
 * Binds FindPwsCodeActivity's five view fields, including the VerificationCodeEditText, from a
 * source view and nulls them all on unbind.
 */
package com.obtaren.yinji.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.VerificationCodeEditText;

public class FindPwsCodeActivity_ViewBinding implements Unbinder {
    private FindPwsCodeActivity target;

    @UiThread
    public FindPwsCodeActivity_ViewBinding(FindPwsCodeActivity target) {
        // The decor view serves as the search root when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPwsCodeActivity_ViewBinding(FindPwsCodeActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class fails here, and the
        // error names the quoted field.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvRurn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvRurn'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next_set_pws, "field 'btnNext'", LinearLayout.class);
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.verifcation_edt, "field 'verificationCodeEditText'", VerificationCodeEditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwsCodeActivity target = this.target;
        // A second unbind throws, since target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvRurn = null;
        target.btnNext = null;
        target.verificationCodeEditText = null;
        target.tvPhone = null;
    }
}
