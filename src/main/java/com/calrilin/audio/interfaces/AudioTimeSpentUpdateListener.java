package com.calrilin.audio.interfaces;

import com.calrilin.audio.data.AudioTimeSpentResponse;
import com.calrilin.network.Resource;

/**
 * Receives each state (loading, success, failed, server error) of the podcast resume-time request
 * made through AudioRepository.getAudioTimeSpent.
 */
public interface AudioTimeSpentUpdateListener {
    void onAudioTimeStampUpdate(Resource<AudioTimeSpentResponse> response);
}
