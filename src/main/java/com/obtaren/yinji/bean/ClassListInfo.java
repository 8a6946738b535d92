/*
 * Read-only item with string id, name, homeImg, introduction and price, plus an int saleType. The
 * price is held as text rather than as a number, unlike saleType.
 */
package com.obtaren.yinji.bean;

public class ClassListInfo {
    private String id;
    private String name;
    private String homeImg;
    private String introduction;
    private String price;
    private int saleType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPrice() {
        return price;
    }

    public int getSaleType() {
        return saleType;
    }
}
