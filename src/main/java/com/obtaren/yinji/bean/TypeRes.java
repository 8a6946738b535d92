/*
 * One entry under a HotelTypeRes type: its own id, hotel, type and user ids, name, introduction,
 * price, commodityImg, workAvatar and a list of UnderlingInfos. Every field is read-only, with no
 * setters.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class TypeRes {
    private String id;
    private String hotelId;
    /**
     * typeId is a String here but an int in HotelTypeRes, so matching an entry to its type needs a
     * conversion.
     */
    private String typeId;
    private String userId;
    private String name;
    private String introduction;
    private String price;
    private String commodityImg;
    private String workAvatar;
    private List<UnderlingInfos> underlingInfos;

    public String getId() {
        return id;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPrice() {
        return price;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public String getWorkAvatar() {
        return workAvatar;
    }

    public List<UnderlingInfos> getUnderlingInfos() {
        return underlingInfos;
    }
}
