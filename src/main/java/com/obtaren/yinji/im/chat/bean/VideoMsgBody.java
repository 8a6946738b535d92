package com.obtaren.yinji.im.chat.bean;

public class VideoMsgBody extends MsgBody {
    private String extra;       // path of the saved first frame

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
