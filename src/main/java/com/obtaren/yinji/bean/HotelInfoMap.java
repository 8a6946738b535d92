/*
 * Read-only record of nine strings about a hotel and a room stay: check-in and check-out times,
 * room count, days, room name, price, cover image, and hotel id and name. Every field is set once
 * by the constructor and exposed through a getter.
 */
package com.obtaren.yinji.bean;

public class HotelInfoMap {
    private String inTime;
    private String rooms;
    private String vipLevelPrice;
    private String coverImage;
    private String days;
    private String roomName;
    private String outTime;
    private String hotelId;
    private String hotelName;

    /**
     * The parameter order follows neither the field names alphabetically nor any pairing: inTime
     * comes first, outTime seventh, and hotelId and hotelName last, so callers must match the
     * positions carefully.
     */
    public HotelInfoMap(String inTime, String rooms, String vipLevelPrice, String coverImage, String days, String roomName, String outTime, String hotelId, String hotelName) {
        this.inTime = inTime;
        this.rooms = rooms;
        this.vipLevelPrice = vipLevelPrice;
        this.coverImage = coverImage;
        this.days = days;
        this.roomName = roomName;
        this.outTime = outTime;
        this.hotelId = hotelId;
        this.hotelName = hotelName;
    }

    public String getInTime() {
        return inTime;
    }

    public String getRooms() {
        return rooms;
    }

    public String getVipLevelPrice() {
        return vipLevelPrice;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDays() {
        return days;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }
}
