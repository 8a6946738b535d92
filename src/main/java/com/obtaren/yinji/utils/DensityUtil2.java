/*
 * Reads sizes from the given context's display metrics: dip2px multiplies dp by density and rounds
 * to the nearest pixel, and the other two return the screen size in pixels.
 */
package com.obtaren.yinji.utils;

import android.content.Context;

public class DensityUtil2 {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
