/*
 * Holds values for one commodity: final pay, commodity price and name, hotel name, an
 * InfoInvioceVo, an introduction, a phone and a scheduled time. Every field is an object reference
 * that starts null, and each setter stores its argument as given.
 */
package com.obtaren.yinji.bean;

public class CommodityInfoInit {
    /**
     * Both amounts are Strings, so finalPay and commodityPrice must be parsed before any
     * arithmetic; this class never compares or combines them.
     */
    private String finalPay;
    private String commodityPrice;
    private String commodityName;
    private String hotelName;
    private InfoInvioceVo infoInvioceVo;
    private String introduction;
    private String phone;
    /**
     * Kept as text, with no date parsing or format check here.
     */
    private String scheduledTime;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public InfoInvioceVo getInfoInvioceVo() {
        return infoInvioceVo;
    }

    public void setInfoInvioceVo(InfoInvioceVo infoInvioceVo) {
        this.infoInvioceVo = infoInvioceVo;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFinalPay() {
        return finalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }
}
