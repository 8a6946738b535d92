/*
 * Connects InviteActivity's twelve view fields to views found by id under a root view, and sets
 * them back to null on unbind. Each lookup finds the id under the source view and casts it to the
 * given class. If the view is missing or of another type, binding fails and the quoted field name
 * appears in the error message.
 */
package com.obtaren.yinji.mine.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target, View source) {
    this.target = target;

    // Every id bound here must exist in the activity's layout with a compatible view type, or this
    // constructor throws before any field can be used.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tv1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price_1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_3, "field 'tvPrice2'", TextView.class);
    target.tvPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_price_left, "field 'tvPriceLeft'", TextView.class);
    target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    target.rlNumber = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rlNumber'", RelativeLayout.class);
    target.rlFanli = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rlFanli'", RelativeLayout.class);
    target.rlWithdraw = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rlWithdraw'", RelativeLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // unbind may run only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above instead
    // of touching the activity again.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tv1 = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPriceLeft = null;
    target.tvWithdraw = null;
    target.rlNumber = null;
    target.rlFanli = null;
    target.rlWithdraw = null;
    target.llShare = null;
  }
}
