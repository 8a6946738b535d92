/*
 * Plain data holder for one cell of a date list. itemType tells a day cell from a month cell, and
 * itemState marks a day as normal, begin date, end date or selected. The remaining fields carry
 * the date and its display strings exactly as the caller sets them.
 */
package com.obtaren.yinji.widget;

import java.util.Date;

public class DateBean {
    public static final int item_type_day = 0;
    public static final int item_type_month = 1;
    public static final int ITEM_STATE_NORMAL = 0;
    public static final int ITEM_STATE_BEGIN_DATE = 1;
    public static final int ITEM_STATE_END_DATE = 2;
    public static final int ITEM_STATE_SELECTED = 3;
    /**
     * A new bean is a day cell in the normal state until the caller sets otherwise.
     */
    private int itemType = item_type_day;
    private int itemState = ITEM_STATE_NORMAL;
    private Date date;
    private String day;
    private String chineseDate;
    private String monthStr;
    /**
     * Stored as given; nothing here checks its range.
     */
    private int week;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemState() {
        return itemState;
    }

    public void setItemState(int itemState) {
        this.itemState = itemState;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getChineseDate() {
        return chineseDate;
    }

    public void setChineseDate(String chineseDate) {
        this.chineseDate = chineseDate;
    }

    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
