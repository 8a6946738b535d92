/*
 * Connects the views of Refund2Activity's layout to its fields and later releases them. Each
 * lookup goes through Utils.findRequiredViewAsType, which puts the field name into its error, so a
 * missing or wrongly typed view fails while binding rather than later. unbind nulls every field
 * and can run only once.
 */
package com.obtaren.yinji.order.refund;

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

public class Refund2Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null marks the binding
   * as already cleared.
   */
  private Refund2Activity target;

  @UiThread
  public Refund2Activity_ViewBinding(Refund2Activity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Refund2Activity_ViewBinding(Refund2Activity target, View source) {
    this.target = target;

    // Each id is looked up under source and cast to the field's type; the quoted text names the
    // field in the error raised when that view is absent or of another type.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'imgHotel'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvExitPrice = Utils.findRequiredViewAsType(source, R.id.tv_exit_price, "field 'tvExitPrice'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.tvCommint = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommint'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvInputNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // second call finds null and throws instead of running again.
    Refund2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected after the activity is gone,
    // instead of being held through these fields.
    target.llBack = null;
    target.tvTitle = null;
    target.tvHotelName = null;
    target.tvOrderType = null;
    target.imgHotel = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvExitPrice = null;
    target.tvOrderTime = null;
    target.llCall = null;
    target.tvCommint = null;
    target.tvOrder = null;
    target.edtInput = null;
    target.tvInputNum = null;
  }
}
