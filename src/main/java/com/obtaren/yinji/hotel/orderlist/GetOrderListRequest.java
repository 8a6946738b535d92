/*
 * Parameters for a paged order-list query: user id and token, a class code and a status filter,
 * and page with limit. Only page can be read back. page and limit default to 0 when never set.
 */
package com.obtaren.yinji.hotel.orderlist;

public class GetOrderListRequest {
    private String userId;
    private String token;
    private String classCode;
    private String status;
    private int page;
    private int limit;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public void setStatus(String status) {
        this.status = status;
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
