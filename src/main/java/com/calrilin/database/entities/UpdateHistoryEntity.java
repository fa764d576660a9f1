/*
 * Records one launch by id and timestamp, together with a synced flag and the time zone it was
 * recorded in.
 */
package com.calrilin.database.entities;

import com.calrilin.utils.DateUtils;

public class UpdateHistoryEntity {

    private String id;
    private long launchedTimeStamp;
    private boolean isSynced;
    private String timeZone;

    /**
     * Fills timeZone from DateUtils.getTimeZone() when the object is constructed. The stored value
     * is the zone at creation time, not at some later read.
     */
    public UpdateHistoryEntity(String id, long launchedTimeStamp, boolean isSynced) {
        this.id = id;
        this.launchedTimeStamp = launchedTimeStamp;
        this.isSynced = isSynced;
        this.timeZone = DateUtils.getTimeZone();
    }

    public String getId() {
        return id;
    }

    public long getLaunchedTimeStamp() {
        return launchedTimeStamp;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLaunchedTimeStamp(long launchedTimeStamp) {
        this.launchedTimeStamp = launchedTimeStamp;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Unlike the three-argument constructor, this one leaves timeZone null and isSynced false
     * until the setters run.
     */
    public UpdateHistoryEntity() {
    }
}
