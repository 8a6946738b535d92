/*
 * One hotel in search results: id, name, cover image, address, score, price and comment count, all
 * set once by the constructor and read through getters.
 */
package com.obtaren.yinji.bean;

public class SearchViewRes {
    private String id;
    private String hotelName;
    private String coverImage;
    private String address;
    private String score;
    private String price;
    private String commentSize;

    /**
     * All seven arguments are Strings in a fixed order, so swapping two of them, such as score and
     * price, still compiles and silently mixes the values.
     */
    public SearchViewRes(String id, String hotelName, String coverImage, String address, String score, String price, String commentSize) {
        this.id = id;
        this.hotelName = hotelName;
        this.coverImage = coverImage;
        this.address = address;
        this.score = score;
        this.price = price;
        this.commentSize = commentSize;
    }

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

    public String getPrice() {
        return price;
    }

    public String getCommentSize() {
        return commentSize;
    }
}
