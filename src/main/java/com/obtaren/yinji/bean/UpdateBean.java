/*
 * Read-only version info: an int versionNum, versionName, description, url and an int isForce. The
 * ints read 0 when never filled, so a missing isForce looks the same as 0.
 */
package com.obtaren.yinji.bean;

public class UpdateBean {
    private int versionNum;
    private String versionName;
    private String description;
    private String url;
    private int isForce;

    public int getVersionNum() {
        return versionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getIsForce() {
        return isForce;
    }
}
