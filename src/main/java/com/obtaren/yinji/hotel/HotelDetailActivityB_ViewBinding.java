/*
 * Binds the views of HotelDetailActivityB by resource id and later releases them. The constructor
 * looks up each view under the given root, casts it to the field's type and stores it on the
 * activity. unbind sets those same fields back to null and may run only once.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.IndictorView;
import com.obtaren.yinji.widget.ViewPagerSlide;

public class HotelDetailActivityB_ViewBinding implements Unbinder {
  private HotelDetailActivityB target;

  @UiThread
  public HotelDetailActivityB_ViewBinding(HotelDetailActivityB target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivityB_ViewBinding(HotelDetailActivityB target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is of another type; the
    // quoted field name is used in that error message.
    target.tvSeeFx = Utils.findRequiredViewAsType(source, R.id.tv_see_fx, "field 'tvSeeFx'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvEName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_e_name, "field 'tvEName'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_scorce, "field 'tvScore'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.imgSc = Utils.findRequiredViewAsType(source, R.id.img_detail_sc, "field 'imgSc'", ImageView.class);
    target.rlLoaticon = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLoaticon'", RelativeLayout.class);
    target.tvHotelNames = Utils.findRequiredViewAsType(source, R.id.tv_hotel_names, "field 'tvHotelNames'", TextView.class);
    target.imgDetaiBack = Utils.findRequiredViewAsType(source, R.id.img_detail_back, "field 'imgDetaiBack'", ImageView.class);
    target.imgFh = Utils.findRequiredViewAsType(source, R.id.img_fh, "field 'imgFh'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_hotel_content, "field 'tvContent'", TextView.class);
    // The banner's field is typed ConvenientBanner, so the view with this id must be that class or
    // a subclass.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.imgFx = Utils.findRequiredViewAsType(source, R.id.img_detail_fx, "field 'imgFx'", ImageView.class);
    target.indictorView = Utils.findRequiredViewAsType(source, R.id.indictor_view, "field 'indictorView'", IndictorView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.hotel_viewPager, "field 'viewPager'", ViewPagerSlide.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivityB target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    // Setting each field to null lets the views be released after the activity is destroyed.
    target.tvSeeFx = null;
    target.appBarLayout = null;
    target.tvHotelName = null;
    target.tvEName = null;
    target.tvCall = null;
    target.tvScore = null;
    target.tvComment = null;
    target.tvLocation = null;
    target.tvLocationDetail = null;
    target.imgSc = null;
    target.rlLoaticon = null;
    target.tvHotelNames = null;
    target.imgDetaiBack = null;
    target.imgFh = null;
    target.tvContent = null;
    target.convenientBanner = null;
    target.rlTitle = null;
    target.imgFx = null;
    target.indictorView = null;
    target.slidingTabLayout = null;
    target.rlBanner = null;
    target.viewPager = null;
  }
}
