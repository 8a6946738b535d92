/*
 * Callback that receives the unpaid-order count reported by an order-list answer.
 */
package com.obtaren.yinji.order;

public interface OnDotNumber {
    void onClick(String unpaidCount);
}
