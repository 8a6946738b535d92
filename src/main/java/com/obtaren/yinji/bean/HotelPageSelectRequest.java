/*
 * Paging query of six strings built through one of two constructors; any field that a constructor
 * does not take stays null.
 */
package com.obtaren.yinji.bean;

public class HotelPageSelectRequest {
    private String pageNo;
    private String pageSize;
    private String userId;
    private String cityCode;
    private String userPosition;
    private String type;

    /**
     * Short form: only pageNo, pageSize and userPosition are set, which leaves userId, cityCode
     * and type null.
     */
    public HotelPageSelectRequest(String pageNo, String pageSize, String userPosition) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.userPosition = userPosition;
    }

    public HotelPageSelectRequest(String pageNo, String pageSize, String userId, String cityCode, String userPosition, String type) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.userId = userId;
        this.cityCode = cityCode;
        this.userPosition = userPosition;
        this.type = type;
    }
}
