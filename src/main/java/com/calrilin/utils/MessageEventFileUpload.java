/*
 * Immutable event holding a ShareExpertiseEntity and an uploadVideoFor string, both set in the
 * constructor and only read through getters.
 */
package com.calrilin.utils;

import com.calrilin.database.entities.ShareExpertiseEntity;

public class MessageEventFileUpload {
    private ShareExpertiseEntity data;
    private String uploadVideoFor;

    public MessageEventFileUpload(ShareExpertiseEntity data, String uploadVideoFor) {
        this.data = data;
        this.uploadVideoFor = uploadVideoFor;
    }

    public ShareExpertiseEntity getData() {
        return data;
    }

    public String getUploadVideoFor() {
        return uploadVideoFor;
    }
}
