/*
 * Read-only tree node with id, title and image strings plus a list of child nodes of the same
 * type, so entries can nest to any depth.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class HotelDetailExtraInfoVos {
    private String id;
    private String title;
    private String image;
    private List<HotelDetailExtraInfoVos> hotelDetailExtraVos;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<HotelDetailExtraInfoVos> getHotelDetailExtraVos() {
        return hotelDetailExtraVos;
    }
}
