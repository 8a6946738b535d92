/*
 * Pairs an id with a rebate account string. Both are plain strings with a getter and setter and no
 * checks.
 */
package com.obtaren.yinji.bean;

public class UserRebateBean {

    private String id;
    private String rebateAccount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRebateAccount() {
        return rebateAccount;
    }

    public void setRebateAccount(String rebateAccount) {
        this.rebateAccount = rebateAccount;
    }

}
