/*
 * Request body for one history entry, which Gson serializes under the keys videoID, launchTime and
 * timeZone. The constructor takes the time zone from DateUtils when the object is built, so an
 * entry carries the zone in effect at that moment. The setters can change any field afterwards.
 */
package com.calrilin.myhistory.model;

import com.google.gson.annotations.SerializedName;
import com.calrilin.utils.DateUtils;

public class UpdateHistoryRequest {

    @SerializedName("videoID")
    private String videoID;
    @SerializedName("launchTime")
    private long launchTime;
    @SerializedName("timeZone")
    private String timeZone;

    public UpdateHistoryRequest(String videoID, long launchTime) {
        this.videoID = videoID;
        this.launchTime = launchTime;
        this.timeZone = DateUtils.getTimeZone();
    }

    public long getLaunchTime() {
        return launchTime;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVideoID() {
        return videoID;
    }

    public void setLaunchTime(long launchTime) {
        this.launchTime = launchTime;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }
}
