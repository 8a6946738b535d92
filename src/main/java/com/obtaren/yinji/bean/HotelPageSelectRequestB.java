/*
 * Search query of nineteen string fields, each set through its own setter. They cover paging,
 * search text, location and coordinates, point-of-interest and item ids, area name, sort order,
 * price and price range, star, score, brand, breakfast, room type and theme. There are no getters
 * or constructor, and every field a caller does not set stays null.
 */
package com.obtaren.yinji.bean;

public class HotelPageSelectRequestB {
    private String pageNo;
    private String pageSize;
    private String searchContent;
    private String locationId;
    /**
     * longitude and latitude are strings, so the caller formats the coordinates as text before
     * setting them.
     */
    private String longitude;
    private String latitude;
    private String poiType;
    private String itemId;
    private String bareaName;
    private String sortType;
    /**
     * price, minPrice and maxPrice are independent fields, and this class relates none of them to
     * the others.
     */
    private String price;
    private String minPrice;
    private String maxPrice;
    private String hotelStar;
    private String avgScore;
    private String brandId;
    private String breakfastType;
    private String roomType;
    private String themeTag;

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setBareaName(String bareaName) {
        this.bareaName = bareaName;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setHotelStar(String hotelStar) {
        this.hotelStar = hotelStar;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBreakfastType(String breakfastType) {
        this.breakfastType = breakfastType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setThemeTag(String themeTag) {
        this.themeTag = themeTag;
    }
}
