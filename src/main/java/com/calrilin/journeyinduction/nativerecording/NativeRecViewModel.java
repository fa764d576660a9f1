/*
 * Holds the LiveData that a screen observes for video sharing and upload results, and hands
 * storage and upload work to the NativeUploadRepository singleton. sharedVideo is a
 * MediatorLiveData that re-emits each value from whichever repository LiveData the latest
 * shareVideo call returned. init must run before shareVideo, because shareVideo dereferences
 * sharedVideo without a null check. removeObserver undoes this pairing and clears the last value.
 * The remaining methods pass their arguments straight to the repository.
 */
package com.calrilin.journeyinduction.nativerecording;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.database.entities.NativeUploadEntity;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.model.Data;
import com.calrilin.utils.LogManager;

public class NativeRecViewModel extends AndroidViewModel {


    private LiveData<Resource<GenericResponse>> data;
    private MediatorLiveData<Resource<GenericResponse>> sharedVideo;
    private MediatorLiveData<Resource<GenericResponse<Data>>> uploadResponse;

    public NativeRecViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The stream is created on first call and the same instance is returned afterwards, so
     * repeated calls share one stream.
     */
    public MediatorLiveData<Resource<GenericResponse>> init() {
        if (sharedVideo == null) {
            sharedVideo = new MediatorLiveData<>();
        }
        return sharedVideo;
    }

    /**
     * uploadResponse is created lazily and then reused in the same way as sharedVideo.
     */
    public MediatorLiveData<Resource<GenericResponse<Data>>> initUpload() {
        if (uploadResponse == null) {
            uploadResponse = new MediatorLiveData<>();
        }
        return uploadResponse;
    }

    public void saveVideo(String tag, NativeUploadEntity videoEntity) {
        if (uploadResponse == null) {
            uploadResponse = new MediatorLiveData<>();
        }

    }

    /**
     * Each call detaches the earlier source and adds a fresh repository LiveData as a source. Only
     * the latest is kept in data, and that is the one removeObserver detaches.
     */
    public void shareVideo(String ChannelId, String traineeId) {
        if (data != null) {
            sharedVideo.removeSource(data);
        }
        data = NativeUploadRepository.getInstance().shareVideo(ChannelId, traineeId);
        sharedVideo.addSource(data, new Observer<Resource<GenericResponse>>() {
            @Override
            public void onChanged(Resource<GenericResponse> genericResponse) {
                sharedVideo.setValue(genericResponse);
            }
        });
    }

    /**
     * Removes the current source, pushes null to any observers still attached, and removes only
     * the observers tied to this activity's lifecycle. If init was never called, the
     * NullPointerException is caught and logged.
     */
    public void removeObserver(DialogActivity dialogActivity) {
        try {
            if (data != null) {
                sharedVideo.removeSource(data);
                // Observers receive null here, so they must handle a null Resource. Clearing the
                // value means a later observer is not replayed the old response.
                sharedVideo.setValue(null);
                data = null;
            }
            sharedVideo.removeObservers(dialogActivity);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public void isFileUploaded(String path) {

    }

    /**
     * The call returns nothing and does not touch uploadResponse here.
     */
    public void uploadVideo(NativeUploadEntity videoEntity, String baseUrl) {
        NativeUploadRepository.getInstance().uploadVideo(videoEntity, baseUrl);
    }

    public void deleteAllDataFromDB(){
        NativeUploadRepository.getInstance().deleteAllData();
    }

    public void saveMediaInfo(NativeUploadEntity videoEntity){
        NativeUploadRepository.getInstance().saveMediaInfo(videoEntity);
    }

    public void updateChannelId(NativeUploadEntity videoEntity){
        NativeUploadRepository.getInstance().saveMediaInfo(videoEntity);
    }

    /**
     * The answer comes straight from the repository's isMediaUploading check.
     */
    public boolean isMediaInQueue() {
        return NativeUploadRepository.getInstance().isMediaUploading();
    }
}
