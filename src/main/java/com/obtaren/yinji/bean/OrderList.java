/*
 * Holds one order as listed: hotel and room names, stay dates, VIP name, final pay, a button type,
 * day and room counts, cover image, hotel phone and id, order number and id, status text,
 * commodity name, creation time and a pay status. It implements Serializable and all fields are
 * Strings or ints, so a whole instance can be written with Java serialization. The getters and
 * setters store and return values unchanged.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class OrderList implements Serializable{
    private String hotelName;
    private String roomName;
    private String inTime;
    private String outTime;
    private String vipName;
    private String finalPay;
    /**
     * Held as text; this class maps it to no behaviour, so any meaning is decided where it is
     * read.
     */
    private String btnType;
    /**
     * An int that defaults to 0 when unset, unlike OrderCommentHotelBean, where days is a String.
     */
    private int days;
    private String coverImage;
    private String hotelPhone;//酒店电话
    private String orderNo; //订单号
    private String orderId;
    private String orderStatusText;//订单状态
    private String commodityName;//商品名称
    private String crtTime;//订单创建时间

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    /**
     * Declared after its accessors; field order does not affect access, and it starts null like
     * the other Strings.
     */
    private String hotelId;//酒店id
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Defaults to 0 when never set, so a stored 0 cannot be told apart from an unset value.
     */
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    /**
     * Also an int that defaults to 0; it is set separately from days, and nothing links the two.
     */
    private int rooms;

    public int getRooms() {
        return rooms;
    }

    public void setRooms(int rooms) {
        this.rooms = rooms;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    /**
     * Returns the amount as text, so parse it before any arithmetic.
     */
    public String getFinalPay() {
        return finalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getBtnType() {
        return btnType;
    }

    public void setBtnType(String btnType) {
        this.btnType = btnType;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
