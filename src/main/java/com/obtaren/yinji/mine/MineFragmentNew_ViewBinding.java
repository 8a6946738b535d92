/*
 * Connects MineFragmentNew's view fields to the views in its layout and disconnects them again.
 * The constructor looks up each of the 14 ids in the source view and stores it in the field of the
 * same name. unbind clears the same fields, so no views are held after the fragment's views are
 * gone.
 */
package com.obtaren.yinji.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragmentNew_ViewBinding implements Unbinder {
  private MineFragmentNew target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or has a different view
   * type, so the layout must contain all 14 views with the types shown.
   */
  @UiThread
  public MineFragmentNew_ViewBinding(MineFragmentNew target, View source) {
    this.target = target;

    // Each string names the target field and is used only in the message when a lookup fails.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'roundedImageView'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgHyqy = Utils.findRequiredViewAsType(source, R.id.img_hyqy, "field 'imgHyqy'", ImageView.class);
    target.llScjd = Utils.findRequiredViewAsType(source, R.id.ll_scjd, "field 'llScjd'", LinearLayout.class);
    target.llLllsl = Utils.findRequiredViewAsType(source, R.id.ll_llls, "field 'llLllsl'", LinearLayout.class);
    target.llCzjd = Utils.findRequiredViewAsType(source, R.id.ll_czjd, "field 'llCzjd'", LinearLayout.class);
    target.llDdpj = Utils.findRequiredViewAsType(source, R.id.ll_ddpj, "field 'llDdpj'", LinearLayout.class);
    target.llYhq = Utils.findRequiredViewAsType(source, R.id.ll_yhq, "field 'llYhq'", LinearLayout.class);
    target.llJf = Utils.findRequiredViewAsType(source, R.id.ll_jf, "field 'llJf'", LinearLayout.class);
    target.llCyxx = Utils.findRequiredViewAsType(source, R.id.ll_cyxx, "field 'llCyxx'", LinearLayout.class);
    target.llYjfk = Utils.findRequiredViewAsType(source, R.id.ll_yjfk, "field 'llYjfk'", LinearLayout.class);
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_invite, "field 'rlInvite'", RelativeLayout.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragmentNew target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding keeps no reference to the fragment
    // afterwards.
    this.target = null;

    target.roundedImageView = null;
    target.tvName = null;
    target.imgHyqy = null;
    target.llScjd = null;
    target.llLllsl = null;
    target.llCzjd = null;
    target.llDdpj = null;
    target.llYhq = null;
    target.llJf = null;
    target.llCyxx = null;
    target.llYjfk = null;
    target.imgSetting = null;
    target.rlInvite = null;
    target.tvVipName = null;
  }
}
