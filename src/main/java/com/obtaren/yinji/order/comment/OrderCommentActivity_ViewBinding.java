/*
 * Sets OrderCommentActivity's @BindView fields to views looked up by id in a source view, and
 * clears them in unbind. Each lookup uses Utils.findRequiredViewAsType, which throws an exception
 * naming the field when a view is missing or of another type, so the layout must contain every
 * listed id. After unbind all the bound fields are null and this binding cannot be used again.
 */
package com.obtaren.yinji.order.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.Star;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // With no source given, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llBack'", LinearLayout.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star, "field 'star1'", Star.class);
    target.starLocation = Utils.findRequiredViewAsType(source, R.id.star_location, "field 'starLocation'", Star.class);
    target.starHyGienne = Utils.findRequiredViewAsType(source, R.id.star_hygiene, "field 'starHyGienne'", Star.class);
    target.starService = Utils.findRequiredViewAsType(source, R.id.star_service, "field 'starService'", Star.class);
    target.starPerFormance = Utils.findRequiredViewAsType(source, R.id.star_cost_performance, "field 'starPerFormance'", Star.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_next_set_pws, "field 'btnPublish'", Button.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerview, "field 'imgRecyclerView'", RecyclerView.class);
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.hotel_image, "field 'imgHotel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any later unbind call hits the check
    // above.
    this.target = null;

    target.llBack = null;
    target.star1 = null;
    target.starLocation = null;
    target.starHyGienne = null;
    target.starService = null;
    target.starPerFormance = null;
    target.btnPublish = null;
    target.llAdd = null;
    target.edtInput = null;
    target.imgRecyclerView = null;
    target.imgHotel = null;
  }
}
