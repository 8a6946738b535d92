/*
 * Connects GoodsDetailActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on back, jie, jia and go_order to onViewClicked. The constructor looks up each
 * required view and throws if one is missing or has the wrong type. It keeps the four clickable
 * views in fields so unbind can remove their listeners. unbind clears the target's fields and
 * those listeners, and it may run only once.
 */
package com.obtaren.yinji.hotel.GoodsDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obtaren.yinji.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * The four clickable views are held here only so unbind can detach their click listeners.
   */
  private View view7f080037;

  private View view7f0801f8;

  private View view7f0801f7;

  private View view7f080136;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // With only the activity given, lookups start at its window's decor view, which contains the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f080037 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has finished
    // posting, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jie, "field 'jie' and method 'onViewClicked'");
    target.jie = Utils.castView(view, R.id.jie, "field 'jie'", Button.class);
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", Button.class);
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_order, "field 'goOrder' and method 'onViewClicked'");
    target.goOrder = Utils.castView(view, R.id.go_order, "field 'goOrder'", Button.class);
    view7f080136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsnumber = Utils.findRequiredViewAsType(source, R.id.goodsnumber, "field 'goodsnumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released. The activity's null check on convenientBanner
    // relies on this.
    target.back = null;
    target.className = null;
    target.convenientBanner = null;
    target.goodsName = null;
    target.introduction = null;
    target.price = null;
    target.jie = null;
    target.jia = null;
    target.time = null;
    target.webView = null;
    target.allPrice = null;
    target.goOrder = null;
    target.goodsnumber = null;

    // Listeners are removed so the held views no longer reference the activity through the click
    // callbacks.
    view7f080037.setOnClickListener(null);
    view7f080037 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
  }
}
