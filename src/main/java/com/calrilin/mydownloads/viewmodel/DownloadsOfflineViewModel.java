/*
 * Exposes downloaded media to the UI through a MediatorLiveData that init() creates once and
 * returns on each later call, and that getMediaFromDatabase then feeds from the repository's
 * database query. The remaining methods hand single requests to the repository or to
 * AppFileManager: read one stored record, remove a download's directory and then its database row,
 * or check whether a file exists on the device.
 */
package com.calrilin.mydownloads.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.utils.AppFileManager;

import java.util.List;

public class DownloadsOfflineViewModel extends AndroidViewModel {

    private MediatorLiveData<List<RecomendedVideoResponse>> mDownloadsFromDatabase;

    public DownloadsOfflineViewModel(Application application) {
        super(application);
    }

    /**
     * Lazy creation means repeated calls return the same instance, and init() must have run before
     * getMediaFromDatabase, which uses the field without a null check.
     */
    public MediatorLiveData<List<RecomendedVideoResponse>> init() {
        if (mDownloadsFromDatabase == null) {
            mDownloadsFromDatabase = new MediatorLiveData<>();
        }
        return mDownloadsFromDatabase;
    }

    public void getMediaFromDatabase() {
        LiveData<List<RecomendedVideoResponse>> mDownloadsFromDatabase = DownloadsRepository.getInstance().getMediaFromDatabase(0);
        // Each call registers one more source, and every list that source emits is copied into the
        // mediator that observers hold.
        this.mDownloadsFromDatabase.addSource(mDownloadsFromDatabase, new Observer<List<RecomendedVideoResponse>>() {
            @Override
            public void onChanged(List<RecomendedVideoResponse> mediaEntities) {
                DownloadsOfflineViewModel.this.mDownloadsFromDatabase.setValue(mediaEntities);
            }
        });
    }

    public RecomendedVideoResponse getFileById(String fileId) {
        RecomendedVideoResponse recomendedVideoResponse = DownloadsRepository.getInstance().getFileById(fileId, 0);
        return recomendedVideoResponse;
    }

    /**
     * Delete downloaded file from device and its database entry
     */
    public void deleteFileById(String fileId, Context mContext) {
        AppFileManager appFileManager = new AppFileManager(mContext);
        // The files go before the row, so an exception thrown here leaves the database entry in
        // place.
        appFileManager.deleteDownloadDirectory(fileId);
        DownloadsRepository.getInstance().deleteFileById(fileId);
    }

    public boolean isFileExistOffline(String fileId) {
        AppFileManager appFileManager = new AppFileManager();
        return appFileManager.isFileExist(fileId);
    }

}
