/*
 * Serializable order request: user id and token, hotel, a list of commodity lines, coupon, payment
 * platform, the final and reserve amounts, reservation date, time and count, contact name and
 * phone, and a memo. Every value except the commodity list is a String, so this class does no
 * numeric or date checking and the format is whatever the caller puts in. userId, token,
 * commodityInfos, userCouponId and payPlatform have setters but no getters. Every other field has
 * both.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import java.io.Serializable;
import java.util.List;

public class OrderRequest implements Serializable {
    private String userId;
    private String token;
    private String hotelId;
    private List<CommodityInfos> commodityInfos;
    private String userCouponId;
    private String payPlatform;
    /**
     * Kept as text like every amount here, so a value such as 12.50 travels exactly as the caller
     * formatted it, with no rounding.
     */
    private String finalPay;
    private String reserveAmount;
    private String reserveDate;
    private String reserveTime;
    private String reserveNum;
    private String userName;
    private String userPhone;
    private String memo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    /**
     * Stores the caller's list reference itself. Adding to or removing from that list later
     * changes this request.
     */
    public void setCommodityInfos(List<CommodityInfos> commodityInfos) {
        this.commodityInfos = commodityInfos;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setPayPlatform(String payPlatform) {
        this.payPlatform = payPlatform;
    }

    public String getFinalPay() {
        return finalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }

    public String getReserveAmount() {
        return reserveAmount;
    }

    public void setReserveAmount(String reserveAmount) {
        this.reserveAmount = reserveAmount;
    }

    public String getReserveDate() {
        return reserveDate;
    }

    public void setReserveDate(String reserveDate) {
        this.reserveDate = reserveDate;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(String reserveNum) {
        this.reserveNum = reserveNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
