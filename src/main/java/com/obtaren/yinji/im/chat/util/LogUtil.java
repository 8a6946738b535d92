/*
 * Sends debug text to the Android log under the fixed tag "Chat".
 */
package com.obtaren.yinji.im.chat.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "Chat";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
