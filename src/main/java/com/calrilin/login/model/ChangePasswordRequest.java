package com.calrilin.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password request: the session token, the user and the old and new passwords.
 */
public class ChangePasswordRequest {
    @SerializedName("token")
    private String token;
    @SerializedName("username")
    private String username;
    @SerializedName("old_password")
    private String oldPassword;
    @SerializedName("new_password")
    private String newPassword;

    public ChangePasswordRequest(String token, String username, String oldPassword, String newPassword) {
        this.token = token;
        this.username = username;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
