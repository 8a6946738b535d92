/*
 * Read-only name, workAvatar and personalityImg Strings, held in the list inside TypeRes.
 */
package com.obtaren.yinji.bean;

public class UnderlingInfos {
    private String name;
    private String workAvatar;
    private String personalityImg;

    public String getName() {
        return name;
    }

    public String getWorkAvatar() {
        return workAvatar;
    }

    public String getPersonalityImg() {
        return personalityImg;
    }
}
