/*
 * After every layout the tree under the single child is searched for views tagged sticky, without
 * descending into a tagged view. On each scroll, the last visible one whose top lies above the
 * scroll position becomes current. dispatchDraw paints current again at the top of the visible
 * area after the normal content. A touch that starts within its height is shifted by the distance
 * to the real view, so the real view receives it.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView whose descendants tagged "sticky" (android:tag="sticky") stay pinned to the top once
 * scrolled past; the pinned copy is drawn over the content and receives the touches on it.
 */
public class StickyScrollView extends ScrollView {
    private static final String STICKY_TAG = "sticky";
    private final List<View> stickyViews = new ArrayList<>();
    private View current;
    private boolean touchingSticky;
    private int stickyOffset;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is rebuilt on each layout so added, removed or moved views are picked up.
        stickyViews.clear();
        if (getChildCount() > 0) collect(getChildAt(0));
        updateCurrent();
    }

    private void collect(View view) {
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    /** Top of the view in the scrolled content's coordinates. */
    private int topInContent(View view) {
        int top = 0;
        View v = view;
        // Sums getTop up the parent chain until this ScrollView; getTop ignores this view's
        // scrolling, so the sum does not depend on scrollY.
        while (v != null && v != this) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    private void updateCurrent() {
        View found = null;
        for (View v : stickyViews) {
            // Later matches overwrite earlier ones, so in collection order the view passed most
            // recently wins; the strict < means a view exactly at the top is not yet pinned.
            if (v.getVisibility() == VISIBLE && topInContent(v) < getScrollY()) found = v;
        }
        if (found != current) {
            current = found;
            invalidate();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateCurrent();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (current != null) {
            int save = canvas.save();
            // The canvas here is in content coordinates, so translating by scrollY places the copy
            // at the top of the visible area.
            canvas.translate(current.getLeft(), getScrollY());
            canvas.clipRect(0, 0, current.getWidth(), current.getHeight());
            current.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once at touch down and kept for the whole gesture, so move and up are
            // shifted the same way.
            touchingSticky = current != null && ev.getY() < current.getHeight();
            // With the real view at content y 600 and scrollY 800 this is -200. A touch at y 30
            // becomes -170, and adding the scroll offset when dispatching lands it at content y
            // 630, inside the real view.
            if (touchingSticky) stickyOffset = topInContent(current) - getScrollY();
        }
        if (touchingSticky && current != null) {
            ev.offsetLocation(0, stickyOffset);
        }
        return super.dispatchTouchEvent(ev);
    }
}
