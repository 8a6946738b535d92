/*
 * Holds an inTimeStr text and a list of HotelInfoMap, the same element type that MyCzjdSection
 * wraps as a list row; both start null.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class CzRes {
    private String inTimeStr;
    private ArrayList<HotelInfoMap> hotelInfoMap;

    public String getInTimeStr() {
        return inTimeStr;
    }

    public void setInTimeStr(String inTimeStr) {
        this.inTimeStr = inTimeStr;
    }

    public ArrayList<HotelInfoMap> getHotelInfoMap() {
        return hotelInfoMap;
    }

    public void setHotelInfoMap(ArrayList<HotelInfoMap> hotelInfoMap) {
        this.hotelInfoMap = hotelInfoMap;
    }
}
