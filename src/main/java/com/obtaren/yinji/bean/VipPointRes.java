/*
 * Holds a list of VipRes benefit entries next to a point value kept as a string. The list is
 * stored and returned as the same reference.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class VipPointRes {
    private ArrayList<VipRes> userVipBenefits;
    private String point;

    public ArrayList<VipRes> getUserVipBenefits() {
        return userVipBenefits;
    }

    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getUserVipBenefits.
     */
    public void setUserVipBenefits(ArrayList<VipRes> userVipBenefits) {
        this.userVipBenefits = userVipBenefits;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
