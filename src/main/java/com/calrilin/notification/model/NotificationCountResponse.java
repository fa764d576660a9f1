/*
 * Gson model of a notification-count reply, holding status and message strings plus an Output
 * payload. Each field is mapped from its JSON key and marked @Expose, so it is still read when
 * Gson is set to exclude fields without that annotation. A key absent from the JSON leaves its
 * field null.
 */
package com.calrilin.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationCountResponse {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("output")
    private Output output;

    public String getMessage() {
        return message;
    }

    public Output getOutput() {
        return output;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOutput(Output output) {
        this.output = output;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
