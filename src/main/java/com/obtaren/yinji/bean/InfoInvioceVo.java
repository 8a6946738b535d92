/*
 * Holds name, phone, company and taxcode. Only company and taxcode have setters, so they are the
 * only fields callers can change; name and phone arrive already set or stay null.
 */
package com.obtaren.yinji.bean;

public class InfoInvioceVo {
    private String name;
    private String phone;
    private String company;
    private String taxcode;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTaxcode() {
        return taxcode;
    }

    public void setTaxcode(String taxcode) {
        this.taxcode = taxcode;
    }
}
