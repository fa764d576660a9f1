package com.beltabex.mobicommons.commons.core.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the chat SDK's utilities: reads a meta-data value from the app's manifest.
 */
public class Utils {

    public static String getMetaDataValue(Context context, String metaDataName) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(metaDataName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
