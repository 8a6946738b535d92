/*
 * Pairs a user id and a hotel id, set only by the constructor.
 */
package com.obtaren.yinji.bean;

public class AddFavRequest {
    private String userId;
    private String hotelId;

    public AddFavRequest(String userId, String hotelId) {
        this.userId = userId;
        this.hotelId = hotelId;
    }
}
