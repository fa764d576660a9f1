package com.calrilin.mydownloads.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.mydownloads.model.DownloadMedia;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.network.Resource;

public class DownloadsViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<DownloadMedia>> mDownloadEntity;

    public DownloadsViewModel(Application application) {
        super(application);
    }

    /**
     * Creates the mediator once and returns the same instance afterwards. Call this before
     * downloadMedia(), which uses the field directly.
     */
    public MediatorLiveData<Resource<DownloadMedia>> init() {
        if (mDownloadEntity == null) {
            mDownloadEntity = new MediatorLiveData<>();
        }
        return mDownloadEntity;
    }

    /**
     * To check any downloading in progress
     */
    public boolean isDownloadingMedia() {
        return DownloadsRepository.getInstance().isDownloadingInProcess(0);
    }

    /**
     * Save downloading media info into database
     */
    public void addToDownloadQueue(RecomendedVideoResponse recomendedVideoResponse) {
        // Set status to queue
        recomendedVideoResponse.setDownloadStatus(3);
        // The status is set on the caller's object before saving, so the stored row carries it and
        // the caller's object is changed too.
        DownloadsRepository.getInstance().saveMediaInfo(recomendedVideoResponse);
    }

    /**
     * Start downloading media
     *
     * @param destination            Directory where media file is stored
     * @param recomendedVideoResponse Media to download
     */
    public void downloadMedia(String destination, final RecomendedVideoResponse recomendedVideoResponse) {
        // Needs init() to have run first; otherwise mDownloadEntity is null here.
        LiveData<Resource<DownloadMedia>> mDownloadEntityRemote = DownloadsRepository.getInstance().downloadMedia(recomendedVideoResponse, destination);
        // Every call adds a separate source to one mediator, so updates from all started downloads
        // reach the same observers.
        mDownloadEntity.addSource(mDownloadEntityRemote, new Observer<Resource<DownloadMedia>>() {
            @Override
            public void onChanged(Resource<DownloadMedia> downloadMediaResource) {
                // Only the latest update is kept; an observer that is not active when several
                // arrive sees just the last one.
                mDownloadEntity.setValue(downloadMediaResource);
            }
        });
    }

    /**
     * Fetch existing media information from database
     *
     * @param fileId Unique file Id for file identification
     * @return stored media information
     */
    public RecomendedVideoResponse getFileById(String fileId) {
        RecomendedVideoResponse recomendedVideoResponse = DownloadsRepository.getInstance().getFileById(fileId, 0);
        return recomendedVideoResponse;
    }


    /**
     * Update download status and flag
     *
     * @param recomendedVideoResponse               VideoList Response from home list or recommendation
     * @param status new download status
     */
    public int updateDownloadStatus(RecomendedVideoResponse recomendedVideoResponse, int status) {
        return DownloadsRepository.getInstance().updateDownloadStatus(recomendedVideoResponse, status, 0);
    }

    /**
     * Fetch existing media downloading status from database
     *
     * @param fileId Unique file Id for file identification
     * @return stored download status
     */
    public int getDownloadStatus(String fileId) {
        return DownloadsRepository.getInstance().getDownloadStatus(fileId, 0);
    }

    /**
     * Update stored SCORM json of a file
     */
    public int updateScormJSON( String fileId , String scromJson){
        return DownloadsRepository.getInstance().updateScormJson(fileId, scromJson);
    };

}
