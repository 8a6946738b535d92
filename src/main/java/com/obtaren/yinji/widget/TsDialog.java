/*
 * Builds the notice in code: a rounded white column with a bold centred title, a grey message, a 1
 * px divider and a tappable button, sized to 80% of the screen width. The protected constructor
 * takes any title and message, so subclasses reuse the layout with their own text. The public
 * constructor supplies the default text.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centred notice with a title, a message and a "我知道了" button that closes it. Without arguments
 * it shows the booking tips of the order screens.
 */
public class TsDialog extends Dialog {

    public TsDialog(Context context) {
        this(context, "温馨提示", "1. 请填写真实有效的入住人姓名和手机号，订单信息将发送至该手机号；\n"
                + "2. 订单提交后请及时完成支付；\n"
                + "3. 如需变更或取消订单，请联系酒店前台。");
    }

    protected TsDialog(Context context, String title, String message) {
        super(context);
        // Requested before any content is set, as Window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextSize(17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad / 2);
        box.addView(tvTitle);

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextSize(14);
        tvMessage.setTextColor(0xFF666666);
        // Adds 4 dp between lines on top of the normal line height.
        tvMessage.setLineSpacing(4 * density, 1f);
        tvMessage.setPadding(pad, 0, pad, pad);
        box.addView(tvMessage);

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The height of 1 is in pixels, not dp, so the divider stays one pixel thick at any
        // density.
        box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        TextView tvKnow = new TextView(context);
        tvKnow.setText("我知道了");
        tvKnow.setTextSize(16);
        tvKnow.setTextColor(0xFFC0A369);
        tvKnow.setGravity(Gravity.CENTER);
        tvKnow.setPadding(0, pad * 3 / 4, 0, pad * 3 / 4);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        box.addView(tvKnow);

        // These layout params fix the width: on a 1080 px wide screen the box is 864 px, and its
        // height wraps the content.
        setContentView(box, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // Clearing the window background lets the rounded corners show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
