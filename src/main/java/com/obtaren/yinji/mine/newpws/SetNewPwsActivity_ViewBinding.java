/*
 * ButterKnife binding for SetNewPwsActivity. The constructor looks up each @BindView id under a
 * root view and assigns the result to the matching activity field. unbind clears all ten fields
 * and the target so the views can be released.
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

public class SetNewPwsActivity_ViewBinding implements Unbinder {
  private SetNewPwsActivity target;

  @UiThread
  public SetNewPwsActivity_ViewBinding(SetNewPwsActivity target) {
    // The window's decor view is used as the lookup root, so ids anywhere in the activity layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetNewPwsActivity_ViewBinding(SetNewPwsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name appears in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtPws1 = Utils.findRequiredViewAsType(source, R.id.edt_pws_1, "field 'edtPws1'", EditText.class);
    target.edtPws2 = Utils.findRequiredViewAsType(source, R.id.edt_pws_2, "field 'edtPws2'", EditText.class);
    target.edtPws3 = Utils.findRequiredViewAsType(source, R.id.edt_pws_3, "field 'edtPws3'", EditText.class);
    target.edtPws4 = Utils.findRequiredViewAsType(source, R.id.edt_pws_4, "field 'edtPws4'", EditText.class);
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
    target.tvPwsTips = Utils.findRequiredViewAsType(source, R.id.tv_pws_tips, "field 'tvPwsTips'", TextView.class);
    target.llPws = Utils.findRequiredViewAsType(source, R.id.ll_pws, "field 'llPws'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetNewPwsActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.edtPws1 = null;
    target.edtPws2 = null;
    target.edtPws3 = null;
    target.edtPws4 = null;
    target.btnEnter = null;
    target.tvPwsTips = null;
    target.llPws = null;
    target.llPay = null;
  }
}
