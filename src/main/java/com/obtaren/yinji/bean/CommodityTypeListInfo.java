/*
 * Read-only pairing of an int classCode with its className string.
 */
package com.obtaren.yinji.bean;

public class CommodityTypeListInfo {
    private int classCode;
    private String className;

    public int getClassCode() {
        return classCode;
    }

    public String getClassName() {
        return className;
    }
}
