package com.calrilin.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calrilin.utils.LogManager;

public class NetworkManager {

    private NetworkManager() {
        // restrict instantiation
    }

    /**
     * checks if network connectivity is available
     *
     * @param context Context
     * @return true if available
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context yields false instead of throwing.
        if (context == null)
            return false;

        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // True whenever an active network exists, whether or not it is connected yet; any
            // exception from the lookup is logged and treated as offline.
            return (cm != null && cm.getActiveNetworkInfo() != null);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return false;
    }

    /**
     * @param context context of an activity
     * @return returns true if wifi connected
     */
    public static boolean isWiFiConnected(Context context) {
        // Needs a non-null context; unlike isNetworkAvailable there is no null guard.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        // A network that is still connecting counts, but only if it is Wi-Fi.
        return isConnected && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
