/*
 * Runs a foreground service that uploads recorded media one file at a time from two slots keyed
 * "share_exp" and "others". onStartCommand fills a slot from the intent and, when nothing is in
 * progress, startWork takes the slot named by initialUploadFor. That file may be compressed on a
 * new thread, is saved to the repository, is registered with the server for a channel id if it has
 * none, and is then sent as 512 KB Base64 packets in sequence. Failures in compression,
 * registration or packet upload post a "0" event and go to checkIfNextItemAvailable, which clears
 * the finished slot and either starts the other slot or stops the service. Status reaches other
 * components as EventFileUploadStatus events on EventBus and through foreground notification 1,
 * while onGoingFile, uploadQueue and the builder are shared by callbacks on several Rx threads.
 */
package com.calrilin.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Base64;

import androidx.core.app.NotificationCompat;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.NetworkManager;
import com.calrilin.shareexpertise.model.Data;
import com.calrilin.shareexpertise.model.UploadResponse;
import com.calrilin.shareexpertise.repository.ShareExpertiseRepository;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.EventFileUploadStatus;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.Observer;
import rx.SingleSubscriber;
import rx.Subscription;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class UploadService extends Service {

    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    public static final String TAG = "UploadService";
    /**
     * Hands this same instance to bound clients, so they can call public methods such as
     * isFileInQueue directly.
     */
    private final IBinder binder = new UploadLocalBinder();
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder builder;
    /**
     * The entity being processed; null means idle, which onStartCommand checks before calling
     * startWork. It is reset to null only in checkIfNextItemAvailable, when another slot has work.
     */
    private ShareExpertiseEntity onGoingFile;
    /**
     * Slot map seeded with both keys in onCreate; a null value marks a free slot, so each key
     * holds at most one waiting or running entity.
     */
    private HashMap<String, ShareExpertiseEntity> uploadQueue = new HashMap<>();
    /**
     * Latest registration response; failure callbacks receive this field, so on error they get the
     * previous response or the empty initial one.
     */
    private GenericResponse<Data> uploadResponse = new GenericResponse<>();
    /**
     * Key of the slot being worked on; set by the first intent with a non-empty key and afterwards
     * changed only by checkIfNextItemAvailable.
     */
    private String initialUploadFor;
    /**
     * Read once at creation, so every request made by this service instance uses the token stored
     * at that moment.
     */
    private String mToken;
    private long byteNumber = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager must exist before the channel is created, and the channel before
        // initNotification builds the notification that startForeground shows.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
        initNotification();
        mToken = AppSharedPref.getString(this, "apiToken", "");
        uploadQueue.put("share_exp", null);
        uploadQueue.put("others", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            ShareExpertiseEntity shareExpertiseEntity = intent.getParcelableExtra("video");
            String uploadFor = intent.getStringExtra("upload_video_for");
            if (shareExpertiseEntity != null) {
                // A free slot takes the entity; it is processed when its key becomes
                // initialUploadFor.
                if (uploadQueue.get(uploadFor) == null) {
                    uploadQueue.put(uploadFor, shareExpertiseEntity);
                } else {
                    // The slot for this key is occupied, so the new entity is not stored.
                    if (uploadQueue.get("share_exp") == null
                            && uploadQueue.get("others") == null) {
                        stopServiceSucess();
                    } else {
                        // Posts "3" for the rejected entity and returns early, skipping the toast
                        // and startWork.
                        sendUploadBroadcast("3", shareExpertiseEntity);
                        return START_NOT_STICKY;
                    }
                }
            }
            // Only the first non-empty key is kept, so a later intent for the other slot waits
            // until the current file finishes.
            if (uploadFor != null && !uploadFor.isEmpty() && initialUploadFor == null) {
                initialUploadFor = uploadFor;
            }
        } else {
            // A null intent stops the service at once.
            stopServiceSucess();
        }

        // An upload already in progress keeps going; the newly queued entity waits until
        // checkIfNextItemAvailable reaches its slot.
        if (onGoingFile == null)
            startWork();

        ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("your_file_is_being_uploaded_in_background"), getString(R.string.your_file_is_being_uploaded_in_background)));
        return START_NOT_STICKY;

    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; NotificationCompat ignores the channel id on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            serviceChannel.enableLights(false);
            serviceChannel.enableVibration(false);
            mNotificationManager.createNotificationChannel(serviceChannel);
        }
    }

    private void initNotification() {

        // Tapping the notification opens HomeActivity.
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new Notification();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setContentTitle(AppUtils.getStringResource(DAPApplication.getStringByKey("processing…"), getString(R.string.video_uplode_processing)));
        builder.setPriority(0);
        builder.setOnlyAlertOnce(true);
        // Indeterminate bar while the file is compressed, saved or registered;
        // updateNotificationProgress switches it to a percentage once packets are acknowledged.
        builder.setProgress(100, 0, true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);
        // The builder is kept so later updates reuse it and notify id 1, replacing the foreground
        // notification instead of adding a new one.
        this.builder = builder;
        Notification build = builder.build();
        startForeground(1, build);
    }

    /**
     * Puts the bar back to indeterminate with a new title; called between files.
     */
    private void initProcessing(String message) {
        NotificationCompat.Builder updateProgress = builder;
        updateProgress.setProgress(100, 0, true);
        updateProgress.setContentTitle(message);
        mNotificationManager.notify(1, builder.build());
    }

    /**
     * Shows a determinate bar, with progress expected in the range 0 to 100.
     */
    private void updateNotificationProgress(String message, int progress) {

        NotificationCompat.Builder updateProgress = builder;
        updateProgress.setProgress(100, progress, false);
        updateProgress.setContentTitle(message);
        mNotificationManager.notify(1, builder.build());


    }

    private void startWork() {
        if (uploadQueue != null) {
            // If no intent has supplied a key yet, initialUploadFor is null and the lookup finds
            // nothing, so the service stops.
            onGoingFile = uploadQueue.get(initialUploadFor);
        }

        // A missing entity or empty path ends the service through the success path, posting "4".
        if (onGoingFile != null && onGoingFile.getFilePath() != null && !onGoingFile.getFilePath().isEmpty()) {
            if (isCompressionRequired(onGoingFile)) {
                compress(onGoingFile.getFilePath());
            } else {
                try {
                    saveDataInDatabase();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                    // A synchronous failure stops the whole service with an error toast instead of
                    // moving on to the other slot.
                    stopServiceFailed();
                }
            }
        } else {
            stopServiceSucess();
        }

    }

    private String compressVideo(String filePath) {
        String speedUpFilePath = null;
        try {
            int height = 0;
            int width = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(filePath);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            if (widthStr != null && !widthStr.isEmpty()) {
                width = Integer.parseInt(widthStr);
            }
            if (heightStr != null && !heightStr.isEmpty()) {
                height = Integer.parseInt(heightStr);
            }
            int MAX_HEIGHT = AppConstants.StandardVideoSize.HEIGHT;
            int MAX_WIDTH = AppConstants.StandardVideoSize.WIDTH;
            if (height > MAX_HEIGHT || height <= 0)
                height = MAX_HEIGHT;

            if (width > MAX_WIDTH || width <= 0)
                width = MAX_WIDTH;

            String destinationDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            speedUpFilePath = SiliCompressor.with(this).compressVideo(filePath, destinationDirectory, width, height, AppConstants.StandardVideoSize.BITRATE);

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        return speedUpFilePath;
    }

    /**
     * Checks run in order: audio is never compressed, then an already compressed file, then any
     * file not larger than the limit. Only a non-audio, uncompressed file strictly above the limit
     * returns true. A path that does not exist has length 0 from File.length, so it is not
     * compressed.
     */
    private boolean isCompressionRequired(ShareExpertiseEntity file) {

        if (file.getType() != null && !file.getType().isEmpty() && file.getType().equalsIgnoreCase("audio")) {
            return false;
        }
        if (file.getIsCompressed() == 1) {
            return false;
        }
        if (new File(file.getFilePath()).length() <= AppUtils.getVideoCompressionSizeLimit()) {
            return false;
        }
        if (new File(file.getFilePath()).length() > AppUtils.getVideoCompressionSizeLimit() && file.getIsCompressed() != 1) {
            return true;
        }

        return false;

    }

    public void compress(final String path) {
        // defer delays the compression until subscription, and subscribeOn puts that work on a new
        // thread instead of the caller's.
        Observable.defer(new rx.functions.Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(AppUtils.compressVideo(UploadService.this, path));
            }
        }).subscribeOn(Schedulers.newThread()).subscribe(new rx.functions.Action1<String>() {
            @Override
            public void call(String destinationPath) {
                // Only a non-null result continues. The original file is deleted, and the entity
                // is pointed at the compressed copy. A null result fails this file, as an upload
                // error does, and moves on to the next one.
                if (destinationPath != null) {
                    AppUtils.deleteFileIfExist(onGoingFile.getFilePath());
                    onGoingFile.setFilePath(destinationPath);
                    File tempFile = new File(destinationPath);
                    // Packet count and sizes are recomputed so uploadFile splits the compressed
                    // copy; setting the flag makes isCompressionRequired return false for this
                    // entity later.
                    if (tempFile.exists()) {
                        onGoingFile.setTotalNoOfPackets(AppFileManager.getInstance(UploadService.this).getTotalPackets(tempFile));
                        onGoingFile.setFileSize(AppFileManager.getInstance(UploadService.this).getFileSize(tempFile));
                        onGoingFile.setTotalSize(AppUtils.getFileSize(tempFile));
                        onGoingFile.setIsCompressed(1);
                    }
                    // Exceptions here are only logged; no event is posted and no next item is
                    // started.
                    try {
                        saveDataInDatabase();
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }

                } else {
                    sendUploadBroadcast("0", onGoingFile);
                    checkIfNextItemAvailable();
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                sendUploadBroadcast("0", onGoingFile);
                checkIfNextItemAvailable();
            }
        });
    }

    private void saveDataInDatabase() {
        try {
            // The repository key is the channel id once the file is registered, otherwise the
            // entity's own id.
            String channelId = onGoingFile.getChannelId();
            final String finalId;
            if (channelId == null || channelId.isEmpty()) {
                String id = onGoingFile.getId();
                finalId = id;
            } else {
                finalId = channelId;
            }

            // Completable.fromAction runs the action on the subscribing thread; observeOn moves
            // only onCompleted and onError to a new thread, so the network chain starts there.
            Completable.fromAction(new rx.functions.Action0() {
                @Override
                public void call() {
                    // Saves only when no record exists, so a resumed file keeps its stored record
                    // and packet number.
                    if (ShareExpertiseRepository.getInstance().isFileExist(finalId) == null) {
                        ShareExpertiseRepository.getInstance().saveMediaInfo(onGoingFile);
                    }
                }
            }).observeOn(Schedulers.newThread()).subscribe(new CompletableSubscriber() {
                @Override
                public void onCompleted() {
                    callPostExpertAPI();
                }

                @Override
                public void onError(Throwable e) {
                    // The file is failed, as an upload error does, and the next one started.
                    sendUploadBroadcast("0", onGoingFile);
                    checkIfNextItemAvailable();
                }

                @Override
                public void onSubscribe(Subscription s) {

                }
            });

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public class UploadLocalBinder extends Binder {
        public UploadService getService() {
            return UploadService.this;
        }

    }

    /**
     * The finished slot is cleared first, so the test below sees only the other slot.
     */
    private void checkIfNextItemAvailable() {
        uploadQueue.put(initialUploadFor, null);
        if (uploadQueue.get("share_exp") != null || uploadQueue.get("others") != null) {
            // The next slot is chosen from the finished file: a SYE recording hands over to
            // "others", anything else to "share_exp".
            if (onGoingFile.getRecordVideoFor() == AppConstants.RecordVideoFor.SYE) {
                initialUploadFor = "others";
            } else {
                initialUploadFor = "share_exp";
            }
            onGoingFile = null;
            initProcessing(AppUtils.getStringResource(DAPApplication.getStringByKey("processing…"), getString(R.string.video_uplode_processing)));
            startWork();
        } else {
            // With both slots empty, deleteAllSSCorPYP(1) is called on the repository before the
            // service stops.
            ShareExpertiseRepository.getInstance().deleteAllSSCorPYP(1);
            stopServiceSucess();
        }
    }

    private void callPostExpertAPI() {
        // Without a network the service stops with a failure toast; the file's repository record
        // is left in place.
        if (NetworkManager.isNetworkAvailable(this)) {
            checkAndCallAPI();
        } else {
            ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            stopServiceFailed();
        }

    }

    /**
     * True while the slot holds an entity, including the one being uploaded; an unknown key
     * returns false.
     */
    public boolean isFileInQueue(String uploadFor) {
        if (uploadQueue.get(uploadFor) != null) {
            return true;
        } else {
            return false;
        }

    }

    private void sendUploadBroadcast(final String action, final ShareExpertiseEntity category) {
        // The parameter named action carries the status code posted with the entity.
        EventBus.getDefault().post(new EventFileUploadStatus(category, action));

    }


    private void checkAndCallAPI() {
        // A channel id means the file is already registered, so upload resumes directly and
        // createListOfObject skips the packets already acknowledged.
        if (onGoingFile.getChannelId() != null) {
            uploadFile();
        } else {

            addToVideoUpload(mToken, onGoingFile, new AddUploadListener() {
                @Override
                public void onAddUploadSuccess(GenericResponse<Data> response) {
                    // The channel id is stored on the entity so every packet carries it; onNext
                    // later persists it through saveMediaInfo.
                    onGoingFile.setChannelId(response.getData().getChannelId());
                    uploadFile();

                }

                @Override
                public void onAddUploadFailure(String errorMessage, GenericResponse<Data> reposeFailure) {
                    sendUploadBroadcast("0", onGoingFile);
                    checkIfNextItemAvailable();
                }
            });
        }
    }

    /**
     * Callback for the registration request in addToVideoUpload.
     */
    private interface AddUploadListener {
        void onAddUploadSuccess(GenericResponse<Data> response);

        void onAddUploadFailure(String errorMessage, GenericResponse<Data> reposeFailure);
    }

    /**
     * Registers the file with the server before any packet is sent; uploadedsize is always "0"
     * here and a missing duration is sent as an empty string.
     */
    public void addToVideoUpload(String token, ShareExpertiseEntity file, final AddUploadListener addFileListener) {

        Map<String, String> uploadData = new HashMap<>();
        uploadData.put("token", token);
        uploadData.put("tit", file.getTitle());
        uploadData.put("tags", file.getTags());
        uploadData.put("des", file.getDes());
        uploadData.put("dur", (file.getDur() == null || file.getDur().isEmpty()) ? "" : file.getDur());
        uploadData.put("packetNo", file.getPacketNo() + "");
        uploadData.put("tm", String.valueOf(file.getTm()));
        uploadData.put("tz", file.getTz());
        uploadData.put("totalSize", file.getTotalSize());
        uploadData.put("totalNoOfPackets", String.valueOf(file.getTotalNoOfPackets()));
        uploadData.put("type", file.getType());
        uploadData.put("uploadedsize", "0");
        uploadData.put("source", file.getSource());
        uploadData.put("ssc_token", file.getSscToken());
        uploadData.put("mapId", file.getMapId());
        // The image and its img_type are sent only when a default image is set.
        if (file.getImgDefault() != null) {
            try {
                uploadData.put("img", file.getImgDefault());
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            uploadData.put("img_type", "png");
        }
        // Callbacks run on an io thread, so uploadFile and its packet chain are started from
        // there.
        ApiServiceManager.saveVideoObservable(uploadData).subscribeOn(Schedulers.io()).subscribe(new SingleSubscriber<GenericResponse<Data>>() {
            @Override
            public void onSuccess(GenericResponse<Data> value) {
                if (value != null) {
                    uploadResponse = value;
                    try {
                        // Only status "1", in any case, counts as success; any other status, or a
                        // null status that throws here, is reported as failure.
                        if (uploadResponse.getStatus().equalsIgnoreCase("1")) {
                            addFileListener.onAddUploadSuccess(uploadResponse);
                        } else {
                            addFileListener.onAddUploadFailure("", uploadResponse);
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                        addFileListener.onAddUploadFailure("", uploadResponse);
                    }
                } else {
                    addFileListener.onAddUploadFailure("", uploadResponse);
                }


            }

            @Override
            public void onError(Throwable e) {
                addFileListener.onAddUploadFailure("", uploadResponse);
            }
        });

    }


    /**
     * Posts "4", shows an error toast, removes the notification and stops; the other slot is not
     * started.
     */
    private void stopServiceFailed() {
        sendUploadBroadcast("4", onGoingFile);
        ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
        stopForeground(true);
        stopSelf();
    }

    /**
     * Same stop without the toast; used after the last file and on empty or invalid input.
     */
    private void stopServiceSucess() {
        sendUploadBroadcast("4", onGoingFile);
        stopForeground(true);
        stopSelf();
    }

    public void uploadFile() {
        byteNumber = 0;
        // Last packet the server acknowledged, 0 for a file that has not started.
        int packetNo = onGoingFile.getPacketNo();
        File file = new File(onGoingFile.getFilePath());
        final long contentLength = file.length();

        try {

            ArrayList<Observable<UploadResponse>> obserableList = createListOfObject(file, mToken, packetNo);
            // concat subscribes to each packet request only after the previous one completes, so
            // packets go one at a time in order even on a five-thread pool; the first error skips
            // the rest and reaches onError.
            Observable.concat(obserableList).subscribeOn(Schedulers.from(Executors.newFixedThreadPool(5))).subscribe(new Observer<UploadResponse>() {
                @Override
                public void onCompleted() {
                    // For files not recorded for SYE, the local file and its record are removed as
                    // soon as all packets succeed.
                    if (onGoingFile != null && onGoingFile.getRecordVideoFor() != AppConstants.RecordVideoFor.SYE) {
                        AppUtils.deleteFileIfExist(onGoingFile.getFilePath());
                        ShareExpertiseRepository.getInstance().deleteFileById(onGoingFile.getChannelId());
                    }

                    sendUploadBroadcast("1", onGoingFile);
                    if (onGoingFile.getTotalNoOfPackets() == onGoingFile.getPacketNo()) {
                        ShareExpertiseRepository.getInstance().deleteFileById(onGoingFile.getChannelId());
                    }
                    AppUtils.deleteFileIfExist(onGoingFile.getFilePath());
                    checkIfNextItemAvailable();
                }

                @Override
                public void onError(Throwable e) {
                    // The record is removed only when every packet was acknowledged; otherwise it
                    // stays with its packet number so a later run can resume.
                    sendUploadBroadcast("0", onGoingFile);
                    if (onGoingFile.getTotalNoOfPackets() == onGoingFile.getPacketNo()) {
                        ShareExpertiseRepository.getInstance().deleteFileById(onGoingFile.getChannelId());
                    }
                    checkIfNextItemAvailable();
                }

                @Override
                public void onNext(UploadResponse uploadResponse) {
                    // Progress is estimated from the acknowledged packet number. Example: a
                    // 3,145,728-byte file after packet 2 gives 1,048,576 bytes, so 1,048,576 × 100
                    // / 3,145,728 = 33.
                    byteNumber = Integer.parseInt(uploadResponse.getData().getPacketNo()) * 524288;

                    updateNotificationProgress(AppUtils.getStringResource(DAPApplication.getStringByKey("uploading…"), getString(R.string.uploading)), (int) ((byteNumber * 100) / contentLength));

                    // Persisting the packet number after each packet lets a later run skip what
                    // the server already has.
                    onGoingFile.setPacketNo(Integer.parseInt(uploadResponse.getData().getPacketNo()));
                    sendUploadBroadcast("2", onGoingFile);
                    ShareExpertiseRepository.getInstance().saveMediaInfo(onGoingFile);
                }

            });
        } catch (IOException e1) {
            LogManager.printStackTrace(e1);
            // A read failure fails this file and moves on to the next slot.
            sendUploadBroadcast("0", onGoingFile);
            checkIfNextItemAvailable();
        }


    }


    // Splits the file into 512 KB packets and builds an upload request for each packet after packetNo
    private ArrayList<Observable<UploadResponse>> createListOfObject(File file, String token, int packetNo) throws IOException {
        ArrayList<Observable<UploadResponse>> observableList = new ArrayList<>();
        long fileSize = file.length();
        int BUFFER_LENGTH = 524288;

        FileInputStream fs = new FileInputStream(file);
        try {
            // Reusing one buffer works because createJSONObject Base64-encodes the bytes when it
            // is called, before the next read overwrites them.
            byte[] buffer = new byte[BUFFER_LENGTH];
            int read = 0;
            int chunk = 0;
            long byteNumber = 0;
            long temp = fileSize / BUFFER_LENGTH;
            long temp1 = fileSize % BUFFER_LENGTH;
            int count = 1;
            if (temp1 > 0) {
                chunk = (int) (temp + 1);
            } else {
                chunk = (int) (temp);
            }

            while ((read = fs.read(buffer, 0, BUFFER_LENGTH)) != -1) {

                // The last packet is shrunk to the bytes left. Example: 1,200,000 bytes gives
                // packets of 524,288, 524,288 and 151,424, with byteNumber at 524,288, 1,048,576
                // and 1,200,000.
                if ((fileSize - byteNumber) < BUFFER_LENGTH) {
                    BUFFER_LENGTH = (int) (fileSize - byteNumber);
                    buffer = Arrays.copyOf(buffer, BUFFER_LENGTH);
                }
                byteNumber += buffer.length;


                // Packets are numbered from 1 and only numbers above packetNo are queued; with
                // packetNo 2, requests start at packet 3, though every packet is still read.
                if (packetNo < count) {
                    observableList.add(createJSONObject(count, buffer, fileSize, byteNumber, token));
                }
                count++;

            }
        } finally {
            fs.close();
        }
        return observableList;
    }

    /**
     * Builds one packet's request; uploadedsize is the cumulative byte count through this packet,
     * and the channel id and totals come from onGoingFile.
     */
    public Observable<UploadResponse> createJSONObject(int packetNo, byte[] output, long totalSize, long currentSize, String token) {
        Map<String, String> uploadData = new HashMap<>();

        uploadData.put("tit", onGoingFile.getTitle());
        uploadData.put("totalNoOfPackets", onGoingFile.getTotalNoOfPackets() + "");
        uploadData.put("packetNo", packetNo + "");
        uploadData.put("channelId", onGoingFile.getChannelId());
        uploadData.put("token", token);
        uploadData.put("uploadedsize", String.valueOf(currentSize));
        uploadData.put("totalSize", String.valueOf(totalSize));
        // Base64.DEFAULT inserts line breaks into the encoded text.
        uploadData.put("bytes", Base64.encodeToString(output, Base64.DEFAULT));
        uploadData.put("ssc_token", onGoingFile.getSscToken());
        uploadData.put("source", onGoingFile.getSource());
        return ApiServiceManager.uploadVideoFilePacket(uploadData);
    }

}
