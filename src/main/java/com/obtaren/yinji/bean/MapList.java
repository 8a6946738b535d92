/*
 * Holds a list of OrderList entries, an int count and an unpaid count kept as a String. count
 * defaults to 0 and the other two to null, and nothing ties count to the list size.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class MapList {
    private int count;
    private String unpaidCount;
    private ArrayList<OrderList> mapList;

    public String getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(String unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public ArrayList<OrderList> getMapList() {
        return mapList;
    }

    public void setMapList(ArrayList<OrderList> mapList) {
        this.mapList = mapList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
