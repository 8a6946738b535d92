/*
 * Collects a hotel booking: who books it (userId, userName, phone), what is booked (hotel and room
 * ids and names, bed, breakfast, window), when (inTime, outTime, days), how many rooms, and the
 * rights, memo, points and payment figures. Every field is a String with a setter and no getter,
 * so only reflection, such as a serializer, reads the values back. Fields that are never set stay
 * null.
 */
package com.obtaren.yinji.bean;

public class OrderHotelRequest {
    private String userId;
    private String userName;
    private String phone;
    private String hotelId;
    private String hotelName;
    private String roomId;
    private String roomName;
    private String bed;
    private String breakfast;
    private String window;
    /**
     * inTime, outTime and days are stored independently; this class does not work out days from
     * the two times, so the caller keeps them in agreement.
     */
    private String inTime;
    private String outTime;
    private String days;
    private String rooms;
    private String rights;
    private String memo;
    /**
     * isPoints and points are separate Strings, and nothing here checks that a points amount goes
     * with the flag.
     */
    private String isPoints;
    private String points;
    /**
     * isPay, hotelPay, totalPay and finalPay are free text; no check here relates finalPay to
     * totalPay or hotelPay.
     */
    private String isPay;
    private String hotelPay;
    private String totalPay;
    private String finalPay;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public void setWindow(String window) {
        this.window = window;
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

    public void setRights(String rights) {
        this.rights = rights;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setIsPoints(String isPoints) {
        this.isPoints = isPoints;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setHotelPay(String hotelPay) {
        this.hotelPay = hotelPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }
}
