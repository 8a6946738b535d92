/*
 * Gathers the inputs for creating an order: user id, union id and vip level, hotel and room, stay
 * times, days and rooms, guest name, phone and memo, coupon, the chosen services as one String,
 * totals, pay platform, and invoice company and taxcode. Each field has a setter but no getter, so
 * only reflection reads them out; unset ones stay null.
 */
package com.obtaren.yinji.bean;

public class OrderInitNewRequest {
    private String userId;
    private String unionId;
    private String vipLevel;
    private String hotelId;
    private String roomId;
    private String inTime;
    private String outTime;
    private String days;
    private String rooms;
    private String userName;
    private String phone;
    private String memo;
    /**
     * couponId and couponPrice are set separately; nothing here checks that a price comes with an
     * id.
     */
    private String couponId;
    private String couponPrice;
    /**
     * Holds the service list already turned into text; this class does no encoding, so the caller
     * builds that String before calling the setter.
     */
    private String hotelServiceVoListStr;
    private String totalPay;
    private String finalPay;
    private String payPlatform;
    private String company;
    private String taxcode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setHotelServiceVoListStr(String hotelServiceVoListStr) {
        this.hotelServiceVoListStr = hotelServiceVoListStr;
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
