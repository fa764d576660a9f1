/*
 * Gson-mapped response with a status string, a nested Data payload and an apiToken string, each
 * bound to the JSON key of the same name and read or written through plain getters and setters.
 */
package com.calrilin.shareexpertise.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("apiToken")
    @Expose
    private String apiToken;

    public String getApiToken() {
        return apiToken;
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
