package com.calrilin.video.interfaces;

/**
 * Callback pair that reports either the played time as text or an error message.
 */
public interface GetCourseProgressListener {
    void onGetProgressSuccess(String playedTime);

    void onGetProgressError(String message);
}
