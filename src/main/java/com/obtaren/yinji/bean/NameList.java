/*
 * A named group holding a list of Name entries; getList returns null when none were supplied.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class NameList {
    private String name;
    private List<Name> list;

    public String getName() {
        return name;
    }

    public List<Name> getList() {
        return list;
    }
}
