// Stand-in for SocialSDK (com.march.socialsdk, not served): called members only.
package com.march.socialsdk.platform;

import android.app.Activity;
import android.content.Intent;

/** A share platform waiting for the answer of the app it handed the share to. */
public interface IPlatform {
    void onResponse(Object resp);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void handleIntent(Activity activity);
}
