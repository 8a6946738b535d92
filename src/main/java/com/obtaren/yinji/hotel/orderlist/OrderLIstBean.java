/*
 * Read-only holder of a list of OrderListInfo and an integer totalCount. getList can return null,
 * and totalCount defaults to 0.
 */
package com.obtaren.yinji.hotel.orderlist;

import java.util.List;

public class OrderLIstBean {
    private List<OrderListInfo> list;
    private int totalCount;

    public List<OrderListInfo> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
