/*
 * Fixes an order number, pay type and commodityOrderFlag at construction; all are Strings with no
 * getters, read out only by reflection.
 */
package com.obtaren.yinji.bean;

public class OrderPayRequest {
    private String orderNo;
    private String payType;
    private String commodityOrderFlag;

    public OrderPayRequest(String orderNo, String payType, String commodityOrderFlag) {
        this.orderNo = orderNo;
        this.payType = payType;
        this.commodityOrderFlag = commodityOrderFlag;
    }
}
