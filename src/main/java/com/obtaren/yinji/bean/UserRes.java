/*
 * Read-only view of one relation: its id, both user ids, nick, img, label and userRemarks, plus an
 * int status that setStatus can change. status is an int here but a String in UserRelation, so
 * moving a value between the two needs a conversion.
 */
package com.obtaren.yinji.bean;

public class UserRes {
    private String id;
    private String userId;
    private String relationUserId;
    private String nick;
    private String img;
    private String label;
    private String userRemarks;
    private int status;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getRelationUserId() {
        return relationUserId;
    }

    public String getNick() {
        return nick;
    }

    public String getImg() {
        return img;
    }

    public String getLabel() {
        return label;
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
