/*
 * Connects GoodsOrderDetailActivity's annotated fields and its click method to the views of the
 * activity's layout. The constructor looks up each id in the source view, casts it to the field's
 * type and stores it in the activity. For the five clickable ids it also keeps the view in its own
 * field and installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses
 * this: it clears every field on the activity, removes the five listeners and drops its own
 * references, and it may run only once per binding.
 */
package com.obtaren.yinji.hotel.GoodsOrderDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class GoodsOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private GoodsOrderDetailActivity target;

  /**
   * Each of these five views is the same object stored in the matching activity field and is kept
   * only so unbind can remove the listener installed on it.
   */
  private View backClick;
  private View addressClick;
  private View phoneClick;
  private View mapClick;
  private View erweimaClick;

  @UiThread
  public GoodsOrderDetailActivity_ViewBinding(GoodsOrderDetailActivity target) {
    // Uses the decor view as the search root, so any id inside the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderDetailActivity_ViewBinding(final GoodsOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception quoting this description if the layout lacks the id, so a
    // removed or renamed id shows up when binding rather than as a null field later; castView
    // fails in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // which filters rapid double taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click method are found and cast in a single step and need no kept
    // reference.
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goodsNum'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.reserveTime = Utils.findRequiredViewAsType(source, R.id.reserve_time, "field 'reserveTime'", TextView.class);
    target.llReserveTime = Utils.findRequiredViewAsType(source, R.id.ll_reserve_time, "field 'llReserveTime'", LinearLayout.class);
    target.reserveNum = Utils.findRequiredViewAsType(source, R.id.reserve_num, "field 'reserveNum'", TextView.class);
    target.llReserveNum = Utils.findRequiredViewAsType(source, R.id.ll_reserve_num, "field 'llReserveNum'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    target.memoRefund = Utils.findRequiredViewAsType(source, R.id.memo_refund, "field 'memoRefund'", TextView.class);
    target.llMemoRefund = Utils.findRequiredViewAsType(source, R.id.ll_memo_refund, "field 'llMemoRefund'", LinearLayout.class);
    target.hotelName = Utils.findRequiredViewAsType(source, R.id.hotel_name, "field 'hotelName'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    // ll_address and ll_map get separate listeners, but both reach onViewClicked, which tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel_phone, "field 'tvHotelPhone' and method 'onViewClicked'");
    target.tvHotelPhone = Utils.castView(view, R.id.tv_hotel_phone, "field 'tvHotelPhone'", TextView.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_map, "field 'llMap' and method 'onViewClicked'");
    target.llMap = Utils.castView(view, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    mapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // The code button's listener stays installed even when the activity sets the button to not
    // clickable.
    view = Utils.findRequiredView(source, R.id.show_erweima, "field 'showErweima' and method 'onViewClicked'");
    target.showErweima = Utils.castView(view, R.id.show_erweima, "field 'showErweima'", TextView.class);
    erweimaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusTk = Utils.findRequiredViewAsType(source, R.id.tv_status_tk, "field 'tvStatusTk'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderDetailActivity target = this.target;
    // A second call throws here instead of working on a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    // Nulling every bound field lets the views be freed even if the activity object is still
    // referenced after its window is gone.
    target.back = null;
    target.className = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsNum = null;
    target.goodsPrice = null;
    target.reserveTime = null;
    target.llReserveTime = null;
    target.reserveNum = null;
    target.llReserveNum = null;
    target.userName = null;
    target.llUserName = null;
    target.memoRefund = null;
    target.llMemoRefund = null;
    target.hotelName = null;
    target.tvHotelAddress = null;
    target.llAddress = null;
    target.tvHotelPhone = null;
    target.llMap = null;
    target.tvCouponPrice = null;
    target.rlCoupon = null;
    target.tvAllPrice = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.showErweima = null;
    target.imgStatus = null;
    target.tvStatus = null;
    target.tvStatusTk = null;
    target.llStatus = null;

    // Each listener holds the activity through target, so removing it breaks that link from the
    // view back to the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    addressClick.setOnClickListener(null);
    addressClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    mapClick.setOnClickListener(null);
    mapClick = null;
    erweimaClick.setOnClickListener(null);
    erweimaClick = null;
  }
}
