/*
 * Fixes a user id, pay status, page number and page size at construction, all as Strings; only
 * pageNum has a getter.
 */
package com.obtaren.yinji.bean;

public class OrderListRequest {
    private String userId;
    private String payStatu;
    private String pageNum;
    private String pageSize;

    public OrderListRequest(String userId, String payStatu, String pageNum, String pageSize) {
        this.userId = userId;
        this.payStatu = payStatu;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getPageNum() {
        return pageNum;
    }
}
