/*
 * Dialog for editing a nickname. The left button cancels, while the right button checks the
 * trimmed text length, hands the typed text to an OnPhoneClick listener and closes.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obtaren.yinji.R;
import com.obtaren.yinji.utils.ToastUtil;

public class AlertChangeDialog {
    /**
     * Optional; when it is null the right button closes the dialog without checking or reporting
     * the text.
     */
    private OnPhoneClick mOnPhoneClick;
    private Dialog       mDialog;
    private TextView     mLeftBtn;
    private TextView     mRightBtn;
    private ViewGroup    mMessageContainer;
    private EditText     mMessageView;
    private Context      mContext;

    public AlertChangeDialog(Context context) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_alart, null);
        mDialog.setContentView(view);
        mLeftBtn     = (TextView) view.findViewById(R.id.btn_left);
        mRightBtn     = (TextView) view.findViewById(R.id.btn_right);
        mMessageContainer = (ViewGroup) view.findViewById(R.id.message_container);
        mMessageView = (EditText) view.findViewById(R.id.edt_message);

        mLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPhoneClick != null) {
                    // 昵称长度需在 2 到 12 之间
                    if (mMessageView.getText().toString().trim().length() < 2 || mMessageView.getText().toString().trim().length() > 12) {
                        // Length is measured after trimming, so "  a  " counts as 1 and shows this
                        // toast while the dialog stays open. A valid entry is still passed on
                        // untrimmed, so " abcd " reaches the listener with its spaces.
                        ToastUtil.showMessage(mContext, "您输入的昵称长度不对");
                        return;
                    }
                    mOnPhoneClick.onClick(mMessageView.getText().toString());
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Returns this so the listener can be set in the same chain as show.
     */
    public AlertChangeDialog setOnPhoneClick(OnPhoneClick listener) {
        mOnPhoneClick = listener;
        return this;
    }

    /**
     * Receives the raw EditText content once it passes the length check.
     */
    public interface OnPhoneClick {
        void onClick(String phone);
    }

    public ViewGroup getMessageContainer() {
        return mMessageContainer;
    }

    public void show() {
        mDialog.show();
    }
}
