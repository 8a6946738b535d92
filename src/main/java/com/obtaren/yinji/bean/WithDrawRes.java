/*
 * Read-only withdrawal amount and creation time, both kept as text rather than numbers.
 */
package com.obtaren.yinji.bean;

public class WithDrawRes {
    private String withdrawAmount;
    private String crtTime;

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getCrtTime() {
        return crtTime;
    }
}
