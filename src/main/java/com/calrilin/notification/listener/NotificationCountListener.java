/*
 * Callback pair for a notification-count request: success with the response, or failure with a
 * message.
 */
package com.calrilin.notification.listener;

import com.calrilin.notification.model.NotificationCountResponse;

public interface NotificationCountListener {
    void onCountReceived(NotificationCountResponse mResponse);
    void onFailure(String throwable, NotificationCountResponse mResponse);
}
