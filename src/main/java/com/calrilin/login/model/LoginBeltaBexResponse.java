package com.calrilin.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the nested beltabex object in the login reply. Each field stays null when its key
 * is missing, and the setters store values without checks.
 */
public class LoginBeltaBexResponse
{
    @SerializedName("deviceKey")
    private String deviceKey;

    @SerializedName("password")
    private String password;

    @SerializedName("userId")
    private String userId;

    @SerializedName("userKey")
    private String userKey;

    public String getDeviceKey()
    {
        return deviceKey;
    }

    public String getPassword()
    {
        return password;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserKey()
    {
        return userKey;
    }

    public void setDeviceKey(String deviceKey)
    {
        this.deviceKey = deviceKey;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public void setUserKey(String userKey)
    {
        this.userKey = userKey;
    }
}
