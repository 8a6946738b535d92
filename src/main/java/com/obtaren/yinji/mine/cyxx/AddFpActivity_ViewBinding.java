/*
 * Binds the six form views of AddFpActivity by id from its decor view into the activity's fields,
 * and unbind sets them to null so the activity no longer holds the views. findRequiredViewAsType
 * fails on a missing id or a view of another type, so the layout, the R ids and the field types
 * must agree.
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

public class AddFpActivity_ViewBinding implements Unbinder {
  private AddFpActivity target;

  @UiThread
  public AddFpActivity_ViewBinding(AddFpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFpActivity_ViewBinding(AddFpActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // The view for btn_switch is cast to com.suke.widget.SwitchButton, so the layout must declare
    // that widget under this id.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'switchButton'", SwitchButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.edtTax = Utils.findRequiredViewAsType(source, R.id.edt_tax, "field 'edtTax'", EditText.class);
    target.edtCompany = Utils.findRequiredViewAsType(source, R.id.edt_company, "field 'edtCompany'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFpActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.switchButton = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.edtTax = null;
    target.edtCompany = null;
  }
}
