/*
 * Passes audio requests from the UI to the shared AudioRepository. Event-tracking results are
 * forwarded through one MediatorLiveData created by init(), while time-spent results skip this
 * ViewModel's LiveData and go straight to the caller's listener.
 */
package com.calrilin.audio;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.audio.interfaces.AudioTimeSpentUpdateListener;
import com.calrilin.network.Resource;

public class AudioViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<String>> mMediatorLiveData;
    private LiveData<Resource<String>> mTrackingSource;

    public AudioViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Call init() first. Every call adds its own source to the mediator and removes the previous
     * one, so the latest call forwards into one shared LiveData.
     */
    public void audioFileEventTracking(String audioId, String userId, String trackingType, String eventName, String eventValue, String eventDuration) {
        final LiveData<Resource<String>> source = AudioRepository.getInstance().audioFileEventTracking(audioId, userId, trackingType, eventName, eventValue, eventDuration);
        if (mTrackingSource != null) {
            mMediatorLiveData.removeSource(mTrackingSource);
        }
        mTrackingSource = source;
        // Each emission, starting with the repository's loading state, is copied unchanged into
        // the mediator. Because the old source was removed first, a slower earlier request cannot
        // overwrite the state of a newer one.
        mMediatorLiveData.addSource(source, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                mMediatorLiveData.setValue(resource);
            }
        });

    }


    /**
     * Keeps no state here and never touches the mediator, so it works even before init() has been
     * called.
     */
    public void getAudioTimeSpent(String userid, String audioid, AudioTimeSpentUpdateListener listener){
        AudioRepository.getInstance().getAudioTimeSpent( userid,  audioid, listener);

    }

    /**
     * Returns the same mediator on every call, so observers attached once see the results of every
     * later tracking call.
     */
    public MediatorLiveData<Resource<String>> init() {
        if (mMediatorLiveData == null) {
            mMediatorLiveData = new MediatorLiveData<>();
        }
        return mMediatorLiveData;
    }
}
