// Stand-in for ChinaUMS UnifyPay (not served, billing): never pays, always answers "cancelled".
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Takes a payment request and answers the listener, on the main thread, that the user cancelled it. */
public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;
    private UnifyPayListener listener;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /** The WeChat app id the plugin was set up with: the app's placeholder. */
    public String getAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    public void sendPayRequest(UnifyPayRequest request) {
        final UnifyPayListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onResult("1000", "用户取消支付");
            }
        });
    }
}
