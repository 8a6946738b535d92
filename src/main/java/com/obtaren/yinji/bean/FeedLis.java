/*
 * Named option whose name is fixed at construction, while its check flag can be read and changed
 * later.
 */
package com.obtaren.yinji.bean;

public class FeedLis {
    private String name;
    private boolean check;

    public FeedLis(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
