package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

public class AppUpdateParentResponse {

    /**
     * Nested object; stays null when the key is absent.
     */
    @SerializedName("appVersion")
    private AppUpdateResponse appVersion;
    @SerializedName("message")
    private String message;
    /**
     * Kept as a String, so any check compares text, not a number.
     */
    @SerializedName("status")
    private String status;


    /**
     * @return The appVersion
     */
    public AppUpdateResponse getAppVersion() {
        return appVersion;
    }

    /**
     * @param appVersion The appVersion
     */
    public void setAppVersion(AppUpdateResponse appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
