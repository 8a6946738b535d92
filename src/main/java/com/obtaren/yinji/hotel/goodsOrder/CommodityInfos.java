/*
 * Serializable pair of a commodity id and its count, both strings, set only through setters with
 * no getters.
 */
package com.obtaren.yinji.hotel.goodsOrder;

import java.io.Serializable;

public class CommodityInfos implements Serializable {
    private String commodityId;
    private String commodityNum;

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityNum(String commodityNum) {
        this.commodityNum = commodityNum;
    }
}
