/*
 * builder() builds the picker: a title and ten numbered cells, five to a row, in a white panel
 * pinned to the bottom of the screen at full width. The constructor only stores the current count.
 * builder() must run before show(), since it requests the no-title feature and sets the content.
 * Each cell's click listener dismisses the sheet first and then passes its own number to the
 * listener set by setRoomClick, if one is set.
 */
package com.obtaren.yinji.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet for picking the number of rooms (1 to MAX_ROOMS), with the current count
 * highlighted. Picking a count reports it through OnRoomClick and closes the sheet.
 */
public class SelectRoomDialog extends Dialog {
    private static final int MAX_ROOMS = 10;
    private static final int COLUMNS = 5;

    /**
     * This is the count to highlight; a value outside 1 to MAX_ROOMS leaves every cell
     * unhighlighted.
     */
    private final int rooms;
    private OnRoomClick roomClick;

    public interface OnRoomClick {
        void onClick(int rooms);
    }

    public SelectRoomDialog(Context context, int rooms) {
        super(context);
        this.rooms = rooms;
    }

    public SelectRoomDialog builder() {
        Context context = getContext();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setPadding(pad, pad, pad, pad * 2);

        TextView title = new TextView(context);
        title.setText("选择房间数");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 0, 0, pad);
        box.addView(title);

        LinearLayout row = null;
        for (int i = 1; i <= MAX_ROOMS; i++) {
            // A new row starts whenever i-1 is a multiple of COLUMNS, that is at 1 and at 6, so
            // row is never null when a cell is added.
            if ((i - 1) % COLUMNS == 0) {
                row = new LinearLayout(context);
                box.addView(row);
            }
            // The loop value is copied into a final local so each anonymous listener captures its
            // own number.
            final int count = i;
            TextView item = new TextView(context);
            item.setText(count + "间");
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad * 2 / 3, 0, pad * 2 / 3);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            boolean current = count == rooms;
            bg.setColor(current ? 0xFFC0A369 : 0xFFF5F5F5);
            item.setTextColor(current ? Color.WHITE : 0xFF333333);
            item.setBackground(bg);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (roomClick != null) {
                        roomClick.onClick(count);
                    }
                }
            });
            // Zero width with weight 1 splits each row into equal columns, five per row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(pad / 3, pad / 3, pad / 3, pad / 3);
            row.addView(item, lp);
        }

        setContentView(box);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // setLayout after setContentView makes the sheet span the screen width instead of the
            // default dialog width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public SelectRoomDialog setRoomClick(OnRoomClick roomClick) {
        this.roomClick = roomClick;
        return this;
    }
}
