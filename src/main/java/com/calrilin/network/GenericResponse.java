package com.calrilin.network;

import com.google.gson.annotations.SerializedName;
import com.calrilin.home.model.AppUpdateResponse;

/**
 * The envelope of every JSON reply the app's server sends: a status string ("1" success, "4" expired
 * session), the payload under "data", an error message, and the tokens a login hands out.
 */
public class GenericResponse<T> {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    @SerializedName("data")
    private T data;
    @SerializedName("apiToken")
    private String apiToken;
    @SerializedName("token")
    private String token;
    @SerializedName("appVersion")
    private AppUpdateResponse appVersion;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public T getData() {
        return data;
    }

    public String getApiToken() {
        return apiToken;
    }

    public String getToken() {
        return token;
    }

    public AppUpdateResponse getAppVersion() {
        return appVersion;
    }
}
