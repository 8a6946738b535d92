/*
 * Holds the same fields as OrderPayRequest minus commodityOrderFlag: just order number and pay
 * type.
 */
package com.obtaren.yinji.bean;

public class OrderPayRequest2 {
    private String orderNo;
    private String payType;

    public OrderPayRequest2(String orderNo, String payType) {
        this.orderNo = orderNo;
        this.payType = payType;
    }
}
