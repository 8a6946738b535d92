/*
 * Serializable image entry built from a URL, an int position and a total string; only the URL has
 * a getter.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class BannerImg implements Serializable {
    private String imgUrl;
    private int position;
    private String total;

    public BannerImg(String imgUrl, int position, String total) {
        this.imgUrl = imgUrl;
        this.position = position;
        this.total = total;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
