/*
 * Name and int level set at construction; only the name is readable.
 */
package com.obtaren.yinji.bean;

public class GradeBean {
    private String name;
    private int level;

    public GradeBean(String name, int level) {
        this.name = name;
        this.level = level;
    }

    public String getName() {
        return name;
    }
}
