/*
 * Groups PointDetailVoList entries under one displayTime string; this is the same element type
 * that MySection wraps as an item row. The getter returns the stored list, not a copy.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class PdDetail {
    private String displayTime;
    private ArrayList<PointDetailVoList> pointDetailVoList;

    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public ArrayList<PointDetailVoList> getPointDetailVoList() {
        return pointDetailVoList;
    }

    public void setPointDetailVoList(ArrayList<PointDetailVoList> pointDetailVoList) {
        this.pointDetailVoList = pointDetailVoList;
    }
}
