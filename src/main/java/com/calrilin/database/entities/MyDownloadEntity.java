/*
 * Tracks one download: an id and title, where the file lives, how much has arrived against the
 * total size, a status code, a type and a done flag. It has no Gson annotations, so any JSON form
 * would use the Java field names directly.
 */
package com.calrilin.database.entities;

public class MyDownloadEntity {

    private String id;
    private long timeStamp;
    private String filePath;
    /**
     * downloadedSize and totalSize are separate longs, each set on its own. Nothing here keeps
     * downloadedSize at or below totalSize, so code that computes progress from them must handle a
     * totalSize of zero.
     */
    private long downloadedSize;
    private long totalSize;
    private int downloadStatus;

    private String title;
    /**
     * Starts false explicitly and changes only through setDownloaded(). It is held apart from
     * downloadStatus, so the two stay consistent only if callers update both.
     */
    private boolean isDownloaded = false;
    private String type;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getType() {
        return type;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
