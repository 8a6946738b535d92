/*
 * Builds a full-width sheet in code rather than from a layout; it slides up from the bottom and
 * shows a title, the sign-in rules text and an optional confirm button. builder creates both the
 * views and the Dialog, so it must run before setDeleteListener or show, which dereference them.
 */
package com.obtaren.yinji.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtaren.yinji.R;

/**
 * Bottom sheet with the sign-in points rules and a "我知道了" button. Call builder() before
 * setDeleteListener() and show().
 */
public class BottomIntegralDialog {
    private final Context context;
    private Dialog dialog;
    private TextView tvKnow;

    public BottomIntegralDialog(Context context) {
        this.context = context;
    }

    /**
     * know: whether the "我知道了" button shows.
     */
    public BottomIntegralDialog builder(boolean know) {
        // 16 dp in pixels for the current density, used as the sheet's padding and the gap around
        // the rules, and halved for the button's vertical padding.
        int pad = DensityUtil2.dip2px(context, 16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("签到规则");
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.c_FF262626));
        title.setGravity(Gravity.CENTER);
        box.addView(title);

        TextView rules = new TextView(context);
        rules.setText("1. 每天可签到一次，签到即得积分；\n"
                + "2. 连续签到第1天得1积分，第2天得2积分，依次递增，第7天得7积分；\n"
                + "3. 中断签到后，从第1天重新计算；\n"
                + "4. 积分可在预订时抵扣房费，详见积分明细。");
        rules.setTextSize(14);
        rules.setTextColor(0xFF666666);
        // Adds 4 dp between lines and leaves the multiplier at 1.
        rules.setLineSpacing(DensityUtil2.dip2px(context, 4), 1f);
        rules.setPadding(0, pad, 0, pad);
        box.addView(rules);

        tvKnow = new TextView(context);
        tvKnow.setText("我知道了");
        tvKnow.setTextSize(16);
        tvKnow.setTextColor(Color.WHITE);
        tvKnow.setGravity(Gravity.CENTER);
        tvKnow.setBackgroundColor(ContextCompat.getColor(context, R.color.c_FFC0A369));
        tvKnow.setPadding(0, pad / 2, 0, pad / 2);
        // GONE rather than INVISIBLE, so a hidden button leaves no empty band at the bottom.
        tvKnow.setVisibility(know ? View.VISIBLE : View.GONE);
        box.addView(tvKnow);

        dialog = new Dialog(context, R.style.BottomDialog);
        // The width is the screen width in pixels, so the sheet spans the display edge to edge.
        dialog.setContentView(box, new ViewGroup.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // getWindow can return null; the sheet then still shows, but without bottom gravity or the
        // slide animation.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        return this;
    }

    /**
     * listener runs when "我知道了" is tapped, then the sheet closes.
     */
    public void setDeleteListener(final View.OnClickListener listener) {
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the sheet is dismissed after it, so the
                // listener still sees the sheet open.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
