/*
 * Fixes an amount and a user id at construction; neither has a getter.
 */
package com.obtaren.yinji.bean;

public class RayYxkOrderRequest {
    private String amount;
    private String userId;

    public RayYxkOrderRequest(String amount, String userId) {
        this.amount = amount;
        this.userId = userId;
    }
}
