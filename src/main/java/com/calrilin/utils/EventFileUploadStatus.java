/*
 * Immutable event pairing a ShareExpertiseEntity with a status string; both are fixed in the
 * constructor and exposed only through getters.
 */
package com.calrilin.utils;

import com.calrilin.database.entities.ShareExpertiseEntity;

public class EventFileUploadStatus {
    private ShareExpertiseEntity data;
    private String status;

    public EventFileUploadStatus(ShareExpertiseEntity data, String status) {
        this.data = data;
        this.status = status;
    }

    public ShareExpertiseEntity getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
