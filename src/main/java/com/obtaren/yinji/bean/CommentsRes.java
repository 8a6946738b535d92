/*
 * Serializable, read-only record of one comment: the hotel and room it concerns, the stay, the
 * commenter and the comment text, plus an order id and number. Every field is a string, and none
 * has a setter or constructor in this class.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class CommentsRes implements Serializable {
    private String hotelName;
    private String coverImage;
    private String roomName;
    /**
     * rooms and days are strings rather than ints, so any arithmetic on them needs parsing first.
     */
    private String rooms;
    private String days;
    /**
     * inTime and outTime are kept as raw strings; no date type or format is applied here.
     */
    private String inTime;
    private String outTime;
    private String avatar;
    private String nickName;
    private String vipName;
    private String content;
    private String orderId;
    private String orderNo;

    public String getHotelName() {
        return hotelName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRooms() {
        return rooms;
    }

    public String getDays() {
        return days;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getVipName() {
        return vipName;
    }

    public String getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
