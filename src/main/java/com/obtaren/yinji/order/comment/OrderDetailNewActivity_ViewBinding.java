/*
 * Wires the order-detail screen's widgets into the fields of an OrderDetailNewActivity and later
 * clears them. The two-argument constructor looks up each view id once inside a root view, casts
 * it to the declared widget type and writes it straight into the activity's field. unbind() nulls
 * that same set of fields and drops the held activity. Construction must come before any code
 * reads those fields, and unbind() may run only once per instance. A field added here also needs a
 * matching null assignment in unbind(), or the view stays referenced after unbinding.
 */
package com.obtaren.yinji.order.comment;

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

/**
 * Implements Unbinder so the owner can release every bound view with one unbind() call.
 */
public class OrderDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind(), which is how unbind()
   * detects a second call.
   */
  private OrderDetailNewActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The
   * activity's content view must already be set, or every required lookup fails.
   */
  @UiThread
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so lookups are limited to that view's subtree. Each
   * lookup fails at once with an exception naming the field when the id is absent from the tree or
   * the view found is not of the requested class. A layout missing any one of these ids therefore
   * cannot be bound at all.
   */
  @UiThread
  public OrderDetailNewActivity_ViewBinding(OrderDetailNewActivity target, View source) {
    // Kept so unbind() knows which activity to clear.
    this.target = target;

    // llBack and tvTitle here and llBack1 and tvTitle1 further down are separate views with their
    // own ids, so setting one header's text or listener leaves the other untouched.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvPayTye is bound to id tv_type, not to tv_type_1 or tv_type_2, which tvType_1 and tvType_2
    // use below.
    target.tvPayTye = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvPayTye'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_detail_1, "field 'tvDetail1'", TextView.class);
    target.tvDeatil2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_2, "field 'tvDeatil2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'llCall'", LinearLayout.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCrtTime = Utils.findRequiredViewAsType(source, R.id.tv_crt_time, "field 'tvCrtTime'", TextView.class);
    target.llType1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'llType1'", LinearLayout.class);
    target.tvType_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType_1'", TextView.class);
    target.llType2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'llType2'", LinearLayout.class);
    target.tvType_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType_2'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
    target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_time, "field 'tvCancleTime'", TextView.class);
    target.tvSaveTime = Utils.findRequiredViewAsType(source, R.id.tv_save_time, "field 'tvSaveTime'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The field and id names differ here: tvOrderDetail reads id order_detail.
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'tvOrderDetail'", TextView.class);
    // Despite the ll_ prefix in its id, this view must be a RelativeLayout in the layout, because
    // the lookup checks the class and fails otherwise.
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'rlLocation'", RelativeLayout.class);
    // tvExitType takes tv_type_exit, while tvExithotelType below takes tv_exit_type; the two ids
    // are easy to swap.
    target.tvExitType = Utils.findRequiredViewAsType(source, R.id.tv_type_exit, "field 'tvExitType'", TextView.class);
    target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvExitTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_exit_tips, "field 'tvExitTypeTips'", TextView.class);
    target.llBack1 = Utils.findRequiredViewAsType(source, R.id.ll_back_1, "field 'llBack1'", LinearLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvExitPrice = Utils.findRequiredViewAsType(source, R.id.tv_exit_price, "field 'tvExitPrice'", TextView.class);
    target.tvExitPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_exit_price_2, "field 'tvExitPrice2'", TextView.class);
    // tvExitCount reads id tv_exit_acount_Type, and that spelling must match the layout exactly.
    target.tvExitCount = Utils.findRequiredViewAsType(source, R.id.tv_exit_acount_Type, "field 'tvExitCount'", TextView.class);
    // imgHotel and imgCheckExit2 are the only ImageView bindings; every other field is a TextView,
    // a LinearLayout or the single RelativeLayout.
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel_img, "field 'imgHotel'", ImageView.class);
    target.tvExitHotelName = Utils.findRequiredViewAsType(source, R.id.tv_exit_hotel_name, "field 'tvExitHotelName'", TextView.class);
    target.tvExithotelType = Utils.findRequiredViewAsType(source, R.id.tv_exit_type, "field 'tvExithotelType'", TextView.class);
    target.tvExitHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_exit_hotel_time, "field 'tvExitHotelTime'", TextView.class);
    target.llCallExitPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_exit_phone, "field 'llCallExitPhone'", LinearLayout.class);
    target.tvExit1 = Utils.findRequiredViewAsType(source, R.id.tv_exit_1, "field 'tvExit1'", TextView.class);
    target.tvExit2 = Utils.findRequiredViewAsType(source, R.id.tv_exit_2, "field 'tvExit2'", TextView.class);
    target.tvExit3 = Utils.findRequiredViewAsType(source, R.id.tv_exit_3, "field 'tvExit3'", TextView.class);
    target.imgCheckExit2 = Utils.findRequiredViewAsType(source, R.id.img_check_2, "field 'imgCheckExit2'", ImageView.class);
    target.tvExitStep1 = Utils.findRequiredViewAsType(source, R.id.tv_exit_step_1, "field 'tvExitStep1'", TextView.class);
    target.tvExitStep2 = Utils.findRequiredViewAsType(source, R.id.tv_exit_step_2, "field 'tvExitStep2'", TextView.class);
    target.llFp = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'llFp'", LinearLayout.class);
    target.tvFptt = Utils.findRequiredViewAsType(source, R.id.tv_fptt, "field 'tvFptt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before touching the fields marks the binding as released, so the
    // check above trips on any later call.
    this.target = null;

    // Nulls the same 50 fields, in the same order the constructor set them, so afterwards none of
    // these fields still points at a view.
    target.llBack = null;
    target.tvTitle = null;
    target.tvPayTye = null;
    target.tvPrice = null;
    target.tvHotelName = null;
    target.tvAddress = null;
    target.tvDetail1 = null;
    target.tvDeatil2 = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvMemo = null;
    target.llCall = null;
    target.llMap = null;
    target.tvOrderNum = null;
    target.tvCrtTime = null;
    target.llType1 = null;
    target.tvType_1 = null;
    target.llType2 = null;
    target.tvType_2 = null;
    target.llPayTime = null;
    target.llBottom = null;
    target.tvTypeTips = null;
    target.tvCancleTime = null;
    target.tvSaveTime = null;
    target.tvCancle = null;
    target.tvTips = null;
    target.tvOrderDetail = null;
    target.rlLocation = null;
    target.tvExitType = null;
    target.llTuikuan = null;
    target.llNormal = null;
    target.tvExitTypeTips = null;
    target.llBack1 = null;
    target.tvTitle1 = null;
    target.tvExitPrice = null;
    target.tvExitPrice2 = null;
    target.tvExitCount = null;
    target.imgHotel = null;
    target.tvExitHotelName = null;
    target.tvExithotelType = null;
    target.tvExitHotelTime = null;
    target.llCallExitPhone = null;
    target.tvExit1 = null;
    target.tvExit2 = null;
    target.tvExit3 = null;
    target.imgCheckExit2 = null;
    target.tvExitStep1 = null;
    target.tvExitStep2 = null;
    target.llFp = null;
    target.tvFptt = null;
  }
}
