// Stand-in for KJT aggregate pay (not served, billing): called members only.
package com.kjtpay.sdk.aggregate;

public interface KjtOnAlipayCallback {
    void onSuccess();

    void onError(String code, String msg);
}
