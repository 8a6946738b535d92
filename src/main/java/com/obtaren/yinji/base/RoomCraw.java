/*
 * Serializable holder of four strings (breakfast, price, price name and source URL), exposed
 * through getters only; no setter or constructor here assigns them.
 */
package com.obtaren.yinji.base;

import java.io.Serializable;

public class RoomCraw implements Serializable {
    private String breakfast;
    private String price;
    private String priceName;
    private String sourceUrl;

    public String getBreakfast() {
        return breakfast;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
