/*
 * Connects RestaurantFragment's eight view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each id in the source view and assigns the result to the
 * matching field on the target. unbind sets the same fields back to null and may run only once per
 * binding.
 */
package com.obtaren.yinji.hotel.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obtaren.yinji.R;

public class RestaurantFragment_ViewBinding implements Unbinder {
  private RestaurantFragment target;

  @UiThread
  public RestaurantFragment_ViewBinding(RestaurantFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view is not of the given class.
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView2'", RecyclerView.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.im_chat, "field 'imgChat'", ImageView.class);
    target.llDetailPhone = Utils.findRequiredViewAsType(source, R.id.ll_detail_phone, "field 'llDetailPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType1 = null;
    target.tvType2 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.imgChat = null;
    target.llDetailPhone = null;
    target.tvPhone = null;
    target.convenientBanner = null;
  }
}
