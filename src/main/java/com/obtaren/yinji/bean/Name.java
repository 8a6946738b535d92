/*
 * Holds one name String, read-only and null unless filled by reflection.
 */
package com.obtaren.yinji.bean;

public class Name {
    private String name;

    public String getName() {
        return name;
    }
}
