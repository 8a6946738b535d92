/*
 * Serializable record of id, company, taxcode and status strings. All four are readable, and
 * status is the only one with a setter, so it alone can be changed through this class.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class FpRes implements Serializable {
    private String id;
    private String company;
    private String taxcode;
    private String status;

    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getTaxcode() {
        return taxcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
