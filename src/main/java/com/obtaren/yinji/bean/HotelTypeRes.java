/*
 * Describes one type by int id, name and phone, with a list of TypeRes entries under it; getValue
 * returns null when no list was filled in.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class HotelTypeRes {
    private int typeId;
    private String name;
    private String phone;
    private List<TypeRes> value;

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<TypeRes> getValue() {
        return value;
    }
}
