/*
 * Connects the order-initialisation screen's widget fields to views in its layout and clears them
 * again when asked. The one-argument constructor passes the window's decor view to the
 * two-argument one, which looks up each required view by id and stores it on the activity.
 * unbind() must be called at most once, and only after construction. After it runs, the activity's
 * bound fields are null and this object no longer refers to the activity.
 */
package com.obtaren.yinji.hotel.order;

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

public class OrderInitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set back to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private OrderInitActivity target;

  @UiThread
  public OrderInitActivity_ViewBinding(OrderInitActivity target) {
    // Searches the whole window content, so the activity must already have set its content view,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInitActivity_ViewBinding(OrderInitActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has a different type;
    // the quoted string names the field in that message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomDetail = Utils.findRequiredViewAsType(source, R.id.tv_room_detail, "field 'tvRoomDetail'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field name and the layout id differ here and on the order-commit line, so search by the
    // id when tracing the layout.
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgPhone'", ImageView.class);
    target.edtNmae = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtNmae'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvOrderCommit = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvOrderCommit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.edtMemo = Utils.findRequiredViewAsType(source, R.id.edt_memo, "field 'edtMemo'", EditText.class);
    target.tvRewardScorce = Utils.findRequiredViewAsType(source, R.id.tv_rewardScore, "field 'tvRewardScorce'", TextView.class);
    target.tvGuize = Utils.findRequiredViewAsType(source, R.id.tv_guize, "field 'tvGuize'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderInitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later call fail at the check
    // above.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.tvRoomDetail = null;
    target.tvTime = null;
    target.imgPhone = null;
    target.edtNmae = null;
    target.edtPhone = null;
    target.tvOrderCommit = null;
    target.tvPrice = null;
    target.edtMemo = null;
    target.tvRewardScorce = null;
    target.tvGuize = null;
    target.tvRule = null;
    target.llImg = null;
  }
}
