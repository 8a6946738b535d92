// Stand-in for ChinaUMS UnifyPay (not served, billing): called members only.
package com.chinaums.pppay.unify;

/** payChannel "01" is WeChat; payData the server's payment payload. */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
