/*
 * Write-only record of five strings (id, userId, company, taxcode and status) filled through
 * setters. Nothing in the class reads them back, and unset fields stay null.
 */
package com.obtaren.yinji.bean;

public class AddInvoice {
    private String id;
    private String userId;
    private String company;
    private String taxcode;
    private String status;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTaxcode(String taxcode) {
        this.taxcode = taxcode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
