/*
 * Holds one selectable time entry: a check flag that setCheck can flip after construction, plus
 * time and xinqi strings that only the constructor sets.
 */
package com.obtaren.yinji.widget.adapter;

public class SelectTime {
    private boolean check;
    private String time;
    private String xinqi;

    public SelectTime(boolean check, String time, String xinqi) {
        this.check = check;
        this.time = time;
        this.xinqi = xinqi;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTime() {
        return time;
    }

    public String getXinqi() {
        return xinqi;
    }
}
