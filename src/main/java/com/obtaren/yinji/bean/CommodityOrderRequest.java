/*
 * Write-only order record of sixteen string fields covering buyer, item, timing, payment and
 * invoice data. Each field is set by its own setter, with no getters or constructor, and any field
 * the caller leaves unset stays null.
 */
package com.obtaren.yinji.bean;

public class CommodityOrderRequest {
    private String userId;
    private String unionId;
    private String hotelId;
    private String commodityId;
    private String commodityScheduledTime;
    private String userName;
    private String sex;
    private String phone;
    private String memo;
    /**
     * couponId and couponPay are independent strings; nothing here ties them together or checks
     * either against the totals.
     */
    private String couponId;
    private String couponPay;
    /**
     * totalPay and finalPay are separate text values. This class does not compute finalPay from
     * totalPay and couponPay, so the caller has to keep them consistent.
     */
    private String totalPay;
    private String finalPay;
    private String payPlatform;
    /**
     * company and taxcode are the same two fields that AddInvoice carries, but here they are set
     * independently of it.
     */
    private String company;
    private String taxcode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityScheduledTime(String commodityScheduledTime) {
        this.commodityScheduledTime = commodityScheduledTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponPay(String couponPay) {
        this.couponPay = couponPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTaxcode(String taxcode) {
        this.taxcode = taxcode;
    }
}
