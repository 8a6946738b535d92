/*
 * Same builder as AlertDialog over a different layout, but two message texts are filled from HTML
 * string resources at construction, and callers can replace only the first. Setters return this
 * for chaining before show. Either button reports to one optional listener and then closes the
 * dialog.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.utils.HtmlUtil;

public class AlertDialogN {
    private Dialog mDialog;
    private TextView mTitleView;
    /**
     * Typed as LinearLayout here, but getMessageContainer hands it out as a plain ViewGroup.
     */
    private LinearLayout mMessageContainer;
    private TextView mMessageView;
    private TextView mMessageView2;
    private TextView mLeftBtn;
    private TextView mRightBtn;
    private View.OnClickListener mListener;

    private View mSplit;

    public AlertDialogN(Context context) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_new_n, null);
        mDialog.setContentView(view);
        mLeftBtn = (TextView) view.findViewById(R.id.btn_left);
        mRightBtn = (TextView) view.findViewById(R.id.btn_right);
        mSplit = view.findViewById(R.id.split);
        mTitleView = (TextView) view.findViewById(R.id.title);
        mMessageContainer = (LinearLayout) view.findViewById(R.id.message_container);
        mMessageView = (TextView) view.findViewById(R.id.message);
        mMessageView2 = (TextView) view.findViewById(R.id.message2);
        // Both messages are parsed through HtmlUtil.fromHtml, so markup in the string resources
        // shows as styled text. Only mMessageView can later be replaced through setMessage.
        mMessageView.setText(HtmlUtil.fromHtml(context.getString(R.string.xieyi_content)));
        mMessageView2.setText(HtmlUtil.fromHtml(context.getString(R.string.xieyi_content1)));

        // mOnClickListener is set by its field initializer before this constructor body runs, so
        // both buttons get the shared handler.
        mLeftBtn.setOnClickListener(mOnClickListener);
        mRightBtn.setOnClickListener(mOnClickListener);
    }

    public AlertDialogN setTitle(CharSequence title) {
        mTitleView.setText(title);
        // This setter is the only step that makes the title visible.
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogN setMessage(CharSequence content) {
        mMessageView.setText(content);
        // Overwrites the HTML text set in the constructor; message2 keeps its preset text.
        mMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogN setTitle(int titleId) {
        mTitleView.setText(titleId);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogN setMessage(int msgId) {
        mMessageView.setText(msgId);
        mMessageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialogN setMessage(View view) {
        // Appends another child to the LinearLayout on each call.
        mMessageContainer.addView(view);
        return this;
    }

    public AlertDialogN setButtons(CharSequence btnText) {
        mLeftBtn.setText(btnText);
        // Hides the divider and the right button; the two-argument form restores both.
        mSplit.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogN setButtons(CharSequence first, CharSequence second) {
        mLeftBtn.setText(first);
        mRightBtn.setText(second);
        mSplit.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
        return this;
    }


    public AlertDialogN setButtons(int btnTextId) {
        mLeftBtn.setText(btnTextId);
        mSplit.setVisibility(View.GONE);
        mRightBtn.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogN setButtons(int firstId, int secondId) {
        mLeftBtn.setText(firstId);
        mRightBtn.setText(secondId);
        mSplit.setVisibility(View.VISIBLE);
        mRightBtn.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Returns void, so it cannot sit inside the setter chain.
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
            // Runs for both buttons. The caller's listener goes first, with the clicked view to
            // tell the buttons apart, then the dialog is dismissed whatever the listener did.
            if (mListener != null) {
                mListener.onClick(v);
            }
            mDialog.dismiss();
        }
    };
}
