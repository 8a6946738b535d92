/*
 * A read-only name and value pair of Strings, each null unless filled.
 */
package com.obtaren.yinji.bean;

public class NameMap {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
