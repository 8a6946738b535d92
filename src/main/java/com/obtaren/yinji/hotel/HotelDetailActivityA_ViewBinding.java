/*
 * Wires the views of a hotel detail screen into fields of HotelDetailActivityA and later releases
 * them, implementing ButterKnife's Unbinder. A constructor finds each view by resource id under a
 * root view, casts it to the field's declared type and assigns it directly to the activity's
 * field. unbind then nulls every one of those fields. Construction must come after the activity's
 * layout is in place, and unbind can run only once per binding object.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.IndictorView;

public class HotelDetailActivityA_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is kept so unbind can reach those fields, and unbind sets
   * it to null to mark the binding as cleared.
   */
  private HotelDetailActivityA target;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window. The layout must already be set, or the required lookups fail.
   */
  @UiThread
  public HotelDetailActivityA_ViewBinding(HotelDetailActivityA target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the ids may live in any view tree that holds them, not only
   * the activity's window.
   */
  @UiThread
  public HotelDetailActivityA_ViewBinding(HotelDetailActivityA target, View source) {
    this.target = target;

    // Each lookup searches source for the id, casts the result to the given class and assigns it.
    // If the id is absent or the view has another type, ButterKnife throws an error naming the
    // field from the description string. One missing view therefore aborts the constructor, and
    // any fields after it stay unset.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_fs_title, "field 'llTitle'", LinearLayout.class);
    target.tvSeeFx = Utils.findRequiredViewAsType(source, R.id.tv_see_fx, "field 'tvSeeFx'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvEName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_e_name, "field 'tvEName'", TextView.class);
    // tvCall is bound as an ImageView, so the view with id tv_call must be an ImageView or a
    // subclass for the cast to succeed.
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_scorce, "field 'tvScore'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.tvHyQyi = Utils.findRequiredViewAsType(source, R.id.tv_detail_hy, "field 'tvHyQyi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerView'", RecyclerView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvTotalDay = Utils.findRequiredViewAsType(source, R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_detail_sc, "field 'imgSc'", ImageView.class);
    target.imgScTitle = Utils.findRequiredViewAsType(source, R.id.img_hotel_xh, "field 'imgScTitle'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.recyclerViewHb = Utils.findRequiredViewAsType(source, R.id.recyclerView_hb, "field 'recyclerViewHb'", RecyclerView.class);
    target.rlLoaticon = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLoaticon'", RelativeLayout.class);
    target.tvHotelNames = Utils.findRequiredViewAsType(source, R.id.tv_hotel_names, "field 'tvHotelNames'", TextView.class);
    target.imgDetaiBack = Utils.findRequiredViewAsType(source, R.id.img_detail_back, "field 'imgDetaiBack'", ImageView.class);
    target.imgFh = Utils.findRequiredViewAsType(source, R.id.img_fh, "field 'imgFh'", ImageView.class);
    // The views at convenientBanner and indictor_view must be instances of ConvenientBanner and
    // IndictorView, not just any View, or the cast fails.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvRq = Utils.findRequiredViewAsType(source, R.id.tv_rq, "field 'tvRq'", TextView.class);
    target.tvGd = Utils.findRequiredViewAsType(source, R.id.tv_gd, "field 'tvGd'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.llmore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llmore'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.indictorView = Utils.findRequiredViewAsType(source, R.id.indictor_view, "field 'indictorView'", IndictorView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivityA target = this.target;
    // A second call throws instead of doing nothing. Because target is cleared just below, any
    // later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views. The list mirrors the
    // constructor's assignments, so a field added there needs a matching line here, or its view
    // stays referenced after unbind.
    target.llTitle = null;
    target.tvSeeFx = null;
    target.appBarLayout = null;
    target.tvHotelName = null;
    target.tvEName = null;
    target.tvCall = null;
    target.tvScore = null;
    target.tvComment = null;
    target.tvLocation = null;
    target.tvLocationDetail = null;
    target.tvHyQyi = null;
    target.recyclerView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvTotalDay = null;
    target.llDate = null;
    target.imgSc = null;
    target.imgScTitle = null;
    target.tvDetail = null;
    target.recyclerViewHb = null;
    target.rlLoaticon = null;
    target.tvHotelNames = null;
    target.imgDetaiBack = null;
    target.imgFh = null;
    target.convenientBanner = null;
    target.tvRq = null;
    target.tvGd = null;
    target.rlTime = null;
    target.llmore = null;
    target.tvLogin = null;
    target.rlVip = null;
    target.indictorView = null;
    target.rlBanner = null;
  }
}
