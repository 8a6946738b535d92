/*
 * Binds FindPwsActivity's three view fields by looking up their ids in a source view, and clears
 * them again on unbind.
 */
package com.obtaren.yinji.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class FindPwsActivity_ViewBinding implements Unbinder {
    private FindPwsActivity target;

    @UiThread
    public FindPwsActivity_ViewBinding(FindPwsActivity target) {
        // With no explicit source, the window's decor view is searched, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPwsActivity_ViewBinding(FindPwsActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not of the given class; the quoted
        // field name labels that error.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.edtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edt_phone_number, "field 'edtPhoneNumber'", EditText.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwsActivity target = this.target;
        // unbind may run only once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.edtPhoneNumber = null;
        target.btnNext = null;
    }
}
