/*
 * Maintains the conversation list, with one row per appId and msgGroupId holding the last message
 * and an unread counter. updateNewestChatRecordDao overwrites the last-message columns and may
 * raise the counter, updateNumber zeroes the counter, and queryAll lists one owner's rows newest
 * first.
 */
package com.obtaren.yinji.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class NewestChatRecordDaoUtil {

    /**
     * Makes {@code record} the last message of its conversation; an incoming one adds to the
     * unread count.
     */
    public void updateNewestChatRecordDao(NewestChatRecord record, boolean isReceive) {
        SQLiteDatabase db = ImDbHelper.db();
        String[] key = {record.getAppId(), record.getMsgGroupId()};
        ContentValues v = new ContentValues();
        v.put("reqNo", record.getReqNo());
        v.put("timeStrap", record.getTimeStrap());
        v.put("type", record.getType());
        v.put("content", record.getContent());
        v.put("localPath", record.getLocalPath());
        // Update, insert and increment run in one transaction, so a failure partway through leaves
        // neither a half-written row nor a count with no message behind it.
        db.beginTransaction();
        try {
            // update returns the number of rows changed. Zero means this conversation has no row
            // yet, so the key columns and a zero counter are added to the same values and the row
            // is inserted.
            if (db.update("newest_chat_record", v, "appId = ? AND msgGroupId = ?", key) == 0) {
                v.put("appId", record.getAppId());
                v.put("msgGroupId", record.getMsgGroupId());
                v.put("number", 0);
                db.insert("newest_chat_record", null, v);
            }
            // This runs after any insert, so the first received message of a new conversation ends
            // with number 1: the insert writes 0, then it is raised by 1.
            if (isReceive) {
                // The increment is done in SQL, so it adds to the stored value rather than to one
                // read earlier.
                db.execSQL("UPDATE newest_chat_record SET number = number + 1 WHERE appId = ? AND msgGroupId = ?", key);
            }
            // Without this call, endTransaction rolls back every step above.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Marks the conversation with {@code msgGroupId} as read. */
    public void updateNumber(String msgGroupId, String appId) {
        ContentValues v = new ContentValues();
        v.put("number", 0);
        // Leaves the last-message columns as they are, and changes nothing if the conversation has
        // no row yet.
        ImDbHelper.db().update("newest_chat_record", v, "appId = ? AND msgGroupId = ?", new String[]{appId, msgGroupId});
    }

    /** Conversations of this user, most recent first. */
    public List<NewestChatRecord> queryAll(String appId) {
        List<NewestChatRecord> list = new ArrayList<>();
        Cursor c = ImDbHelper.db().query("newest_chat_record", null, "appId = ?", new String[]{appId},
                null, null, "CAST(timeStrap AS INTEGER) DESC");
        try {
            while (c.moveToNext()) {
                NewestChatRecord r = new NewestChatRecord();
                r.setAppId(c.getString(c.getColumnIndexOrThrow("appId")));
                r.setMsgGroupId(c.getString(c.getColumnIndexOrThrow("msgGroupId")));
                r.setReqNo(c.getString(c.getColumnIndexOrThrow("reqNo")));
                r.setTimeStrap(c.getString(c.getColumnIndexOrThrow("timeStrap")));
                r.setType(c.getInt(c.getColumnIndexOrThrow("type")));
                r.setContent(c.getString(c.getColumnIndexOrThrow("content")));
                r.setLocalPath(c.getString(c.getColumnIndexOrThrow("localPath")));
                r.setNumber(c.getInt(c.getColumnIndexOrThrow("number")));
                list.add(r);
            }
        } finally {
            c.close();
        }
        return list;
    }
}
