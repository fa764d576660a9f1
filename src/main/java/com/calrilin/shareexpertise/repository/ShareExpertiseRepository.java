/*
 * Process-wide singleton that ties the local upload/download table to server calls and local
 * broadcasts. Downloads run as a queue: continueDownload picks the first downloadable row only
 * when no row is at status 1, downloadMedia fetches its zip, getPassword requests the password and
 * extracts it, and both success and failure call continueDownload again so the next file starts.
 * Upload metadata goes out through addToVideoUpload and the file through UploadAsync, whose handle
 * cancelUpload uses. getData and shareVideo return LiveData filled from Retrofit callbacks and
 * reuse the shared fields obj and videoObj across calls.
 */
package com.calrilin.shareexpertise.repository;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.mydownloads.model.ZipExtractionInfo;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.network.downloads.GetFileAsync;
import com.calrilin.network.listener.DownloadListener;
import com.calrilin.network.uploads.UploadAsync;
import com.calrilin.shareexpertise.model.Data;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ZipUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareExpertiseRepository {
    /**
     * Created lazily by getInstance and kept for the life of the process, so every field below is
     * shared by all callers.
     */
    private static ShareExpertiseRepository sInstance;
    /**
     * Shared list reused by every getData call: it is cleared and refilled from each response and
     * handed to every Resource, so earlier results see later changes.
     */
    private List<ShareExpertiseEntity> obj;
    /**
     * Handle of the latest upload task, kept so cancelUpload can reach it; each uploadVideo call
     * replaces it.
     */
    private UploadAsync uploadAsync;
    /**
     * Handle of the most recent download task; stopDownload cancels only this one.
     */
    private GetFileAsync fileAsync;
    /**
     * Last non-null body received by addToVideoUpload. Failure callbacks pass this field, so a
     * failed call can hand the listener the body of an earlier call, or the empty initial one.
     */
    private GenericResponse<Data> uploadResponse;
    /**
     * Last share response whose status was "1"; every shareVideo result carries it.
     */
    private GenericResponse videoObj;


    private ShareExpertiseRepository() {
        obj = new ArrayList<>();
        uploadResponse = new GenericResponse<>();
        videoObj = new GenericResponse();
    }

    /**
     * Passes 2 to the DAO clear. getData calls this before sending its request, so it runs even
     * when the request later fails.
     */
    private void clearShareExpertiseData() {
        AppDatabase.getAppDatabase().getUploadMediaDao().clearShareexpertiseData(2);
    }

    public static ShareExpertiseRepository getInstance() {
        if (sInstance == null) {
            sInstance = new ShareExpertiseRepository();
        }
        return sInstance;
    }

    /**
     * Stamps each entity with the logged-in user's id before saving it; an exception on one entity
     * is logged and the loop moves on to the next.
     */
    private void saveToDB(List<ShareExpertiseEntity> obj) {
        for (ShareExpertiseEntity entity : obj) {
            try {
                entity.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
                saveMediaInfo(entity);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Shares the "action_uploading" action with sendUploadBroadcast; receivers tell them apart by
     * the "progress" message, with an int in "data".
     */
    private void sendDUploadProgress(int progress) {
        Intent intent = new Intent("action_uploading");
        intent.putExtra("message", "progress");
        intent.putExtra("data", progress);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Only the task stored by uploadVideo is cancelled; with no upload started, or one already
     * cancelled, this does nothing.
     */
    public void cancelUpload() {
        if (uploadAsync != null && !uploadAsync.isCancelled()) {
            uploadAsync.cancel(true);
        }
    }

    private interface AddUploadListener {
        void onAddUploadSuccess(GenericResponse<Data> obj);

        void onAddUploadFailure(String message, GenericResponse<Data> obj);
    }

    /**
     * Builds the form fields for the upload metadata request and reports through the listener.
     * Only a non-null body with status "1" gives success; any other status, a null body, an HTTP
     * error, a network failure or an exception gives failure with an empty message.
     */
    public void addToVideoUpload(String token, ShareExpertiseEntity entity, AddUploadListener addUploadListener) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("tit", entity.getTitle());
        map.put("tags", entity.getTags());
        map.put("des", entity.getDes());
        map.put("dur", entity.getDur());
        map.put("packetNo", "" + entity.getPacketNo());
        // The image and its img_type of "png" are sent only when a default image is set; otherwise
        // both keys are left out.
        if (entity.getImgDefault() != null) {
            try {
                map.put("img", entity.getImgDefault());
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            map.put("img_type", "png");
        }
        map.put("tm", String.valueOf(entity.getTm()));
        map.put("tz", entity.getTz());
        map.put("totalSize", entity.getTotalSize());
        map.put("totalNoOfPackets", String.valueOf(entity.getTotalNoOfPackets()));

        Call<GenericResponse<Data>> addMediaCall = ApiServiceManager.saveVideo(map);
        WebServiceCallBack<GenericResponse<Data>> callBack = new WebServiceCallBack<>();
        callBack.call(addMediaCall, new Callback<GenericResponse<Data>>() {
            @Override
            public void onResponse(Call<GenericResponse<Data>> call, Response<GenericResponse<Data>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<Data> addPostRestponse = response.body();
                    if (addPostRestponse != null) {
                        // Stored before the status check, so later failures, including those of
                        // other calls, report this body.
                        uploadResponse = addPostRestponse;
                        try {
                            // A null status throws here, and the catch below turns that into a
                            // failure.
                            if (uploadResponse.getStatus().equalsIgnoreCase("1")) {
                                addUploadListener.onAddUploadSuccess(uploadResponse);
                            } else if (uploadResponse.getError().equalsIgnoreCase("0")) {
                                addUploadListener.onAddUploadFailure("", uploadResponse);
                            } else {
                                addUploadListener.onAddUploadFailure("", uploadResponse);
                            }
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                            addUploadListener.onAddUploadFailure("", uploadResponse);
                        }
                    } else {
                        addUploadListener.onAddUploadFailure("", uploadResponse);
                    }
                } else {
                    addUploadListener.onAddUploadFailure("", uploadResponse);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<Data>> call, Throwable t) {
                addUploadListener.onAddUploadFailure("", uploadResponse);
            }
        });
    }

    private void sendUploadBroadcast(String message, ShareExpertiseEntity entity) {
        Intent intent = new Intent("action_uploading");
        intent.putExtra("message", message);
        intent.putExtra("data", entity);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    public void updateFilePath(ShareExpertiseEntity entity, String filePath) {
        AppDatabase.getAppDatabase().getUploadMediaDao().updateFilePath(entity.getId(), filePath);
    }

    /**
     * Starts the first downloadable row only when no row is at status 1, so this entry point never
     * starts a second download beside a running one. getPassword and setDownloadFailureStatus call
     * it after each file to move the queue on; exceptions are logged and swallowed.
     */
    public void continueDownload(String token) {
        try {
            List<ShareExpertiseEntity> list = getDownloadableFiles();
            if (list != null && !list.isEmpty()) {
                if (!isDownloadingInProcess()) {
                    downloadMedia(list.get(0), token);
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Downloads one entity's zip into its own downloads folder, named after the last path segment
     * of the download URL. If the stored row is already at status 6, the download is skipped and
     * the existing zip goes straight to getPassword. Otherwise a GetFileAsync starts on the thread
     * pool and its listener writes status, sizes and paths back to the database and broadcasts on
     * "action_se_downloading".
     */
    public void downloadMedia(ShareExpertiseEntity recomendedVideoResponse, String token) {
        String dir = new AppFileManager(DAPApplication.getInstance().getApplicationContext()).getDownloadsPath(recomendedVideoResponse.getId());
        String zipfilename = Uri.parse(recomendedVideoResponse.getDownloadUrl()).getLastPathSegment();
        LogManager.d("dwonloading start",""+recomendedVideoResponse.getId());
        ShareExpertiseEntity resObj = AppDatabase.getAppDatabase().getUploadMediaDao().getFileById(recomendedVideoResponse.getId());
        // The stored row, not the passed entity, decides this, so a stale status on the caller's
        // object does not matter.
        if (resObj!=null && resObj.getDownloadStatus() == 6) {
            getPassword(resObj,token,new File(dir+File.separator+zipfilename),dir);
            return;
        }
            fileAsync = new GetFileAsync(recomendedVideoResponse.getDownloadUrl(),
                    dir,
                    zipfilename, new DownloadListener() {
                @Override
                public void downloadStarted() {
                        LogManager.d("dwonloading started","started");
                        // Status 1 marks the row as in progress, which makes
                        // isDownloadingInProcess true and stops continueDownload from starting
                        // another file.
                        recomendedVideoResponse.setDownloadStatus(1);
                        // Timestamps here and below are seconds since the epoch.
                        recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                        saveMediaInfo(recomendedVideoResponse);
                    }

                @Override
                public void onDownloadCancel(Long downloadedSize,Long totalSize) {
                    LogManager.d("dwonloading cancel",""+totalSize +":  : "+downloadedSize);
                    recomendedVideoResponse.setDownloadedSize(downloadedSize);
                    // Only a positive total replaces the stored one, so a reported total of 0
                    // keeps any total already recorded.
                    if(totalSize>0)
                        recomendedVideoResponse.setTotalSize(String.valueOf(totalSize));
                    recomendedVideoResponse.setFilePath(dir+File.separator+zipfilename);
                    recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);

                    recomendedVideoResponse.setTitle(recomendedVideoResponse.getTitle());
                    updateMediaInfo(recomendedVideoResponse);
                    sendDownloadingBroadcast("5", recomendedVideoResponse);
                }

                @Override
                public void onDownloadComplete(Long downloadedSize,Long totalSize) {
                    LogManager.d("dwonloading complete",""+totalSize +":  : "+downloadedSize);
                    recomendedVideoResponse.setDownloadedSize(downloadedSize);
                    if(totalSize>0)
                        recomendedVideoResponse.setTotalSize(String.valueOf(totalSize));
                    // Compared against the reported total, not the stored one: 500 of 1000 saves
                    // status 3 with the path, while 1000 of 1000, or any size with a total of 0,
                    // sets status 4 and moves on to password and extraction.
                    if(recomendedVideoResponse.getDownloadedSize() < totalSize) {
                        recomendedVideoResponse.setDownloadStatus(3);
                        recomendedVideoResponse.setFilePath(dir+File.separator+zipfilename);
                        recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                        saveMediaInfo(recomendedVideoResponse);
                    } else {
                        recomendedVideoResponse.setDownloadStatus(4);
                        // Status 4 is only set on the object here; getPassword's success path
                        // saves it, broadcasts and continues the queue.
                        getPassword(recomendedVideoResponse,token,new File(dir+File.separator+zipfilename),dir);
                    }
                }

                @Override
                public void onDownloadError(int code) {
                    // Logged only; listeners receive no error text, just message "0".
                    String error = "Something went wrong!";
                    // Codes 0 and 1 delete the row. Codes 2 and 3 record the size reached. Any
                    // other code keeps the row as status 3 and logs an empty message.
                    switch (code){
                        case 0:
                        case 1:
                            deleteFileById(recomendedVideoResponse.getId());
                            break;
                        case 2:
                        case 3:
                            updateMediaInfo(recomendedVideoResponse);
                            break;
                        default:
                            recomendedVideoResponse.setDownloadStatus(3);
                            updateDownloadStatus(recomendedVideoResponse.getId(), 3);
                            error = "";
                            break;
                    }
                    LogManager.d("dwonloading error",error);
                    sendDownloadingBroadcast("0", recomendedVideoResponse);

                }

                @Override
                public void publishProgress(int progress) {
                    // Per-file progress is forwarded unchanged on the download action.
                    sendDownloadingProgress(progress);
                }
            });
        // Uses the thread pool executor so the download does not wait behind other AsyncTasks on
        // the default serial executor.
        fileAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public ShareExpertiseEntity isFileExist(String  fileName) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().isFileExist(fileName);
    }

    public ShareExpertiseEntity getFileById(String id) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().getFileById(id);
    }

    public boolean getUploadedStatus(String id) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().getUploadedStatus(id);
    }

    public int getDownloadStatus(String id) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().getDownloadStatus(id);
    }

    public int updateDownloadStatus(String id,int downloadStatus) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().updateDownloadStatus(id,downloadStatus);
    }

    private void sendDownloadingProgress(int progress) {
        Intent intent = new Intent("action_se_downloading");
        intent.putExtra("message", "progress");
        intent.putExtra("data", progress);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    private void sendDownloadingBroadcast(String message, ShareExpertiseEntity entity) {
        Intent intent = new Intent("action_se_downloading");
        intent.putExtra("message", message);
        intent.putExtra("data", entity);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }


    public void stopDownload() {
        if(fileAsync != null) {
            try {
                fileAsync.cancel(true);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Changes the entity in place and returns the same object. For source "video" in any case, a
     * folder with entries becomes folder/firstEntry; a path that is not a folder, or an empty
     * folder, stays as it is. The first entry is whatever File.listFiles returns first, and that
     * order is not guaranteed. A null source throws.
     */
    public ShareExpertiseEntity setFilePath(ShareExpertiseEntity media) {
        // For videos the stored path is the extraction folder; point it at the first file inside
        if (media.getSource().equalsIgnoreCase("video")) {
            String videoFileName = media.getFilePath();
            File dir = new File(videoFileName);
            File[] list = dir.listFiles();
            if(list != null && list.length>0) {
                media.setFilePath(media.getFilePath() + File.separator + list[0].getName());
            }
        }
        return media;
    }

    /**
     * Stores the task so cancelUpload can reach it; an exception while creating or starting it is
     * logged and nothing is uploaded.
     */
    public void uploadVideo(ShareExpertiseEntity media, String token) {
        try {
            uploadAsync = new UploadAsync(media, token);
            uploadAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public void saveMediaInfo(ShareExpertiseEntity media) {
        AppDatabase.getAppDatabase().getUploadMediaDao().saveUploableFile(media);
    }

    public void updateChannelId(ShareExpertiseEntity mediaEntity) {
        AppDatabase.getAppDatabase().getUploadMediaDao().updateChannelId(mediaEntity.getId(), mediaEntity.getChannelId());
    }

    /**
     * Status becomes 3 when the downloaded size is below a known, non-empty total, otherwise 4.
     * The DAO calls write the downloaded size and the status. A non-numeric
     * total makes Long.valueOf throw.
     */
    public void updateMediaInfo(ShareExpertiseEntity mediaStatus) {
        AppDatabase.getAppDatabase().getUploadMediaDao().updateDownloadedSize(mediaStatus.getId(), mediaStatus.getDownloadedSize());
        if (mediaStatus.getTotalSize() != null && !mediaStatus.getTotalSize().isEmpty() && mediaStatus.getDownloadedSize() < Long.valueOf(mediaStatus.getTotalSize())) {
            mediaStatus.setDownloadStatus(3);

        } else {
            mediaStatus.setDownloadStatus(4);
        }
        AppDatabase.getAppDatabase().getUploadMediaDao().updateDownloadStatus(mediaStatus.getId(), mediaStatus.getDownloadStatus());
    }

    public void deleteAllSSCorPYP(int status) {
        AppDatabase.getAppDatabase().getUploadMediaDao().deleteAllSSCorPYP(status);
    }

    public void deleteFileById(String id) {
        AppDatabase.getAppDatabase().getUploadMediaDao().deleteById(id);
    }

    public List<ShareExpertiseEntity> getMediaForOtherUsers(String userId) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().getOtherUsersData(userId);
    }

    /**
     * Deletes files on disk first, then the rows for userId in a finally block, so the rows go
     * even when a file deletion throws. An exception ends the loop early, so later files stay on
     * disk; a null list throws at the loop and goes straight to the row deletion.
     */
    public void deleteOtherUserData(String userId, Context context) {
        List<ShareExpertiseEntity> list = getMediaForOtherUsers(userId);
        try {
            for (ShareExpertiseEntity media : list) {
                AppFileManager.getInstance(context).deleteFile(media.getFilePath());
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        } finally {
            AppDatabase.getAppDatabase().getUploadMediaDao().deleteOtherUserData(userId);
        }
    }

    public List<ShareExpertiseEntity> getMediaFromDatabase(){
        return AppDatabase.getAppDatabase().getUploadMediaDao().getUploadableEntities(2);
    }

    /**
     * Paging is left to the DAO query, whose LiveData is returned directly.
     */
    public LiveData<List<ShareExpertiseEntity>> getUploadsFromDatabase(final int limit, final int offset) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().
                getAllUploads(limit, offset);
    }

    /**
     * Returns the first row the DAO gives for 2, or null when there is none or the query throws.
     */
    public ShareExpertiseEntity continueUpload() {

        ShareExpertiseEntity media = null;
        try {

            List<ShareExpertiseEntity> list = getMediaFromDatabase();
            if (list != null && !list.isEmpty()) {
                media = list.get(0);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return media;
    }

    /**
     * True when any row is at status 1, the status downloadMedia writes when a download starts.
     */
    public boolean isDownloadingInProcess() {
        List<ShareExpertiseEntity>list = AppDatabase.getAppDatabase().getUploadMediaDao().getFilesByStatus(1);
        return (list != null && !list.isEmpty()) ? true : false;
    }

    /**
     * True when the DAO returns any row for 2 and this roomId.
     */
    public boolean isMediaUploading(int roomId) {
        boolean uploadInProgress = false;
        List<ShareExpertiseEntity> list = AppDatabase.getAppDatabase().
                getUploadMediaDao().isMediaInQueue(2, roomId);
        if (list != null && !list.isEmpty()) {
            uploadInProgress = true;
        }
        return uploadInProgress;
    }

    /**
     * Passes 4 to the DAO; continueDownload takes the first row of what comes back.
     */
    public List<ShareExpertiseEntity> getDownloadableFiles() {
        return AppDatabase.getAppDatabase().getUploadMediaDao().getDownloadableFiles(4);
    }

    /**
     * Asks the server for the zip's password by entity id, then extracts the zip into desPath on a
     * background AsyncTask. A non-empty extraction result becomes the file path; the status is set
     * to 4, setFilePath resolves the path, and the row is saved with a fresh timestamp. Message
     * "1" is then broadcast and the queue continues. Every other outcome goes to
     * setDownloadFailureStatus.
     */
    public void getPassword(final ShareExpertiseEntity recomendedVideoResponse, final String token, final File zipPath, final String desPath) {
        LogManager.d("getPassword","pass");
        Call<GenericResponse<ZipExtractionInfo>> addMediaCall = ApiServiceManager.getPassword(recomendedVideoResponse.getId(), token);
        WebServiceCallBack<GenericResponse<ZipExtractionInfo>> callBack = new WebServiceCallBack<>();
        callBack.call(addMediaCall, new Callback<GenericResponse<ZipExtractionInfo>>() {
            @Override
            public void onResponse(Call<GenericResponse<ZipExtractionInfo>> call, Response<GenericResponse<ZipExtractionInfo>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<ZipExtractionInfo> addPostRestponse = response.body();
                    if (addPostRestponse != null) {
                        ZipExtractionInfo resObj = addPostRestponse.getData();
                        if (resObj != null) {
                            // Extraction needs both a non-null data object and status "1"; if
                            // either is missing, the download counts as failed.
                            if (addPostRestponse.getStatus().equalsIgnoreCase("1")) {
                                AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
                                    @Override
                                    protected String doInBackground(String... voids) {
                                    String status =    ZipUtility.extractMedia(zipPath,
                                                desPath, resObj.getPass());
                                        return status;
                                    }

                                    @Override
                                    protected void onPostExecute(String res) {
                                        super.onPostExecute(res);
                                        // The string extractMedia returns is used as the new path;
                                        // null or empty means extraction failed.
                                        if(res!=null && !res.isEmpty()) {
                                            recomendedVideoResponse.setFilePath(res);
                                            recomendedVideoResponse.setDownloadStatus(4);
                                            // Must come after the path is set to res, so that a
                                            // video folder path gets its first file appended.
                                            setFilePath(recomendedVideoResponse);
                                            recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                                            saveMediaInfo(recomendedVideoResponse);
                                            sendDownloadingBroadcast("1", recomendedVideoResponse);
                                            // Runs after the save so this row is stored at status
                                            // 4 rather than 1, letting isDownloadingInProcess
                                            // allow the next file.
                                            continueDownload(token);

                                        } else {
                                            setDownloadFailureStatus(recomendedVideoResponse, token);
                                        }
                                    }
                                };
                                // Plain execute uses AsyncTask's default serial executor, so
                                // extractions run one after another.
                                task.execute();
                            } else {
                                setDownloadFailureStatus(recomendedVideoResponse, token);
                            }
                        } else {
                            setDownloadFailureStatus(recomendedVideoResponse, token);
                        }
                    } else {
                        setDownloadFailureStatus(recomendedVideoResponse, token);
                    }
                } else {
                    setDownloadFailureStatus(recomendedVideoResponse, token);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<ZipExtractionInfo>> call, Throwable t) {
                setDownloadFailureStatus(recomendedVideoResponse, token);
            }
        });
    }

    /**
     * Deletes the row before continueDownload so the failed file is neither picked again nor
     * counted as in progress, then sends listeners message "0".
     */
    private void setDownloadFailureStatus(ShareExpertiseEntity resObj, String token) {
        deleteFileById(resObj.getId());
        continueDownload(token);
        sendDownloadingBroadcast("0", resObj);
    }

    /**
     * Starts as loading with the shared obj list, clears stored entries, then fetches the list for
     * scantime. Status "1" with a non-empty list saves every entity and posts success. A different
     * status or an empty or null list posts failed with obj emptied, and an exception posts failed
     * with whatever obj holds. A network failure posts serverError; a null body or an HTTP error
     * posts nothing, so the result stays loading.
     */
    public LiveData<Resource<List<ShareExpertiseEntity>>> getData(
            String authToken,
            String scantime) {
        MutableLiveData<Resource<List<ShareExpertiseEntity>>> result = new MutableLiveData<>();
        // setValue runs on the caller's thread, and LiveData requires that to be the main thread.
        result.setValue(Resource.loading(obj));
        clearShareExpertiseData();
        Call<GenericResponse<List<ShareExpertiseEntity>>> eventsCallback  = ApiServiceManager.getShareExpertise(authToken,scantime);
        new WebServiceCallBack<GenericResponse<List<ShareExpertiseEntity>>> ().
                call(eventsCallback, new Callback<GenericResponse<List<ShareExpertiseEntity>>>() {
                    @Override
                    public void onResponse(Call<GenericResponse<List<ShareExpertiseEntity>>> call, Response<GenericResponse<List<ShareExpertiseEntity>>> response) {
                        if (response.isSuccessful()) {
                            try {
                                GenericResponse<List<ShareExpertiseEntity>> loginInfoResponse = response.body();
                                if (loginInfoResponse != null) {
                                    List<ShareExpertiseEntity> loginResponse = loginInfoResponse.getData();
                                    if (loginResponse != null && !loginResponse.isEmpty()) {
                                        // Filled before the status check, then emptied again when
                                        // the status is not "1".
                                        obj.clear();
                                        obj.addAll(loginResponse);
                                        if (loginInfoResponse.getStatus().equalsIgnoreCase("1")) {
                                            saveToDB(obj);
                                            result.setValue(Resource.success(obj));
                                        } else {
                                            obj.clear();
                                            result.setValue(Resource.failed("", obj));
                                        }
                                    } else {
                                        obj.clear();
                                        result.setValue(Resource.failed("", obj));
                                    }
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                                result.setValue(Resource.failed("", obj));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse<List<ShareExpertiseEntity>>> call, Throwable e) {
                        result.setValue(Resource.serverError("", obj));
                    }
                });
        return result;
    }

    /**
     * Only status "1" replaces videoObj and posts success. A failed HTTP status or a null body
     * leaves the result at loading.
     */
    public LiveData<Resource<GenericResponse>> shareVideo(String  token, String videoId) {
        MutableLiveData<Resource<GenericResponse>> result = new MutableLiveData<>();
        // Once any share has succeeded, the loading value carries that earlier response rather
        // than an empty one.
        result.setValue(Resource.loading(videoObj));
        Call<GenericResponse> videoCallback  = ApiServiceManager.shareVideo(token,videoId);
        new WebServiceCallBack<GenericResponse> ().
                call(videoCallback, new Callback<GenericResponse>() {
                    @Override
                    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                        if (response.isSuccessful()) {
                            GenericResponse loginInfoResponse = response.body();
                            if (loginInfoResponse != null) {
                                if (loginInfoResponse.getStatus().equalsIgnoreCase("1")) {
                                    videoObj = loginInfoResponse;
                                    result.setValue(Resource.success(videoObj));
                                } else {
                                    result.setValue(Resource.failed("", videoObj));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable e) {
                        result.setValue(Resource.serverError("", videoObj));
                    }
                });
        return result;
    }

}
