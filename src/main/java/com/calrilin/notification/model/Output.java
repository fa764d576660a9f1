/*
 * Gson fills count from the "count" key; @Expose matters only when Gson requires it.
 */
package com.calrilin.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "output" of the notification-count reply.
 */
public class Output {
    @Expose
    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }
}
