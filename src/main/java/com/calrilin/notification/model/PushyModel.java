/*
 * Gson model holding the string from a payload's "message" key.
 */
package com.calrilin.notification.model;

import com.google.gson.annotations.SerializedName;

public class PushyModel {
    @SerializedName("message")
    public String message;
}
