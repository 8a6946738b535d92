/*
 * Read-only detail record for one item. It holds text fields, a double price, int saleType and
 * classCode, start and end dates as strings, one cover picture and a list of banner pictures.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class GoodsDetailBean {
    private String name;
    private String hotelName;
    private String introduction;
    /**
     * price is a double here, unlike the string prices in the other records of this package.
     */
    private double price;
    private int saleType;
    private int classCode;
    private String useStartDate;
    private String useEndDate;
    private String commodityDesc;
    private Pic homeImg;
    private List<Pic> bannerVos;

    public String getName() {
        return name;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public double getPrice() {
        return price;
    }

    public int getSaleType() {
        return saleType;
    }

    public int getClassCode() {
        return classCode;
    }

    public String getUseStartDate() {
        return useStartDate;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public String getCommodityDesc() {
        return commodityDesc;
    }

    public Pic getHomeImg() {
        return homeImg;
    }

    public List<Pic> getBannerVos() {
        return bannerVos;
    }

    /**
     * Wraps one picUrl string. homeImg holds one Pic and bannerVos holds a list of them, so
     * reading a URL always goes through getPicUrl.
     */
    public static class Pic {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
