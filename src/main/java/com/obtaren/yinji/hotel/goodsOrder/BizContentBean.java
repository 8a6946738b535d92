/*
 * Declares an empty class with no fields or methods.
 */
package com.obtaren.yinji.hotel.goodsOrder;

public class  BizContentBean {
}
