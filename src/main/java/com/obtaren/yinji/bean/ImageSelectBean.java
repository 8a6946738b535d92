/*
 * Pairs an image URL with an int type; both are fixed at construction and exposed read-only
 * through getters.
 */
package com.obtaren.yinji.bean;

public class ImageSelectBean {
    private String imgUrl;
    private int type;

    public ImageSelectBean(String imgUrl, int type) {
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }
}
