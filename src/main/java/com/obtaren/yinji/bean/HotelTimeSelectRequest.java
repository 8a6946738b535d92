/*
 * Bundles a hotel id, start time, end time and user id, all set once by the constructor; with no
 * getters, only reflection reads them back.
 */
package com.obtaren.yinji.bean;

public class HotelTimeSelectRequest {
    private String hotelId;
    private String startTime;
    private String endTime;
    private String userId;

    public HotelTimeSelectRequest(String hotelId, String startTime, String endTime, String userId) {
        this.hotelId = hotelId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.userId = userId;
    }
}
