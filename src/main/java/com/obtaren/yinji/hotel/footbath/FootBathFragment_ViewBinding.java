/*
 * Binds and releases the fragment's eight view fields. The constructor looks each id up in the
 * inflated layout and assigns the view to its field, failing if a view is missing or has another
 * type. unbind nulls every field and clears the target, so it works exactly once; a second call
 * throws IllegalStateException.
 */
package com.obtaren.yinji.hotel.footbath;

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

public class FootBathFragment_ViewBinding implements Unbinder {
  private FootBathFragment target;

  @UiThread
  public FootBathFragment_ViewBinding(FootBathFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or the view has the
    // wrong type.
    target.tvType_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType_1'", TextView.class);
    target.tvType_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType_2'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView2'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.imgChat = Utils.findRequiredViewAsType(source, R.id.im_chat, "field 'imgChat'", ImageView.class);
    target.llDetailPhone = Utils.findRequiredViewAsType(source, R.id.ll_detail_phone, "field 'llDetailPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootBathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the check above
    // rather than silently nulling fields again.
    this.target = null;

    target.tvType_1 = null;
    target.tvType_2 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.convenientBanner = null;
    target.imgChat = null;
    target.llDetailPhone = null;
    target.tvPhone = null;
  }
}
