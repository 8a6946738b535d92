/*
 * Write-only request of four strings set through setters. couponOrderVoStr holds its value as one
 * string supplied by the caller, and no structure is imposed on it here.
 */
package com.obtaren.yinji.bean;

public class CommodityInfoInitRequest {
    private String userId;
    private String hotelId;
    private String commodityId;
    private String couponOrderVoStr;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCouponOrderVoStr(String couponOrderVoStr) {
        this.couponOrderVoStr = couponOrderVoStr;
    }
}
