/*
 * An empty class: no fields, no methods, only the implicit no-argument constructor.
 */
package com.obtaren.yinji.bean;

public class EventBusBean {
}
