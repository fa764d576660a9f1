package com.beltabex.mobicomkit.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the chat SDK's database on the device (the SDK is not served by any registry): the
 * groups the chat user belongs to, their members, the contacts and the messages.
 */
public class MobiComDatabaseHelper extends SQLiteOpenHelper {
    private static MobiComDatabaseHelper instance;
    private final Context appContext;

    private MobiComDatabaseHelper(Context appContext) {
        super(appContext, "beltabex_chat.db", null, 1);
        this.appContext = appContext;
    }

    /** One helper per application; a new application (a new app process) gets its own. */
    public static synchronized MobiComDatabaseHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.appContext != app) {
            if (instance != null) {
                instance.close();
            }
            instance = new MobiComDatabaseHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE channel (channelKey INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE channel_user (channelKey INTEGER, userId TEXT, PRIMARY KEY (channelKey, userId))");
        db.execSQL("CREATE TABLE contact (userId TEXT PRIMARY KEY, displayName TEXT)");
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, channelKey INTEGER, contactIds TEXT,"
                + " message TEXT, read INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Forgets all chat data, as the SDK does when its user logs out. */
    public void delDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : new String[]{"channel", "channel_user", "contact", "message"}) {
            db.delete(table, null, null);
        }
    }
}
