/*
 * Immutable event carrying an upload target string and an int record value, set once in the
 * constructor and only read through getters.
 */
package com.calrilin.utils;

public class EventCheckFileUpload {
    private String uploadFor;
    private int recordFor;

    public EventCheckFileUpload(String uploadFor, int recordFor) {
        this.uploadFor = uploadFor;
        this.recordFor = recordFor;
    }

    public int getRecordFor() {
        return recordFor;
    }

    public String getUploadFor() {
        return uploadFor;
    }
}
