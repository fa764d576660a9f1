package com.calrilin.video.interfaces;

/**
 * Callback that reports whether saving course progress succeeded, with a message either way.
 */
public interface SaveCourseProgressListener {
    void onSaveCourseProgressSuccess(String message);

    void onSaveCourseProgressError(String message);
}
