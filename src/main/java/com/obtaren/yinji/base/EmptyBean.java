/*
 * Class with no fields or members; it carries no data.
 */
package com.obtaren.yinji.base;

public class EmptyBean {
}
