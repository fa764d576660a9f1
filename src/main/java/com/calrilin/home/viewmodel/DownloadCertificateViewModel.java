/*
 * Requests certificate data for an assessment quiz and relays it to the screens through one
 * MediatorLiveData. The data field holds the single repository LiveData currently feeding the
 * mediator. Each new request detaches the previous source. Each removeObserver overload detaches
 * it, clears the stored value and then removes that screen's observers. init() must run before
 * getCertificateData().
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.audio.AudioFragment;
import com.calrilin.home.HomeContentListFragment;
import com.calrilin.home.model.DownloadCertificateResponse;
import com.calrilin.home.repository.RecommendedVideoRepository;
import com.calrilin.network.Resource;
import com.calrilin.search.SearchFragment;
import com.calrilin.utils.LogManager;
import com.calrilin.video.VideoPlayerFragment;

public class DownloadCertificateViewModel extends AndroidViewModel {
    private MediatorLiveData<Resource<DownloadCertificateResponse>> mResponse;

    /**
     * The source currently attached to mResponse, or null when none is; kept so it can be removed
     * later.
     */
    private LiveData<Resource<DownloadCertificateResponse>> data;

    public DownloadCertificateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Detaching the old source before attaching the new one means a slow earlier response cannot
     * overwrite the result of a later request.
     */
    public void getCertificateData(String user_id, String user_type, String assessmentQuizId) {
        LiveData<Resource<DownloadCertificateResponse>> connectWithTeamLiveData = RecommendedVideoRepository.getInstance().getCertificateData(user_id, user_type, assessmentQuizId);
        if (data != null) {
            mResponse.removeSource(data);
        }
        data = connectWithTeamLiveData;

        mResponse.addSource(connectWithTeamLiveData, new Observer<Resource<DownloadCertificateResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<DownloadCertificateResponse> toDoVideoResponses) {
                mResponse.setValue(toDoVideoResponses);
            }
        });
    }

    public MediatorLiveData<Resource<DownloadCertificateResponse>> init() {
        if (mResponse == null) {
            mResponse = new MediatorLiveData<>();
        }
        return mResponse;
    }

    /**
     * Removes the observers the fragment registered, by its lifecycle. The source is removed
     * before the value is set to null, so a late
     * response cannot refill it. Setting null clears the stored result, so the next observer does
     * not receive an old certificate. Any exception is only logged.
     */
    public void removeObserver(HomeContentListFragment homeContentListFragment) {
        try {
            if (data != null) {
                mResponse.removeSource(data);
                // This owner's observers are removed only afterwards, so they also receive the
                // null Resource and their onChanged must accept null.
                mResponse.setValue(null);
                data = null;
            }
            // Checked separately because mResponse is null if init() never ran. removeObservers
            // drops every observer this owner registered.
            if (mResponse != null) {
                mResponse.removeObservers(homeContentListFragment);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Same steps as the HomeContentListFragment overload, for a VideoPlayerFragment owner. Because
     * data is shared, clearing the source here also ends delivery to every other screen observing
     * this view model.
     */
    public void removeObserver(VideoPlayerFragment videoPlayerFragment) {
        try {
            if (data != null) {
                mResponse.removeSource(data);
                mResponse.setValue(null);
                data = null;
            }
            if (mResponse != null) {
                mResponse.removeObservers(videoPlayerFragment);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Same steps again, for an AudioFragment owner.
     */
    public void removeObserver(AudioFragment audioFragment) {
        try {
            if (data != null) {
                mResponse.removeSource(data);
                mResponse.setValue(null);
                data = null;
            }
            if (mResponse != null) {
                mResponse.removeObservers(audioFragment);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Same steps again, for a SearchFragment owner.
     */
    public void removeObserver(SearchFragment searchFragment) {
        try {
            if (data != null) {
                mResponse.removeSource(data);
                mResponse.setValue(null);
                data = null;
            }
            if (mResponse != null) {
                mResponse.removeObservers(searchFragment);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }
}
