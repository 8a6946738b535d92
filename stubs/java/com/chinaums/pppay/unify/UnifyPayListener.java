// Stand-in for ChinaUMS UnifyPay (not served, billing): called members only.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
