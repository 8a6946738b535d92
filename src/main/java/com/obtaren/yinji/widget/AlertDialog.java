/*
 * Builder-style wrapper around a Dialog with a title, a message text, a container for extra views,
 * and one or two buttons. Setters return this for chaining and run before show. Both buttons
 * report to one optional listener and then always close the dialog.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtaren.yinji.R;

public class AlertDialog {
    private Dialog mDialog;
    private TextView mTitleView;
    private ViewGroup mMessageContainer;
    private TextView mMessageView;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private View.OnClickListener mListener;

    /**
     * Divider between the two buttons, hidden whenever only one button is shown.
     */
    private View mSplit;

    public AlertDialog(Context context) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alart, null);
        mDialog.setContentView(view);
        mLeftBtn = (TextView) view.findViewById(R.id.btn_left);
        mRightBtn = (TextView) view.findViewById(R.id.btn_right);
        mSplit = view.findViewById(R.id.split);
        mTitleView = (TextView) view.findViewById(R.id.title);
        mMessageContainer = (ViewGroup) view.findViewById(R.id.message_container);
        mMessageView = (TextView) view.findViewById(R.id.message);

        // mOnClickListener is set by its field initializer, which runs before the constructor
        // body, so it is already assigned here.
        mLeftBtn.setOnClickListener(mOnClickListener);
        mRightBtn.setOnClickListener(mOnClickListener);
    }

    public AlertDialog setTitle(CharSequence title) {
        mTitleView.setText(title);
        // Setting a title also makes the view visible, so a dialog without a title keeps whatever
        // visibility the layout gives it.
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMessage(CharSequence content) {
        mMessageView.setText(content);
        mMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setTitle(int titleId) {
        mTitleView.setText(titleId);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMessage(int msgId) {
        mMessageView.setText(msgId);
        mMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMessage(View view) {
        // Each call appends another child, so repeated calls stack views rather than replace one.
        mMessageContainer.addView(view);
        return this;
    }

    public AlertDialog setButtons(CharSequence btnText) {
        mLeftBtn.setText(btnText);
        // The single-button form keeps only the left button. The two-button form below turns the
        // divider and right button back on, so a dialog can be switched either way.
        mSplit.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setButtons(CharSequence first, CharSequence second) {
        mLeftBtn.setText(first);
        mRightBtn.setText(second);
        mSplit.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
        return this;
    }


    public AlertDialog setButtons(int btnTextId) {
        mLeftBtn.setText(btnTextId);
        mSplit.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        return this;
    }

    public AlertDialog setButtons(int firstId, int secondId) {
        mLeftBtn.setText(firstId);
        mRightBtn.setText(secondId);
        mSplit.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Returns void, so set it after the chained setters.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public ViewGroup getMessageContainer() {
        return mMessageContainer;
    }

    public void show() {
        mDialog.show();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener gets the clicked view, so it tells the buttons apart by v, for example
            // by comparing v.getId() with R.id.btn_left.
            if (mListener != null) {
                mListener.onClick(v);
            }
            mDialog.dismiss();
        }
    };
}
