/*
 * Read-only holder of title, subject and image text. It has no setters or constructor, so its
 * fields stay null unless they are filled reflectively.
 */
package com.obtaren.yinji.bean;

public class VipRes {
    private String title;
    private String subject;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getImage() {
        return image;
    }
}
