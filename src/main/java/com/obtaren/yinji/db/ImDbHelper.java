/*
 * Opens one version-1 SQLite file, im.db, and creates its three tables on first open. It is
 * package-private, and the DAO classes beside it reach the database only through db(). db() reuses
 * the cached helper as long as the application instance is unchanged, so callers share the same
 * open connection.
 */
package com.obtaren.yinji.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtaren.yinji.MyApplication;

/**
 * Local IM store: chat log, conversation list and contact cache. Every row carries appId, the
 * logged-in user it belongs to.
 */
class ImDbHelper extends SQLiteOpenHelper {

    private static ImDbHelper sHelper;
    /**
     * The application Context that sHelper was built with. A different MyApplication instance
     * causes a new helper to be made.
     */
    private static Context sContext;

    private ImDbHelper(Context context) {
        super(context, "im.db", null, 1);
    }

    /**
     * Synchronized, so two threads cannot both see a null sHelper and build two helpers.
     */
    static synchronized SQLiteDatabase db() {
        Context context = MyApplication.getInstance();
        if (sHelper == null || sContext != context) {
            sHelper = new ImDbHelper(context);
            sContext = context;
        }
        return sHelper.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, appId TEXT, msgGroupId TEXT,"
                + " reqNo TEXT, messageType INTEGER, receiveUserId TEXT, sendUserId TEXT, timeStrap TEXT,"
                + " content TEXT, type INTEGER, localPath TEXT, audioLong TEXT)");
        // This index matches the appId and msgGroupId filter of the paged conversation query.
        db.execSQL("CREATE INDEX message_group ON message (appId, msgGroupId)");
        // The composite key keeps one row per conversation per owner, which the update-then-insert
        // in NewestChatRecordDaoUtil relies on.
        db.execSQL("CREATE TABLE newest_chat_record (appId TEXT, msgGroupId TEXT, reqNo TEXT, timeStrap TEXT,"
                + " type INTEGER, content TEXT, localPath TEXT, number INTEGER, PRIMARY KEY (appId, msgGroupId))");
        // The composite key lets a replacing insert overwrite a cached contact with the same owner
        // and userId.
        db.execSQL("CREATE TABLE user_info (appId TEXT, userId TEXT, id INTEGER, nickName TEXT, bool INTEGER,"
                + " img TEXT, label TEXT, userRemarks TEXT, PRIMARY KEY (appId, userId))");
    }

    /**
     * This runs only when the version given in the constructor, now 1, is raised above the one
     * stored in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
