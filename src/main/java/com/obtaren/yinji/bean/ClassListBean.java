/*
 * One page of ClassListInfo items with a totalSize count; both are read-only here.
 */
package com.obtaren.yinji.bean;

import java.util.List;

public class ClassListBean {
    private List<ClassListInfo> list;
    private int totalSize;

    public List<ClassListInfo> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }
}
