package com.beltabex.mobicomkit;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltabex.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.beltabex.mobicomkit.contact.database.ContactDatabase;
import com.beltabex.mobicomkit.database.MobiComDatabaseHelper;
import com.beltabex.mobicommons.people.contact.Contact;

/**
 * Stand-in for the chat SDK's entry point (the SDK is not served by any registry).
 * init keeps the application key the app was started with; connectUser (only after init) and
 * logoutUser keep the logged-in chat user on the device, and logging out forgets the user's chat data.
 */
public class Beltabex {
    private static Beltabex instance;
    private final Context context;
    private final String applicationKey;

    private Beltabex(Context context, String applicationKey) {
        this.context = context.getApplicationContext();
        this.applicationKey = applicationKey;
    }

    public static Beltabex init(Context context, String applicationKey) {
        instance = new Beltabex(context, applicationKey);
        return instance;
    }

    public static Beltabex getInstance() {
        return instance;
    }

    public static void connectUser(Context context, String userId, String displayName, String email, String password) {
        if (userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("userId is required");
        }
        if (instance == null) {
            throw new IllegalStateException("Beltabex.init must be called first");
        }
        prefs(context).edit().putString("userId", userId).putString("displayName", displayName)
                .putString("email", email).apply();
        new ContactDatabase(context).addContact(new Contact(userId, displayName));
    }

    public static void logoutUser(Context context) {
        prefs(context).edit().clear().apply();
        MobiComDatabaseHelper.getInstance(context).delDatabase();
        MessageDatabaseService.sendUnreadCountBroadcast(context);
    }

    public static String getLoggedInUserId(Context context) {
        return prefs(context).getString("userId", null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("beltabex_user", Context.MODE_PRIVATE);
    }

    public String getApplicationKey() {
        return applicationKey;
    }

    public Context getContext() {
        return context;
    }
}
