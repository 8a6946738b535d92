/*
 * Holds a user, hotel, room, in and out times, a room count and two parts already encoded as
 * Strings, the coupon and the service list. Fields have setters and no getters, so only reflection
 * reads them.
 */
package com.obtaren.yinji.bean;

public class OrderInitRequest {
    private String userId;
    private String hotelId;
    private String roomId;
    private String inTime;
    private String outTime;
    private String rooms;
    /**
     * couponOrderVoStr and orderHotelServiceListStr are taken as given text; this class neither
     * builds nor checks them.
     */
    private String couponOrderVoStr;
    private String orderHotelServiceListStr;

    public void setUserId(String userId) {
        this.userId = userId;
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

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public void setCouponOrderVoStr(String couponOrderVoStr) {
        this.couponOrderVoStr = couponOrderVoStr;
    }

    public void setOrderHotelServiceListStr(String orderHotelServiceListStr) {
        this.orderHotelServiceListStr = orderHotelServiceListStr;
    }
}
