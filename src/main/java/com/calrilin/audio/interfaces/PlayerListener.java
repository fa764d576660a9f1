package com.calrilin.audio.interfaces;

import com.calrilin.home.model.RecomendedVideoResponse;

/**
 * Callbacks from MediaPlayerService to the screen bound to it. All of them run on the main thread.
 */
public interface PlayerListener {

    /**
     * A new track of the list starts loading at this index; the screen disables next/previous until
     * the track is prepared.
     */
    void handleNextPrev(int currentPlayingIndex);

    /**
     * The player is buffering a track.
     */
    void onShowProgressBar();

    /**
     * The player failed to load or play the track.
     */
    void onError();

    /**
     * Playback was started or paused.
     */
    void onPlayPause();

    /**
     * The track at currentIndex is prepared. Playback does not start until the screen calls
     * resumeMedia.
     */
    void onPrepared(RecomendedVideoResponse currentFile, int currentIndex);

    /**
     * "Next" was tapped in the notification; the service skips only when the screen asks it to.
     */
    void onNotificationNextClick();

    /**
     * "Previous" was tapped in the notification; the service skips only when the screen asks it to.
     */
    void onNotificationPrevClick();

    /**
     * The list moved to another track.
     */
    void onAudioChange(RecomendedVideoResponse currentFile);

    /**
     * Playback of the current track ended: true when it played to the end, false when it was
     * stopped to play another track.
     */
    void onStop(boolean isCompleted);
}
