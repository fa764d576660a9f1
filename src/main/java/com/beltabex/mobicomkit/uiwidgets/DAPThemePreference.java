package com.beltabex.mobicomkit.uiwidgets;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

/**
 * Wraps two private preference files: DAPStringPrefs for strings set through setString or
 * storeString, and DAPThemePrefs for colors, language, country code and logo URL. Each method
 * fetches its file again from the given context, so the static fields only hold the most recently
 * fetched instance.
 */
public class DAPThemePreference {
    private static String primaryColorKey = "primary_color_key_string";
    private static String secondaryColorKey = "secondary_color_key_string";
    private static String appLogoUrlKey = "app_logo_url";
    private static SharedPreferences themePreferences;
    private static SharedPreferences stringPreferences;
    public static String defaultCountry = "CNTRY031";

    /**
     * Clear any string preferences
     * This can be used if you want to ensure that all strings are cleared
     * @param context The context to use for accessing the string preferences
     **/
    public static void clearStrings(Context context){
        // Only the string file is emptied; colors, language, country code and logo URL in the
        // theme file stay.
        stringPreferences = context.getSharedPreferences("DAPStringPrefs", Context.MODE_PRIVATE);
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the cleared state.
        stringPreferences.edit().clear().apply();
    }

    /**
     * Set the country code for beltabex user in the theme preferences
     * @param context The context to use for setting a string in preferences
     * @param value The country code to store
     **/
    public static void setCountryCode(Context context,String value) {
        // Stored in the theme file, not the string file, so clearStrings leaves it in place.
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        if (themePreferences != null){
            DAPThemePreference.storeThemeString(context, "country_code_beltabex_use", value );
        }
    }

    /**
     * Get country code for beltabex user
     * @param context The context to use for getting a string from preferences
     * @return The stored country code or blank
     */
    public static String getCountryCode(Context context){
        String countryCode = "";
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        if (themePreferences != null){
            // Blank both when never set and when an empty string was stored.
            countryCode = themePreferences.getString("country_code_beltabex_use", "");
        }
        return countryCode;
    }
    /**
     * Set a string in the DAPStrings shared preferences
     * @param context The context to use for setting a string in preferences
     * @param resourceKey The key used for the resource file
     * @param value The value to add for the key
     **/
    public static void setString(Context context, String resourceKey, String value) {
        stringPreferences = context.getSharedPreferences("DAPStringPrefs", Context.MODE_PRIVATE);
        // This null check covers only this fetch; storeString fetches the file again and writes
        // through its own editor.
        if (stringPreferences != null){
            DAPThemePreference.storeString(context, resourceKey, value );
        }
    }

    /**
     * Get a string from the shared preferences
     * @param context The context to use for getting a string from preferences
     * @param resourceKey The key used for the resource file
     * @return The value if found or blank
     **/
    public static String getString(Context context, String resourceKey){
        stringPreferences = context.getSharedPreferences("DAPStringPrefs", Context.MODE_PRIVATE);
        String value = "";
        if (stringPreferences != null){
            value = stringPreferences.getString(resourceKey, "");
        }
        return value;
    }

    /**
     *  Store a string in shared preferences with the corresponding key
     * @param context The context to use for storing a string in preferences
     * @param resourceKey The resource key to use to store the value
     * @param value The value for the key
     *
     **/
    public static void storeString(Context context, String resourceKey, String value) {
        stringPreferences = context.getSharedPreferences("DAPStringPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = stringPreferences.edit();
        // Passing null as the value removes the key, so a later getString returns blank.
        editor.putString(resourceKey, value);
        editor.apply();
    }

    /**
     *  Store an integer in shared preferences with the corresponding key
     * @param context The context to use for storing an integer in preferences
     * @param resourceKey The resource key to use to store the value
     * @param value The value for the key
     *
     **/
    public static void storeInt(Context context, String resourceKey, int value) {
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        // Theme keys hold both ints and strings; reusing a key with the other type makes the typed
        // getter throw ClassCastException.
        SharedPreferences.Editor editor = themePreferences.edit();
        editor.putInt(resourceKey, value);
        editor.apply();
    }

    /**
     * Get the layout direction for the stored locale
     * @param context The context to use for resolving the resources
     * @return Get the layout direction (RTL or LTR)
     **/
    public static int getLayoutDirection(Context context){
        // Derived only from the stored language, which defaults to "en" when none is set.
        return TextUtilsCompat.getLayoutDirectionFromLocale(getLocale(context));
    }

    /**
     * Store the language in the theme preferences
     * @param context The context to use for resolving the resources
     * @param value The value for the language
     **/
    public static void setLanguage(Context context, String value) {
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        if (themePreferences != null){
            DAPThemePreference.storeThemeString(context, "localized_language", value );
        }
    }

    /**
     * Get the current locale
     * @param context The context to use for resolving the resources
     * @return The current locale
     **/
    public static Locale getLocale(Context context){
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        String localeString = "en";
        if (themePreferences != null){
            localeString = themePreferences.getString("localized_language", "en");
        }
        // The whole stored string becomes the language code; a value such as "en_US" is not split
        // into language and country.
        return new Locale(localeString);
    }


    /**
     *  Store a string in shared preferences with the corresponding key
     * @param context The context to use for storing a string in preferences
     * @param themeKey The theme key to use to store the value
     * @param value The value for the key
     *
     **/
    public static void storeThemeString(Context context, String themeKey, String value) {
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = themePreferences.edit();
        editor.putString(themeKey, value);
        editor.apply();
    }

    /**
     * Store the app logo url in the theme preferences
     * @param context The context to use for resolving the resources
     * @param value The value for the logo url
     **/
    public static void setAppLogoUrl(Context context, String value) {
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        if (themePreferences != null){
            DAPThemePreference.storeThemeString(context, appLogoUrlKey, value );
        }
    }

    /**
     * Returns the logo url if stored in preferences earlier
     * @param context The context to use for resolving the resources
     * @return The logo url if it is present
     **/
    public static String getAppLogoUrl(Context context){
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        String logoUrl = "";
        if (themePreferences != null){
            logoUrl = themePreferences.getString(appLogoUrlKey, "");
        }
        return logoUrl;
    }

    /**
     * Set the primary color in preferences
     * @param context The context to use for resolving the resources
     * @param value The value for the color
     **/
    public static void setPrimaryColor(Context context, int value) {
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        if (themePreferences != null){
            DAPThemePreference.storeInt(context, primaryColorKey, value );
        }
    }

    /**
     * Gets the primary color from preferences
     * @param context The context to use for resolving the resources
     * @return The color if value is present
     **/
    public static int getPrimaryColor(Context context){
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        // 0 is returned when unset, and 0 is also fully transparent black, so a stored 0 cannot be
        // told apart from no color.
        int color = 0;
        if (themePreferences != null){
            color = themePreferences.getInt(primaryColorKey, 0);
        }
        return color;
    }

    /**
     * Set the secondary color in preferences
     * @param context The context to use for resolving the resources
     * @param value The value for the color
     **/
    public static void setSecondaryColor(Context context, int value) {
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        if (themePreferences != null){
            DAPThemePreference.storeInt(context, secondaryColorKey, value );
        }
    }

    /**
     * Return the secondary color from preferences
     * @param context The context to use for resolving the resources
     * @return The previously set color or 0
     **/
    public static int getSecondaryColor(Context context){
        themePreferences = context.getSharedPreferences("DAPThemePrefs", Context.MODE_PRIVATE);
        // Same default as getPrimaryColor: 0 means either unset or a stored transparent color.
        int color = 0;
        if (themePreferences != null){
            color = themePreferences.getInt(secondaryColorKey, 0);
        }
        return color;
    }

    /**
     * Return the first string that is not null or empty, or blank if neither is
     */
    public static String firstNonEmpty(String s1, String s2) {
        // Whitespace counts as non-empty. Examples: (null, "b") gives "b"; ("", "") gives ""; ("
        // ", "b") gives " ".
        return s1 != null && !s1.isEmpty() ? s1 : (s2 != null && !s2.isEmpty() ? s2 : "");
    }
}
