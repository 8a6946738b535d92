/*
 * Holds one id, set through its setter and never read here.
 */
package com.obtaren.yinji.bean;

public class HotelGoodsDetailSelectRequest {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
