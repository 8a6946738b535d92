/*
 * Connects the activity's view fields to views in its layout and releases them again. The
 * one-argument constructor searches the window's decor view, so it can be used only once the
 * activity's content view is set. Each field is looked up by id and checked against its expected
 * type. unbind clears the same fields and refuses a second call.
 */
package com.obtaren.yinji.mine.signin;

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

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type. A layout missing any of these seven ids therefore breaks binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llBack'", LinearLayout.class);
    target.tvMyJifen = Utils.findRequiredViewAsType(source, R.id.tv_mine_jifen, "field 'tvMyJifen'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.img_question, "field 'imgQuestion'", ImageView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llBack = null;
    target.tvMyJifen = null;
    target.tvDay = null;
    target.recyclerView = null;
    target.imgQuestion = null;
    target.convenientBanner = null;
  }
}
