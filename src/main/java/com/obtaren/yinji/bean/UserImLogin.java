/*
 * Carries just a user id, set by a setter and read only by reflection.
 */
package com.obtaren.yinji.bean;

public class UserImLogin {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
