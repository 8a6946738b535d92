/*
 * Shows a fixed-layout dialog styled with AlertDialogStyle whose only wired control is the right
 * button, which dismisses it. Nothing is reported back to the caller.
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

public class AlertAddTipsDialog {
    private Dialog mDialog;
    private TextView mRightBtn;
    private ViewGroup mMessageContainer;
    private EditText mMessageView;
    private Context mContext;

    /**
     * All views are looked up once here from the inflated layout; show must be called afterwards
     * to display the dialog.
     */
    public AlertAddTipsDialog(Context context) {
        mDialog = new Dialog(context, R.style.AlertDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_zhifubao, null);
        mDialog.setContentView(view);
        mRightBtn     = (TextView) view.findViewById(R.id.btn_right);
        mMessageContainer = (ViewGroup) view.findViewById(R.id.message_container);
        mMessageView = (EditText) view.findViewById(R.id.edt_message);


        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Callers can add their own views to this container before calling show.
     */
    public ViewGroup getMessageContainer() {
        return mMessageContainer;
    }

    public void show() {
        mDialog.show();
    }
}
