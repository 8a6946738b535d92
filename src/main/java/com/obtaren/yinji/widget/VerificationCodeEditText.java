/*
 * Hides the EditText's own background and caret and draws the boxes itself in onDraw, taking the
 * digits from getCode(). Input is limited to numbers and capped at CODE_LENGTH characters, and the
 * caret is pinned to the end. A TextWatcher forwards each change to the listener, calls OnInputOk
 * when the length reaches CODE_LENGTH, and invalidates so the boxes redraw. Only one listener is
 * kept.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Code entry drawn as a row of CODE_LENGTH boxes, one digit per box. Every change is reported
 * through OnEdittextChange; once all boxes are filled OnInputOk gets the code.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    private static final int CODE_LENGTH = 6;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        void OnInputOk(String code);

        void OnEdittextChange(CharSequence s, int start, int before, int count);
    }

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        gap = 10 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(22 * context.getResources().getDisplayMetrics().scaledDensity);
        // Without the background, caret and long press, only the drawn boxes are visible and no
        // selection menu appears.
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at CODE_LENGTH, so the full-length check in
        // onTextChanged is reached when the last digit is added.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setMinHeight((int) (48 * density));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onInputListener != null) {
                    onInputListener.OnEdittextChange(s, start, before, count);
                    // This fires on every change that leaves the text at full length, not only on
                    // the first completion.
                    if (s.length() == CODE_LENGTH) onInputListener.OnInputOk(s.toString());
                }
                // Invalidated whether or not a listener is set, so the boxes always follow the
                // text.
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public String getCode() {
        // Returns an empty string instead of null so onDraw can index it directly.
        return getText() == null ? "" : getText().toString();
    }

    /** The caret always stays at the end, so digits are typed and deleted in order. */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int len = getText() == null ? 0 : getText().length();
        // setSelection calls back into this method, but then both ends equal len, so the recursion
        // stops.
        if (selStart != len || selEnd != len) setSelection(len);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getCode();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The box side is the smaller of the height and an equal share of the width after the
        // gaps. With width 600 and gap 20 the share is (600-100)/6 ≈ 83.3, so a height of 80 wins
        // and the boxes are 80 px.
        float size = Math.min(height, (width - gap * (CODE_LENGTH - 1)) / CODE_LENGTH);
        // Leftover width is split to centre the row: 600 - 480 - 100 = 20, so 10 px on each side.
        float left = getPaddingLeft() + (width - size * CODE_LENGTH - gap * (CODE_LENGTH - 1)) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float x = left + i * (size + gap);
            // The box for the next digit is highlighted while focused; once all boxes are full,
            // code.length() equals CODE_LENGTH and no box is highlighted.
            boxPaint.setColor(i == code.length() && isFocused() ? 0xFFC0A369 : Color.LTGRAY);
            canvas.drawRect(x, top, x + size, top + size, boxPaint);
            if (i < code.length()) {
                canvas.drawText(code.substring(i, i + 1), x + size / 2, top + size / 2 - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }
}
