/*
 * Read-only order number, amount and coupon, all Strings. It is Serializable, so the object can
 * pass through Java serialization whole.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class PayYxkRes implements Serializable {
    private String orderNo;
    private String amount;
    private String coupon;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getCoupon() {
        return coupon;
    }
}
