/*
 * Immutable event holding one video id string, set at construction and read back through its
 * getter.
 */
package com.calrilin.utils;

public class EventDeepLinkReceived {
    private String videoId;

    public EventDeepLinkReceived(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
