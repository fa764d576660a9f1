/*
 * Stores and reads app values in two private SharedPreferences files through static methods: the
 * user name and pass methods use a separate user file, and all the others use the general one.
 * Each call fetches the file again from the given Context, so no instance is kept and a null
 * Context fails with NullPointerException. Login state is not stored but derived from the token
 * key.
 */
package com.calrilin.utils.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AppSharedPref {

    /**
     * Reassigned by every call on MY_PREFERENCES and read only within that call; calls on
     * MY_USER_PREF use a local instead. Its value between calls means nothing.
     */
    private static SharedPreferences sharedpreferences;
    /**
     * General file; clearPreference wipes only this one and leaves the user file untouched.
     */
    private static final String MY_PREFERENCES = "DAPPrefs";
    /**
     * User file; a key here is a separate entry from the same key in the general file.
     */
    private static final String MY_USER_PREF = "my_user_prefrence";

    private AppSharedPref() {
    }

    /**
     * apply() empties the in-memory copy at once and writes to disk later, so reads made right
     * after already see defaults.
     */
    public static void clearPreference(Context context) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        sharedpreferences.edit().clear().apply();
    }

    /**
     * Returns defaultValue if the key is absent; SharedPreferences throws ClassCastException if
     * the key was stored as another type, for example by setInt.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sharedpreferences.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sharedpreferences.getLong(key, defaultValue);
    }

    /**
     * Reads the user file, so a value saved with setString under the same key is not found here.
     */
    public static String getPass(Context context, String key, String defaultValue) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MY_USER_PREF, Context.MODE_PRIVATE);
        return sharedpreferences.getString(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        return sharedpreferences.getString(key, defaultValue);
    }

    /**
     * Treats an empty stored token like a missing one and returns null for both.
     */
    private static String getToken(Context context) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        if (sharedpreferences != null) {
            String token = sharedpreferences.getString(SharePrefConstants.KEY_TOKEN, null);
            if (!TextUtils.isEmpty(token)) {
                return token;
            }
        }
        return null;
    }

    public static String getUserName(Context context, String key, String defaultValue) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MY_USER_PREF, Context.MODE_PRIVATE);
        return sharedpreferences.getString(key, defaultValue);
    }


    /**
     * For example, after setString(context, SharePrefConstants.KEY_TOKEN, "") getToken returns
     * null and this returns false; the result is true only for a non-empty token.
     */
    public static boolean isLoggedIn(Context context) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        if (sharedpreferences != null) {
            String token = getToken(context);
            return !TextUtils.isEmpty(token);
        }
        return false;

    }

    /**
     * Setters use apply(): getters see the new value immediately, while the disk write happens
     * later and reports no failure.
     */
    public static void setBool(Context context, String key, boolean value) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void setInt(Context context, String key, int value) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLong(Context context, String key, long value) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Read this back with getPass; getString looks in the other file.
     */
    public static void setPass(Context context, String key, String value) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MY_USER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setString(Context context, String key, String value) {
        sharedpreferences = context.getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void setUserName(Context context, String key, String value) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(MY_USER_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

}
