/*
 * Builds a phone-number prompt from R.layout.dialog_phone. The left button only closes it, and the
 * right button checks the typed number with CommentUtil.isTelPhoneNumber before passing it to the
 * OnPhoneClick callback. The check and the callback run only after setOnPhoneClick has been given
 * a non-null listener; without one, the right button just closes the dialog.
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
import com.obtaren.yinji.utils.CommentUtil;
import com.obtaren.yinji.utils.ToastUtil;

public class AlertPhoneDialog {

    private Dialog mDialog;

    private TextView mLeftBtn;

    private TextView mRightBtn;

    private ViewGroup mMessageContainer;

    private EditText mMessageView;

    private Context mContext;

    private OnPhoneClick mOnPhoneClick;

    public AlertPhoneDialog(Context context) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone, null);
        mDialog.setContentView(view);

        mLeftBtn = (TextView) view.findViewById(R.id.btn_left);
        mRightBtn = (TextView) view.findViewById(R.id.btn_right);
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
                // An invalid number returns before dismiss, so the dialog stays open behind the
                // toast and the user can correct the entry.
                if(mOnPhoneClick!=null) {
                    if(!CommentUtil.isTelPhoneNumber(mMessageView.getText().toString())){
                        ToastUtil.showMessage(mContext, "请输入正确手机号码");
                        return;
                    }
                    mOnPhoneClick.onClick(mMessageView.getText().toString());
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * Returns this so the call can be chained with show(); a later call replaces the earlier
     * listener.
     */
    public AlertPhoneDialog setOnPhoneClick(OnPhoneClick onReportClick){
        this.mOnPhoneClick = onReportClick;
        return this;
    }

    /**
     * Gives callers the message area's container so they can change its contents or visibility.
     */
    public ViewGroup getMessageContainer(){
        return mMessageContainer;
    }

    public void show(){
        mDialog.show();
    }

    public interface OnPhoneClick {
        void onClick(String phone);
    }

}
