/*
 * A single static switch that silences the update module's Log.i calls; DownloadManager.download
 * sets it from the configuration on each run.
 */
package com.obtaren.yinji.appupdate.utils;

import android.util.Log;

/**
 * Log lines that UpdateConfiguration.setEnableLog can switch off.
 */
public class LogUtil {
    private static boolean enabled = true;

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
