// Stand-in for SocialSDK (com.march.socialsdk, not served): called members only.
package com.march.socialsdk.manager;

import android.app.Activity;

import com.march.socialsdk.platform.IPlatform;

/** No share is ever left waiting for WeChat (ShareManager answers at once), so there is no platform to hand answers to. */
public final class PlatformManager {
    private PlatformManager() {
    }

    public static IPlatform getPlatform() {
        return null;
    }

    public static void release(Activity activity) {
    }
}
