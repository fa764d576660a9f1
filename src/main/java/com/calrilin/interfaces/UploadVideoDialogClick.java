/*
 * Choices offered by an upload dialog: record video, upload video, upload audio, or cancel.
 */
package com.calrilin.interfaces;

public interface UploadVideoDialogClick {
    void onVideoRecordClick();
    void onVideoUploadClick();
    void onAudioUploadClick();
    void onCancel();
}
