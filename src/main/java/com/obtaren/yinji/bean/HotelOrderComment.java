/*
 * Collects one order comment: order, hotel, user and room ids, an overall score and four
 * sub-scores, text content and an image, all as Strings. Seven fields have both a getter and a
 * setter; hotelId, userId, roomId and score have setters only, so code using this class can write
 * them but cannot read them back through it.
 */
package com.obtaren.yinji.bean;

public class HotelOrderComment {
    private String orderId;
    /**
     * The scores are text, so the class enforces no range; any value, or null, is stored as given.
     */
    private String seatScore;
    private String hygieneScore;
    private String serviceScore;
    private String priceScore;
    private String content;
    private String image;
    private String hotelId;
    private String userId;
    private String roomId;
    private String score;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
