// Stand-in for SocialSDK (com.march.socialsdk, not served): called members only.
package com.march.socialsdk.listener;

import com.march.socialsdk.model.ShareObj;

public interface OnShareListener {
    void onStart(int shareTarget, ShareObj obj);

    void onSuccess();

    void onFailure(Exception e);

    void onCancel();
}
