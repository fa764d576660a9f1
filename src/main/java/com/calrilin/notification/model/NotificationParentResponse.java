/*
 * Gson model of one page of the notification list: an integer status, a message, next and current
 * page numbers, and the NotificationResponse items under JSON key "data". Missing numeric keys
 * stay 0, and a missing "data" key leaves the list null, so readers must check before iterating.
 */
package com.calrilin.notification.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationParentResponse {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("next_page")
    private int nextPage;
    @SerializedName("curr_page")
    private int currPage;
    @SerializedName("data")
    private List<NotificationResponse> data;

    public int getCurrPage() {
        return currPage;
    }

    public String getMessage() {
        return message;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * Named getOutput but returns the field read from JSON key "data"; setOutput writes that same
     * field.
     */
    public List<NotificationResponse> getOutput() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setOutput(List<NotificationResponse> output) {
        this.data = output;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
