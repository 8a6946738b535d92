/*
 * Read-only days, points and state, all Strings, each null unless filled by reflection.
 */
package com.obtaren.yinji.bean;

public class SignRes {
    private String days;
    private String points;
    private String state;

    public String getDays() {
        return days;
    }

    public String getPoints() {
        return points;
    }

    public String getState() {
        return state;
    }
}
