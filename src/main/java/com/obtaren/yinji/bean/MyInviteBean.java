/*
 * Read-only invite summary: countInvite, rebate, withdraw and balance, plus title, img and url,
 * all as Strings. No setter or constructor fills them, so they come only from reflection and are
 * otherwise null. The amounts need parsing before any arithmetic.
 */
package com.obtaren.yinji.bean;

public class MyInviteBean {
    private String countInvite;
    private String rebate;
    private String withdraw;
    private String balance;
    private String title;
    private String img;
    private String url;

    public String getCountInvite() {
        return countInvite;
    }

    public String getRebate() {
        return rebate;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getBalance() {
        return balance;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
