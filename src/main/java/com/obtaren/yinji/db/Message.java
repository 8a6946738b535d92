/*
 * Plain mutable row object that mirrors the message table column for column, except _id, which it
 * does not carry. MessageDaoUtil copies each field into ContentValues on insert and sets each one
 * back from a cursor row on query, so a new column must be added in both places as well as in the
 * CREATE TABLE.
 */
package com.obtaren.yinji.db;

/**
 * One stored chat message. msgGroupId is the other side of the conversation.
 */
public class Message {
    private String msgGroupId;
    /**
     * updateLocalPath matches rows on this value, so it is the key under which a downloaded file
     * path is recorded later.
     */
    private String reqNo;
    private int messageType;    // 1 text, 2 image, 3 voice
    private String receiveUserId;
    private String sendUserId;
    private String timeStrap;   // ms as text
    private String content;
    /**
     * Separate from messageType. It is saved and restored as a plain int with no check on its
     * value.
     */
    private int type;
    /**
     * Null until set, for example after updateLocalPath records a downloaded file for this reqNo.
     */
    private String localPath;
    /**
     * Kept as text, like every column except messageType and type.
     */
    private String audioLong;
    /**
     * The owning logged-in user. Every read in MessageDaoUtil filters on it, so a message saved
     * with a null appId is never returned by them.
     */
    private String appId;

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

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getTimeStrap() {
        return timeStrap;
    }

    public void setTimeStrap(String timeStrap) {
        this.timeStrap = timeStrap;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getAudioLong() {
        return audioLong;
    }

    public void setAudioLong(String audioLong) {
        this.audioLong = audioLong;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
