/*
 * Holds the full detail of one order as read-only data: hotel, room, stay dates, guest, payment,
 * refund, company and commodity fields, plus a list of payments and a list of expense details. It
 * is Serializable, so the whole object can be written with Java serialization. That succeeds only
 * if every element in orderList and expenseDetailVoList is itself Serializable; OrderPayList is,
 * and an element type that is not makes writing fail with NotSerializableException. No field has a
 * setter, so values arrive only by reflection; unset ones stay null, or 0 for the two int fields.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderInfoDetailRes implements Serializable {
    private String id;
    private String orderNo;
    private String hotelId;
    private String hotelName;
    private String hotelAddress;
    private String hotelPhone;
    private String position;
    private String coverImage;
    private String roomId;
    private String roomName;
    private String rooms;
    private String bed;
    private String breakfast;
    private String days;
    private String inTime;
    private String outTime;
    private String userName;
    private String phone;
    private String memo;
    private String rights;
    private String vipName;
    private String crtTime;
    private String payTime;
    private String payType;
    /**
     * payStatu and orderDetailStatus are ints, so a value that was never filled reads as 0. Code
     * comparing them cannot tell a missing status from a real 0.
     */
    private int payStatu;
    private int orderDetailStatus;
    /**
     * orderStatusText is a separate String; nothing here keeps it in step with the int status
     * fields.
     */
    private String orderStatusText;
    private String orderCloseTime;
    private String cancel;
    /**
     * refundStep and refundStepTimes are plain Strings; this class neither parses them nor pairs
     * each step with a time.
     */
    private String refundStep;
    private String refundStepTimes;
    /**
     * totalPay and finalPay are Strings; parse them before comparing or adding.
     */
    private String totalPay;
    private String finalPay;
    private String company;
    private String commodityName;
    private String commodityTypeName;
    private String commodityScheduledTime;
    /**
     * The getters return these ArrayList instances themselves, so a change a caller makes to
     * either list is seen by every other holder of this object. A null list means none was filled
     * in.
     */
    private ArrayList<OrderPayList> orderList;
    private ArrayList<ExpenseDetailVoList> expenseDetailVoList;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public String getPosition() {
        return position;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRooms() {
        return rooms;
    }

    public String getBed() {
        return bed;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getDays() {
        return days;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMemo() {
        return memo;
    }

    public String getRights() {
        return rights;
    }

    public String getVipName() {
        return vipName;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public int getPayStatu() {
        return payStatu;
    }

    public int getOrderDetailStatus() {
        return orderDetailStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public String getOrderCloseTime() {
        return orderCloseTime;
    }

    public String getCancel() {
        return cancel;
    }

    public String getRefundStep() {
        return refundStep;
    }

    public String getRefundStepTimes() {
        return refundStepTimes;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public String getFinalPay() {
        return finalPay;
    }

    public String getCompany() {
        return company;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityTypeName() {
        return commodityTypeName;
    }

    public String getCommodityScheduledTime() {
        return commodityScheduledTime;
    }

    public ArrayList<OrderPayList> getOrderList() {
        return orderList;
    }

    public ArrayList<ExpenseDetailVoList> getExpenseDetailVoList() {
        return expenseDetailVoList;
    }
}
