/*
 * Connects ChatActivity to its layout. It fills fourteen view fields by id under a source view and
 * sends clicks from five views to onViewClicked. unbind clears the fields and listeners in the
 * reverse role. The constructor must run after the layout is in place, because every lookup is
 * required and throws when an id is missing or has the wrong type. The five click views are kept
 * in fields only so unbind can detach them. After one unbind, the instance is spent.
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
 * Binds activity_chat. btn_send, rlPhoto, rlVideo, rlFriendCard and rlFile all call onViewClicked.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Clearing it marks the binding as already released.
   */
  private ChatActivity target;

  /**
   * Kept so unbind can remove the send button's listener. The send button is also the only click
   * view that fills a field.
   */
  private View btnSendView;

  private View rlPhotoView;

  private View rlVideoView;

  /**
   * rlFriendCard and rlFile, like rlPhoto and rlVideo, fill no field. Only their View is kept, so
   * that unbind can reach their listeners.
   */
  private View rlFriendCardView;

  private View rlFileView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the search root, so this constructor needs setContentView to
    // have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View and then cast. If the view under btn_send is not a
    // StateButton, castView throws IllegalStateException instead of a ClassCastException.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    btnSendView = view;
    // A click arriving before the debounce re-enable runs on the main thread is ignored.
    // onViewClicked receives the clicked view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each required lookup throws if its id is missing or its type does not match. An id removed
    // from activity_chat therefore fails when the screen opens.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    target.mIvEmo = Utils.findRequiredViewAsType(source, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.rlBarBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'rlBarBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // From here on, views are found only to attach a click listener. No activity field is written.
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
    // Same handling as rlPhoto and rlVideo. Each listener holds the final target, so the activity
    // stays reachable until unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.rlFriendCard, "method 'onViewClicked'");
    rlFriendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFile, "method 'onViewClicked'");
    rlFileView = view;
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
    ChatActivity target = this.target;
    // Fails with IllegalStateException on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this constructor filled. Activity code running after unbind sees null
    // views.
    target.mBtnSend = null;
    target.mEtContent = null;
    target.mIvAdd = null;
    target.mIvEmo = null;
    target.mIvAudio = null;
    target.mBtnAudio = null;
    target.mLlEmotion = null;
    target.mLlAdd = null;
    target.mRlBottomLayout = null;
    target.mRvChat = null;
    target.mSwipeRefresh = null;
    target.mLlContent = null;
    target.rlBarBack = null;
    target.tvTitle = null;

    // Listeners are detached before the View references are dropped, so no click can reach an
    // unbound activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlFriendCardView.setOnClickListener(null);
    rlFriendCardView = null;
    rlFileView.setOnClickListener(null);
    rlFileView = null;
  }
}
