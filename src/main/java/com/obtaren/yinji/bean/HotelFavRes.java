/*
 * Read-only hotel entry with id, name, cover image, address, score, comment count and price as
 * strings, plus an int isFav. isFav is the only field that can change, through setIsFav, so an
 * entry can switch its favourite value in place.
 */
package com.obtaren.yinji.bean;

public class HotelFavRes {
    private String id;
    private String hotelName;
    private String coverImage;
    private String address;
    private String score;
    private String commentSize;
    private String price;
    private int isFav;

    public String getId() {
        return id;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getAddress() {
        return address;
    }

    public String getScore() {
        return score;
    }

    public String getCommentSize() {
        return commentSize;
    }

    public String getPrice() {
        return price;
    }

    public int getIsFav() {
        return isFav;
    }

    public void setIsFav(int isFav) {
        this.isFav = isFav;
    }
}
