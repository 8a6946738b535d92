/*
 * A search reply: a time String and a list of SearchViewRes hotels, which is null when none were
 * given.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class SearchRes {
    private String time;
    private List<SearchViewRes> hotelVos;

    public String getTime() {
        return time;
    }

    public List<SearchViewRes> getHotelVos() {
        return hotelVos;
    }
}
