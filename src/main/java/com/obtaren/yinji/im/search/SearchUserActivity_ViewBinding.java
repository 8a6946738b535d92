/*
 * Butter Knife binding for SearchUserActivity: it finds four views by id under a root view,
 * assigns them to the activity's fields, and nulls them on unbind. findRequiredViewAsType throws
 * when an id is absent or has the wrong view type, so the layout must declare all four ids.
 */
package com.obtaren.yinji.im.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // Looks views up from the window's decor view, which only contains them once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target, View source) {
    this.target = target;

    // The quoted field description is used only to build the error message when this lookup fails.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserActivity target = this.target;
    // Unbinding twice is rejected with an exception, since the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer keeps the activity alive.
    this.target = null;

    target.edtSearch = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.recyclerView = null;
  }
}
