/*
 * Interception decides whether a gesture belongs to a row. On a touch down it remembers the row
 * under the finger, provided its last child has a non-zero width. On a mostly horizontal move past
 * the touch slop it takes the gesture and sets sliding. onTouchEvent then drags that row's scrollX
 * between 0 and the menu width and, on release, snaps it open or shut. One Scroller, run through
 * computeScroll, animates one row at a time (scrollingRow), and openRow records the row left open.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * RecyclerView whose rows can be swiped left to reveal their actions. A row's layout is a
 * horizontal ViewGroup whose last child (the action menu) sits beyond the right edge; swiping
 * scrolls the row by up to that child's width. Only one row is open at a time, and touching
 * another row, tapping an action, or scrolling the list closes it.
 */
public class SlideRecyclerView extends RecyclerView {
    private final int touchSlop;
    private final Scroller scroller;
    /**
     * touchRow is the row under the current gesture's down point, openRow the row snapped open,
     * and scrollingRow the row the Scroller is animating; they may be the same view.
     */
    private ViewGroup touchRow;
    private ViewGroup openRow;
    private ViewGroup scrollingRow;
    /**
     * downX and downY are the down point for the slop checks; lastX is the previous move x, used
     * to drag by increments.
     */
    private float downX, downY, lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * A row with fewer than two children has no menu and gets 0, which keeps it from sliding.
     */
    private static int menuWidth(ViewGroup row) {
        return row.getChildCount() > 1 ? row.getChildAt(row.getChildCount() - 1).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch jumps any running snap to its end, so the row sits at its target
                // before the new gesture reads scrollX.
                if (!scroller.isFinished()) {
                    if (scrollingRow != null) scrollingRow.scrollTo(scroller.getFinalX(), 0);
                    scroller.abortAnimation();
                }
                downX = lastX = x;
                downY = y;
                sliding = false;
                View child = findChildViewUnder(x, y);
                touchRow = child instanceof ViewGroup && menuWidth((ViewGroup) child) > 0 ? (ViewGroup) child : null;
                // A touch anywhere but the open row closes that row and intercepts the whole
                // gesture, so the touch never reaches the other row's children.
                if (openRow != null && openRow != touchRow) {
                    smoothTo(openRow, 0);
                    openRow = null;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX, dy = y - downY;
                // Only a move wider than the slop and more horizontal than vertical starts a
                // slide; other moves fall through to normal list handling.
                if (touchRow != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    sliding = true;
                    lastX = x;
                    // This stops ancestors from taking over the swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on an open row's action closes the row after the click has run.
                if (openRow != null && openRow == touchRow) {
                    final ViewGroup row = openRow;
                    // openRow is cleared at once, so the next touch down does not treat this row
                    // as still open.
                    openRow = null;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            smoothTo(row, 0);
                        }
                    });
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Gestures that are not slides go to RecyclerView; a vertical move past the slop while a
        // row is open also closes that row as the list scrolls.
        if (!sliding || touchRow == null) {
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE && openRow != null && Math.abs(e.getY() - downY) > touchSlop) {
                smoothTo(openRow, 0);
                openRow = null;
            }
            return super.onTouchEvent(e);
        }
        int menu = menuWidth(touchRow);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left lowers x and raises scrollX; for example, scrollX 40, lastX
                // 300 and x 280 give 60, which is then clamped to 0..menu.
                int target = (int) (touchRow.getScrollX() + lastX - e.getX());
                touchRow.scrollTo(Math.max(0, Math.min(menu, target)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The row snaps open only past half the menu: with a 160 px menu, 81 opens it and
                // 80 closes it.
                boolean open = touchRow.getScrollX() > menu / 2;
                smoothTo(touchRow, open ? menu : 0);
                openRow = open ? touchRow : null;
                sliding = false;
                break;
        }
        return true;
    }

    private void smoothTo(ViewGroup row, int x) {
        // If another row is mid-animation, it jumps to its end so the shared Scroller can be
        // reused without leaving that row half-open.
        if (!scroller.isFinished() && scrollingRow != null && scrollingRow != row) {
            scrollingRow.scrollTo(scroller.getFinalX(), 0);
        }
        scroller.abortAnimation();
        scrollingRow = row;
        // Runs a 200 ms animation from the current scrollX; invalidate leads to computeScroll,
        // which applies each step.
        scroller.startScroll(row.getScrollX(), 0, x - row.getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Keeps invalidating until the Scroller reports that it has finished.
        if (scrollingRow != null && scroller.computeScrollOffset()) {
            scrollingRow.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /** Rows are recycled, so a row leaving the screen is put back closed. */
    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        child.scrollTo(0, 0);
        // Clearing openRow as well stops a later touch from trying to close a view that now shows
        // another item.
        if (child == openRow) openRow = null;
    }
}
