/*
 * Wraps one list of HotelDetailExtraInfoVos; the getter returns the stored list itself, so changes
 * made through it show up in this object.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class HotelRoomInfoVos{
    private ArrayList<HotelDetailExtraInfoVos> hotelDetailExtraInfoVos;

    public ArrayList<HotelDetailExtraInfoVos> getHotelDetailExtraInfoVos() {
        return hotelDetailExtraInfoVos;
    }

    public void setHotelDetailExtraInfoVos(ArrayList<HotelDetailExtraInfoVos> hotelDetailExtraInfoVos) {
        this.hotelDetailExtraInfoVos = hotelDetailExtraInfoVos;
    }
}
