/*
 * Binds AddFriendDetailActivity's annotated view fields to views in its layout and clears them in
 * unbind. Binding throws if any required id is missing or holds another view type.
 */
package com.obtaren.yinji.im.addfriend;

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

public class AddFriendDetailActivity_ViewBinding implements Unbinder {
  private AddFriendDetailActivity target;

  @UiThread
  public AddFriendDetailActivity_ViewBinding(AddFriendDetailActivity target) {
    // The decor view is the search root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendDetailActivity_ViewBinding(AddFriendDetailActivity target, View source) {
    this.target = target;

    // head_img must be a RoundedImageView in the layout, or the type check throws.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'roundedImageView'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.imgEdt = Utils.findRequiredViewAsType(source, R.id.img_edt, "field 'imgEdt'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // The tv_nice_name_2 view fills tvNickName. The id and the field name differ, so a rename must
    // change both here and in the activity.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nice_name_2, "field 'tvNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; using them after unbind
    // gives a NullPointerException.
    target.roundedImageView = null;
    target.tvTitle = null;
    target.llBack = null;
    target.tvName = null;
    target.tvAccount = null;
    target.imgEdt = null;
    target.tvAdd = null;
    target.tvNickName = null;
  }
}
