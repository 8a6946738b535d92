/*
 * Binds the activity's annotated view fields by looking each id up in a view tree, casting it and
 * assigning it to the target. The one-argument constructor uses the window's decor view as that
 * tree. unbind nulls every field again and allows only one call.
 */
package com.obtaren.yinji.im.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.widget.SideIndexBar;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the id is
    // missing or has the wrong type.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'imgRight'", ImageView.class);
    target.sideIndexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'sideIndexBar'", SideIndexBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mText'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.llNewFriend = Utils.findRequiredViewAsType(source, R.id.ll_new_friend, "field 'llNewFriend'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.imgRight = null;
    target.sideIndexBar = null;
    target.mText = null;
    target.listView = null;
    target.llNewFriend = null;
    target.tvNumber = null;
  }
}
