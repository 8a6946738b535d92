/*
 * Connects HotelMapActivity's seven view fields to views in its layout by id, and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is absent
 * or the view has another type, naming the field in the message.
 */
package com.obtaren.yinji.hotel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.obtaren.yinji.R;

public class HotelMapActivity_ViewBinding implements Unbinder {
  private HotelMapActivity target;

  @UiThread
  public HotelMapActivity_ViewBinding(HotelMapActivity target) {
    // Without an explicit root, lookups search the activity window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelMapActivity_ViewBinding(HotelMapActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.imgHotel = Utils.findRequiredViewAsType(source, R.id.img_hotel, "field 'imgHotel'", ImageView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_my_location, "field 'imgLocation'", ImageView.class);
    target.tvDaohang = Utils.findRequiredViewAsType(source, R.id.tv_daohang, "field 'tvDaohang'", TextView.class);
    target.llDaohang = Utils.findRequiredViewAsType(source, R.id.ll_dahang, "field 'llDaohang'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelMapActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.mMapView = null;
    target.imgHotel = null;
    target.imgLocation = null;
    target.tvDaohang = null;
    target.llDaohang = null;
    target.llComment = null;
  }
}
