package com.obtaren.yinji.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SampleLittleBehavior extends CoordinatorLayout.Behavior<View> {
    private float deltaY;


    /**
     * Default constructor for instantiating Behaviors.
     */
    public SampleLittleBehavior() {}

    /**
     * Default constructor for inflating Behaviors from layout. The Behavior will have
     * the opportunity to parse specially defined layout parameters. These parameters will
     * appear on the child view tag.
     *
     * @param context
     * @param attrs
     */
    public SampleLittleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Any LinearLayout sibling is treated as a dependency.
        return dependency instanceof LinearLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first non-zero offset is kept as the full range. If the offset is 0, it is computed
        // again on the next call.
        if (deltaY == 0) {
            deltaY = dependency.getY() - child.getHeight(); // y方向上的位移
        }

        float distance = dependency.getY() - child.getHeight();
        if (distance < 0) distance = 0;// 小于0时按0计算

        // For example, dependency at y 300 and child height 100 give deltaY 200. At y 200 the
        // value is 0.5, and at y 100 or less it is 0, so the child is fully opaque.
        float per = distance / deltaY; // 当前y的位置 除以最大的y位移，得到一个百分比
        child.setAlpha(1 - per); // 1表示完全可见了
        return true;
    }
}
