/*
 * Dialog asking for an account string. Its right button requires non-empty input, hands the text
 * to an OnEditAccountClick listener and closes.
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

public class AlertEditAccountDialog {
    /**
     * Optional; without it the right button closes the dialog and the text is discarded.
     */
    private OnEditAccountClick mOnEditAccountClick;
    private Dialog mDialog;
    private TextView mRightBtn;
    private ViewGroup mMessageContainer;
    private EditText mMessageView;
    private Context mContext;

    public AlertEditAccountDialog(Context context) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_account, null);
        mDialog.setContentView(view);
        mRightBtn = (TextView) view.findViewById(R.id.btn_right);
        mMessageContainer = (ViewGroup) view.findViewById(R.id.message_container);
        mMessageView = (EditText) view.findViewById(R.id.edt_message);

        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEditAccountClick != null) {
                    // The check does not trim, so input of only spaces passes and is handed on as
                    // it is. An empty field shows a toast and leaves the dialog open.
                    if (mMessageView.getText().toString().isEmpty()) {
                        ToastUtil.showMessage(mContext, "请输入支付宝账号");
                        return;
                    }
                    mOnEditAccountClick.onClick(mMessageView.getText().toString());
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Returns this so setting the listener can be chained with show.
     */
    public AlertEditAccountDialog setOnEditAccountClick(OnEditAccountClick listener) {
        mOnEditAccountClick = listener;
        return this;
    }

    public interface OnEditAccountClick {
        void onClick(String account);
    }

    /**
     * Exposes the container so callers can add views before showing.
     */
    public ViewGroup getMessageContainer() {
        return mMessageContainer;
    }

    public void show() {
        mDialog.show();
    }
}
