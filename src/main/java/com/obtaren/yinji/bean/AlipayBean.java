/*
 * Pairs an Alipay object with a weChatNew string; both start null, and the setters store their
 * arguments without checks.
 */
package com.obtaren.yinji.bean;

public class AlipayBean {
    private Alipay alipay;
    private String weChatNew;

    public String getWeChatNew() {
        return weChatNew;
    }

    public void setWeChatNew(String weChatNew) {
        this.weChatNew = weChatNew;
    }

    public Alipay getAlipay() {
        return alipay;
    }

    public void setAlipay(Alipay alipay) {
        this.alipay = alipay;
    }
}
