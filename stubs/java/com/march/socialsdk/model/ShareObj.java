// Stand-in for SocialSDK (com.march.socialsdk, not served): called members only.
package com.march.socialsdk.model;

/** What to share: a web page or a WeChat mini-program page. */
public class ShareObj {
    /**
     * Only web and mini-program shares exist in this stub; SocialSDK's ShareObj also builds text,
     * image, music and video shares.
     */
    public static final int SHARE_TYPE_WEB = 1;
    public static final int SHARE_TYPE_MINI_PROGRAM = 2;

    private final int shareObjType;
    private final String title;
    private final String summary;
    private final String thumbImagePath;
    private final String targetUrl;
    private String miniPath;
    private String miniThumbUrl;
    private String miniUserName;
    private int miniType;

    private ShareObj(int shareObjType, String title, String summary, String thumbImagePath, String targetUrl) {
        this.shareObjType = shareObjType;
        this.title = title;
        this.summary = summary;
        this.thumbImagePath = thumbImagePath;
        this.targetUrl = targetUrl;
    }

    public static ShareObj buildWebObj(String title, String summary, String thumbImagePath, String targetUrl) {
        return new ShareObj(SHARE_TYPE_WEB, title, summary, thumbImagePath, targetUrl);
    }

    /** targetUrl is the fallback web page; miniUserName the mini program's original id; miniType 0 release. */
    public static ShareObj buildMiniProgramObj(String title, String summary, String thumbImagePath, String targetUrl,
                                               String miniPath, String miniThumbUrl, String miniUserName, int miniType) {
        ShareObj obj = new ShareObj(SHARE_TYPE_MINI_PROGRAM, title, summary, thumbImagePath, targetUrl);
        obj.miniPath = miniPath;
        obj.miniThumbUrl = miniThumbUrl;
        obj.miniUserName = miniUserName;
        obj.miniType = miniType;
        return obj;
    }

    public int getShareObjType() {
        return shareObjType;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getThumbImagePath() {
        return thumbImagePath;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public String getMiniThumbUrl() {
        return miniThumbUrl;
    }

    public String getMiniUserName() {
        return miniUserName;
    }

    public int getMiniType() {
        return miniType;
    }
}
