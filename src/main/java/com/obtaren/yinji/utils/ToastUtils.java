package com.obtaren.yinji.utils;

import com.obtaren.yinji.MyApplication;

/**
 * Toasts for code that has no screen at hand (the network layer).
 */
public class ToastUtils {

    public static void showShort(String message) {
        ToastUtil.showMessage(MyApplication.getInstance(), message);
    }
}
