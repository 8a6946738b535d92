/*
 * Connects OrderCommentNewActivity's view fields to their layout views and clears them again. Each
 * field is looked up by its R.id in the given source view and cast to its declared type. unbind
 * nulls every field and the stored target so the views are no longer held, and it may run only
 * once.
 */
package com.obtaren.yinji.order.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.Star;

public class OrderCommentNewActivity_ViewBinding implements Unbinder {
  private OrderCommentNewActivity target;

  @UiThread
  public OrderCommentNewActivity_ViewBinding(OrderCommentNewActivity target) {
    // With no view given, the search starts from the activity's window decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentNewActivity_ViewBinding(OrderCommentNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'imgHotel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvInputNum'", TextView.class);
    // Ids and field names are numbered differently. star_1 is starjdfw (service score), star_2 is
    // starjdss (seat), star_3 is starjdws (hygiene) and star_4 is starjdwl (price), as the
    // activity's setters use them.
    target.starjdfw = Utils.findRequiredViewAsType(source, R.id.star_1, "field 'starjdfw'", Star.class);
    target.starjdss = Utils.findRequiredViewAsType(source, R.id.star_2, "field 'starjdss'", Star.class);
    target.starjdws = Utils.findRequiredViewAsType(source, R.id.star_3, "field 'starjdws'", Star.class);
    target.starjdwl = Utils.findRequiredViewAsType(source, R.id.star_4, "field 'starjdwl'", Star.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentNewActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views, so the activity no longer refers to them after
    // unbinding.
    target.llBack = null;
    target.tvTitle = null;
    target.tvHotelName = null;
    target.tvOrderType = null;
    target.imgHotel = null;
    target.tvTime = null;
    target.edtInput = null;
    target.tvInputNum = null;
    target.starjdfw = null;
    target.starjdss = null;
    target.starjdws = null;
    target.starjdwl = null;
    target.tvPublish = null;
  }
}
