/*
 * An AppBarLayout behavior that stops any running fling as soon as a finger goes down on the app
 * bar, then handles the touch as usual. It reaches the scroller by reflection, reading a field
 * named mScroller declared two classes above the runtime class. If that lookup fails, the stack
 * trace is printed, null comes back, and the touch passes through with nothing stopped.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    private static final String TAG = "AppBarLayoutBehavior";

    public FixAppBarLayoutBehavior() {

    }

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //按下时停止正在进行的惯性滚动
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        // Action 0 is ACTION_DOWN, so only the first touch of a gesture stops the fling; moves and
        // releases leave it running.
        if (ev.getAction() == 0) {
            Object scroller = this.getSuperSuperField(this, "mScroller");
            if (scroller != null && scroller instanceof OverScroller) {
                ((OverScroller)scroller).abortAnimation();
            }
        }

        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private Object getSuperSuperField(Object target, String fieldName) {
        Object value = null;

        try {
            // getDeclaredField sees only fields declared on that exact class, hence the two
            // getSuperclass hops.
            Field field = target.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }
}
