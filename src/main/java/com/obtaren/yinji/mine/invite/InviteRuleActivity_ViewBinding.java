/*
 * Connects InviteRuleActivity's four view fields to views found by id under a root view, and sets
 * them back to null on unbind. Each lookup fails with the quoted field name in the message if the
 * id is missing or the view has another type.
 */
package com.obtaren.yinji.mine.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class InviteRuleActivity_ViewBinding implements Unbinder {
  private InviteRuleActivity target;

  @UiThread
  public InviteRuleActivity_ViewBinding(InviteRuleActivity target) {
    // Uses the window's decor view as the root, so all the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRuleActivity_ViewBinding(InviteRuleActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRule1 = Utils.findRequiredViewAsType(source, R.id.tv_rule_1, "field 'tvRule1'", TextView.class);
    target.tvRule5 = Utils.findRequiredViewAsType(source, R.id.tv_rule_5, "field 'tvRule5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRuleActivity target = this.target;
    // unbind may run only once; the target is set to null next, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvRule1 = null;
    target.tvRule5 = null;
  }
}
