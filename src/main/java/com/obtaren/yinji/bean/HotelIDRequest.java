/*
 * Pairs a hotelId with a userId, both fixed by the constructor.
 */
package com.obtaren.yinji.bean;

public class HotelIDRequest {
    private String hotelId;
    private String userId;

    public HotelIDRequest(String hotelId, String userId) {
        this.hotelId = hotelId;
        this.userId = userId;
    }
}
