/*
 * Fetches group conversation info for a selected video and relays it to the screens through the
 * mRecomendedVideo mediator. The data field keeps at most one repository source attached at a
 * time. The connect-with-team request returns its result through a listener the caller passes in.
 * init() must run before getGroupConversationInfo(). Each removeObserver overload detaches the
 * current source, clears the stored value and removes one screen's observers.
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.HomeContentListFragment;
import com.calrilin.home.model.ConnectWithTeamResponse;
import com.calrilin.home.model.ConversationGroupInfo;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.repository.RecommendedVideoRepository;
import com.calrilin.interfaces.ConnectWithTeamResponseListener;
import com.calrilin.network.Resource;
import com.calrilin.notes.NoteFragment;
import com.calrilin.search.SearchFragment;
import com.calrilin.utils.LogManager;
import com.calrilin.video.VideoDetailFragment;
import com.calrilin.video.VideoPlayerFragment;

public class GroupConversationInfoViewModel extends AndroidViewModel {
    private MediatorLiveData<Resource<ConversationGroupInfo>> mRecomendedVideo;

    /**
     * Package-private: the repository LiveData currently attached to mRecomendedVideo, or null
     * when none is.
     */
    LiveData<Resource<ConversationGroupInfo>> data;

    /**
     * Created lazily by initConnectWithTeam(). connectWithTeam() itself reports through its
     * listener, not through this mediator.
     */
    private MediatorLiveData<Resource<ConnectWithTeamResponse>> connectWithTeamLiveData;

    private LiveData<Resource<ConnectWithTeamResponse>> connectWithTeamData;

    public GroupConversationInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void getGroupConversationInfo(String user_id, String user_type, RecomendedVideoResponse selectedVideo) {
        LiveData<Resource<ConversationGroupInfo>> toDosLiveData = RecommendedVideoRepository.getInstance().getGroupInfo(user_id, user_type, selectedVideo);
        // The previous source is removed before the new one is checked. If the repository returns
        // null, the old source is dropped, data becomes null and nothing new is attached.
        if (data != null) {
            mRecomendedVideo.removeSource(data);
        }
        data = toDosLiveData;
        if (toDosLiveData != null) {
            mRecomendedVideo.addSource(toDosLiveData, new Observer<Resource<ConversationGroupInfo>>() {
                @Override
                public void onChanged(@Nullable Resource<ConversationGroupInfo> toDoVideoResponses) {
                    mRecomendedVideo.setValue(toDoVideoResponses);
                }
            });
        }
    }

    /**
     * Passes the arguments straight to the repository; the result arrives only on
     * connectWithTeamResponseListener.
     */
    public void connectWithTeam(String fMob, boolean fType, ConnectWithTeamResponseListener connectWithTeamResponseListener) {
        RecommendedVideoRepository.getInstance().connectWithTeam(fMob, fType, connectWithTeamResponseListener);
    }

    public MediatorLiveData<Resource<ConversationGroupInfo>> init() {
        if (mRecomendedVideo == null) {
            mRecomendedVideo = new MediatorLiveData<>();
        }
        return mRecomendedVideo;
    }

    public MediatorLiveData<Resource<ConnectWithTeamResponse>> initConnectWithTeam() {
        if (connectWithTeamLiveData == null) {
            connectWithTeamLiveData = new MediatorLiveData<>();
        }
        return connectWithTeamLiveData;
    }

    /**
     * Removes the source before clearing the value, so a late response cannot refill the mediator,
     * then removes this owner's observers. Any exception is only logged.
     */
    public void removeObserver(HomeContentListFragment homeContentListFragment) {
        try {
            if (data != null) {
                mRecomendedVideo.removeSource(data);
                // Every observer still attached, including this owner's because they are removed
                // below, receives a null Resource and must handle it.
                mRecomendedVideo.setValue(null);
                data = null;
            }
            // Checked on its own so the owner's observers are removed even when no source was
            // attached.
            if (mRecomendedVideo != null) {
                mRecomendedVideo.removeObservers(homeContentListFragment);
            }
        }catch (Exception ex){
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Same steps as the HomeContentListFragment overload, for a VideoPlayerFragment owner. Since
     * data is shared, this also stops delivery to every other screen.
     */
    public void removeObserver(VideoPlayerFragment videoPlayerFragment) {
        try {
            if (data != null) {
                mRecomendedVideo.removeSource(data);
                mRecomendedVideo.setValue(null);
                data = null;
            }
            if (mRecomendedVideo != null) {
                mRecomendedVideo.removeObservers(videoPlayerFragment);
            }
        }catch (Exception ex){
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Same steps, for a VideoDetailFragment owner.
     */
    public void removeObserver(VideoDetailFragment videoDetailFragment) {
        try {
            if (data != null) {
                mRecomendedVideo.removeSource(data);
                mRecomendedVideo.setValue(null);
                data = null;
            }
            if (mRecomendedVideo != null) {
                mRecomendedVideo.removeObservers(videoDetailFragment);
            }
        }catch (Exception ex){
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Same steps, for a NoteFragment owner.
     */
    public void removeObserver(NoteFragment noteFragment) {
        try {
            if (data != null) {
                mRecomendedVideo.removeSource(data);
                mRecomendedVideo.setValue(null);
                data = null;
            }
            if (mRecomendedVideo != null) {
                mRecomendedVideo.removeObservers(noteFragment);
            }
        }catch (Exception ex){
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Same steps, for a SearchFragment owner.
     */
    public void removeObserver(SearchFragment searchFragment) {
        try {
            if (data != null) {
                mRecomendedVideo.removeSource(data);
                mRecomendedVideo.setValue(null);
                data = null;
            }
            if (mRecomendedVideo != null) {
                mRecomendedVideo.removeObservers(searchFragment);
            }
        }catch (Exception ex){
            LogManager.printStackTrace(ex);
        }
    }
}
