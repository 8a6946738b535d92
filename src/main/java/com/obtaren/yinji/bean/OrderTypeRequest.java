/*
 * Builds a paged order query through setters: user, commodity type, commodity pay status,
 * payStatu, page number and page size, all Strings. Only pageNum has a getter; the rest are read
 * only by reflection.
 */
package com.obtaren.yinji.bean;

public class OrderTypeRequest {
    private String userId;
    private String commodityType;
    private String commodityPayStatus;
    private String payStatu;
    private String pageNum;
    private String pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCommodityType(String commodityType) {
        this.commodityType = commodityType;
    }

    public void setCommodityPayStatus(String commodityPayStatus) {
        this.commodityPayStatus = commodityPayStatus;
    }

    public void setPayStatu(String payStatu) {
        this.payStatu = payStatu;
    }

    /**
     * pageNum is a String, so any page arithmetic, such as going from "1" to "2", needs parsing
     * and setting the result back.
     */
    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }
}
