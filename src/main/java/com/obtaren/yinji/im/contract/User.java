/*
 * Contact entry whose five-argument constructor also works out a pinyin spelling and an uppercase
 * first letter, which are used for alphabetical sorting and grouping. The pinyin comes from the
 * remark when one is set, or else from the name, so contacts sort by the text the list shows. The
 * setters and the no-argument constructor do not recompute pinyin or firstLetter.
 */
package com.obtaren.yinji.im.contract;

import android.text.TextUtils;

import com.obtaren.yinji.utils.Cn2Spell;

import java.io.Serializable;

public class User implements Comparable<User>, Serializable{

    private String name;
    private String userId;
    private String headImg;
    private String lab;
    private String userRemarks;
    private String pinyin;
    private String firstLetter;

    public User() {
    }

    public User(String name, String userId, String headImg, String lab, String userRemarks) {
        this.name = name;
        this.userId = userId;
        this.headImg = headImg;
        this.lab = lab;
        this.userRemarks = userRemarks;
        this.pinyin = Cn2Spell.getPinYin(TextUtils.isEmpty(userRemarks)?name:userRemarks); // 根据姓名获取拼音


        // Empty or whitespace-only pinyin gets "#" directly, which also avoids calling substring
        // on an empty string.
        if (!pinyin.trim().isEmpty())
            this.firstLetter = pinyin.substring(0, 1).toUpperCase(); // 获取拼音首字母并转成大写
        else
            this.firstLetter = "#";

        // Any first character outside A–Z becomes "#". For example, pinyin "3abc" gives "3", which
        // fails the pattern.
        if (!firstLetter.matches("[A-Z]")) // 如果不在A-Z中则默认为“#”
            firstLetter = "#";
    }

    public String getUserRemarks() {
        return userRemarks;
    }

    public void setUserRemarks(String userRemarks) {
        this.userRemarks = userRemarks;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getLab() {
        return lab;
    }

    public void setLab(String lab) {
        this.lab = lab;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    /**
     * "#" entries sort after every lettered entry. For example, "#" against "B" returns 1. Two "#"
     * entries, or two lettered ones, are ordered by pinyin ignoring case. Both users need
     * firstLetter and pinyin set, as the five-argument constructor does.
     */
    @Override
    public int compareTo(User user) {
        if (this.firstLetter.equals("#") && !user.getFirstLetter().equals("#"))
            return 1;
        else if (!this.firstLetter.equals("#") && user.getFirstLetter().equals("#"))
            return -1;
        else
            return pinyin.compareToIgnoreCase(user.getPinyin());
    }

}
