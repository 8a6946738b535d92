// Stand-in for SocialSDK (com.march.socialsdk, not served): called members only.
package com.march.socialsdk.platform;

/** Where to share. */
public final class Target {
    public static final int SHARE_WX_FRIENDS = 1;
    public static final int SHARE_WX_ZONE = 2;

    private Target() {
    }
}
