// Stand-in for KJT aggregate pay (not served, billing): never pays, always answers "cancelled".
package com.kjtpay.sdk.aggregate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Takes an Alipay payment token and answers the callback, on the main thread, that the user cancelled it. */
public class KjtPayManager {
    private static KjtPayManager instance;

    public static synchronized KjtPayManager getInstance() {
        if (instance == null) {
            instance = new KjtPayManager();
        }
        return instance;
    }

    public void openAlipay(Activity activity, String payToken, final KjtOnAlipayCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError("6001", "用户取消支付");
            }
        });
    }
}
