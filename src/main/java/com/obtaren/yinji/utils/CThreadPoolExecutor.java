/*
 * Offers two helpers: runInBackground hands work to a cached pool that reuses idle threads and
 * adds new ones when needed, and runOnMainThread posts work to the main looper.
 */
package com.obtaren.yinji.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CThreadPoolExecutor {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
