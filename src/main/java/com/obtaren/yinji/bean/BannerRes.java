/*
 * Read-only pair of an image string and a link string.
 */
package com.obtaren.yinji.bean;

public class BannerRes {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
