package com.obtaren.yinji.utils;

import android.content.res.Resources;

public class DensityUtil {

    /** dp to pixels on this device's screen. */
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
