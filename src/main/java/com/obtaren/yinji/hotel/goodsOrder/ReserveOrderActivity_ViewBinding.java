/*
 * Connects ReserveOrderActivity's annotated fields and click handler to its views. The constructor
 * finds each view by id under the given root, casts it to the field's type and stores it in the
 * activity. The back button, date row, time row and confirm button also get a debouncing listener
 * that forwards to onViewClicked, and those four views are kept here. unbind clears every field
 * and listener and may run only once.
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

public class ReserveOrderActivity_ViewBinding implements Unbinder {
  private ReserveOrderActivity target;

  /**
   * These are kept only so unbind can remove the listeners it set.
   */
  private View backClick;
  private View rlReserveDateClick;
  private View rlReserveTimeClick;
  private View sureOrderClick;

  /**
   * For an activity the root is its window's decor view, so ids anywhere in its layout resolve.
   */
  @UiThread
  public ReserveOrderActivity_ViewBinding(ReserveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveOrderActivity_ViewBinding(final ReserveOrderActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description in the message, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClick = view;
    // Debouncing drops further clicks until the current one has been handled, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.className = Utils.findRequiredViewAsType(source, R.id.class_name, "field 'className'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_people_num, "field 'etPeopleNum'", EditText.class);
    target.reserveDate = Utils.findRequiredViewAsType(source, R.id.reserve_date, "field 'reserveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reserve_date, "field 'rlReserveDate' and method 'onViewClicked'");
    target.rlReserveDate = Utils.castView(view, R.id.rl_reserve_date, "field 'rlReserveDate'", RelativeLayout.class);
    rlReserveDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reserveTime = Utils.findRequiredViewAsType(source, R.id.reserve_time, "field 'reserveTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reserve_time, "field 'rlReserveTime' and method 'onViewClicked'");
    target.rlReserveTime = Utils.castView(view, R.id.rl_reserve_time, "field 'rlReserveTime'", RelativeLayout.class);
    rlReserveTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etReserveAmount = Utils.findRequiredViewAsType(source, R.id.et_reserve_amount, "field 'etReserveAmount'", EditText.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.allPayPrice = Utils.findRequiredViewAsType(source, R.id.all_pay_price, "field 'allPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_order, "field 'sureOrder' and method 'onViewClicked'");
    target.sureOrder = Utils.castView(view, R.id.sure_order, "field 'sureOrder'", Button.class);
    sureOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goods_number, "field 'goodsNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveOrderActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching fields
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.className = null;
    target.goodsName = null;
    target.etPeopleNum = null;
    target.reserveDate = null;
    target.rlReserveDate = null;
    target.reserveTime = null;
    target.rlReserveTime = null;
    target.userName = null;
    target.etPhone = null;
    target.etReserveAmount = null;
    target.etMemo = null;
    target.allPayPrice = null;
    target.sureOrder = null;
    target.goodsNumber = null;

    // Removing the listeners drops their hold on the activity, which each one captured as target.
    backClick.setOnClickListener(null);
    backClick = null;
    rlReserveDateClick.setOnClickListener(null);
    rlReserveDateClick = null;
    rlReserveTimeClick.setOnClickListener(null);
    rlReserveTimeClick = null;
    sureOrderClick.setOnClickListener(null);
    sureOrderClick = null;
  }
}
