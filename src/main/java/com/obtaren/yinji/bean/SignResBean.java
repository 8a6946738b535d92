/*
 * Describes one day in a sign-in sequence: its time text, its day number, whether that day is
 * signed, and whether it is the last entry.
 */
package com.obtaren.yinji.bean;

public class SignResBean {
    private String time;
    private String dayNumber;
    /**
     * The booleans are named isSign and isLast, but their accessors are isSign()/setSign() and
     * isLast()/setLast(). Tools that map properties from getter names will see the properties as
     * sign and last.
     */
    private boolean isSign;
    private boolean isLast;

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public SignResBean() {
    }

    /**
     * The arguments go in the order time, dayNumber, isSign, isLast. The two booleans can be
     * swapped without any compiler error.
     */
    public SignResBean(String time, String dayNumber, boolean isSign, boolean isLast) {
        this.time = time;
        this.dayNumber = dayNumber;
        this.isSign = isSign;
        this.isLast = isLast;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }
}
