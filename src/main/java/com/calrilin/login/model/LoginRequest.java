/*
 * Gson turns this object into the login JSON body, using the snake_case keys given by
 * @SerializedName. All six values are set once in the constructor, and only the username and
 * password can be read back.
 */
package com.calrilin.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login request: the user's credentials and the device and app they log in from.
 */
public class LoginRequest {
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    /**
     * The device id and type travel next to the credentials so the server sees which device the
     * login comes from.
     */
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_type")
    private String deviceType;
    @SerializedName("app_type")
    private String appType;
    /**
     * The version code is sent as a string, in whatever form the caller passes it.
     */
    @SerializedName("app_version_code")
    private String appVersionCode;

    public LoginRequest(String username, String password, String deviceId, String deviceType, String appType, String appVersionCode) {
        this.username = username;
        this.password = password;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.appType = appType;
        this.appVersionCode = appVersionCode;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
