/*
 * Callback for clearing watch-later, with a status or an error.
 */
package com.calrilin.watchlater.interfaces;

public interface WatchLaterClearListener {

    void onClearWatchLater(String istatus);

    void onError(String error);
}
