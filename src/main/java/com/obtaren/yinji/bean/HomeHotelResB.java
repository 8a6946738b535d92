/*
 * Holds one hotel entry: price, ids, cover image, name, star name, score, distance and area name,
 * plus three int fields with explicit defaults. It implements Serializable and every field is a
 * primitive or a String, so an instance can be written whole with Java serialization.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class HomeHotelResB implements Serializable {

    private String price;
    private int hotelId;
    private String frontImage;
    private String hotelName;
    private String starName;
    /**
     * Score and distance are doubles while price is a String, so only score and distance can be
     * compared or sorted without parsing.
     */
    private double score;
    private double distance;
    private String bareaName;

    public int getUnionHotelId() {
        return unionHotelId;
    }

    public void setUnionHotelId(int unionHotelId) {
        this.unionHotelId = unionHotelId;
    }

    public int getExtensionChannel() {
        return extensionChannel;
    }

    public void setExtensionChannel(int extensionChannel) {
        this.extensionChannel = extensionChannel;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public void setShowFlag(int showFlag) {
        this.showFlag = showFlag;
    }

    /**
     * Field initializers run at construction whatever their place in the class, so these defaults
     * hold even though the getters above come first. Both ids start at -1 rather than Java's 0, so
     * an instance whose setter was never called reads -1.
     */
    private int unionHotelId = -1;
    private int extensionChannel = -1;
    private int showFlag = 0;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getHotelId() {
        return hotelId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getBareaName() {
        return bareaName;
    }

    public void setBareaName(String bareaName) {
        this.bareaName = bareaName;
    }
}
