/*
 * Audio message content: a local file path, a remote URL and a duration. ChatAdapter shows the
 * duration followed by a double-quote mark.
 */
package com.obtaren.yinji.im.chat.bean;

public class AudioMsgBody extends MsgBody {
    private String localPath;
    private String remoteUrl;
    private long duration;      // seconds

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
