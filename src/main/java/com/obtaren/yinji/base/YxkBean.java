/*
 * Holds a number and a send string fixed at construction, plus a select flag. The flag is the only
 * mutable field, and setSelect changes it after creation.
 */
package com.obtaren.yinji.base;

public class YxkBean {
    private String number;
    private String send;
    private boolean select;

    public YxkBean(String number, String send, boolean select) {
        this.number = number;
        this.send = send;
        this.select = select;
    }

    public String getNumber() {
        return number;
    }

    public String getSend() {
        return send;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
