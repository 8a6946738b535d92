/*
 * Read-only person record with id, name, idcard and phone, plus a status String that callers can
 * change through setStatus. It is Serializable, so the object can go through Java serialization
 * whole.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class RzrRes implements Serializable {
    private String id;
    private String name;
    private String idcard;
    private String phone;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
