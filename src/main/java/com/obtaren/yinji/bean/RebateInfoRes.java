/*
 * Read-only pair of an account and an amount, with the amount kept as a String.
 */
package com.obtaren.yinji.bean;

public class RebateInfoRes {
    private String account;
    private String amount;

    public String getAccount() {
        return account;
    }

    public String getAmount() {
        return amount;
    }
}
