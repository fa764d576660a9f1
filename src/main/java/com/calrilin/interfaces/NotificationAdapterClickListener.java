/*
 * Click callback for a notification list item, passing its response model.
 */
package com.calrilin.interfaces;

import com.calrilin.notification.model.NotificationResponse;

public interface NotificationAdapterClickListener {
    void onItemClick(NotificationResponse notificationResponse);
}
