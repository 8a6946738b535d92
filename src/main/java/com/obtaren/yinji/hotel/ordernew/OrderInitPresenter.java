/*
 * An empty class that declares no fields, methods or supertype.
 */
package com.obtaren.yinji.hotel.ordernew;

public class OrderInitPresenter {
}
