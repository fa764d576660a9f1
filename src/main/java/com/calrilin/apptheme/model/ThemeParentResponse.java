/*
 * Gson-mapped envelope for a theme response: the JSON key "output" holds the theme fields as a
 * ThemeResponse, next to "status" and "message" strings, and the accessors only read and write
 * these fields.
 */
package com.calrilin.apptheme.model;

import com.google.gson.annotations.SerializedName;

public class ThemeParentResponse {

    /**
     * Stays null when the JSON has no "output" key, since Gson leaves absent fields at their
     * default.
     */
    @SerializedName("output")
    private ThemeResponse output;

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public ThemeResponse getOutput() {
        return output;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOutput(ThemeResponse output) {
        this.output = output;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
