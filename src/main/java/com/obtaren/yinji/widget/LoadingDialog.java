/*
 * Builds a loading box entirely in code: a vertical LinearLayout with a translucent, rounded black
 * background holds a spinner above a white label. The box becomes the content of a dialog whose
 * own window background is transparent and undimmed.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small centred "加载中..." box with a spinner, shown while a request runs. Touching outside does
 * not close it; the back key does.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The title feature must be requested before setContentView is called further down, or the
        // window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp converted to pixels; at density 2.0 the padding is 32 px and the minimum
        // width is 220 px.
        int pad = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        box.addView(text);

        setContentView(box);
        if (getWindow() != null) {
            // The window's own background is cleared so only the rounded box shows, and a dim of 0
            // leaves the screen behind it unshaded.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setDimAmount(0f);
        }
        setCanceledOnTouchOutside(false);
    }
}
