package com.obtaren.yinji;

import android.app.Application;

/**
 * Gives code without a screen (network, storage, toasts) the application context.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
