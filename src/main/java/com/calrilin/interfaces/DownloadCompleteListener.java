/*
 * Callback fired when a download finishes, giving the file name and a path.
 */
package com.calrilin.interfaces;

public interface DownloadCompleteListener {
    void onDownloadComplete(String fileName, String kmFilePath);
}
