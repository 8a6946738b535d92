/*
 * Connects the @BindView fields of MyCommentActivity to views found by id under a root view, and
 * releases them again in unbind.
 */
package com.obtaren.yinji.comm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The holder keeps the activity in target until unbind, which then drops it.
 */
public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Uses the window's decor view as the root. The content view must already be set, or the
    // lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name appears in that failure message.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'roundedImageView'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'imgHotel'", ImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding on to its views after unbinding. Each
    // field bound above has a matching line here.
    target.llBack = null;
    target.tvTitle = null;
    target.roundedImageView = null;
    target.tvName = null;
    target.tvVipName = null;
    target.tvDays = null;
    target.tvComment = null;
    target.imgHotel = null;
    target.tvHotelName = null;
    target.tvHotelType = null;
    target.tvTime = null;
  }
}
