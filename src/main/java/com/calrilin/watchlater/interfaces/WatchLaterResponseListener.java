/*
 * Callback for a watch-later update result, or an error message.
 */
package com.calrilin.watchlater.interfaces;

public interface WatchLaterResponseListener {

    void onWatchLaterUpdate(String istatus, String isWL);

    void onError(String error);
}
