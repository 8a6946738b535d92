/*
 * Immutable row of the user_info table. Every field is set once in the constructor and only read
 * afterwards; UserInfoDaoUtil builds these from cursor rows and writes them out field by field.
 */
package com.obtaren.yinji.db;

/**
 * Cached friend of the logged-in user (appId).
 */
public class UserInfo {
    /**
     * Boxed, so a NULL id column can come back as null rather than a number.
     */
    private Long id;
    private String nickName;
    /**
     * Stored as 1 or 0 in the bool column, and read back as true only for 1.
     */
    private boolean bool;
    private String img;
    private String userId;
    private String label;
    private String appId;
    private String userRemarks;

    public UserInfo(Long id, String nickName, boolean bool, String img, String userId, String label,
                    String appId, String userRemarks) {
        this.id = id;
        this.nickName = nickName;
        this.bool = bool;
        this.img = img;
        this.userId = userId;
        this.label = label;
        this.appId = appId;
        this.userRemarks = userRemarks;
    }

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean getBool() {
        return bool;
    }

    public String getImg() {
        return img;
    }

    public String getUserId() {
        return userId;
    }

    public String getLabel() {
        return label;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserRemarks() {
        return userRemarks;
    }
}
