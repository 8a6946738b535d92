/*
 * Butter Knife binding for CheckVerifyCodeActivity. The constructor copies six required views from
 * the root into the activity's fields, and unbind sets them back to null.
 */
package com.obtaren.yinji.mine.newpws;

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

public class CheckVerifyCodeActivity_ViewBinding implements Unbinder {
  private CheckVerifyCodeActivity target;

  @UiThread
  public CheckVerifyCodeActivity_ViewBinding(CheckVerifyCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckVerifyCodeActivity_ViewBinding(CheckVerifyCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, and names the field
    // in the message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_verify_code, "field 'edtCode'", EditText.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckVerifyCodeActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvTitle = null;
    target.btnNext = null;
    target.edtCode = null;
    target.llBack = null;
    target.tvSend = null;
  }
}
