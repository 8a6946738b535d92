/*
 * Wires the views of a RoomFragment layout into that fragment's fields and clears them again. The
 * constructor looks up eleven views by resource id in the given root view and casts each one to
 * its field's type. Utils.findRequiredViewAsType fails if an id is absent or the view has another
 * type, and names the quoted field in its message. unbind may run only once after construction: it
 * drops the target reference first, then nulls every field so the fragment keeps no views from a
 * destroyed layout.
 */
package com.obtaren.yinji.hotel.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class RoomFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how a second unbind is
   * detected.
   */
  private RoomFragment target;

  @UiThread
  public RoomFragment_ViewBinding(RoomFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerView'", RecyclerView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvHyQyi = Utils.findRequiredViewAsType(source, R.id.tv_detail_hy, "field 'tvHyQyi'", TextView.class);
    target.llmore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llmore'", LinearLayout.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.recyclerViewHb = Utils.findRequiredViewAsType(source, R.id.recyclerView_hb, "field 'recyclerViewHb'", RecyclerView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFragment target = this.target;
    // A second call finds the reference already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTotalDay = null;
    target.tvLogin = null;
    target.tvHyQyi = null;
    target.llmore = null;
    target.rlVip = null;
    target.recyclerViewHb = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.llDate = null;
    target.tvDetail = null;
  }
}
