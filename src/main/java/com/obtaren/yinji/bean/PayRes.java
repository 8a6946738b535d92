/*
 * Holds a single read-only String named alipay, null unless filled by reflection.
 */
package com.obtaren.yinji.bean;

public class PayRes {
    private String alipay;

    public String getAlipay() {
        return alipay;
    }
}
