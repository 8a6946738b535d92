/*
 * Connects KtvFrament's view fields to the inflated layout: the constructor looks up each view by
 * its id and stores it in the matching fragment field. unbind sets every one of those fields back
 * to null. The constructor must run after the layout is inflated, and unbind may run only once per
 * binding.
 */
package com.obtaren.yinji.hotel.ktv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obtaren.yinji.R;

public class KtvFrament_ViewBinding implements Unbinder {
  private KtvFrament target;

  @UiThread
  public KtvFrament_ViewBinding(KtvFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing from the
    // layout or the view has a different type.
    target.tvType_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType_1'", TextView.class);
    target.tvType_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType_2'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView2'", RecyclerView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.llDetailPhone = Utils.findRequiredViewAsType(source, R.id.ll_detail_phone, "field 'llDetailPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KtvFrament target = this.target;
    // A second unbind throws. Clearing target first drops this binding's hold on the fragment, and
    // nulling the fields releases the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType_1 = null;
    target.tvType_2 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.convenientBanner = null;
    target.llDetailPhone = null;
    target.tvPhone = null;
  }
}
