/*
 * Read-only hotel detail record. Most values are strings, including numeric-looking ones such as
 * score, price, commentSize, openYear, decorateYear, floor and rooms; isFav and vipLevel are the
 * only int fields. Nested lists carry extra info entries, commodity type entries and department
 * entries, and two nested classes wrap the notice and service lists. None of the fields has a
 * setter or constructor here.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class HotelDetailRes {
    private String hotelId;
    private String hotelName;
    private String enName;
    private String hotelType;
    private String tags;
    private String score;
    private String price;
    /**
     * isFav and vipLevel stay 0 when never assigned. Unlike HomeHotelRes and HotelFavRes, this
     * class has no setter for isFav.
     */
    private int isFav;
    private int vipLevel;
    private String vipName;
    private String commentSize;
    private String address;
    private String addressDetail;
    /**
     * position is a single string, so any coordinates it holds are not split into numbers here.
     */
    private String position;
    private String phone;
    private String coverImage;
    /**
     * detailImages is one string rather than a list, and this class does not split it into
     * separate images.
     */
    private String detailImages;
    private String overviewImg;
    private String serviceImg;
    private String detailText;
    private String recommendReason;
    private String openYear;
    private String decorateYear;
    private String floor;
    private String rooms;
    private String serviceId;
    /**
     * Each extra info entry can nest further entries of its own type.
     */
    private List<HotelDetailExtraInfoVos> hotelDetailExtraInfoVos;
    private List<CommodityTypeListInfo> commodityTypeList;
    private List<DepartMentDetail> departmentInfos;
    private Notice notice;
    private Service service;

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getEnName() {
        return enName;
    }

    public String getHotelType() {
        return hotelType;
    }

    public String getTags() {
        return tags;
    }

    public String getScore() {
        return score;
    }

    public String getPrice() {
        return price;
    }

    public int getIsFav() {
        return isFav;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipName() {
        return vipName;
    }

    public String getCommentSize() {
        return commentSize;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getPosition() {
        return position;
    }

    public String getPhone() {
        return phone;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDetailImages() {
        return detailImages;
    }

    public String getOverviewImg() {
        return overviewImg;
    }

    public String getServiceImg() {
        return serviceImg;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public String getOpenYear() {
        return openYear;
    }

    public String getDecorateYear() {
        return decorateYear;
    }

    public String getFloor() {
        return floor;
    }

    public String getRooms() {
        return rooms;
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<HotelDetailExtraInfoVos> getHotelDetailExtraInfoVos() {
        return hotelDetailExtraInfoVos;
    }

    public List<CommodityTypeListInfo> getCommodityTypeList() {
        return commodityTypeList;
    }

    public List<DepartMentDetail> getDepartmentInfos() {
        return departmentInfos;
    }

    public Notice getNotice() {
        return notice;
    }

    public Service getService() {
        return service;
    }

    /**
     * Notice wraps its NameMap entries in a list field rather than exposing them directly, so
     * reading them goes through getNotice().getList().
     */
    public static class Notice {
        private List<NameMap> list;

        public List<NameMap> getList() {
            return list;
        }
    }

    /**
     * Service has the same shape and wraps NameList entries, which are reached through
     * getService().getList().
     */
    public static class Service {
        private List<NameList> list;

        public List<NameList> getList() {
            return list;
        }
    }
}
