/*
 * Holds the fields of a login result as read from or written to JSON by Gson, with each field
 * bound to its JSON key through @SerializedName. It carries credentials (a password and a second
 * password field) and session values (apiToken, token, deviceKey, userKey) alongside profile data
 * such as name, email, role and channel. There is no logic beyond getters and setters, so callers
 * own every check on null or empty values.
 */
package com.calrilin.database.entities;

import com.google.gson.annotations.SerializedName;

public class LoginEntity {

   @SerializedName("apiToken")
    private String apiToken;

    @SerializedName("beltabexPassword")
    private String beltabexPassword;

    @SerializedName("channelName")
    private String channelName;

    @SerializedName("deviceKey")
    private String deviceKey;

    @SerializedName("email")
    private String email;

    /**
     * This is the only non-String field. When Gson builds the object through the implicit
     * no-argument constructor and the key is missing, it keeps the Java default of false.
     */
    @SerializedName("isFirstTimeLoggedIn")
    private boolean isFirstTimeLoggedIn;

    /**
     * This JSON key uses an underscore, unlike the camelCase keys around it. Renaming the Java
     * field is harmless, but changing this annotation breaks parsing of that key.
     */
    @SerializedName("iso_code")
    private String isoCode;

    @SerializedName("password")
    private String password;

    @SerializedName("roleName")
    private String roleName;

    @SerializedName("token")
    private String token;

    @SerializedName("userFullName")
    private String userFullName;

    @SerializedName("userId")
    private String userId;

    @SerializedName("userKey")
    private String userKey;

    @SerializedName("userName")
    private String userName;

    public String getApiToken() {
        return apiToken;
    }

    public String getBeltabexPassword() {
        return beltabexPassword;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getEmail() {
        return email;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getPassword() {
        return password;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getToken() {
        return token;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Follows the JavaBean boolean style: the getter is isFirstTimeLoggedIn() and the setter is
     * setFirstTimeLoggedIn(). Both read and write the field whose name matches the getter.
     */
    public boolean isFirstTimeLoggedIn() {
        return isFirstTimeLoggedIn;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setBeltabexPassword(String beltabexPassword) {
        this.beltabexPassword = beltabexPassword;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstTimeLoggedIn(boolean firstTimeLoggedIn) {
        isFirstTimeLoggedIn = firstTimeLoggedIn;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
