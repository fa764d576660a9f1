/*
 * Reads groups from the local chat database and refreshes one from the backend. getChannelInfo
 * joins the channel row with its unread count from MessageDatabaseService. getMemberNames lists
 * members in rowid order and falls back to the user id where there is no display name.
 * getChannelInfoFromServer posts groupId and the logged-in userId and turns any status other than
 * "1" into an IOException. In one transaction it then replaces the channel row and its member rows
 * and saves each member as a contact, before reading the group back.
 */
package com.beltabex.mobicomkit.channel.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beltabex.mobicomkit.Beltabex;
import com.beltabex.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.beltabex.mobicomkit.contact.database.ContactDatabase;
import com.beltabex.mobicomkit.database.MobiComDatabaseHelper;
import com.beltabex.mobicommons.people.channel.Channel;
import com.beltabex.mobicommons.people.contact.Contact;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chat SDK's channel service: the groups this device knows, with their members and
 * unread counts. A group's name and members come from the chat service, whose part is played by the
 * app's backend stand-in (the base-URL setting calrilin.base_url, route chat_group_info).
 */
public class ChannelService {
    private final Context context;

    private ChannelService(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ChannelService getInstance(Context context) {
        return new ChannelService(context);
    }

    private SQLiteDatabase db() {
        return MobiComDatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /** The group as this device knows it, or null. */
    public Channel getChannelInfo(Integer key) {
        if (key == null) {
            return null;
        }
        try (Cursor c = db().rawQuery("SELECT name FROM channel WHERE channelKey = ?", new String[]{String.valueOf(key)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            Channel channel = new Channel(key, c.getString(0));
            channel.setUnreadCount(new MessageDatabaseService(context).getUnreadMessageCountForChannel(key));
            return channel;
        }
    }

    public Channel getChannel(Integer key) {
        return getChannelInfo(key);
    }

    /** The display names of the group's members. */
    public List<String> getMemberNames(Integer key) {
        List<String> names = new ArrayList<>();
        try (Cursor c = db().rawQuery("SELECT IFNULL(contact.displayName, channel_user.userId) FROM channel_user"
                + " LEFT JOIN contact ON contact.userId = channel_user.userId WHERE channelKey = ? ORDER BY channel_user.rowid",
                new String[]{String.valueOf(key)})) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    /**
     * Asks the chat service for the group, which answers only a member, and keeps it with its
     * members. It goes over the network, so it runs off the main thread.
     */
    public Channel getChannelInfoFromServer(Integer key) throws IOException, JSONException {
        String userId = Beltabex.getLoggedInUserId(context);
        if (userId == null) {
            throw new IllegalStateException("no chat user is logged in");
        }
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("calrilin.base_url") + "?_r=chat_group_info").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(new JSONObject().put("groupId", key).put("userId", userId).toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject reply;
        try (InputStream in = http.getInputStream()) {
            reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        if (!"1".equals(reply.optString("status"))) {
            throw new IOException(reply.optString("message"));
        }
        JSONObject group = reply.getJSONObject("data");
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("channelKey", key);
            values.put("name", group.getString("groupName"));
            db.insertWithOnConflict("channel", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            db.delete("channel_user", "channelKey = ?", new String[]{String.valueOf(key)});
            JSONArray members = group.getJSONArray("members");
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                new ContactDatabase(context).addContact(new Contact(member.getString("userId"), member.getString("displayName")));
                ContentValues row = new ContentValues();
                row.put("channelKey", key);
                row.put("userId", member.getString("userId"));
                db.insert("channel_user", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return getChannelInfo(key);
    }
}
