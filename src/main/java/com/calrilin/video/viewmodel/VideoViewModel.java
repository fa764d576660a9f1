/*
 * Gives the video screen a lazily created LiveData holder for recommended-video details and
 * answers offline questions by looking up download records in DownloadsRepository.
 */
package com.calrilin.video.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppFileManager;

public class VideoViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<RecomendedVideoResponse>> mRecomendedVideo;

    public VideoViewModel(Application application) {
        super(application);
    }



    /**
     * Creates the MediatorLiveData on the first call and returns that same instance on later
     * calls.
     */
    public MediatorLiveData<Resource<RecomendedVideoResponse>> init() {

        if (mRecomendedVideo == null) {
            mRecomendedVideo = new MediatorLiveData<>();
        }
        return mRecomendedVideo;
    }




    public RecomendedVideoResponse getOfflineFileIfExist(String courseId, int deleted) {
        return DownloadsRepository.getInstance().getFileById(courseId, deleted);
    }

    /**
     * True only when a record exists, its download status is 4 and AppFileManager finds a file at
     * its stored path; otherwise false.
     */
    public boolean isFileExist(String courseId, int deleted) {
        boolean result = false;
        RecomendedVideoResponse file = DownloadsRepository.getInstance().getFileById(courseId, deleted);
        // status 4 marks a completed download
        if (file != null && file.getDownloadStatus() == 4) {
            result = new AppFileManager().isFileExist(file.getFilePath());
        }
        return result;
    }


}
