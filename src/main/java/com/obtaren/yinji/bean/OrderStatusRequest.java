/*
 * Fixes an order number and a hotel id at construction; neither has a getter.
 */
package com.obtaren.yinji.bean;

public class OrderStatusRequest {
    private String orderNo;
    private String hotelId;

    public OrderStatusRequest(String orderNo, String hotelId) {
        this.orderNo = orderNo;
        this.hotelId = hotelId;
    }
}
