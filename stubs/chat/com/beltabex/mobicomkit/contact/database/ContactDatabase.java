/*
 * addContact replaces any contact row with the same userId; getContactById gives null for a null
 * or unknown id.
 */
package com.beltabex.mobicomkit.contact.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beltabex.mobicomkit.database.MobiComDatabaseHelper;
import com.beltabex.mobicommons.people.contact.Contact;

/**
 * Stand-in for the chat SDK's contact store: the chat users this device knows (the logged-in user
 * and the members of its groups), by id.
 */
public class ContactDatabase {
    private final Context context;

    public ContactDatabase(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("userId", contact.getUserId());
        values.put("displayName", contact.getDisplayName());
        MobiComDatabaseHelper.getInstance(context).getWritableDatabase()
                .insertWithOnConflict("contact", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Contact getContactById(String id) {
        if (id == null) {
            return null;
        }
        try (Cursor c = MobiComDatabaseHelper.getInstance(context).getReadableDatabase()
                .rawQuery("SELECT displayName FROM contact WHERE userId = ?", new String[]{id})) {
            return c.moveToFirst() ? new Contact(id, c.getString(0)) : null;
        }
    }
}
