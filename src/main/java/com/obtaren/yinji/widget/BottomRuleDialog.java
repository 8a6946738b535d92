/*
 * Bottom-anchored dialog that shows the item_rule layout with an optional dismiss button. The
 * constructor only stores the context. builder inflates the view and creates the Dialog, so it
 * must run before show, dismiss or setDeleteListener, which all use fields it sets.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obtaren.yinji.R;

public class BottomRuleDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    private TextView tvKnow;

    public BottomRuleDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * know controls whether the tv_i_know button is shown; when false the button is GONE, so a
     * listener set through setDeleteListener cannot be reached.
     */
    public BottomRuleDialog builder(boolean know) {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_rule, null);
        tvKnow = (TextView) view.findViewById(R.id.tv_i_know);
        tvKnow.setVisibility(know ? View.VISIBLE: View.GONE);
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        // The view was inflated without a parent, so its layout params only exist once
        // setContentView has attached it; the width is then set to the full screen width in
        // pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);

        // 获取Dialog窗口
        Window dialogWindow = dialog.getWindow();
        //设置底部显示
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);

        return this;
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Runs the caller's listener first and then closes the dialog.
     */
    public BottomRuleDialog setDeleteListener(final View.OnClickListener listener){
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

}
