/*
 * Holds one order review before it is sent: the order it belongs to, the written text and four
 * separate ratings. The ratings cover seat, hygiene, service and price, and each one is stored as
 * a String rather than a number. It has only the default constructor, so every field starts as
 * null until its setter is called.
 */
package com.obtaren.yinji.bean;

public class SaveOrderComment {

    private String orderId;
    private String content;
    /**
     * The four score fields are plain strings. Nothing here checks their range or format, so
     * whoever fills them decides what value is valid.
     */
    private String seatScore;
    private String hygieneScore;
    private String serviceScore;
    private String priceScore;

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

}
