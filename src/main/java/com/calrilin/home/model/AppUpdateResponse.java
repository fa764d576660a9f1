package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

/**
 * Inner object of AppUpdateParentResponse under the "appVersion" key.
 */
public class AppUpdateResponse {

    /**
     * The key is snake case while the other two keys are not; each must match the JSON exactly.
     */
    @SerializedName("app_update_url")
    private String appUpdateURL;
    @SerializedName("type")
    private String type;
    /**
     * Kept as a String; nothing here parses or compares versions.
     */
    @SerializedName("version")
    private String version;

    /**
     * @return The appUpdateURL
     */
    public String getAppUpdateURL() {
        return appUpdateURL;
    }

    /**
     * @param appUpdateURL The appUpdateURL
     */
    public void setAppUpdateURL(String appUpdateURL) {
        this.appUpdateURL = appUpdateURL;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

}
