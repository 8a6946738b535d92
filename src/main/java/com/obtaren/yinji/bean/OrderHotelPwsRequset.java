/*
 * Declares a class with no fields or methods, so an instance carries no data.
 */
package com.obtaren.yinji.bean;

public class OrderHotelPwsRequset {
}
