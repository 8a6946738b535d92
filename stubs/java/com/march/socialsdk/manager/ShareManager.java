// Stand-in for SocialSDK (com.march.socialsdk, not served): a plain share service, no WeChat hand-off.
package com.march.socialsdk.manager;

import android.app.Activity;

import com.march.socialsdk.listener.OnShareListener;
import com.march.socialsdk.model.ShareObj;

/** Records the last share (target and ShareObj) and answers the listener as a successful hand-off. */
public final class ShareManager {
    private static ShareObj lastShareObj;
    private static int lastShareTarget;

    private ShareManager() {
    }

    public static void share(Activity activity, int shareTarget, ShareObj obj, OnShareListener listener) {
        lastShareObj = obj;
        lastShareTarget = shareTarget;
        if (listener != null) {
            listener.onStart(shareTarget, obj);
            listener.onSuccess();
        }
    }

    public static ShareObj getLastShareObj() {
        return lastShareObj;
    }

    public static int getLastShareTarget() {
        return lastShareTarget;
    }
}
