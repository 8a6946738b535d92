/*
 * Mutable row object for newest_chat_record, one row per conversation and owner.
 * NewestChatRecordDaoUtil reads every field from it when saving except number, which the DAO
 * manages itself, and fills every field back in queryAll.
 */
package com.obtaren.yinji.db;

/**
 * Last message of one conversation, with its unread count.
 */
public class NewestChatRecord {
    private String msgGroupId;
    private String reqNo;
    /**
     * Holds milliseconds as text. queryAll casts it to an integer for ordering, so "1000" comes
     * before "900", which plain text ordering would reverse.
     */
    private String timeStrap;
    private int type;           // content type: 1 text, 2 image, 3 voice
    private String content;
    private String localPath;
    private String appId;
    /**
     * Ignored when saving. The DAO sets it to 0 on first insert, adds 1 for each received message
     * and resets it in updateNumber.
     */
    private int number;         // unread

    public String getMsgGroupId() {
        return msgGroupId;
    }

    public void setMsgGroupId(String msgGroupId) {
        this.msgGroupId = msgGroupId;
    }

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public String getTimeStrap() {
        return timeStrap;
    }

    public void setTimeStrap(String timeStrap) {
        this.timeStrap = timeStrap;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
