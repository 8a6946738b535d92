/*
 * Holds the values used to set up one order: price figures, hotel and room details, stay dates and
 * days, a phone, balance and score values, VIP name, level and titles, an InfoInvioceVo, and lists
 * of hotel services and expense lines. The fields are declared in three groups across the class,
 * but all are instance fields that start null, since each is a String or a list or object
 * reference. The getters and setters store and return values unchanged, with no parsing, checks or
 * derived values.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class OrderInfoInitRes {
    /**
     * Every money figure here (price, hotelBalance, scorePrice, finalPay, totalPay, originalPrice)
     * is a String, so no totals are computed in this class; any comparison, such as finalPay
     * against totalPay, must be parsed by the caller.
     */
    private String price;
    private String hotelName;
    private String roomName;
    private String bed;
    private String breakfast;
    private String window;
    private String inTime;
    private String outTime;
    private String days;
    private String phone;
    private String hotelBalance;
    private String accumulatedScore;
    private String scorePrice;
    /**
     * Stays null when nothing sets it, so code that iterates over it needs a null check.
     */
    private ArrayList<String> vipTitles;
    private String vipName;
    private String finalPay;
    private String vipLevel;
    private String totalPay;
    private String originalPrice;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(String totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * Although declared between methods, this is an ordinary instance field that is set to null at
     * construction along with the rest.
     */
    private InfoInvioceVo infoInvioceVo;

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getFinalPay() {
        return finalPay;
    }

    public void setFinalPay(String finalPay) {
        this.finalPay = finalPay;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    /**
     * Returns the stored list itself, so adding a title through it changes this object.
     */
    public ArrayList<String> getVipTitles() {
        return vipTitles;
    }

    public void setVipTitles(ArrayList<String> vipTitles) {
        this.vipTitles = vipTitles;
    }

    public InfoInvioceVo getInfoInvioceVo() {
        return infoInvioceVo;
    }

    public void setInfoInvioceVo(InfoInvioceVo infoInvioceVo) {
        this.infoInvioceVo = infoInvioceVo;
    }

    private ArrayList<HotelServiceVoList> hotelServiceVoList;
    /**
     * Each element is an ExpenseDetailVoList, which implements Serializable; this class does not,
     * so Java serialization cannot write an instance of it as a whole.
     */
    private ArrayList<ExpenseDetailVoList> expenseDetailVoList;
    /**
     * A String like the other score values, not a number.
     */
    private String rewardScore;

    public ArrayList<HotelServiceVoList> getHotelServiceVoList() {
        return hotelServiceVoList;
    }

    public void setHotelServiceVoList(ArrayList<HotelServiceVoList> hotelServiceVoList) {
        this.hotelServiceVoList = hotelServiceVoList;
    }

    public ArrayList<ExpenseDetailVoList> getExpenseDetailVoList() {
        return expenseDetailVoList;
    }

    public void setExpenseDetailVoList(ArrayList<ExpenseDetailVoList> expenseDetailVoList) {
        this.expenseDetailVoList = expenseDetailVoList;
    }

    public String getRewardScore() {
        return rewardScore;
    }

    public void setRewardScore(String rewardScore) {
        this.rewardScore = rewardScore;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getWindow() {
        return window;
    }

    public void setWindow(String window) {
        this.window = window;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHotelBalance() {
        return hotelBalance;
    }

    public void setHotelBalance(String hotelBalance) {
        this.hotelBalance = hotelBalance;
    }

    public String getAccumulatedScore() {
        return accumulatedScore;
    }

    public void setAccumulatedScore(String accumulatedScore) {
        this.accumulatedScore = accumulatedScore;
    }

    public String getScorePrice() {
        return scorePrice;
    }

    public void setScorePrice(String scorePrice) {
        this.scorePrice = scorePrice;
    }

}
