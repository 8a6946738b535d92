/*
 * Fills the @BindView fields of HotelSelectTime from a view tree and clears them again on unbind.
 * Each lookup is a required one, so a missing id or a view of the wrong class fails at bind time
 * instead of leaving a null field.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.CalendarList;

public class HotelSelectTime_ViewBinding implements Unbinder {
  private HotelSelectTime target;

  @UiThread
  public HotelSelectTime_ViewBinding(HotelSelectTime target) {
    // Without an explicit root, views are searched under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelSelectTime_ViewBinding(HotelSelectTime target, View source) {
    this.target = target;

    // The description string is only used in the exception message when the view is missing or has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.calendarList = Utils.findRequiredViewAsType(source, R.id.calendarList, "field 'calendarList'", CalendarList.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.rlEnd = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rlEnd'", RelativeLayout.class);
    target.tvStart1 = Utils.findRequiredViewAsType(source, R.id.tv_start_1, "field 'tvStart1'", TextView.class);
    // Id tv_star_2 feeds field tvStart2, matching the @BindView annotation on that field.
    target.tvStart2 = Utils.findRequiredViewAsType(source, R.id.tv_star_2, "field 'tvStart2'", TextView.class);
    target.tvStart3 = Utils.findRequiredViewAsType(source, R.id.tv_start_3, "field 'tvStart3'", TextView.class);
    target.tvEnd1 = Utils.findRequiredViewAsType(source, R.id.tv_end_1, "field 'tvEnd1'", TextView.class);
    target.tvEnd2 = Utils.findRequiredViewAsType(source, R.id.tv_end_2, "field 'tvEnd2'", TextView.class);
    target.tvEnd3 = Utils.findRequiredViewAsType(source, R.id.tv_end_3, "field 'tvEnd3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelSelectTime target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    target.tvTitle = null;
    target.calendarList = null;
    target.llBottom = null;
    target.tvCancle = null;
    target.tvTotalTime = null;
    target.rlEnd = null;
    target.tvStart1 = null;
    target.tvStart2 = null;
    target.tvStart3 = null;
    target.tvEnd1 = null;
    target.tvEnd2 = null;
    target.tvEnd3 = null;
  }
}
