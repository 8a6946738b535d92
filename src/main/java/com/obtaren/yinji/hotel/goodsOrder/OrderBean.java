/*
 * Read-only pair of an order number and a bizContent string; there are getters but no setters.
 */
package com.obtaren.yinji.hotel.goodsOrder;

public class OrderBean {
    private String orderNo;
    private String bizContent;

    public String getOrderNo() {
        return orderNo;
    }

    public String getBizContent() {
        return bizContent;
    }
}
