/*
 * Stores and reads chat messages in the message table. Inserts map every Message field to its
 * column. All reads go through one private helper that orders by _id descending, which gives
 * newest-inserted first rather than order by timeStrap, and rebuilds a Message from each row.
 */
package com.obtaren.yinji.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class MessageDaoUtil {

    /**
     * Number of rows in one page of the conversation query.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Adds a row with no duplicate check. Storing the same reqNo twice gives two rows, and
     * updateLocalPath then changes both of them.
     */
    public void insertMessageInfo(Message m) {
        ContentValues v = new ContentValues();
        v.put("appId", m.getAppId());
        v.put("msgGroupId", m.getMsgGroupId());
        v.put("reqNo", m.getReqNo());
        v.put("messageType", m.getMessageType());
        v.put("receiveUserId", m.getReceiveUserId());
        v.put("sendUserId", m.getSendUserId());
        v.put("timeStrap", m.getTimeStrap());
        v.put("content", m.getContent());
        v.put("type", m.getType());
        v.put("localPath", m.getLocalPath());
        v.put("audioLong", m.getAudioLong());
        ImDbHelper.db().insert("message", null, v);
    }

    /**
     * Page {@code page} (0 = newest) of the conversation with {@code groupId}, newest first.
     */
    public List<Message> qurerGroupId(String groupId, String appId, int page) {
        // The limit reads "offset,count". For example, page 2 gives "40,20", which is rows 41 to
        // 60 counting from the newest; a page past the end gives an empty list.
        return query("appId = ? AND msgGroupId = ?", new String[]{appId, groupId},
                page * PAGE_SIZE + "," + PAGE_SIZE);
    }

    /** Text messages of this user containing {@code text}. */
    public List<Message> queryLikeContent(String text, String appId) {
        // Only messageType 1 rows are searched. The text goes into the pattern as it is, so a % or
        // _ in it acts as a wildcard.
        return query("appId = ? AND messageType = 1 AND content LIKE ?", new String[]{appId, "%" + text + "%"}, null);
    }

    /** Points a stored message at its downloaded file. */
    public void updateLocalPath(String reqNo, String localPath) {
        ContentValues v = new ContentValues();
        v.put("localPath", localPath);
        // Matches on reqNo alone with no appId filter, so every row carrying this reqNo gets the
        // path.
        ImDbHelper.db().update("message", v, "reqNo = ?", new String[]{reqNo});
    }

    /**
     * A null limit means no LIMIT clause; the content search uses this.
     */
    private List<Message> query(String where, String[] args, String limit) {
        List<Message> list = new ArrayList<>();
        // With AUTOINCREMENT, _id grows with every insert, so descending _id means the latest
        // stored row comes first.
        Cursor c = ImDbHelper.db().query("message", null, where, args, null, null, "_id DESC", limit);
        try {
            while (c.moveToNext()) {
                Message m = new Message();
                m.setAppId(c.getString(c.getColumnIndexOrThrow("appId")));
                m.setMsgGroupId(c.getString(c.getColumnIndexOrThrow("msgGroupId")));
                m.setReqNo(c.getString(c.getColumnIndexOrThrow("reqNo")));
                m.setMessageType(c.getInt(c.getColumnIndexOrThrow("messageType")));
                m.setReceiveUserId(c.getString(c.getColumnIndexOrThrow("receiveUserId")));
                m.setSendUserId(c.getString(c.getColumnIndexOrThrow("sendUserId")));
                m.setTimeStrap(c.getString(c.getColumnIndexOrThrow("timeStrap")));
                m.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                m.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                m.setLocalPath(c.getString(c.getColumnIndexOrThrow("localPath")));
                m.setAudioLong(c.getString(c.getColumnIndexOrThrow("audioLong")));
                list.add(m);
            }
        } finally {
            // Closed in finally, so the cursor is released even when a column lookup throws.
            c.close();
        }
        return list;
    }
}
