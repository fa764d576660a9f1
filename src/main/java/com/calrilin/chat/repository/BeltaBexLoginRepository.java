package com.calrilin.chat.repository;

import android.content.Context;

import com.beltabex.mobicomkit.Beltabex;
import com.calrilin.application.DAPApplication;
import com.calrilin.utils.LogManager;

/**
 * Logs the app's user in to and out of the chat service.
 */
public class BeltaBexLoginRepository {
    private static BeltaBexLoginRepository sInstance;

    private BeltaBexLoginRepository() {
    }

    public static BeltaBexLoginRepository getInstance() {
        if (sInstance == null) {
            sInstance = new BeltaBexLoginRepository();
        }
        return sInstance;
    }

    public void loginToChat(String userId, String displayName, String email, String password, String contactNumber, Context context) {
        try {
            Beltabex.connectUser(context, userId, displayName, email, password);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public void logoutFromBeltabex() {
        try {
            Beltabex.logoutUser(DAPApplication.getInstance());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }
}
