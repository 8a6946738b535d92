/*
 * Connects twenty-nine view fields of OrderInitActivityA to views looked up by id in a root view,
 * and nulls the same fields on unbind. Several field names differ from their ids, such as tvPrice
 * with tv_r_2, llDate with ll_b_t and llDetail with ll_detail. Any change to a layout id or a
 * field type has to be matched here. The constructor and unbind must list the same fields, or
 * views outlive the binding.
 */
package com.obtaren.yinji.hotel.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class OrderInitActivityA_ViewBinding implements Unbinder {
  private OrderInitActivityA target;

  /**
   * For an activity the root is the window's decor view, so this must run after the content view
   * is set.
   */
  @UiThread
  public OrderInitActivityA_ViewBinding(OrderInitActivityA target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws, and the quoted field
   * name appears in that error.
   */
  @UiThread
  public OrderInitActivityA_ViewBinding(OrderInitActivityA target, View source) {
    this.target = target;

    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    // The field tvDetail is bound to the room-detail id, not to an id named after the field.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_room_detail, "field 'tvDetail'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_intime, "field 'tvInTime'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_outTime, "field 'tvOutTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.imgTxl = Utils.findRequiredViewAsType(source, R.id.img_txl, "field 'imgTxl'", ImageView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtEmo = Utils.findRequiredViewAsType(source, R.id.edt_emo, "field 'edtEmo'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imgPerson = Utils.findRequiredViewAsType(source, R.id.img_person, "field 'imgPerson'", ImageView.class);
    // The layout id is spelled "prerson", and the lookup must use that exact spelling.
    target.llDeletePerson = Utils.findRequiredViewAsType(source, R.id.ll_delete_prerson, "field 'llDeletePerson'", LinearLayout.class);
    target.llDeletePhone = Utils.findRequiredViewAsType(source, R.id.ll_delete_phone, "field 'llDeletePhone'", LinearLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llTs = Utils.findRequiredViewAsType(source, R.id.ll_ts, "field 'llTs'", LinearLayout.class);
    // Despite its "ll" prefix, llFp is typed RelativeLayout, and the class passed here must match
    // that field type.
    target.llFp = Utils.findRequiredViewAsType(source, R.id.rl_fp, "field 'llFp'", RelativeLayout.class);
    target.rlYhq = Utils.findRequiredViewAsType(source, R.id.rl_yhq, "field 'rlYhq'", RelativeLayout.class);
    target.tvFpTitle = Utils.findRequiredViewAsType(source, R.id.tv_fp_title, "field 'tvFpTitle'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.recyclerViewGb = Utils.findRequiredViewAsType(source, R.id.recyclerView_gb, "field 'recyclerViewGb'", RecyclerView.class);
    // tvPrice reads the view with id tv_r_2, so price changes in the layout happen under that id.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_r_2, "field 'tvPrice'", TextView.class);
    target.tvYhqPrice = Utils.findRequiredViewAsType(source, R.id.tv_yhq_price, "field 'tvYhqPrice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_init_bottom, "field 'llBottom'", LinearLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvTipsVip = Utils.findRequiredViewAsType(source, R.id.tv_tips_vip, "field 'tvTipsVip'", TextView.class);
    target.llSelectRoom = Utils.findRequiredViewAsType(source, R.id.ll_select_room, "field 'llSelectRoom'", LinearLayout.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    // The date row is the view with id ll_b_t.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_b_t, "field 'llDate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInitActivityA target = this.target;
    // A second unbind call fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the activity.
    target.imgRight = null;
    target.tvDetail = null;
    target.tvInTime = null;
    target.tvOutTime = null;
    target.tvTotalTime = null;
    target.imgTxl = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtEmo = null;
    target.tvNumber = null;
    target.imgPerson = null;
    target.llDeletePerson = null;
    target.llDeletePhone = null;
    target.tvCommit = null;
    target.llTs = null;
    target.llFp = null;
    target.rlYhq = null;
    target.tvFpTitle = null;
    target.tvHotelName = null;
    target.recyclerViewGb = null;
    target.tvPrice = null;
    target.tvYhqPrice = null;
    target.llBottom = null;
    target.llDetail = null;
    target.tvVipName = null;
    target.tvTipsVip = null;
    target.llSelectRoom = null;
    target.tvRoom = null;
    target.llDate = null;
  }
}
