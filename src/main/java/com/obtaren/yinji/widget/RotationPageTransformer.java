package com.obtaren.yinji.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public class RotationPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1f;

//per item还以往常一样布局，自己进行缩放动画的设置
    @Override
    public void transformPage(View page, float position) {
        if(position>=-1 && position<=1) {
            // From 0.85 at position ±1 up to 1 at 0; for example, 0.5 gives 0.925. Positions below
            // -1 get the minimum, like those above 1.
            float factor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            page.setScaleX(factor);

            //根据滑动方向进行微小的位移
            if (position > 0) {
                // Nudges the page about 2 px toward the centre, opposite to its side.
                page.setTranslationX(-factor * 2);
            } else if (position < 0) {
                page.setTranslationX(factor * 2);
            }
            page.setScaleY(factor);
        }else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
