/*
 * Query record of six strings (hotelId, roomId, userId, offset, limit and audit), all fixed by the
 * one constructor. offset and limit are text, not ints.
 */
package com.obtaren.yinji.bean;

public class CommentRequest {
    private String hotelId;
    private String roomId;
    private String userId;
    private String offset;
    private String limit;
    private String audit;

    public CommentRequest(String hotelId, String roomId, String userId, String offset, String limit, String audit) {
        this.hotelId = hotelId;
        this.roomId = roomId;
        this.userId = userId;
        this.offset = offset;
        this.limit = limit;
        this.audit = audit;
    }
}
