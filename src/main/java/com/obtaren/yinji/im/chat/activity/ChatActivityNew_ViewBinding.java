/*
 * Puts the chat screen's views into fourteen ChatActivityNew fields and sends clicks from five
 * views to its onViewClicked, then undoes both in unbind. The constructor searches for every id
 * under the given source view, which defaults to the window's decor view. It keeps the five
 * clickable views so that unbind can remove their listeners. unbind works once. It clears target
 * first, so a second call throws IllegalStateException.
 */
package com.obtaren.yinji.im.chat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtaren.yinji.R;
import com.obtaren.yinji.im.chat.widget.RecordButton;
import com.obtaren.yinji.im.chat.widget.StateButton;

/**
 * Binds activity_chat. The @OnClick ids 2131231673 and 2131231672 are raw numbers in the
 * activity (R.id.rlFriendCard / R.id.rlFile of the original build), so they stay raw here.
 */
public class ChatActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is what makes a second unbind
   * throw.
   */
  private ChatActivityNew target;

  /**
   * This and the four View fields below are read only in unbind, to clear the click listener that
   * the constructor attached.
   */
  private View btnSendView;

  private View rlPhotoView;

  private View rlVideoView;

  /**
   * Found by a raw numeric id rather than an R.id constant. It is otherwise handled exactly like
   * the named click views.
   */
  private View view2131231673;

  private View view2131231672;

  @UiThread
  public ChatActivityNew_ViewBinding(ChatActivityNew target) {
    // Searches the decor view, so the layout must already be in the window when this runs, or each
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivityNew_ViewBinding(final ChatActivityNew target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has another type. A layout change that drops or retypes an id therefore fails here,
    // not later.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    // btn_send is both a field and a click target. It is found once as a View, cast for the field,
    // and kept in btnSendView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    btnSendView = view;
    // The debouncing listener drops a second click that arrives before its re-enable, posted to
    // the main thread, has run. A quick double tap therefore calls onViewClicked once. Every
    // listener passes the clicked view, so onViewClicked tells the five apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.rlBarBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'rlBarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlPhoto, rlVideo and the two numeric ids fill no field. They are looked up only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.rlPhoto, "method 'onViewClicked'");
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVideo, "method 'onViewClicked'");
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The number must match a view in the inflated layout, or this throws. The quoted text appears
    // only in that exception's message.
    view = Utils.findRequiredView(source, 2131231673, "method 'onViewClicked'");
    view2131231673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131231672, "method 'onViewClicked'");
    view2131231672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivityNew target = this.target;
    // target is read and cleared before anything else, so a repeated unbind stops here and never
    // touches views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. Code in the activity that runs after unbind
    // must not use them.
    target.mSwipeRefresh = null;
    target.mRvChat = null;
    target.mEtContent = null;
    target.mIvAdd = null;
    target.mLlAdd = null;
    target.mLlEmotion = null;
    target.mIvEmo = null;
    target.mBtnSend = null;
    target.mLlContent = null;
    target.mIvAudio = null;
    target.mBtnAudio = null;
    target.mRlBottomLayout = null;
    target.rlBarBack = null;
    target.tvTitle = null;

    // Each listener is removed before its view reference is dropped. A view that is still alive
    // therefore cannot call back into the unbound activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    view2131231673.setOnClickListener(null);
    view2131231673 = null;
    view2131231672.setOnClickListener(null);
    view2131231672 = null;
  }
}
