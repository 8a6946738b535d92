/*
 * Turns ViewPager into a plain page switcher: both touch hooks refuse every event, so drags never
 * move the pages.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Tab host pager that ignores swipes: pages change only through setCurrentItem, without the
 * sliding animation.
 */
public class NoScollViewPager extends ViewPager {

    public NoScollViewPager(Context context) {
        super(context);
    }

    public NoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets child views handle their own touches instead of the pager taking
        // them.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form is routed to the non-smooth overload; setCurrentItem(int,
        // boolean) is not overridden, so a caller passing true still animates.
        super.setCurrentItem(item, false);
    }
}
