/*
 * Describes a link between two users by userId and relationUserId, with userRemarks,
 * relationRemarks and a status. All are Strings set through setters with no getters, and
 * UserRequest extends this class with the same fields.
 */
package com.obtaren.yinji.bean;

public class UserRelation {
    private String userId;
    private String relationUserId;
    private String userRemarks;
    private String relationRemarks;
    private String status;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRelationUserId(String relationUserId) {
        this.relationUserId = relationUserId;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public void setRelationRemarks(String relationRemarks) {
        this.relationRemarks = relationRemarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
