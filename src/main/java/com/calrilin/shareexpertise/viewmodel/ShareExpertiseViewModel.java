/*
 * Android view model for the expertise-sharing video screen that wraps two repository singletons:
 * share-expertise data for listings, uploads and upload status, and download storage for offline
 * copies. Screen data reaches observers through two MediatorLiveData holders that init() and
 * initUploads() create lazily. getData, getUploads and removeObserver dereference these holders,
 * so the matching init must run first. Download-side calls always pass list type 1, the same value
 * downloadMedia stamps on a video before queueing it.
 */
package com.calrilin.shareexpertise.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.ShareVideoListFragment;
import com.calrilin.shareexpertise.repository.ShareExpertiseRepository;
import com.calrilin.utils.LogManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ShareExpertiseViewModel extends AndroidViewModel {

    /**
     * Created by init(). Each getData call attaches another repository source to it, and earlier
     * sources stay attached and keep forwarding.
     */
    private MediatorLiveData<Resource<List<ShareExpertiseEntity>>> shareExpertise;
    private MediatorLiveData<List<ShareExpertiseEntity>> uploadableEntities;

    public ShareExpertiseViewModel(Application application) {
        super(application);
    }

    public void addToDownloadQueue(RecomendedVideoResponse recomendedVideoResponse) {
        // Status is set on the object first because the next line reads it back to mirror the same
        // value into the share-expertise store, before the record is time-stamped and saved for
        // downloads.
        recomendedVideoResponse.setDownloadStatus(3);
        ShareExpertiseRepository.getInstance().updateDownloadStatus(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadStatus());
        recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis());
        DownloadsRepository.getInstance().saveMediaInfo(recomendedVideoResponse);
    }

    public void downloadMedia(String videoID, RecomendedVideoResponse recomendedVideoResBean) {
        recomendedVideoResBean.setListType(1);
        DownloadsRepository.getInstance().downloadMedia(recomendedVideoResBean, videoID);
    }

    public void getData(String pageCount, String perPageCount) {
        LiveData<Resource<List<ShareExpertiseEntity>>> temp = ShareExpertiseRepository.getInstance().getData(pageCount, perPageCount);

        // postValue hands the resource to the main thread, so observers see it asynchronously, and
        // a newer posted value can replace one not yet delivered.
        shareExpertise.addSource(temp, new Observer<Resource<List<ShareExpertiseEntity>>>() {
            @Override

            public void onChanged(Resource<List<ShareExpertiseEntity>> listResource) {
                shareExpertise.postValue(listResource);
            }
        });
    }

    public int getDownloadStatus(String videoID) {
        return DownloadsRepository.getInstance().getDownloadStatus(videoID, 1);
    }

    public RecomendedVideoResponse getFileById(String videoID) {
        return DownloadsRepository.getInstance().getFileById(videoID, 1);
    }

    public List<ShareExpertiseEntity> getOfflineDownloads() {
        List<ShareExpertiseEntity> mylist = new ArrayList<>();
        List<RecomendedVideoResponse> list = DownloadsRepository.getInstance().getOfflineDownloads(1);
        // A null or empty repository result yields an empty list, never null, so callers can
        // iterate without a check.
        if (list == null || list.isEmpty()) {
            return mylist;
        }

        for (RecomendedVideoResponse item : list) {
            // Only six fields are copied: the video duration goes to dur and the saved time stamp
            // to tm, and other entity fields keep their defaults.
            ShareExpertiseEntity shareExpertiseEntity = new ShareExpertiseEntity();
            shareExpertiseEntity.setId(item.getId());
            shareExpertiseEntity.setTitle(item.getTitle());
            shareExpertiseEntity.setDur(item.getVideoDuration());
            shareExpertiseEntity.setTotalSize(item.getTotalSize());
            shareExpertiseEntity.setImgDefault(item.getImgDefault());
            shareExpertiseEntity.setTm(item.getTimeStamp());
            mylist.add(shareExpertiseEntity);
        }

        return mylist;
    }

    public void getUploads() {
        LiveData<List<ShareExpertiseEntity>> temp = ShareExpertiseRepository.getInstance().getUploadsFromDatabase(3, 2);

        uploadableEntities.addSource(temp, new Observer<List<ShareExpertiseEntity>>() {
            @Override

            public void onChanged(List<ShareExpertiseEntity> listResource) {
                uploadableEntities.postValue(listResource);
            }
        });
    }

    public MediatorLiveData<Resource<List<ShareExpertiseEntity>>> init() {
        if (shareExpertise == null) {
            shareExpertise = new MediatorLiveData<>();
        }
        return shareExpertise;
    }

    public MediatorLiveData<List<ShareExpertiseEntity>> initUploads() {
        if (uploadableEntities == null) {
            uploadableEntities = new MediatorLiveData<>();
        }
        return uploadableEntities;
    }

    public boolean isDownloadingMedia() {
        return DownloadsRepository.getInstance().isDownloadingInProcess(1);
    }

    public boolean isFileUploading(String videoPath) {
        ShareExpertiseEntity file = ShareExpertiseRepository.getInstance().getFileById(videoPath);
        // True only when a record exists for the path and its uploaded status equals 2; a missing
        // record counts as not uploading.
        return file != null && file.getUploadedStatus() == 2;

    }

    public void removeObserver(ShareVideoListFragment fragment) {
        try {
            // Posting null first means the next observer to attach sees null instead of the last
            // page, so observers must accept null. Any exception, including one from a call made
            // before init(), is only logged.
            shareExpertise.postValue(null);
            shareExpertise.removeObservers(fragment);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public int updateDownloadStatus(RecomendedVideoResponse recomendedVideoResponse, int status) {
        return DownloadsRepository.getInstance().updateDownloadStatus(recomendedVideoResponse, status, 1);
    }
}
