/*
 * Writes and searches the cached contacts in user_info. Every lookup is scoped to one owner appId
 * and goes through the private query helper, which turns each cursor row into a UserInfo. Writing
 * the same owner and userId again replaces the earlier row, so refreshing the cache needs no
 * separate delete.
 */
package com.obtaren.yinji.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserInfoDaoUtil {

    /** Stores the friends, replacing the ones already cached for the same owner. */
    public void insertMultUserInfo(List<UserInfo> users) {
        SQLiteDatabase db = ImDbHelper.db();
        // One transaction covers the whole list, so either all contacts are written or, when an
        // exception escapes, none are.
        db.beginTransaction();
        try {
            for (UserInfo u : users) {
                ContentValues v = new ContentValues();
                v.put("appId", u.getAppId());
                v.put("userId", u.getUserId());
                v.put("id", u.getId());
                v.put("nickName", u.getNickName());
                v.put("bool", u.getBool() ? 1 : 0);
                v.put("img", u.getImg());
                v.put("label", u.getLabel());
                v.put("userRemarks", u.getUserRemarks());
                // CONFLICT_REPLACE drops the row with the same appId and userId and inserts this
                // one. A contact listed twice therefore ends with the values of its last entry.
                db.insertWithOnConflict("user_info", null, v, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // Without this call, endTransaction rolls back every insert in the loop.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public UserInfo queryUserInfoByUserId(String userId, String appId) {
        // The key is unique per owner and userId, so at most one row returns; null means the
        // contact is not cached.
        List<UserInfo> list = query("appId = ? AND userId = ?", new String[]{appId, userId});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Friends whose nickname or remark contains {@code name}. */
    public List<UserInfo> queryLikeName(String name, String appId) {
        // name is put into the pattern unescaped, so a % or _ in it acts as a wildcard. An empty
        // name matches every contact with a non-null nickname or remark.
        String like = "%" + name + "%";
        return query("appId = ? AND (nickName LIKE ? OR userRemarks LIKE ?)", new String[]{appId, like, like});
    }

    private List<UserInfo> query(String where, String[] args) {
        List<UserInfo> list = new ArrayList<>();
        // No ordering is given, so rows come back in whatever order SQLite yields.
        Cursor c = ImDbHelper.db().query("user_info", null, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                // isNull is checked first, so a NULL id becomes a null Long rather than whatever
                // getLong gives for NULL.
                list.add(new UserInfo(c.isNull(c.getColumnIndexOrThrow("id")) ? null : c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("nickName")),
                        c.getInt(c.getColumnIndexOrThrow("bool")) == 1,
                        c.getString(c.getColumnIndexOrThrow("img")),
                        c.getString(c.getColumnIndexOrThrow("userId")),
                        c.getString(c.getColumnIndexOrThrow("label")),
                        c.getString(c.getColumnIndexOrThrow("appId")),
                        c.getString(c.getColumnIndexOrThrow("userRemarks"))));
            }
        } finally {
            // Closed in finally, so the cursor is released even when building a row throws.
            c.close();
        }
        return list;
    }
}
