package com.calrilin.audio.data;

import com.google.gson.annotations.SerializedName;

/**
 * The podcast resume reply: the seconds already listened to.
 */
public class AudioTimeSpentResponse {
    @SerializedName("timeSpent")
    private String timeSpent;

    public String getTimeSpent() {
        return timeSpent;
    }
}
