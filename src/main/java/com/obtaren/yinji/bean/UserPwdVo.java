/*
 * Collects id, phone, password, paypwd, smsCode, type and device through setters, with no getters,
 * so only reflection reads them. Fields left unset stay null.
 */
package com.obtaren.yinji.bean;

public class UserPwdVo {
    private String id;
    private String phone;
    private String password;
    private String paypwd;
    private String smsCode;
    private String type;
    private String device;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaypwd(String paypwd) {
        this.paypwd = paypwd;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDevice(String device) {
        this.device = device;
    }
}
