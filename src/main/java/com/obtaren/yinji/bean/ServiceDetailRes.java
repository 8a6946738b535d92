/*
 * Read-only hotel detail: name, type, address, phone, opening year and text, a list of
 * HotelDetailExtraInfoVos, and notice and service parts typed as HotelDetailRes's nested Notice
 * and Service classes.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class ServiceDetailRes {
    private String hotelName;
    private String hotelType;
    private String address;
    private String phone;
    private String openYear;
    private String detailText;
    private List<HotelDetailExtraInfoVos> hotelDetailExtraVos;
    /**
     * Notice and Service are reused from HotelDetailRes, so any change to those nested classes
     * changes the shape of this reply too.
     */
    private HotelDetailRes.Notice notice;
    private HotelDetailRes.Service service;

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelType() {
        return hotelType;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpenYear() {
        return openYear;
    }

    public String getDetailText() {
        return detailText;
    }

    public List<HotelDetailExtraInfoVos> getHotelDetailExtraVos() {
        return hotelDetailExtraVos;
    }

    public HotelDetailRes.Notice getNotice() {
        return notice;
    }

    public HotelDetailRes.Service getService() {
        return service;
    }
}
