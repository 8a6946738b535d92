/*
 * A page of HomeHotelResB entries, held as an ArrayList, with a totalSize count.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class HomeHotelResTotal {
    private ArrayList<HomeHotelResB> hotelList;
    private int totalSize;

    public ArrayList<HomeHotelResB> getHotelList() {
        return hotelList;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
