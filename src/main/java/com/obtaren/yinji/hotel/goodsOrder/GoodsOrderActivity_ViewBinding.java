/*
 * Wires GoodsOrderActivity's annotated fields to views in its layout and routes clicks on back,
 * jie, jia, rl_yhq and sure_pay to its single onViewClicked handler. The constructor looks up each
 * view by id, failing if one is missing or of the wrong type, and keeps the clickable ones so
 * unbind can detach their listeners. unbind works only once: it clears the activity's fields and
 * the listeners, so this object no longer links the views and the activity.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class GoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value afterwards marks the binding as released.
   */
  private GoodsOrderActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View backView;
  private View jieView;
  private View jiaView;
  private View rlYhqView;
  private View surePayView;

  @UiThread
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the id is absent; the text names both the field and the
    // handler that need the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeated taps and passes the clicked view on, so
    // onViewClicked can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsIntroduction = Utils.findRequiredViewAsType(source, R.id.goods_introduction, "field 'goodsIntroduction'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jie, "field 'jie' and method 'onViewClicked'");
    target.jie = Utils.castView(view, R.id.jie, "field 'jie'", Button.class);
    jieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", Button.class);
    jiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", TextView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yhq, "field 'rlYhq' and method 'onViewClicked'");
    target.rlYhq = Utils.castView(view, R.id.rl_yhq, "field 'rlYhq'", RelativeLayout.class);
    rlYhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.surePayPrice = Utils.findRequiredViewAsType(source, R.id.sure_pay_price, "field 'surePayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_pay, "field 'surePay' and method 'onViewClicked'");
    target.surePay = Utils.castView(view, R.id.sure_pay, "field 'surePay'", Button.class);
    surePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsnumber = Utils.findRequiredViewAsType(source, R.id.goodsnumber, "field 'goodsnumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.className = null;
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsIntroduction = null;
    target.price = null;
    target.jie = null;
    target.jia = null;
    target.allPrice = null;
    target.tvYhq = null;
    target.rlYhq = null;
    target.userName = null;
    target.etPhone = null;
    target.etMemo = null;
    target.surePayPrice = null;
    target.surePay = null;
    target.goodsnumber = null;

    // Listeners are removed so the anonymous classes, which capture target, no longer keep the
    // activity reachable through the views.
    backView.setOnClickListener(null);
    backView = null;
    jieView.setOnClickListener(null);
    jieView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
    rlYhqView.setOnClickListener(null);
    rlYhqView = null;
    surePayView.setOnClickListener(null);
    surePayView = null;
  }
}
