/*
 * Serializable room record with text details (name, picture, prices, area, bed, floor, people,
 * window, network, smoking, breakfast, cancel, status and facilities), two ints, and a list of
 * RoomCraw price entries. Most fields are read-only. show and roomCraws are the only fields with
 * setters, so a caller can change them on an existing instance.
 */
package com.obtaren.yinji.bean;

import com.obtaren.yinji.base.RoomCraw;
import java.io.Serializable;
import java.util.ArrayList;

public class HotelRoomRes implements Serializable {
    private String id;
    private String name;
    private String roomPic;
    private String introduction;
    /**
     * price, defaultPrice and priceName are three separate strings; nothing here derives one from
     * another.
     */
    private String price;
    private String defaultPrice;
    private String priceName;
    private String scorePrice;
    private String accumulatedScore;
    private String area;
    private String bed;
    private String floor;
    private String people;
    private String window;
    private String network;
    private String smoking;
    private String breakfast;
    private String cancel;
    private String status;
    private String roomFacilities;
    private int enableBeds;
    /**
     * show stays 0 until assigned, and setShow changes it on the existing object.
     */
    private int show;
    /**
     * RoomCraw and ArrayList are both Serializable, so the whole record, including its list of
     * room entries, can go through Java serialization. setRoomCraws replaces the list reference
     * rather than its contents.
     */
    private ArrayList<RoomCraw> roomCraws;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPrice() {
        return price;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getScorePrice() {
        return scorePrice;
    }

    public String getAccumulatedScore() {
        return accumulatedScore;
    }

    public String getArea() {
        return area;
    }

    public String getBed() {
        return bed;
    }

    public String getFloor() {
        return floor;
    }

    public String getPeople() {
        return people;
    }

    public String getWindow() {
        return window;
    }

    public String getNetwork() {
        return network;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getCancel() {
        return cancel;
    }

    public String getStatus() {
        return status;
    }

    public String getRoomFacilities() {
        return roomFacilities;
    }

    public int getEnableBeds() {
        return enableBeds;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public ArrayList<RoomCraw> getRoomCraws() {
        return roomCraws;
    }

    public void setRoomCraws(ArrayList<RoomCraw> roomCraws) {
        this.roomCraws = roomCraws;
    }
}
