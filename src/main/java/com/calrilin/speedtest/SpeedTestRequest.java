/*
 * Request body for the bandwidth upload, filled by SpeedTestRepository and serialized by Gson,
 * whose SerializedName annotations give each field its short JSON key.
 */
package com.calrilin.speedtest;

import com.google.gson.annotations.SerializedName;

public class SpeedTestRequest {
    /**
     * Speeds are sent as the strings produced by the repository's format method, such as 45.7, not
     * as numbers.
     */
    @SerializedName("dwnld_spd")
    private String downloadSpeed;
    @SerializedName("event_code")
    private String eventCode;
    @SerializedName("isp")
    private String isp;
    @SerializedName("pjt_key")
    private String pjtKey;
    @SerializedName("upld_spd")
    private String uploadSpeed;
    @SerializedName("username")
    private String userName;

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getEventCode() {
        return eventCode;
    }

    public String getIsp() {
        return isp;
    }

    public String getPjtKey() {
        return pjtKey;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public String getUserName() {
        return userName;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setPjtKey(String pjtKey) {
        this.pjtKey = pjtKey;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Leaves out user name, project key and event code, so the debug log written after each
        // run shows only results.
        return "Download Speed: " + downloadSpeed + " | Upload Speed: " + uploadSpeed + " | ISP: " + isp;
    }
}
