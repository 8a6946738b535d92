/*
 * Read-only hotel summary made of text fields (id, name, image, price, score price, accumulated
 * score, distance, slogan and tags) and four int fields. isFav is the only field with a setter.
 */
package com.obtaren.yinji.bean;

public class HomeHotelRes {
    private String id;
    private String hotelName;
    private String coverImage;
    private String price;
    private String scorePrice;
    private String accumulatedScore;
    private String distanceStr;
    private String slogan;
    private String tags;
    /**
     * isFav is an int rather than a boolean, and setIsFav lets a caller change it on the existing
     * object without rebuilding it.
     */
    private int isFav;
    /**
     * showFlag, unionHotelId and extensionChannel are plain ints that stay 0 when never assigned.
     */
    private int showFlag;
    private int unionHotelId;
    private int extensionChannel;

    public String getId() {
        return id;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPrice() {
        return price;
    }

    public String getScorePrice() {
        return scorePrice;
    }

    public String getAccumulatedScore() {
        return accumulatedScore;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getTags() {
        return tags;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public int getUnionHotelId() {
        return unionHotelId;
    }

    public int getExtensionChannel() {
        return extensionChannel;
    }
}
