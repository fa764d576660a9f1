/*
 * Gson-mapped holder for one calendar event: subject, description, location, start and end date
 * and time, duration, repeat rule, reminder lead time and a sign-in URL. Every field is a String
 * kept exactly as the JSON carries it, and nothing here parses or checks dates, times or numbers.
 * A key missing from the JSON leaves its field null.
 */
package com.calrilin.home.model;

import com.google.gson.annotations.SerializedName;

public class CalenderEventResponse {
    @SerializedName("desc")
    private String desc;
    @SerializedName("duration")
    private String duration;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("endTime")
    private String endTime;
    @SerializedName("location")
    private String location;
    /**
     * The snake_case JSON key notify_before_time maps to this camelCase field.
     */
    @SerializedName("notify_before_time")
    private String notifyBeforeTime;
    @SerializedName("repeat")
    private String repeat;
    /**
     * Read from the snake_case key sso_authentication_url.
     */
    @SerializedName("sso_authentication_url")
    private String ssoAuthenticationUrl;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("subject")
    private String subject;

    /**
     * The start date arrives under the key sDate, while the end date uses endDate, so the two keys
     * are not named alike.
     */
    @SerializedName("sDate")
    private String sDate;

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLocation() {
        return location;
    }

    public String getNotifyBeforeTime() {
        return notifyBeforeTime;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getSsoAuthenticationUrl() {
        return ssoAuthenticationUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Named getsDate and setsDate after the field sDate, so any rename must keep the JSON key
     * sDate on the field.
     */
    public String getsDate() {
        return sDate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNotifyBeforeTime(String notifyBeforeTime) {
        this.notifyBeforeTime = notifyBeforeTime;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public void setSsoAuthenticationUrl(String ssoAuthenticationUrl) {
        this.ssoAuthenticationUrl = ssoAuthenticationUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }
}
