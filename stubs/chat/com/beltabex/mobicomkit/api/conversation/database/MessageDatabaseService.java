package com.beltabex.mobicomkit.api.conversation.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltabex.mobicomkit.Beltabex;
import com.beltabex.mobicomkit.api.conversation.Message;
import com.beltabex.mobicomkit.database.MobiComDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat SDK's message store. A message not written by the logged-in chat user is
 * unread until its conversation is opened; each change of the unread counts is announced to the
 * app with the local broadcast BELTABEX_UNREAD_COUNT.
 */
public class MessageDatabaseService {
    public static final String UNREAD_COUNT_ACTION = "BELTABEX_UNREAD_COUNT";
    private final Context context;

    public MessageDatabaseService(Context context) {
        this.context = context.getApplicationContext();
    }

    private SQLiteDatabase db() {
        return MobiComDatabaseHelper.getInstance(context).getWritableDatabase();
    }

    public static void sendUnreadCountBroadcast(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(UNREAD_COUNT_ACTION));
    }

    /** Stores a message of a group (groupId) or of a one-to-one conversation; contactIds is its writer. */
    public long createMessage(Message message) {
        ContentValues values = new ContentValues();
        values.put("channelKey", message.getGroupId());
        values.put("contactIds", message.getContactIds());
        values.put("message", message.getMessage());
        values.put("read", message.getContactIds() != null
                && message.getContactIds().equals(Beltabex.getLoggedInUserId(context)) ? 1 : 0);
        long id = db().insert("message", null, values);
        if (values.getAsInteger("read") == 0) {
            sendUnreadCountBroadcast(context);
        }
        return id;
    }

    public int getUnreadMessageCountForChannel(int channelKey) {
        return count("channelKey = ?", String.valueOf(channelKey));
    }

    public int getUnreadMessageCountForContact(String userId) {
        return count("channelKey IS NULL AND contactIds = ?", userId);
    }

    private int count(String where, String arg) {
        try (Cursor c = db().rawQuery("SELECT COUNT(*) FROM message WHERE read = 0 AND " + where, new String[]{arg})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** The messages of a group, oldest first. */
    public List<Message> getChannelMessages(int channelKey) {
        return messages("SELECT channelKey, contactIds, message FROM message WHERE channelKey = ? ORDER BY id",
                new String[]{String.valueOf(channelKey)});
    }

    /** The latest message of each conversation (a group, or one contact), newest first. */
    public List<Message> getLatestMessagesGroupByPeople() {
        return messages("SELECT channelKey, contactIds, message FROM message WHERE id IN (SELECT MAX(id) FROM message"
                + " GROUP BY channelKey, CASE WHEN channelKey IS NULL THEN contactIds END) ORDER BY id DESC", null);
    }

    private List<Message> messages(String sql, String[] args) {
        List<Message> list = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new Message(c.isNull(0) ? null : c.getInt(0), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    /** Marks the group's messages read, as opening its conversation does. */
    public void updateReadStatusForChannel(int channelKey) {
        ContentValues values = new ContentValues();
        values.put("read", 1);
        if (db().update("message", values, "channelKey = ? AND read = 0", new String[]{String.valueOf(channelKey)}) > 0) {
            sendUnreadCountBroadcast(context);
        }
    }
}
