/*
 * Event holding one flag, set only in the constructor, that says whether a push notification
 * arrived.
 */
package com.calrilin.home.model;

public class EventPushNotificationReceived {

    private boolean isPushReceived ;

    public EventPushNotificationReceived(boolean pushReceived) {
        isPushReceived = pushReceived ;
    }

    public boolean isPushReceived() {
        return isPushReceived;
    }
}
