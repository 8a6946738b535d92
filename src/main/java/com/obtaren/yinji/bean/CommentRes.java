/*
 * Groups a review summary: a minimum price, a room list and a review list, an overall score, four
 * sub-scores and a total count. The price and scores are Strings while total is an int, so only
 * total defaults to 0 when never set; the other fields and both lists stay null.
 */
package com.obtaren.yinji.bean;

import java.util.ArrayList;

public class CommentRes {
    private String minPrice;
    private ArrayList<RoomList> roomList;
    private String score;
    private String seatScore;
    private String hygieneScore;
    private String serviceScore;
    private String priceScore;
    /**
     * Unlike the scores, this is an int, so it can be used in arithmetic without parsing; nothing
     * here ties it to voList.size(), and the two are set separately.
     */
    private int total;
    private ArrayList<VoList> voList;

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public ArrayList<RoomList> getRoomList() {
        return roomList;
    }

    public void setRoomList(ArrayList<RoomList> roomList) {
        this.roomList = roomList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSeatScore() {
        return seatScore;
    }

    public void setSeatScore(String seatScore) {
        this.seatScore = seatScore;
    }

    public String getHygieneScore() {
        return hygieneScore;
    }

    public void setHygieneScore(String hygieneScore) {
        this.hygieneScore = hygieneScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getPriceScore() {
        return priceScore;
    }

    public void setPriceScore(String priceScore) {
        this.priceScore = priceScore;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * object's contents.
     */
    public ArrayList<VoList> getVoList() {
        return voList;
    }

    public void setVoList(ArrayList<VoList> voList) {
        this.voList = voList;
    }
}
