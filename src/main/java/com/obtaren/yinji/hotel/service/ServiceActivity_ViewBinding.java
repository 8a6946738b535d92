/*
 * Connects ServiceActivity's annotated view fields to the views in its layout. The constructor
 * looks up each id inside a source view and stores the result in the matching field, and unbind
 * sets all of those fields back to null. The one-argument constructor searches the window's decor
 * view, so the content view must be set before binding. findRequiredViewAsType fails when an id is
 * absent or has another view type, and the quoted field name identifies the field in that failure.
 */
package com.obtaren.yinji.hotel.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view may be any view that contains all eleven ids, not only the decor view.
   */
  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotelname, "field 'tvHotelName'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotelType, "field 'tvHotelType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.recyclerViewZc = Utils.findRequiredViewAsType(source, R.id.recyclerView_zc, "field 'recyclerViewZc'", RecyclerView.class);
    target.recyclerViewXx = Utils.findRequiredViewAsType(source, R.id.recyclerView_xx, "field 'recyclerViewXx'", RecyclerView.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets repeated calls be detected even if clearing a field
    // were interrupted.
    this.target = null;

    // After unbind every bound field is null, so any later use of these views in the activity
    // throws NullPointerException.
    target.llBack = null;
    target.tvTitle = null;
    target.tvHotelName = null;
    target.tvOpen = null;
    target.tvHotelType = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvDetail = null;
    target.recyclerViewZc = null;
    target.recyclerViewXx = null;
    target.recyclerViewService = null;
  }
}
