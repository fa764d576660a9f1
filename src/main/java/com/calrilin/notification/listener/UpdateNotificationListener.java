/*
 * Callback set reporting a notification update as server error, failure or success.
 */
package com.calrilin.notification.listener;

public interface UpdateNotificationListener {
    void onServerError();

    void onUpdateNotificationFailed();

    void onUpdateNotificationSuccess();
}
