/*
 * Holds points and expirePoints as Strings plus a list of PdDetail groups; the point figures need
 * parsing before arithmetic, and nothing here checks them against the entries in pdList.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class PdRes {
    private String points;
    private String expirePoints;
    private ArrayList<PdDetail> pdList;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getExpirePoints() {
        return expirePoints;
    }

    public void setExpirePoints(String expirePoints) {
        this.expirePoints = expirePoints;
    }

    public ArrayList<PdDetail> getPdList() {
        return pdList;
    }

    public void setPdList(ArrayList<PdDetail> pdList) {
        this.pdList = pdList;
    }
}
