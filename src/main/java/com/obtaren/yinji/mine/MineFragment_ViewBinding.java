/*
 * Binds MineFragment's 14 view fields to views in its layout and clears them again through
 * butterknife's Unbinder. The constructor assigns each field from the source view with a required,
 * type-checked lookup, and unbind sets the same fields back to null. It uses the img_head and
 * tv_name ids as MineFragmentNew does, and each binding finds them in its own source view.
 */
package com.obtaren.yinji.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.imgSignIn = Utils.findRequiredViewAsType(source, R.id.img_sign_in, "field 'imgSignIn'", ImageView.class);
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.rl_question, "field 'rlQuestion'", RelativeLayout.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.llYxk = Utils.findRequiredViewAsType(source, R.id.ll_yxk, "field 'llYxk'", LinearLayout.class);
    // The field names differ from the view ids here, and the quoted name is what a failed lookup
    // reports.
    target.rounHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'rounHead'", RoundedImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'textName'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvYxk = Utils.findRequiredViewAsType(source, R.id.tv_yxk, "field 'tvYxk'", TextView.class);
    target.tvGuoqi = Utils.findRequiredViewAsType(source, R.id.tv_guoqi, "field 'tvGuoqi'", TextView.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.btnExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btnExit'", Button.class);
    target.imgheadBg = Utils.findRequiredViewAsType(source, R.id.img_head_bg, "field 'imgheadBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of clearing again, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference to the fragment first, then nulls each view field of the
    // object it held.
    this.target = null;

    target.imgSignIn = null;
    target.rlQuestion = null;
    target.rlSetting = null;
    target.rlPerson = null;
    target.llYxk = null;
    target.rounHead = null;
    target.textName = null;
    target.llIntegral = null;
    target.tvJifen = null;
    target.tvYxk = null;
    target.tvGuoqi = null;
    target.llBalance = null;
    target.btnExit = null;
    target.imgheadBg = null;
  }
}
