/*
 * Holds one URL string, set in the constructor and never changed afterwards.
 */
package com.calrilin.video.model;

public class EventTrackChangeURL {
    private String url;

    public EventTrackChangeURL(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
