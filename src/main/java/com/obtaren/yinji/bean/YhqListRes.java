/*
 * List entry with an id, a name, amounts kept as strings, hotel ids, an int common flag and
 * validity times. ischeck is the only field with a setter, so it is the one value callers can
 * change after the entry is filled. Being Serializable, an entry can travel in a Bundle or Intent
 * extra.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class YhqListRes implements Serializable {
    private String id;
    private String couponName;
    private String reduceAmount;
    private String baseAmount;
    private String hotelIds;
    private int common;
    private String effectiveTime;
    private String expireTime;
    /**
     * This is the only mutable field; it is false until setIscheck is called.
     */
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public String getHotelIds() {
        return hotelIds;
    }

    public int getCommon() {
        return common;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
