/*
 * Read-only holder of one integer order status. If it is never filled, it reads as 0.
 */
package com.obtaren.yinji.hotel.goodsOrder;

public class PayOrderStatusBean {
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }
}
