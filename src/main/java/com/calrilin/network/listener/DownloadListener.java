/*
 * Callback contract for a download's lifecycle: start, progress, completion, cancellation and
 * error code.
 */
package com.calrilin.network.listener;

public interface DownloadListener {
    void downloadStarted();
    void publishProgress(int progress);
    void onDownloadComplete(Long contentLength,Long contentSizeInMB);
    void onDownloadCancel(Long contentLength,Long contentSizeInMB);
    void onDownloadError(int error);
}
