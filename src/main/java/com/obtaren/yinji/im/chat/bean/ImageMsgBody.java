/*
 * Image message content with two sources. ChatAdapter loads the local thumbPath when that file
 * exists and falls back to thumbUrl otherwise.
 */
package com.obtaren.yinji.im.chat.bean;

public class ImageMsgBody extends MsgBody {
    private String thumbUrl;    // picked file or received URL
    private String thumbPath;   // local copy, if any

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }
}
