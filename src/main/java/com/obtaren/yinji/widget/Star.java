/*
 * Measures itself as five stars of starSize with a gap between them, plus padding. Each star is
 * drawn as a ten-point path alternating outer and inner radius, and stars whose index is below
 * mark are filled in the highlight colour. Touch down and move map x to a star number and store it
 * in mark, redrawing only when it changes. Lifting the finger keeps the value.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating drawn in onDraw. Tapping or sliding over a star sets the mark to that star's
 * number (1 to 5); getMark() is 0 until the user rates.
 */
public class Star extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float starSize;
    private final float gap;
    /**
     * Held as a float, but touch only ever sets it to a whole number from 1 to 5.
     */
    private float mark;

    public Star(Context context) {
        this(context, null);
    }

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 22 * density;
        gap = 8 * density;
    }

    public float getMark() {
        return mark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (COUNT * starSize + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or smaller size from the parent override the desired one.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = starSize / 2;
        float cy = getPaddingTop() + r;
        for (int i = 0; i < COUNT; i++) {
            float cx = getPaddingLeft() + i * (starSize + gap) + r;
            path.reset();
            // Ten points at 36° steps starting straight up (-90°); even k are tips at radius r and
            // odd k are inner corners at 0.45 r.
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float radius = k % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (k == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            // With mark 3, stars 0, 1 and 2 are filled.
            paint.setColor(i < mark ? 0xFFF6C642 : 0xFFDDDDDD);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // This keeps a scrolling parent from taking the slide.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Each star plus its gap is one slot. At density 2 a slot is 60 px, so x=130 gives
            // 130/60 = 2, plus 1, which is star 3. Positions left of the first star clamp to 1.
            int n = (int) ((event.getX() - getPaddingLeft()) / (starSize + gap)) + 1;
            n = Math.max(1, Math.min(COUNT, n));
            if (n != mark) {
                mark = n;
                invalidate();
            }
        }
        return true;
    }
}
