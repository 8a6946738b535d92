/*
 * Builder-style dialog that behaves like AlertDialog but is inflated from its own layout, with a
 * title, a message text, a container for extra views, and one or two buttons. Chained setters
 * configure it before show. A click on either button calls one optional listener and then closes
 * the dialog.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtaren.yinji.R;

public class AlertDialogNew {
    private Dialog mDialog;
    private TextView mTitleView;
    private ViewGroup mMessageContainer;
    private TextView mMessageView;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    /**
     * Optional caller listener; when it is null, a click only dismisses.
     */
    private View.OnClickListener mListener;

    /**
     * Divider between the buttons; it appears only in the two-button form.
     */
    private View mSplit;

    public AlertDialogNew(Context context) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alart_new, null);
        mDialog.setContentView(view);
        mLeftBtn = (TextView) view.findViewById(R.id.btn_left);
        mRightBtn = (TextView) view.findViewById(R.id.btn_right);
        mSplit = view.findViewById(R.id.split);
        mTitleView = (TextView) view.findViewById(R.id.title);
        mMessageContainer = (ViewGroup) view.findViewById(R.id.message_container);
        mMessageView = (TextView) view.findViewById(R.id.message);

        // Field initializers run before the constructor body, so mOnClickListener is non-null when
        // attached to both buttons.
        mLeftBtn.setOnClickListener(mOnClickListener);
        mRightBtn.setOnClickListener(mOnClickListener);
    }

    public AlertDialogNew setTitle(CharSequence title) {
        mTitleView.setText(title);
        // Visibility is switched on only by these setters, so a title or message that is never set
        // keeps the layout's own visibility.
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogNew setMessage(CharSequence content) {
        mMessageView.setText(content);
        mMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogNew setTitle(int titleId) {
        mTitleView.setText(titleId);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogNew setMessage(int msgId) {
        mMessageView.setText(msgId);
        mMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogNew setMessage(View view) {
        // Views are appended, not swapped; a second call leaves the first view in place.
        mMessageContainer.addView(view);
        return this;
    }

    public AlertDialogNew setButtons(CharSequence btnText) {
        mLeftBtn.setText(btnText);
        // Calling the one-button form after the two-button form hides the right button again, and
        // the reverse restores it.
        mSplit.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogNew setButtons(CharSequence first, CharSequence second) {
        mLeftBtn.setText(first);
        mRightBtn.setText(second);
        mSplit.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
        return this;
    }


    public AlertDialogNew setButtons(int btnTextId) {
        mLeftBtn.setText(btnTextId);
        mSplit.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogNew setButtons(int firstId, int secondId) {
        mLeftBtn.setText(firstId);
        mRightBtn.setText(secondId);
        mSplit.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
        return this;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Gives direct access for adding or removing views outside setMessage.
     */
    public ViewGroup getMessageContainer() {
        return mMessageContainer;
    }

    public void show() {
        mDialog.show();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener receives the clicked button view, and dismissal follows the callback,
            // so the listener cannot keep the dialog open.
            if (mListener != null) {
                mListener.onClick(v);
            }
            mDialog.dismiss();
        }
    };
}
