/*
 * One payment entry with type, time and amount as read-only Strings. It is Serializable, so it can
 * travel inside OrderInfoDetailRes's serialized list.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class OrderPayList implements Serializable {
    private String payType;
    private String payTime;
    private String finalPay;

    public String getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getFinalPay() {
        return finalPay;
    }
}
