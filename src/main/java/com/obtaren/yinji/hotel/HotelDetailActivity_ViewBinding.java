/*
 * Connects the views of a hotel detail activity's layout to fields on that activity, and later
 * detaches them. The constructor looks up each view by resource id under a root view and stores it
 * on the target. Binding fails at once if a required view is absent or of the wrong type. Unbind
 * then nulls every one of those fields and forgets the target. Bind must come before unbind, and
 * unbind may run only once per binding object.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obtaren.yinji.R;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; null afterwards marks the binding as spent.
   */
  private HotelDetailActivity target;

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target, View source) {
    // The target is stored before the lookups; if any lookup throws, construction fails and no
    // Unbinder is returned.
    this.target = target;

    // Each lookup passes a description of its field, so a missing id or a view of another class
    // fails with a message naming the field rather than later as a null or cast error.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_content_empty, "field 'llEmpty'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHoteType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHoteType'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    // Field names do not always follow ids: tvScoure comes from tv_number, while tvNumber further
    // down comes from tv_page_number; check the id, not the name, when editing the layout.
    target.tvScoure = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvScoure'", TextView.class);
    target.tvNice = Utils.findRequiredViewAsType(source, R.id.tv_nice, "field 'tvNice'", TextView.class);
    target.tvTuijian = Utils.findRequiredViewAsType(source, R.id.tv_tuijian, "field 'tvTuijian'", TextView.class);
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.imgTuijian = Utils.findRequiredViewAsType(source, R.id.img_tuijian, "field 'imgTuijian'", ImageView.class);
    target.imgDown = Utils.findRequiredViewAsType(source, R.id.img_down, "field 'imgDown'", ImageView.class);
    target.ll_zhuchi = Utils.findRequiredViewAsType(source, R.id.ll_recycler_zhu, "field 'll_zhuchi'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.recyclerViewRuzhu = Utils.findRequiredViewAsType(source, R.id.recyclerView_ruzhu, "field 'recyclerViewRuzhu'", RecyclerView.class);
    target.llGailan = Utils.findRequiredViewAsType(source, R.id.ll_gailan, "field 'llGailan'", LinearLayout.class);
    target.tvGailan = Utils.findRequiredViewAsType(source, R.id.tv_gailan, "field 'tvGailan'", TextView.class);
    target.recyclerViewSheshi = Utils.findRequiredViewAsType(source, R.id.recyclerView_sheshi, "field 'recyclerViewSheshi'", RecyclerView.class);
    target.llSheshi = Utils.findRequiredViewAsType(source, R.id.ll_sheshifuw, "field 'llSheshi'", LinearLayout.class);
    target.rlRuzhu = Utils.findRequiredViewAsType(source, R.id.rl_ruzhu, "field 'rlRuzhu'", RelativeLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvContentTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tips, "field 'tvContentTips'", TextView.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvSelectNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvPrice'", TextView.class);
    target.imgLove = Utils.findRequiredViewAsType(source, R.id.img_love, "field 'imgLove'", ImageView.class);
    target.rlSheshi = Utils.findRequiredViewAsType(source, R.id.rl_sheshi, "field 'rlSheshi'", RelativeLayout.class);
    target.rlGailan = Utils.findRequiredViewAsType(source, R.id.rl_gailan, "field 'rlGailan'", RelativeLayout.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    // The map view is bound like any other view; nothing here forwards lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvNumber'", TextView.class);
    // Bound as a plain View with no type check, so any view class under empty_view satisfies it.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Subclasses overriding this must call super, as the annotation requires, so that these fields
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotelDetailActivity target = this.target;
    // A second call throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the activity once it returns.
    this.target = null;

    // After this, any code reading these fields gets null, and the activity no longer keeps its
    // old views reachable through them.
    target.nestedScrollView = null;
    target.llEmpty = null;
    target.llBack = null;
    target.tvTitle = null;
    target.tvHotelName = null;
    target.tvHoteType = null;
    target.tvHotelAddress = null;
    target.tvScoure = null;
    target.tvNice = null;
    target.tvTuijian = null;
    target.llTuijian = null;
    target.imgTuijian = null;
    target.imgDown = null;
    target.ll_zhuchi = null;
    target.llImg = null;
    target.recyclerViewRuzhu = null;
    target.llGailan = null;
    target.tvGailan = null;
    target.recyclerViewSheshi = null;
    target.llSheshi = null;
    target.rlRuzhu = null;
    target.tvCommentNum = null;
    target.tvContentTips = null;
    target.tvSelectNum = null;
    target.tvPrice = null;
    target.imgLove = null;
    target.rlSheshi = null;
    target.rlGailan = null;
    target.convenientBanner = null;
    target.mapView = null;
    target.tvNumber = null;
    target.emptyView = null;
  }
}
