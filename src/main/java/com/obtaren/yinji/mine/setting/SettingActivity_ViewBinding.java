/*
 * Looks up the thirteen views SettingActivity declares with @BindView, assigns them to its fields,
 * and nulls them all in unbind. Each lookup checks both that the view exists and that it has the
 * expected type, so a layout missing one of these ids, or holding a different view class, fails
 * when binding rather than when the view is first used.
 */
package com.obtaren.yinji.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error message raised when the view is missing or
    // has another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlPersonData = Utils.findRequiredViewAsType(source, R.id.rl_person_data, "field 'rlPersonData'", RelativeLayout.class);
    target.rlSetPayPws = Utils.findRequiredViewAsType(source, R.id.rl_set_pay_pws, "field 'rlSetPayPws'", RelativeLayout.class);
    target.rlSetPws = Utils.findRequiredViewAsType(source, R.id.rl_set_pws, "field 'rlSetPws'", RelativeLayout.class);
    target.rlClearCash = Utils.findRequiredViewAsType(source, R.id.rl_clear_cash, "field 'rlClearCash'", RelativeLayout.class);
    target.rlCheckUpdate = Utils.findRequiredViewAsType(source, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
    target.rlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    target.rlConnectUs = Utils.findRequiredViewAsType(source, R.id.rl_connect_us, "field 'rlConnectUs'", RelativeLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXieyi'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared before the fields, so calling unbind a second time fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so those fields no longer
    // keep the view hierarchy alive after unbind.
    target.llBack = null;
    target.tvTitle = null;
    target.rlPersonData = null;
    target.rlSetPayPws = null;
    target.rlSetPws = null;
    target.rlClearCash = null;
    target.rlCheckUpdate = null;
    target.rlAboutUs = null;
    target.rlConnectUs = null;
    target.tvExit = null;
    target.tvVersion = null;
    target.tvXieyi = null;
    target.tvZc = null;
  }
}
