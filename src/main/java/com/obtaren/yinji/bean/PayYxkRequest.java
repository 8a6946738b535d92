/*
 * Fixes amount, order number, pay type and user id at construction. The amount is a String, and no
 * field has a getter.
 */
package com.obtaren.yinji.bean;

public class PayYxkRequest {
    private String amount;
    private String orderNo;
    private String payType;
    private String userId;

    public PayYxkRequest(String amount, String orderNo, String payType, String userId) {
        this.amount = amount;
        this.orderNo = orderNo;
        this.payType = payType;
        this.userId = userId;
    }
}
