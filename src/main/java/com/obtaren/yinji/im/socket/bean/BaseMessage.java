/*
 * Plain data holder for one chat message as the app handles it. It holds who sends it to whom, a
 * client-side id, the protocol kind and the content kind, and a payload that is either text or an
 * uploaded media URL. Alongside these it keeps the device file and the voice length, and toString
 * prints only the fields useful for tracing a message.
 */
package com.obtaren.yinji.im.socket.bean;

/**
 * App-side chat message. localPath and audioLong stay on this device (MessageBuilder does not put
 * them on the wire).
 */
public class BaseMessage {
    private String requestId;   // sender user id
    private String receiveId;   // receiver user id
    private String reqMsg;      // text, or the uploaded image/voice URL
    private String requestNo;   // client message id
    private int type;           // MessageType value
    /**
     * Decides how reqMsg is read, while type holds the protocol-level kind from MessageType.
     */
    private int mesgType;       // 1 text, 2 image, 3 voice
    private int status;
    private long time;
    /**
     * Device file for image or voice content, the local counterpart of the URL held in reqMsg.
     */
    private String localPath;
    private long audioLong;     // voice length in seconds

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReqMsg() {
        return reqMsg;
    }

    public void setReqMsg(String reqMsg) {
        this.reqMsg = reqMsg;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMesgType() {
        return mesgType;
    }

    public void setMesgType(int mesgType) {
        this.mesgType = mesgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getAudioLong() {
        return audioLong;
    }

    public void setAudioLong(long audioLong) {
        this.audioLong = audioLong;
    }

    @Override
    public String toString() {
        // Leaves out status, time, localPath and audioLong, so log lines show only the routing
        // ids, the two kinds and the content.
        return "BaseMessage{requestId=" + requestId + ", receiveId=" + receiveId + ", requestNo=" + requestNo
                + ", type=" + type + ", mesgType=" + mesgType + ", reqMsg=" + reqMsg + "}";
    }
}
