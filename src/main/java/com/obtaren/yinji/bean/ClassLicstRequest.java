/*
 * Paged query record holding a string userId plus int hotelId, supCode, classCode, page and limit,
 * all set through setters. The int fields stay 0 until they are set, and page is the only one that
 * can be read back.
 */
package com.obtaren.yinji.bean;

public class ClassLicstRequest {
    private String userId;
    private int hotelId;
    private int supCode;
    private int classCode;
    private int page;
    private int limit;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setSupCode(int supCode) {
        this.supCode = supCode;
    }

    public void setClassCode(int classCode) {
        this.classCode = classCode;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getPage() {
        return page;
    }
}
