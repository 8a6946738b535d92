/*
 * Holds one priced item whose id, name, price, images and text arrive already set, plus a count
 * that setCount can change afterwards. It is Serializable, so the whole object can go through Java
 * serialization.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class HotelServiceVoList implements Serializable {
    private String id;
    private String name;
    private String price;
    private String images;
    private String text;
    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getImages() {
        return images;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
