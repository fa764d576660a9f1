/*
 * Holds two LiveData channels for a screen: one carries lists of video items from several
 * repository calls, the other carries the string result of a meeting-status update. Each channel
 * is a lazily created MediatorLiveData that the caller gets from its init method and observes. The
 * fetch methods then swap in a fresh repository LiveData as that mediator's single source and
 * relay each value it emits. The init methods must run before the matching fetch or update calls,
 * which use the mediators without a null check.
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.HomeContentListFragment;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.repository.RecommendedVideoRepository;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.network.Resource;
import com.calrilin.utils.LogManager;

import java.util.List;

/**
 * As an AndroidViewModel it outlives configuration changes, so the mediators and their attached
 * sources persist when the observing fragment is recreated.
 */
public class RecommendedVideoViewModel extends AndroidViewModel {

    /**
     * Shared by every list fetch below. Only the latest list request made through this view model
     * stays attached, so its observers get values from that request alone.
     */
    private MediatorLiveData<Resource<List<RecomendedVideoResponse>>> mRecomendedVideo;

    /**
     * Source from the latest list fetch, removed before the next one is added.
     */
    private LiveData<Resource<List<RecomendedVideoResponse>>> mRecommendedVideoSource;


    /**
     * Created by initUpdateMeetingViewModel and fed by the source attached in updateMeetingStatus;
     * removeObserver detaches that source and resets the held value to null.
     */
    private MediatorLiveData<Resource<String>> mUpdateMeetingStatus;

    /* Constructor*/
    public RecommendedVideoViewModel(Application application) {
        super(application);
    }

    /**
     * Meeting-status source of the latest updateMeetingStatus call, or null before the first call
     * and after removeObserver.
     */
    private LiveData<Resource<String>> data;

    /**
     * Init object for calling API
     *
     * @return custom object
     */
    public MediatorLiveData<Resource<List<RecomendedVideoResponse>>> init() {
        // Creating only when null makes repeated calls return the same mediator, so observers
        // registered on an earlier return value keep receiving results.
        if (mRecomendedVideo == null) {
            mRecomendedVideo = new MediatorLiveData<>();
        }
        return mRecomendedVideo;
    }

    public MediatorLiveData<Resource<String>> initUpdateMeetingViewModel() {
        if (mUpdateMeetingStatus == null) {
            mUpdateMeetingStatus = new MediatorLiveData<>();
        }
        return mUpdateMeetingStatus;
    }

    /**
     * Get recommended videos and pass them to LiveData
     *
     * @param userId     - User Id
     * @param processId  - Process Id
     * @param isRefresh  - for pull to refresh
     */
    public void getRecommendeVideo(String userId, String processId, boolean isRefresh) {
        final LiveData<Resource<List<RecomendedVideoResponse>>> responseLiveData = RecommendedVideoRepository.getInstance().getRecommendedVideo(userId, processId, isRefresh);
        // Null only before the first list fetch; afterwards the previous request is detached, so
        // its later emissions are no longer forwarded.
        if (mRecommendedVideoSource != null) {
            mRecomendedVideo.removeSource(mRecommendedVideoSource);
        }
        mRecommendedVideoSource = responseLiveData;
        mRecomendedVideo.addSource(responseLiveData, new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<RecomendedVideoResponse>> value) {
                // postValue hands the value to the main thread; if several values are posted
                // before it runs, observers see only the last one.
                mRecomendedVideo.postValue(value);
            }
        });
    }

    /**
     * Get courses by process id and pass them to LiveData
     *
     * @param userId        - User Id
     * @param processId     - Process Id
     * @param courseId      - Course Id
     * @param screen_id     - Screen Id
     */
    public void getCourseByProcessId(String userId, String processId, String courseId, String screen_id) {
        final LiveData<Resource<List<RecomendedVideoResponse>>> responseLiveData = RecommendedVideoRepository.getInstance().getCourseByProcessId(userId, processId, courseId, screen_id);
        if (mRecommendedVideoSource != null) {
            mRecomendedVideo.removeSource(mRecommendedVideoSource);
        }
        mRecommendedVideoSource = responseLiveData;
        mRecomendedVideo.addSource(responseLiveData, new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<RecomendedVideoResponse>> value) {
                mRecomendedVideo.postValue(value);
            }
        });
    }

    public void getMyHistoryDetail(String meeting_id, String screen_id) {
        // Comes from MyHistoryRepository rather than RecommendedVideoRepository but uses the same
        // source slot, so calling getWatchLaterList afterwards detaches this history request and
        // only watch-later results reach observers.
        final LiveData<Resource<List<RecomendedVideoResponse>>> responseLiveData = MyHistoryRepository.getInstance().getMyHistoryDetail(meeting_id, screen_id);
        if (mRecommendedVideoSource != null) {
            mRecomendedVideo.removeSource(mRecommendedVideoSource);
        }
        mRecommendedVideoSource = responseLiveData;
        mRecomendedVideo.addSource(responseLiveData, new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<RecomendedVideoResponse>> value) {
                mRecomendedVideo.postValue(value);
            }
        });
    }

    public void getCourseForMedipedia(String meeting_id, String screen_id, String search_text, String screen_name) {
        final LiveData<Resource<List<RecomendedVideoResponse>>> responseLiveData = RecommendedVideoRepository.getInstance().getCourseForMedipedia(meeting_id, screen_id, search_text, screen_name);
        if (mRecommendedVideoSource != null) {
            mRecomendedVideo.removeSource(mRecommendedVideoSource);
        }
        mRecommendedVideoSource = responseLiveData;
        mRecomendedVideo.addSource(responseLiveData, new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<RecomendedVideoResponse>> value) {
                mRecomendedVideo.postValue(value);
            }
        });
    }

    public void getWatchLaterList(String meeting_id, String screen_id) {
        final LiveData<Resource<List<RecomendedVideoResponse>>> responseLiveData = RecommendedVideoRepository.getInstance().getWatchLaterList(meeting_id, screen_id);
        if (mRecommendedVideoSource != null) {
            mRecomendedVideo.removeSource(mRecommendedVideoSource);
        }
        mRecommendedVideoSource = responseLiveData;
        mRecomendedVideo.addSource(responseLiveData, new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<RecomendedVideoResponse>> value) {
                mRecomendedVideo.postValue(value);
            }
        });
    }

    public void updateMeetingStatus(String eventID, String user_id, String screen_id, String status) {
        // Detaches the earlier call's source, so removeObserver handles the only one left.
        if (data != null) {
            mUpdateMeetingStatus.removeSource(data);
        }
        data = RecommendedVideoRepository.getInstance().updateMeetingStatus(eventID, user_id, screen_id, status);
        // A separate channel from the list fetches, so a status update neither detaches nor is
        // detached by any list request.
        mUpdateMeetingStatus.addSource(data, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> value) {
                mUpdateMeetingStatus.postValue(value);
            }
        });
    }

    public void removeObserver(HomeContentListFragment fragment) {
        // Any exception, for example when initUpdateMeetingViewModel never ran and the mediator is
        // null, is logged instead of thrown.
        try {
            if (data != null) {
                mUpdateMeetingStatus.removeSource(data);
                // Clears the held status so a later observer is not handed the previous result;
                // since postValue is deferred, this fragment's observers are already removed when
                // null arrives, while observers with other owners receive it.
                mUpdateMeetingStatus.postValue(null);
                data = null;
            }
            // Only observers owned by this fragment on the meeting-status mediator are removed;
            // its observers on the list mediator stay attached.
            mUpdateMeetingStatus.removeObservers(fragment);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }
}
