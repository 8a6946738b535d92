/*
 * Declares an empty class with no fields, methods or declared superclass.
 */
package com.obtaren.yinji.order.neworder;

public class OrderPaySelectActivity {
}
