/*
 * Serializable, read-only record of a user id, account, nick, img and an isFriend flag. The flag
 * is a string rather than a boolean, so it is read back as text.
 */
package com.obtaren.yinji.bean;

import java.io.Serializable;

public class FriendRes implements Serializable {
    private String userId;
    private String account;
    private String nick;
    private String img;
    private String isFriend;

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getImg() {
        return img;
    }

    public String getIsFriend() {
        return isFriend;
    }
}
