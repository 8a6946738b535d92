/*
 * Read-only upload result with file name, url and fullUrl; each stays null unless filled by
 * reflection.
 */
package com.obtaren.yinji.bean;

public class ImageUploadRes {
    private String fileName;
    private String url;
    private String fullUrl;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFullUrl() {
        return fullUrl;
    }
}
