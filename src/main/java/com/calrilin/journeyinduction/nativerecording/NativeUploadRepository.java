/*
 * Runs a local database-backed queue of media uploads and downloads, one item at a time.
 * continueUpload takes the first uploadable row. If that row has no channel id, addToVideoUpload
 * registers it with the server, and the returned id is set before NativeUploadAsync starts.
 * continueDownload fetches the first downloadable row's zip with GetFileAsync when no row has
 * status 1, then getPassword unzips it and calls continueDownload again. Results and progress go
 * out as local broadcasts on an upload action and a download action. The singleton keeps only the
 * latest call, callback, retry counter and tasks in its fields.
 */
package com.calrilin.journeyinduction.nativerecording;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.NativeUploadEntity;
import com.calrilin.mydownloads.model.ZipExtractionInfo;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.network.downloads.GetFileAsync;
import com.calrilin.network.listener.DownloadListener;
import com.calrilin.network.uploads.NativeUploadAsync;
import com.calrilin.shareexpertise.model.Data;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ZipUtility;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds state for the most recent transfer only: each new upload or download overwrites call,
 * callBack, fileAsync or uploadAsync, so cancelUpload and stopDownload act on the latest task
 * started.
 */
public class NativeUploadRepository {

    public static final String TAG = "NativeUploadRepository";
    /**
     * Created on the first getInstance call and never cleared by this class.
     */
    private static NativeUploadRepository sInstance;
    /**
     * The callback built by getCallBack for the latest addToVideoUpload; retry enqueues a clone of
     * call with this same callback.
     */
    private Callback<GenericResponse<Data>> callBack;
    private List<NativeUploadEntity> obj = new ArrayList<>();
    /**
     * Last non-null save-video body; it is the loading payload and is what failure paths report
     * when no fresh body is available.
     */
    private GenericResponse<Data> uploadResponse = new GenericResponse<>();
    private GenericResponse videoObj = new GenericResponse();
    /**
     * Request from the latest addToVideoUpload, kept so retry can clone and resend it.
     */
    private Call<GenericResponse<Data>> call;
    /**
     * Reset to zero in getCallBack and incremented by retry, so each addToVideoUpload gets one
     * timeout retry.
     */
    private int retryCount;
    /**
     * Latest download task; stopDownload cancels only this one.
     */
    private GetFileAsync fileAsync;
    /**
     * Latest upload task; cancelUpload cancels only this one.
     */
    private NativeUploadAsync uploadAsync;

    /**
     * Private so instances come only from getInstance.
     */
    private NativeUploadRepository() {

    }

    /**
     * Passes 2, the same argument getMediaFromDatabase and isMediaUploading use to select
     * uploadable rows.
     */
    private void clearShareExpertiseData() {
        AppDatabase.getAppDatabase().getNativeUploadMediaDao().clearShareexpertiseData(2);
    }

    /**
     * Builds the save-video callback and stores it in callBack so retry can reuse it. Success is
     * reported only for a body whose status is "1"; every other outcome ends in onAddUploadFailure
     * with an empty message.
     */
    private Callback<GenericResponse<Data>> getCallBack(MutableLiveData<Resource<GenericResponse<Data>>> liveData, Map<String, String> param, AddUploadListener addUploadListener) {
        // Reset before each new request, so a timeout retry used by an earlier request does not
        // use up this request's one retry.
        retryCount = 0;
        callBack = new Callback<GenericResponse<Data>>() {
            @Override
            public void onFailure(Call<GenericResponse<Data>> call, Throwable t) {
                // a timed-out request is retried once
                if (t instanceof SocketTimeoutException && retryCount < 1) {
                    retry();
                } else {
                    // Reached for non-timeout errors or for a second timeout after the retry; it
                    // reports the stored uploadResponse, which may come from an earlier request.
                    addUploadListener.onAddUploadFailure("", uploadResponse);
                }
            }

            @Override
            public void onResponse(Call<GenericResponse<Data>> call, Response<GenericResponse<Data>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<Data> obj = response.body();
                    if (obj != null) {
                        // Stored before the status check so later failure paths can pass this body
                        // on.
                        uploadResponse = obj;
                        try {
                            // Status "1" is success and any other status is failure. A null status
                            // throws and is caught below, so it is reported as a failure.
                            if (obj.getStatus().equalsIgnoreCase("1")) {
                                addUploadListener.onAddUploadSuccess(obj);

                            } else {
                                addUploadListener.onAddUploadFailure("", obj);
                            }
                        } catch (Exception ex) {
                            LogManager.printStackTrace(ex);
                            addUploadListener.onAddUploadFailure("", uploadResponse);
                        }
                    } else {
                        // A null body reports the previous uploadResponse, not anything from this
                        // response.
                        addUploadListener.onAddUploadFailure("", uploadResponse);
                    }
                } else {
                    // A non-2xx HTTP code is treated like a null body.
                    addUploadListener.onAddUploadFailure("", uploadResponse);
                }
            }
        };

        return callBack;
    }

    public static NativeUploadRepository getInstance() {
        if (sInstance == null)
            sInstance = new NativeUploadRepository();
        return sInstance;
    }

    /**
     * Incrementing first means that on a second timeout onFailure sees retryCount 1 and reports
     * failure instead of retrying again.
     */
    private void retry() {
        ++retryCount;
        LogManager.d(TAG, retryCount + "");
        if (call != null && callBack != null) {
            // A Retrofit Call can be executed only once, so a clone is enqueued; the clone is not
            // stored, so call still refers to the original request.
            Call<GenericResponse<Data>> tempCall = call.clone();
            tempCall.enqueue(callBack);
        }
    }

    /**
     * Stamps each entity with the logged-in user's id and saves it; an exception on one entity is
     * logged and the remaining entities are still saved.
     */
    private void saveToDB(List<NativeUploadEntity> result) {
        for (NativeUploadEntity entity : result) {
            try {
                entity.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
                saveMediaInfo(entity);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

        }
    }

    /**
     * Shares the upload action and the "message"/"data" keys with sendUploadBroadcast, so
     * receivers tell progress from status by the message value "progress" and read data as an int.
     */
    private void sendDUploadProgress(int progress) {
        Intent intent = new Intent("action_native_uploading");
        intent.putExtra("message", "progress");
        intent.putExtra("data", progress);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * The entity goes in as an Intent extra, so NativeUploadEntity must be Parcelable or
     * Serializable for this putExtra call to compile.
     */
    private void sendDownloadingBroadcast(String status, NativeUploadEntity data) {
        Intent intent = new Intent("action_se_downloading");
        intent.putExtra("message", status);
        intent.putExtra("data", data);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Same pattern as sendDUploadProgress but on the download action, so download receivers also
     * switch on the message value.
     */
    private void sendDownloadingProgress(int progress) {
        Intent intent = new Intent("action_se_downloading");
        intent.putExtra("message", "progress");
        intent.putExtra("data", progress);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    private void sendUploadBroadcast(String status, NativeUploadEntity data) {
        Intent intent = new Intent("action_native_uploading");
        intent.putExtra("message", status);
        intent.putExtra("data", data);
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Order is: remove the record, start the next queued download, and only then broadcast "0" for
     * the failed entity.
     */
    private void setDownloadFailureStatus(NativeUploadEntity entity, String authKey) {
        deleteFileById(entity.getId());
        continueDownload(authKey);
        sendDownloadingBroadcast("0", entity);
    }

    /**
     * Builds the form map from the entity and posts it through ApiServiceManager.saveVideo. tag,
     * uploadedsize and dur are sent as fixed values. The returned LiveData only receives the
     * loading value here, and the outcome reaches addUploadListener through getCallBack.
     */
    public LiveData<Resource<GenericResponse<Data>>> addToVideoUpload(String authKey, NativeUploadEntity recomendedVideoResponse, AddUploadListener addUploadListener) {

        Map<String, String> param = new HashMap<>();
        param.put("token", authKey);
        param.put("tit", recomendedVideoResponse.getTitle());
        param.put("tag", "abc");
        param.put("des", recomendedVideoResponse.getDes());
        param.put("uploadedsize", "0");
        param.put("dur", "");
        param.put("packetNo", recomendedVideoResponse.getPacketNo() + "");
        param.put("source", recomendedVideoResponse.getSource());
        param.put("ssc_token", recomendedVideoResponse.getSscToken());

        // img and img_type are sent only when a default image is present.
        if (recomendedVideoResponse.getImgDefault() != null) {
            try {
                param.put("img", recomendedVideoResponse.getImgDefault());
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            param.put("img_type", "png");
        }

        param.put("tm", String.valueOf(recomendedVideoResponse.getTm()));
        param.put("tz", recomendedVideoResponse.getTz());
        param.put("totalSize", recomendedVideoResponse.getTotalSize());
        param.put("totalNoOfPackets", String.valueOf(recomendedVideoResponse.getTotalNoOfPackets()));
        param.put("mapId", recomendedVideoResponse.getMapId());

        final MutableLiveData<Resource<GenericResponse<Data>>> liveData = new MutableLiveData<>();
        liveData.postValue(Resource.loading(uploadResponse));
        // Stored in the field before dispatch so that a timeout in getCallBack's callback can
        // clone it.
        call = ApiServiceManager.saveVideo(param);
        new WebServiceCallBack<GenericResponse<Data>>().call(call, getCallBack(liveData, param, addUploadListener));
        return liveData;
    }


    /**
     * cancel(true) lets AsyncTask interrupt the running thread. The isCancelled check skips a task
     * that has already been cancelled.
     */
    public void cancelUpload() {
        if (uploadAsync != null && !uploadAsync.isCancelled()) {
            uploadAsync.cancel(true);
        }
    }

    /**
     * Starts the first downloadable row only when isDownloadingInProcess finds no row with status
     * 1. Any exception, including one from the DAO, is logged and nothing starts.
     */
    public void continueDownload(String authKey) {
        try {

            List<NativeUploadEntity> list = getDownloadableFiles();
            if (list != null && !list.isEmpty()) {
                boolean isInProcess = isDownloadingInProcess();
                if (!isInProcess) {
                    downloadMedia(list.get(0), authKey);
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Handles only the first row from getMediaFromDatabase. A row with a channel id goes straight
     * to uploadVideo. Otherwise addToVideoUpload registers it first, and the returned channel id
     * is set only on the in-memory entity before the upload starts.
     */
    public void continueUpload(final String authKey) {
        try {
            List<NativeUploadEntity> list = getMediaFromDatabase();
            TextUtils.isEmpty("");
            if (list != null && !list.isEmpty()) {
                final NativeUploadEntity shareExpertiseEntity = list.get(0);
                if (shareExpertiseEntity.getChannelId() != null) {
                    uploadVideo(list.get(0), authKey);
                } else {
                    addToVideoUpload(authKey, list.get(0), new AddUploadListener() {
                        @Override
                        public void onAddUploadFailure(String errorMsg, GenericResponse<Data> errorObj) {
                            sendUploadBroadcast("0", shareExpertiseEntity);
                        }

                        @Override
                        public void onAddUploadSuccess(GenericResponse<Data> body) {
                            // This call runs inside getCallBack's try block, so if a status-"1"
                            // body has null data, the resulting exception is caught there and
                            // reported through onAddUploadFailure.
                            shareExpertiseEntity.setChannelId(body.getData().getChannelId());
                            uploadVideo(shareExpertiseEntity, authKey);
                        }
                    });
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            // An exception anywhere in this method broadcasts "0" with null data, so upload
            // receivers must accept a null entity.
            sendUploadBroadcast("0", null);
        }
    }


    public void deleteAllData() {
        AppDatabase.getAppDatabase().getNativeUploadMediaDao().deleteAllData();
    }

    /**
     * Goes through getUploadMediaDao, which is a different DAO from the lookups that use
     * getNativeUploadMediaDao.
     */
    public void deleteFileById(String id) {
        AppDatabase.getAppDatabase().getUploadMediaDao().deleteById(id);
    }

    /**
     * Rows are fetched before the try block, so a DAO error there skips both steps. Once fetched,
     * the rows are deleted in finally even if deleting a file throws partway through the loop.
     */
    public void deleteOtherUserData(String userId, Context context) {
        List<NativeUploadEntity> notUploads = getMediaForOtherUsers(userId);
        try {
            for (NativeUploadEntity uploadEntity : notUploads) {
                AppFileManager.getInstance(context).deleteFile(uploadEntity.getFilePath());
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        } finally {
            AppDatabase.getAppDatabase().getUploadMediaDao().deleteOtherUserData(userId);
        }

    }

    /**
     * The target is the downloads folder for the entity id, and the zip name is the URL's last
     * path segment, e.g. ".../files/a.zip" saves to desPath/a.zip. If the stored row already has
     * status 6, no download runs and getPassword extracts that existing zip.
     */
    public void downloadMedia(final NativeUploadEntity recomendedVideoResponse, String authKey) {
        AppFileManager appFileManager = new AppFileManager(DAPApplication.getInstance().getApplicationContext());
        String desPath = appFileManager.getDownloadsPath(recomendedVideoResponse.getId());
        Uri uri = Uri.parse(recomendedVideoResponse.getDownloadUrl());
        final String zipfilename = uri.getLastPathSegment();
        LogManager.d(TAG, recomendedVideoResponse.getId() + "");
        final NativeUploadEntity dbEntity = AppDatabase.getAppDatabase().getNativeUploadMediaDao().getFileById(recomendedVideoResponse.getId());
        if (dbEntity != null && dbEntity.getDownloadStatus() == 6) {
            getPassword(dbEntity, authKey, new File(desPath + File.separator + zipfilename), desPath);
            return;
        }

        // Each listener callback below updates recomendedVideoResponse in place and writes it
        // back, so the in-memory entity and the database row stay in step.
        fileAsync = new GetFileAsync(recomendedVideoResponse.getDownloadUrl(), desPath, zipfilename, new DownloadListener() {
            @Override
            public void downloadStarted() {
                LogManager.d(TAG, "started");
                // Saving status 1 here is what isDownloadingInProcess checks before
                // continueDownload starts another download.
                recomendedVideoResponse.setDownloadStatus(1);
                // Timestamps are stored in whole seconds, e.g. 1700000000123 ms becomes
                // 1700000000.
                recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                saveMediaInfo(recomendedVideoResponse);
            }

            @Override
            public void onDownloadCancel(Long downloadedSize, Long totalSize) {
                LogManager.d(TAG, totalSize + ":  : " + downloadedSize);
                recomendedVideoResponse.setDownloadedSize(downloadedSize);
                // A total of zero or less is ignored, so an earlier known total is kept.
                if (totalSize > 0)
                    recomendedVideoResponse.setTotalSize(String.valueOf(totalSize));
                recomendedVideoResponse.setFilePath(desPath + File.separator + zipfilename);
                recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                recomendedVideoResponse.setTitle(recomendedVideoResponse.getTitle());
                updateMediaInfo(recomendedVideoResponse);
                sendDownloadingBroadcast("5", recomendedVideoResponse);

            }

            // Compares the downloaded size with the reported total. 400 of 1000 is saved as status
            // 3 with its path, while 1000 of 1000 goes to getPassword for extraction. In that case
            // status 4 is set only in memory until a successful extraction saves it.
            @Override
            public void onDownloadComplete(Long downloadedSize, Long totalSize) {
                LogManager.d(TAG, totalSize + ":  : " + downloadedSize);
                recomendedVideoResponse.setDownloadedSize(downloadedSize);
                if (totalSize > 0)
                    recomendedVideoResponse.setTotalSize(String.valueOf(totalSize));

                // With a reported total of zero, any non-negative downloaded size takes the
                // extraction branch.
                if (recomendedVideoResponse.getDownloadedSize() < totalSize) {
                    recomendedVideoResponse.setDownloadStatus(3);
                    recomendedVideoResponse.setFilePath(desPath + File.separator + zipfilename);
                    recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                    saveMediaInfo(recomendedVideoResponse);
                } else {
                    recomendedVideoResponse.setDownloadStatus(4);
                    getPassword(recomendedVideoResponse, authKey, new File(desPath + File.separator + zipfilename), desPath);
                }

            }

            @Override
            public void onDownloadError(int errorCode) {
                // Codes 0 and 1 delete the record. Codes 2 and 3 keep it and save the downloaded
                // size. Any other code keeps it as status 3. Every code broadcasts "0".
                String errorMsg = "Something went wrong!";
                switch (errorCode) {
                    case 0:
                        deleteFileById(recomendedVideoResponse.getId());
                        break;
                    case 1:
                        deleteFileById(recomendedVideoResponse.getId());
                        break;
                    case 2:
                        updateMediaInfo(recomendedVideoResponse);
                        break;
                    case 3:
                        updateMediaInfo(recomendedVideoResponse);
                        break;
                    default:
                        // Both the in-memory status and the stored status become 3, and errorMsg
                        // is cleared, so the log line for unlisted codes is empty.
                        recomendedVideoResponse.setDownloadStatus(3);
                        AppDatabase.getAppDatabase().getNativeUploadMediaDao().updateDownloadStatus(recomendedVideoResponse.getId(), 3);
                        errorMsg = "";
                        break;
                }

                LogManager.d(TAG, errorMsg);
                sendDownloadingBroadcast("0", recomendedVideoResponse);
            }

            @Override
            public void publishProgress(int value) {
                sendDownloadingProgress(value);
            }
        });

        // Runs on the shared thread pool rather than AsyncTask's default serial executor, so it
        // does not wait behind other serial tasks.
        fileAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    public int getDownloadStatus(String id) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().getDownloadStatus(id);
    }

    /**
     * continueDownload uses only the first row this returns.
     */
    public List<NativeUploadEntity> getDownloadableFiles() {
        return AppDatabase.getAppDatabase().getNativeUploadMediaDao().getDownloadableFiles(4);
    }


    public NativeUploadEntity getFileById(String dbID) {
        return AppDatabase.getAppDatabase().getNativeUploadMediaDao().getFileById(dbID);
    }

    public List<NativeUploadEntity> getMediaForOtherUsers(String stationId) {
        return AppDatabase.getAppDatabase().getNativeUploadMediaDao().getOtherUsersData(stationId);
    }

    public List<NativeUploadEntity> getMediaFromDatabase() {
        return AppDatabase.getAppDatabase().getNativeUploadMediaDao().getUploadableEntities(2);
    }

    /**
     * Requests the zip password for the entity id. On a status-"1" response with data, it extracts
     * the zip in a background AsyncTask using that password. Every other outcome, including a
     * network failure, goes to setDownloadFailureStatus, which deletes the record and moves on to
     * the next download.
     */
    public void getPassword(NativeUploadEntity recomendedVideoResponse, String authKey, final File file, final String desPath) {
        LogManager.d(TAG, "pass");
        final NativeUploadEntity entity = recomendedVideoResponse;
        final String key = authKey;
        Call<GenericResponse<ZipExtractionInfo>> call = ApiServiceManager.getPassword(recomendedVideoResponse.getId(), authKey);
        new WebServiceCallBack<GenericResponse<ZipExtractionInfo>>().call(call, new Callback<GenericResponse<ZipExtractionInfo>>() {
            @Override
            public void onFailure(Call<GenericResponse<ZipExtractionInfo>> call, Throwable t) {
                setDownloadFailureStatus(entity, key);
            }

            @Override
            public void onResponse(Call<GenericResponse<ZipExtractionInfo>> call, Response<GenericResponse<ZipExtractionInfo>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<ZipExtractionInfo> obj = response.body();
                    if (obj != null) {
                        final ZipExtractionInfo resObj = obj.getData();
                        if (resObj != null) {
                            if (obj.getStatus().equalsIgnoreCase("1")) {
                                // doInBackground runs the extraction off the main thread, and
                                // onPostExecute runs on the main thread, where the database writes
                                // and the broadcast happen.
                                new AsyncTask<String, Void, String>() {
                                    @Override
                                    protected String doInBackground(String... strings) {
                                        // The returned string is treated as the extracted path;
                                        // null or empty counts as a failed extraction.
                                        return ZipUtility.extractMedia(file, desPath, resObj.getPass());
                                    }

                                    @Override
                                    protected void onPostExecute(String s) {
                                        super.onPostExecute(s);
                                        if (s != null && !s.isEmpty()) {
                                            entity.setFilePath(s);
                                            entity.setDownloadStatus(4);
                                            // Applied after the extracted path is stored, so for
                                            // source "video" the name of the first entry in that
                                            // directory is appended.
                                            setFilePath(entity);
                                            entity.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
                                            saveMediaInfo(entity);
                                            sendDownloadingBroadcast("1", entity);
                                            // Chains to the next queued download only after this
                                            // one is saved and announced.
                                            continueDownload(key);
                                        } else {
                                            setDownloadFailureStatus(entity, key);
                                        }
                                    }
                                }.execute();
                            } else {
                                setDownloadFailureStatus(entity, key);
                            }
                        } else {
                            setDownloadFailureStatus(entity, key);
                        }
                    } else {
                        setDownloadFailureStatus(entity, key);
                    }
                } else {
                    setDownloadFailureStatus(entity, key);
                }
            }
        });
    }

    public boolean getUploadedStatus(String id) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().getUploadedStatus(id);
    }

    public LiveData<List<NativeUploadEntity>> getUploadsFromDatabase() {
        return AppDatabase.getAppDatabase().getNativeUploadMediaDao().getAllUploads();
    }

    /**
     * True when any row has download status 1, the value downloadStarted saves.
     */
    public boolean isDownloadingInProcess() {
        List<NativeUploadEntity> list = AppDatabase.getAppDatabase().getNativeUploadMediaDao().getFilesByStatus(1);
        return list != null && !list.isEmpty();
    }

    /**
     * Uses the same query and argument as getMediaFromDatabase, so it is true exactly when
     * continueUpload would find a row.
     */
    public boolean isMediaUploading() {
        List<NativeUploadEntity> list = AppDatabase.getAppDatabase().getNativeUploadMediaDao().getUploadableEntities(2);
        return list != null && !list.isEmpty();
    }

    public void saveMediaInfo(NativeUploadEntity recomendedVideoResponse) {
        AppDatabase.getAppDatabase().getNativeUploadMediaDao().saveUploableFile(recomendedVideoResponse);
    }

    /**
     * Only for source "video", compared case-insensitively: the current path is treated as a
     * directory and the first entry's name is appended, e.g. "dl/42" holding "clip.mp4" becomes
     * "dl/42/clip.mp4". listFiles returns null for a path that is not a directory, and then
     * extras.length throws. With several entries, listFiles has no guaranteed order.
     */
    public NativeUploadEntity setFilePath(NativeUploadEntity recomendedVideoResponse) {
        if (recomendedVideoResponse.getSource().equalsIgnoreCase("video")) {
            String desPath = recomendedVideoResponse.getFilePath();
            File dir = new File(desPath);
            File[] extras = dir.listFiles();
            if (extras.length > 0)
                recomendedVideoResponse.setFilePath(recomendedVideoResponse.getFilePath() + File.separator + extras[0].getName());
        }
        return recomendedVideoResponse;
    }

    /**
     * videoObj keeps the last successful share response and is reused as the payload for loading
     * and failure. An unsuccessful HTTP response leaves the LiveData in loading.
     */
    public LiveData<Resource<GenericResponse>> shareVideo(String authKey, String videoId) {

        final MutableLiveData<Resource<GenericResponse>> liveData = new MutableLiveData<>();
        liveData.postValue(Resource.loading(videoObj));
        Call<GenericResponse> call = ApiServiceManager.shareVideo(authKey, videoId);
        new WebServiceCallBack<GenericResponse>().call(call, new Callback<GenericResponse>() {
            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                liveData.postValue(Resource.serverError("", videoObj));
            }

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    GenericResponse obj = response.body();
                    // A null body also leaves the LiveData in loading, because no value is posted.
                    if (obj != null) {
                        if (obj.getStatus().equalsIgnoreCase("1")) {
                            // videoObj changes only on success, so failure results carry the last
                            // successful response.
                            videoObj = obj;
                            liveData.postValue(Resource.success(videoObj));
                        } else {
                            liveData.postValue(Resource.failed("", videoObj));
                        }
                    }
                }
            }
        });
        return liveData;
    }

    /**
     * Exceptions from cancel are logged, and no download status is changed here.
     */
    public void stopDownload() {
        if (fileAsync != null) {
            try {
                fileAsync.cancel(true);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Writes through getUploadMediaDao, so continueUpload, which sets the channel id only in
     * memory, does not reach this method.
     */
    public void updateChannelId(NativeUploadEntity recomendedVideoResponse) {
        AppDatabase.getAppDatabase().getUploadMediaDao().updateChannelId(recomendedVideoResponse.getId(), recomendedVideoResponse.getChannelId());
    }

    /**
     * Returns whatever the DAO update returns, through getUploadMediaDao rather than the native
     * DAO.
     */
    public int updateDownloadStatus(String id, int downloadStatus) {
        return AppDatabase.getAppDatabase().getUploadMediaDao().updateDownloadStatus(id, downloadStatus);
    }

    /**
     * The downloaded size is written through both DAOs, then the status: total "1000" with 400
     * downloaded gives 3, and a null or empty total gives 4. A non-empty total must be numeric, or
     * Long.valueOf throws.
     */
    public void updateMediaInfo(NativeUploadEntity recomendedVideoResponse) {
        AppDatabase.getAppDatabase().getUploadMediaDao().updateDownloadedSize(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadedSize());
        if (recomendedVideoResponse.getTotalSize() != null && !recomendedVideoResponse.getTotalSize().isEmpty() && recomendedVideoResponse.getDownloadedSize() < Long.valueOf(recomendedVideoResponse.getTotalSize()))
            recomendedVideoResponse.setDownloadStatus(3);
        else
            recomendedVideoResponse.setDownloadStatus(4);
        AppDatabase.getAppDatabase().getNativeUploadMediaDao().updateDownloadedSize(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadedSize());
        AppDatabase.getAppDatabase().getNativeUploadMediaDao().updateDownloadStatus(recomendedVideoResponse.getId(), recomendedVideoResponse.getDownloadStatus());
    }

    /**
     * Replaces uploadAsync with a new task on the thread pool; an earlier task keeps running, but
     * cancelUpload can no longer reach it. Exceptions while creating or starting the task are
     * logged only, and no broadcast is sent.
     */
    public void uploadVideo(NativeUploadEntity shareExpertiseEntity, String authKey) {

        try {
            uploadAsync = new NativeUploadAsync(shareExpertiseEntity, authKey);
            uploadAsync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Connects getCallBack's result handling to continueUpload, and onAddUploadSuccess is called
     * only for a body with status "1".
     */
    private interface AddUploadListener {
        void onAddUploadFailure(String errorMsg, GenericResponse<Data> errorObj);

        void onAddUploadSuccess(GenericResponse<Data> body);
    }
}
