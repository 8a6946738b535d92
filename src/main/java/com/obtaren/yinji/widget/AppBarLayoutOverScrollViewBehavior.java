/*
 * Adds nothing to AppBarLayout.Behavior; the (Context, AttributeSet) constructor lets
 * CoordinatorLayout create it when a layout names it as a behavior.
 */
package com.obtaren.yinji.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutOverScrollViewBehavior() {
        super();
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
