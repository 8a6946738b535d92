/*
 * Read-only record of hotel name, phone, sellerAmount and crtTime, all Strings, so the amount and
 * the time need parsing before use.
 */
package com.obtaren.yinji.bean;

public class ReturnMoneyRes {
    private String hotelName;
    private String phone;
    private String sellerAmount;
    private String crtTime;

    public String getHotelName() {
        return hotelName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSellerAmount() {
        return sellerAmount;
    }

    public String getCrtTime() {
        return crtTime;
    }
}
