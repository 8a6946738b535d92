/*
 * Pairs a time string with a list of ShopDetail. The two-argument constructor keeps the given list
 * reference rather than copying it, so later changes by the caller show here; the no-argument
 * constructor leaves both fields null.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class OrderDetail {
    private String time;
    private ArrayList<ShopDetail> orderVos;
    public OrderDetail(String time,ArrayList<ShopDetail> orderVos){
        this.time = time;
        this.orderVos = orderVos;
    }

    public OrderDetail() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ArrayList<ShopDetail> getOrderVos() {
        return orderVos;
    }

    public void setOrderVos(ArrayList<ShopDetail> orderVos) {
        this.orderVos = orderVos;
    }


}
