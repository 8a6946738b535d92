/*
 * Four strings (userId, question, desDetail and url), fixed by the only constructor and never read
 * back here.
 */
package com.obtaren.yinji.bean;

public class FeedBackRequest {
    private String userId;
    private String question;
    private String desDetail;
    private String url;

    public FeedBackRequest(String userId, String question, String desDetail, String url) {
        this.userId = userId;
        this.question = question;
        this.desDetail = desDetail;
        this.url = url;
    }
}
