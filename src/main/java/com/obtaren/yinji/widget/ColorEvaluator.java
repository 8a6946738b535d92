/*
 * Blends two packed ARGB integers for a property animator, moving each channel linearly by
 * fraction, so 0 returns the start colour and 1 returns the end colour.
 */
package com.obtaren.yinji.widget;

import android.animation.TypeEvaluator;

/**
 * 颜色实现类
 */
public class ColorEvaluator implements TypeEvaluator {
    // fraction = 0 时说明还没开始变化 起始颜色为startValue，最终颜色（endValue），fraction = 1.0 时，变化结束
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        //得到开始颜色的各个通道的值
        int startA = (((int) startValue) >> 24) & 0xff;
        // Each channel is shifted down and masked to the range 0 to 255; for example, 0x80FF0000
        // gives A 128 and R 255.
        int startR = (((int) startValue) >> 16) & 0xff;
        int startG = (((int) startValue) >> 8) & 0xff;
        int startB = ((int) startValue) & 0xff;
        //得到结束颜色的各个通道的值
        int endA = (((int) endValue) >> 24) & 0xff;
        int endR = (((int) endValue) >> 16) & 0xff;
        int endG = (((int) endValue) >> 8) & 0xff;
        int endB = ((int) endValue) & 0xff;

        //返回当前变化的颜色值
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }
}
