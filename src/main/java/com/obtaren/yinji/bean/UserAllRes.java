/*
 * Read-only user profile. id, phone, nickname, avatar, birthday, email, points, expiring points
 * and hotel balance are Strings, while sex and vipLevel are ints.
 */
package com.obtaren.yinji.bean;

public class UserAllRes {
    private String id;
    private String phone;
    private String nickName;
    private String avatar;
    /**
     * sex and vipLevel read 0 when they were never filled, the same as a real 0.
     */
    private int sex;
    private String birthday;
    private String email;
    private int vipLevel;
    /**
     * point, expirePoint and hotelBalance are Strings; parse them before any arithmetic.
     */
    private String point;
    private String expirePoint;
    private String hotelBalance;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getPoint() {
        return point;
    }

    public String getExpirePoint() {
        return expirePoint;
    }

    public String getHotelBalance() {
        return hotelBalance;
    }
}
