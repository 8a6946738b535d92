/*
 * Coordinates the chat input bar. Fluent bind calls store its views and attach listeners that keep
 * the text field, record button, emoji panel, add panel and soft keyboard in step. Typing swaps
 * the send and add buttons. Tapping the field closes an open bottom panel and raises the keyboard.
 * The emoji and add buttons switch between panels or close the one already open. The voice toggle
 * swaps the text field for the record button. The listeners read views bound by other calls, so
 * every bind must happen before the first tap. updateSendButton does nothing until the send
 * button, the edit text and the add button are all bound.
 */
package com.obtaren.yinji.im.chat.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obtaren.yinji.im.chat.widget.RecordButton;
import com.obtaren.yinji.im.chat.widget.StateButton;

/**
 * Input bar of the chat screen: send button only while there is text, emoji and add panel
 * toggles, voice/keyboard toggle, soft keyboard.
 */
public class ChatUiHelper {

    private final Activity mActivity;
    private final InputMethodManager mImm;
    /**
     * Visible only while the edit text is visible and holds non-blank text. The add button is
     * hidden at those times.
     */
    private StateButton mSendBtn;
    private EditText mEditText;
    private RelativeLayout mBottomLayout;
    private LinearLayout mEmojiLayout;
    private LinearLayout mAddLayout;
    private ImageView mAddButton;
    private RecordButton mAudioButton;

    /**
     * Instances come only from with(). The input method manager is fetched once here and reused
     * for every show and hide.
     */
    private ChatUiHelper(Activity activity) {
        mActivity = activity;
        mImm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static ChatUiHelper with(Activity activity) {
        return new ChatUiHelper(activity);
    }

    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        return this;
    }

    public ChatUiHelper bindttToSendButton(StateButton sendBtn) {
        mSendBtn = sendBtn;
        return this;
    }

    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        // Every edit re-runs the send/add swap. afterTextChanged sees the final text of the edit.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();
            }
        });
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText still handle the touch, so focus and the
                // cursor behave as usual. On finger-up, an open bottom panel closes and the
                // keyboard is shown.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideBottomLayout(true);
                }
                return false;
            }
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindEmojiLayout(LinearLayout emojiLayout) {
        mEmojiLayout = emojiLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    public ChatUiHelper bindToAddButton(ImageView addButton) {
        mAddButton = addButton;
        // Sets the first send/add state as soon as the add button exists, without waiting for a
        // keystroke. If the send button or edit text is not bound yet, it returns without effect.
        updateSendButton();
        bindPanelToggle(addButton, true);
        return this;
    }

    public ChatUiHelper bindToEmojiButton(ImageView emojiBtn) {
        bindPanelToggle(emojiBtn, false);
        return this;
    }

    /** A tap shows the add (or emoji) panel in place of the other one, or hides it when it is shown. */
    private void bindPanelToggle(ImageView button, final boolean add) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayout panel = add ? mAddLayout : mEmojiLayout;
                // Tapping the button whose panel is already open closes the bottom area and brings
                // back the keyboard. Example: with the add panel open, tapping add closes it,
                // while tapping emoji switches to the emoji panel.
                if (mBottomLayout.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE) {
                    hideBottomLayout(true);
                } else {
                    // Voice mode is left first so the edit text is visible again, then the
                    // keyboard is hidden, then only the chosen panel is shown inside the bottom
                    // layout. Both panel layouts must be bound before this runs.
                    showAudio(false);
                    hideSoftInput();
                    panel.setVisibility(View.VISIBLE);
                    (add ? mEmojiLayout : mAddLayout).setVisibility(View.GONE);
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public ChatUiHelper bindAudioBtn(RecordButton audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /** The voice/keyboard toggle. */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        audioIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible record button means voice mode, so this returns to text input and
                // shows the keyboard. Otherwise it closes the bottom panel without raising the
                // keyboard, hides the keyboard, and shows the record button.
                if (mAudioButton.getVisibility() == View.VISIBLE) {
                    showAudio(false);
                    mEditText.requestFocus();
                    showSoftInput();
                } else {
                    hideBottomLayout(false);
                    hideSoftInput();
                    showAudio(true);
                }
            }
        });
        return this;
    }

    public void hideBottomLayout(boolean showSoftInput) {
        // Null-safe, and does nothing when the panel is already GONE. The keyboard is therefore
        // shown only when a panel was actually closed.
        if (mBottomLayout != null && mBottomLayout.getVisibility() != View.GONE) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        // Uses the focused view's window token and falls back to the edit text. If neither exists,
        // nothing is hidden.
        View focus = mActivity.getCurrentFocus();
        View view = focus != null ? focus : mEditText;
        if (view != null) {
            mImm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Focus is requested first because the input method only shows for the focused view.
        mImm.showSoftInput(mEditText, 0);
    }

    private void showAudio(boolean audio) {
        mAudioButton.setVisibility(audio ? View.VISIBLE : View.GONE);
        // The edit text and record button are never visible together. The following
        // updateSendButton hides send in voice mode, because the edit text is then GONE.
        mEditText.setVisibility(audio ? View.GONE : View.VISIBLE);
        updateSendButton();
    }

    private void updateSendButton() {
        if (mSendBtn == null || mEditText == null || mAddButton == null) {
            return;
        }
        // Text is trimmed before the check. Three spaces keep the add button showing, while any
        // non-space character shows send.
        boolean canSend = mEditText.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(mEditText.getText().toString().trim());
        mSendBtn.setVisibility(canSend ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(canSend ? View.GONE : View.VISIBLE);
    }
}
