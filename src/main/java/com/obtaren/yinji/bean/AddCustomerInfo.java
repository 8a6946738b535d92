/*
 * Write-only record of six strings (id, userId, name, idcard, phone, status). It has setters but
 * no getters or constructor, so any field the caller does not set stays null.
 */
package com.obtaren.yinji.bean;

public class AddCustomerInfo {
    private String id;
    private String userId;
    private String name;
    private String idcard;
    private String phone;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
