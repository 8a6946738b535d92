/*
 * Holds the hotel and stay details of one order: hotel name, cover image and phone, check-in and
 * check-out times, room name, day count and room count. All eight are Strings, including days and
 * rooms, so the counts arrive as text and need parsing before arithmetic, unlike OrderList, where
 * the same two are ints.
 */
package com.obtaren.yinji.bean;

public class OrderCommentHotelBean {
    private String hotelName;
    private String coverImage;
    private String hotelPhone;
    /**
     * Stored as text; nothing here parses it or checks it against outTime.
     */
    private String inTime;
    private String outTime;
    private String roomName;
    private String days;
    private String rooms;

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getRooms() {
        return rooms;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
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
