/*
 * Holds six String values for a pay request: the amount, hotel id, parent order number, pay
 * platform, union id and user id. The getters and setters store and return each value unchanged,
 * with no checks.
 */
package com.obtaren.yinji.bean;

public  class AddPayRequest {
    /**
     * The amount is held as text, not a number, so a caller must parse it before any sum or
     * comparison; a null or unparsable value is stored as given.
     */
    private String finalPay;
    private String hotelId;
    private String parentOrderNo;
    private String payPlatform;
    private String unionId;
    private String userId;

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getPayPlatform() {
        return payPlatform;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getFinalPay() {
        return finalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }
}
