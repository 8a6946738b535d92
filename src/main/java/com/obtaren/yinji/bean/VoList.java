/*
 * Read-only record of one comment: its text, a reply text, a creation time kept as a string, and
 * the nested poster profile. With no setters, values can only be filled reflectively, and
 * getUserInfo returns null when the nested object was absent.
 */
package com.obtaren.yinji.bean;

public class VoList {
    private String content;
    private String replyContent;
    private String crtTime;
    private UserInfo userInfo;

    public String getContent() {
        return content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Avatar, nickname and VIP name of the poster. This is separate from db.UserInfo, which is the
     * cached contact row.
     */
    public static class UserInfo {
        private String avatar;
        private String nickName;
        private String vipName;

        public String getAvatar() {
            return avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public String getVipName() {
            return vipName;
        }
    }
}
