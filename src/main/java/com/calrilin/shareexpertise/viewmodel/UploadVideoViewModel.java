/*
 * Android view model for sharing a video with other users and for starting uploads, both delegated
 * to the share-expertise repository. Share results flow from the repository LiveData through
 * sharedVideo, which init() must create before shareVideo or removeObserver run. The field data
 * remembers the current request so it can be detached later. Upload calls only hand work to the
 * repository, and nothing here posts to uploadResponse.
 */
package com.calrilin.shareexpertise.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.ShareVideoListFragment;
import com.calrilin.shareexpertise.model.Data;
import com.calrilin.shareexpertise.repository.ShareExpertiseRepository;
import com.calrilin.utils.LogManager;

public class UploadVideoViewModel extends AndroidViewModel {
    /**
     * Source currently attached to sharedVideo; null when no share request has been made or after
     * removeObserver.
     */
    private LiveData<Resource<GenericResponse>> data;
    private MediatorLiveData<Resource<GenericResponse>> sharedVideo;
    private MediatorLiveData<Resource<GenericResponse<Data>>> uploadResponse;

    public UploadVideoViewModel(Application application) {
        super(application);
    }

    public MediatorLiveData<Resource<GenericResponse>> init() {
        if (sharedVideo == null) {
            sharedVideo = new MediatorLiveData<>();
        }
        return sharedVideo;
    }

    public MediatorLiveData<Resource<GenericResponse<Data>>> initUpload() {
        if (uploadResponse == null) {
            uploadResponse = new MediatorLiveData<>();
        }
        return uploadResponse;
    }

    public boolean isMediaInQueue(int listType) {
        return ShareExpertiseRepository.getInstance().isMediaUploading(listType);
    }

    public void removeObserver(ShareVideoListFragment fragment) {
        try {
            if (data != null) {
                sharedVideo.removeSource(data);
                // Clears the held value so a fragment that observes again does not replay the
                // previous share result.
                sharedVideo.postValue(null);
                data = null;
            }
            sharedVideo.removeObservers(fragment);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public void saveMediaInfo(ShareExpertiseEntity entity) {
        ShareExpertiseRepository.getInstance().saveMediaInfo(entity);
    }

    public void shareVideo(String id, String sharedUsers) {
        // Detaching the previous request first keeps only the latest share result flowing, so a
        // late answer to an older request cannot overwrite it.
        if (data != null) {
            sharedVideo.removeSource(data);
        }
        data = ShareExpertiseRepository.getInstance().shareVideo(id, sharedUsers);

        sharedVideo.addSource(data, new Observer<Resource<GenericResponse>>() {
            @Override

            public void onChanged(Resource<GenericResponse> data) {
                sharedVideo.postValue(data);
            }
        });
    }

    /**
     * Performs the same repository save as saveMediaInfo, storing whatever channel id the entity
     * already carries.
     */
    public void updateChannelId(ShareExpertiseEntity entity) {
        ShareExpertiseRepository.getInstance().saveMediaInfo(entity);
    }

    public void uploadVideo(ShareExpertiseEntity uploadableFileMetaData, String channelId) {
        ShareExpertiseRepository.getInstance().uploadVideo(uploadableFileMetaData, channelId);

    }

    public void isFileUploaded(String id) {

    }
}
