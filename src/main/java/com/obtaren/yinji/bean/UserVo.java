/*
 * User data with id, nickname, avatar, sex, birthday and email. Only id has a getter, so the other
 * fields are set in code but read out only by reflection. sex is a String here, while UserAllRes
 * keeps it as an int.
 */
package com.obtaren.yinji.bean;

public class UserVo {
    private String id;
    private String nickName;
    private String avatar;
    private String sex;
    private String birthday;
    private String email;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
