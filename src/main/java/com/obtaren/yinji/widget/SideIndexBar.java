/*
 * Splits a string into single-character entries and draws them evenly spaced over the padded
 * height. onTouchEvent maps the finger's y to an entry index, clamped to the ends, and keeps it in
 * choose. onDraw paints that entry in the highlight colour. The listener and text dialog are told
 * only when the index changes. Lifting or cancelling clears choose, the grey pressed background
 * and the dialog.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index drawn in onDraw. Touching or sliding over it reports the letter under the
 * finger and its index, and shows the letter in the optional text dialog until the finger lifts.
 */
public class SideIndexBar extends View {
    private String[] letters = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no entry is selected; every valid index differs from it, so the first touch of a
     * gesture always reports.
     */
    private int choose = -1;
    private TextView textDialog;
    private OnLetterChangedListener listener;

    public interface OnLetterChangedListener {
        void onChanged(String s, int position);
    }

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** Each character of the string is one entry, e.g. "ABC#". */
    public void setLetters(String letters) {
        // An empty string leaves no entries, which makes onDraw and onTouchEvent do nothing.
        this.letters = new String[letters.length()];
        for (int i = 0; i < letters.length(); i++) {
            this.letters[i] = String.valueOf(letters.charAt(i));
        }
        invalidate();
    }

    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) return;
        // Each entry gets an equal cell; for example, 27 entries in 540 px of content get 20 px
        // cells.
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) letters.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? 0xFFC0A369 : 0xFF666666);
            // drawText takes the baseline as y, so subtracting the mean of ascent and descent
            // centres the glyph on the middle of the cell.
            float y = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters[i], x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no entries, returning false lets the touch go to the parent.
        if (letters.length == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            setBackgroundColor(Color.TRANSPARENT);
            if (textDialog != null) textDialog.setVisibility(INVISIBLE);
            invalidate();
            return true;
        }
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // With 4 entries over 400 px, y=250 gives 250/400*4 = 2.5, truncated to 2; a finger above
        // or below the bar is clamped to the first or last entry on the next line.
        int index = (int) ((event.getY() - getPaddingTop()) / h * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        if (action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(0x22000000);
        }
        // Moves within the same cell do not repeat the callbacks.
        if (index != choose) {
            choose = index;
            if (listener != null) listener.onChanged(letters[index], index);
            if (textDialog != null) {
                textDialog.setText(letters[index]);
                textDialog.setVisibility(VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
