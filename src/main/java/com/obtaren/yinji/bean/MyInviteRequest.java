/*
 * Carries an id and a phone, set through setters and with no getters.
 */
package com.obtaren.yinji.bean;

public class MyInviteRequest {
    private String id;
    private String phone;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
