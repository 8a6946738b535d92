/*
 * Mutable request holder with four string fields. Only id and couponPrice have getters, so
 * couponName and baseAmount can be written from Java but read back only reflectively.
 */
package com.obtaren.yinji.bean;

public class YhqRequest {
    private String id;
    private String couponName;
    private String couponPrice;
    private String baseAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }
}
