/*
 * Lets the user record a video with the device camera, or pick an MP4 video or MPEG audio file,
 * preview it in a VideoView, and hand it to an upload queue. Media enters through
 * onActivityResult, which sets path; picked videos are first compressed in VideoCompressAsyncTask,
 * whose onPostExecute sets path afterwards. Playback, the seek bar and the submit flow all read
 * path. Submitting goes through a confirmation dialog to prepareAPIData, which builds a
 * ShareExpertiseEntity, posts it on the default EventBus as a MessageEventFileUpload tagged
 * "others", and finishes. Intent extras must be read in onCreate before init runs, because init
 * and later checks depend on them.
 */
package com.calrilin.journeyinduction.nativerecording;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltabex.mobicomkit.api.attachment.FileClientService;
import com.beltabex.mobicommons.commons.core.utils.Utils;
import com.calrilin.BaseActivity;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.NativeUploadEntity;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.viewmodel.UploadVideoViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.EventCheckFileUpload;
import com.calrilin.utils.EventIsFileInQueue;
import com.calrilin.utils.KeyBoardManager;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.MessageEventFileUpload;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for every button registered in init and as the seek bar's listener,
 * so onClick and the three SeekBar callbacks below carry all user input.
 */
public class DialogActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public final static String TAG = "DialogActivity";
    public static RecomendedVideoResponse recomendedVideoResponse;
    /**
     * Passed to startActivityForResult in openCameraIntent and matched in onActivityResult to tell
     * a camera result from the gallery codes 7685 (video) and 6754 (audio).
     */
    private static final int VIDEO_REQUEST = 1889;
    private VideoView videoView;
    private String sscToken;
    private AlertDialog shareConfirmDialog;
    /**
     * Absolute path of the media currently loaded into videoView. An empty or null value means
     * nothing has been chosen yet; onPlayClick and clickToUploadOnServer both test for that.
     */
    private String path = "";
    private String mapId = "";
    private Toolbar toolbar;
    private RelativeLayout rlHowTo;
    private UploadVideoViewModel mNativeRecViewModel;
    private ShareExpertiseEntity mNativeUploadEntity;
    private TextView fileSize, tvTotalDuration, tvElapsedDuration;
    private EditText addCaption;
    private LinearLayout llControl, llGallery, mllTitle;
    private LinearLayout imgcapture;
    private TextView txtProgress, tvRecordVideo;
    private ImageView imgPlay, imgPause, imgAudioFile;
    private SeekBar seekBar;
    /**
     * isSeekerMoving is true while the user drags the seek bar, which pauses the periodic updates.
     * isFromGallery and isAudioFile come from the launching intent and choose between camera and
     * picker mode and between video and audio.
     */
    private boolean isSeekerMoving, isFromGallery, isAudioFile;
    /**
     * Created in onCreate and used only to post run every 500 ms from updateSeeker.
     */
    private Handler seekHandler;
    private TextView submitVideo, tvGallerySelection, btnCancel;
    private RelativeLayout rlProgress;
    private String title;
    private String sourceType;
    private int recordVideoFor;
    /**
     * Set to true once a picked video has gone through compression, or when its resolved path
     * names no existing file. Sent to the upload entity as 1 or 0.
     */
    private boolean isVideoFileCompressed;
    private String defaultTitle;
    /**
     * Output file that the camera app writes to. It is chosen in openCameraIntent and read back in
     * onActivityResult, because the camera result intent's data is not used.
     */
    private File mediaFile;
    /**
     * Checked and requested together in checkPermissions. onRequestPermissionsResult handles the
     * same two permissions.
     */
    private String[] permissions = new String[]{WRITE_EXTERNAL_STORAGE, CAMERA};
    /**
     * Each run calls updateSeeker, which posts this runnable again while playback continues,
     * forming a polling loop.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            updateSeeker();
        }
    };

    /**
     * Registered in onCreate for local broadcasts with action "action_native_uploading" and
     * unregistered in onDestroy. The "message" extra chooses the case. "1" reports success and
     * finishes with RESULT_OK. "0" reports failure and finishes. "progress" and "2" are only
     * logged. Any other value is ignored.
     */
    private BroadcastReceiver broadastNativeUploadingStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("message");
            switch (msg) {
                case "1":
                    ToastUtils.longToast(DialogActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("video_successfully_uploaded"), getString(R.string.video_uploded_successfully)));
                    // The success intent may carry a NativeUploadEntity under "data". Its channel
                    // id is returned to the caller as "extra_channelid". Without it, an empty
                    // result intent is returned.
                    NativeUploadEntity event = intent.getParcelableExtra("data");
                    Intent intent1 = new Intent();
                    if (event != null) {
                        intent1.putExtra("extra_channelid", event.getChannelId());
                    }

                    hideProgressAndEnable();
                    LogManager.d(TAG, "Uploading completed");
                    DialogActivity.this.setResult(Activity.RESULT_OK, intent1);
                    finish();
                    break;
                case "progress":

                    // Progress arrives as an int extra defaulting to 0 and is only logged, not
                    // shown on screen.
                    int progress = intent.getIntExtra("data", 0);
                    LogManager.d(TAG, "progress : " + progress);
                    break;
                case "2":
                    NativeUploadEntity entity = intent.getParcelableExtra("data");
                    if (entity != null) {
                        LogManager.d(TAG, "sent " + entity.getPacketNo());
                    }
                    break;
                case "0":
                    hideProgressAndEnable();
                    ToastUtils.showToast(getApplicationContext(), AppUtils.getStringResource(DAPApplication.getStringByKey("upload_failed_,_please_try_again"), getString(R.string.upload_failed)), Toast.LENGTH_SHORT);
                    LogManager.d(TAG, AppUtils.getStringResource(DAPApplication.getStringByKey(""), getString(R.string.upload_failed)));
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to
     * permissionList and returns shouldShowRequestPermissionRationale, so false means denied with
     * no rationale to show.
     */
    private boolean addPermission(List<String> permissionList, String permission) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }


    /**
     * Only posts a request tagged "others" with recordVideoFor. The camera itself is opened later
     * from verifyCameraOpen, when an EventIsFileInQueue arrives.
     */
    private void btnClick() {

        EventBus.getDefault().post(new EventCheckFileUpload("others", recordVideoFor));

    }

    /**
     * Returns true only when CAMERA and WRITE_EXTERNAL_STORAGE are both granted. Otherwise it
     * requests the missing ones with request code 100, which onRequestPermissionsResult handles,
     * and returns false so the caller does not open the camera yet.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

    /**
     * Entry point for the save button. With media loaded, it either demands a caption or shows the
     * upload confirmation. With no media, it shows a toast suited to the mode: audio pick, video
     * pick, or recording.
     */
    private void clickToUploadOnServer() {

        if (path != null && !path.isEmpty()) {

            // A caption is required unless the source is "ssc", whose title row init hides. A
            // missing caption only focuses the field and turns its hint red; nothing else happens.
            if (addCaption.getText().length() == 0 && !sourceType.equalsIgnoreCase("ssc")) {
                addCaption.requestFocus();
                addCaption.setHintTextColor(Color.RED);
            } else {

                try {
                    KeyBoardManager.dismissSoftKeyboard(DialogActivity.this);
                    showConfirmDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_upload_this_video?"), getString(R.string.upload_confirm)));
                } catch (Exception ignored) {
                    LogManager.printStackTrace(ignored);
                }


            }

        } else {
            // The message depends on how the screen was opened. Gallery mode asks for an audio or
            // video file according to isAudioFile, and camera mode asks for a recording.
            if (isFromGallery) {
                if (isAudioFile)
                    ToastUtils.showToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_select_an_audio_file"), getString(R.string.please_select_an_audio_file)), Toast.LENGTH_SHORT);
                else
                    ToastUtils.showToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_select_a_video_file"), getString(R.string.please_select_a_video_file)), Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_record_a_video"), getString(R.string.please_record_a_video)), Toast.LENGTH_SHORT);
            }
        }

    }

    /**
     * Observes the LiveData from the view model's init and maps each integer status to a progress
     * dialog or a toast. Statuses other than 6, 0, 1, 3 and 4, and null resources, are ignored.
     */
    private void createObserver() {
        Observer<Resource<GenericResponse>> observer = new Observer<Resource<GenericResponse>>() {
            @Override
            public void onChanged(Resource<GenericResponse> genericResponseResource) {
                if (genericResponseResource != null) {
                    switch (genericResponseResource.status) {
                        case 6: // loading
                            ProgressUtils.showProgressDialog(DialogActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            break;

                        case 0: // success
                            ProgressUtils.hideProgressDialog(DialogActivity.this);
                            // The success toast shows the response's data only when it is a
                            // non-null String. Any other payload falls back to the generic
                            // server-error text.
                            if (genericResponseResource.data != null && genericResponseResource.data.getData() != null && genericResponseResource.data.getData() instanceof String) {
                                ToastUtils.shortToast(DialogActivity.this, genericResponseResource.data.getData().toString());
                            } else {
                                ToastUtils.shortToast(DialogActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            }
                            break;

                        case 1: // error
                            ProgressUtils.hideProgressDialog(DialogActivity.this);
                            ToastUtils.shortToast(DialogActivity.this, genericResponseResource.message);
                            break;
                        case 3: // server error
                            ProgressUtils.hideProgressDialog(DialogActivity.this);
                            ToastUtils.shortToast(DialogActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;
                        case 4: // no internet
                            ToastUtils.shortToast(DialogActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                    }
                }
            }
        };
        // Observing with this activity as owner ties the observer to its lifecycle. For that
        // reason onCreate must assign mNativeRecViewModel before calling init, which calls this
        // method.
        mNativeRecViewModel.init().observe(this, observer);
    }

    /**
     * Returns a MINI_KIND frame of the video as Base64-encoded PNG bytes. It returns null when no
     * frame can be made, for example for some audio files, or when any exception is thrown.
     */
    @Nullable
    private String getThumbnail(String path) {
        try {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path,
                    MediaStore.Video.Thumbnails.MINI_KIND);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bitmap != null) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] data = baos.toByteArray();
                return Base64.encodeToString(data, Base64.DEFAULT);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return null;
    }

    /**
     * Formats the video's duration as zero-padded minutes and seconds, truncating milliseconds.
     * For example, 125000 ms gives 125 s, which is 2 minutes and 5 seconds, shown as "02:05". It
     * falls back to "00:00" when there is no view or the call throws.
     */
    private String getTotalDuration() {
        try {
            if (videoView != null) {
                int totalSec = videoView.getDuration() / 1000;
                int minute = totalSec / 60;
                int remaindingSec = totalSec % 60;
                String minuteToDisplay = String.format(Locale.getDefault(), "%02d", minute);
                String remaindingSecToDisplay = String.format(Locale.getDefault(), "%02d", remaindingSec);
                return minuteToDisplay + ":" + remaindingSecToDisplay;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return "00:00";
    }

    /**
     * Opens this app's system details page, where permissions can be granted after the user has
     * refused them permanently. Reached from the "yes" button of showDialog.
     */
    private void goToSettings() {
        try {
            Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(myAppSettings, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Hides the full-screen progress overlay that showProgressAndDisable shows. Despite the name,
     * it only changes visibility.
     */
    private void hideProgressAndEnable() {
        rlProgress.setVisibility(View.GONE);
    }

    /**
     * Safe to call with nothing loaded. onClick calls it before submit, capture and gallery
     * actions so playback stops first.
     */
    private void onPauseClick() {
        if (videoView != null)
            videoView.pause();

        imgPause.setVisibility(View.GONE);
        imgPlay.setVisibility(View.VISIBLE);

    }

    /**
     * Does nothing until path is set. Otherwise it starts playback, swaps the icons, and starts
     * the seek-bar polling loop.
     */
    private void onPlayClick() {
        if (path == null || path.isEmpty()) {
            return;
        }

        videoView.start();
        imgPlay.setVisibility(View.GONE);
        imgPause.setVisibility(View.VISIBLE);

        updateSeeker();
    }

    /**
     * Launches the system video recorder with a duration limit and a quality taken from AppUtils.
     * It writes to a new timestamped MP4 exposed through the app's FileProvider. Nothing happens
     * when no app can handle ACTION_VIDEO_CAPTURE.
     */
    private void openCameraIntent() {
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_VIDEO_CAPTURE);

        // Limit recording duration and set quality
        cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, AppUtils.getRecordingDuration(DialogActivity.this));
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, AppUtils.getDefaultCameraQuality());

        // The resolveActivity check keeps startActivityForResult from throwing when there is no
        // camera app. In that case the method returns silently, with no message.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            try {
                // mediaFile must be assigned before startActivityForResult, because the
                // VIDEO_REQUEST branch of onActivityResult reads its path.
                mediaFile = FileClientService.getFilePath("SSC_PYP_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".mp4", getApplicationContext(), "video/mp4");
                // The FileProvider authority is the package name from the "com.package.name"
                // metadata plus ".provider". It has to match the provider declared for the app, or
                // getUriForFile throws and is logged.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(DialogActivity.this, Utils.getMetaDataValue(DialogActivity.this, "com.package.name") + ".provider", mediaFile));
                startActivityForResult(cameraIntent, VIDEO_REQUEST);
                ToastUtils.longToast(DialogActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("maximum_duration_of_recording_is_5_minutes."), getString(R.string.maximum_duration_of_recording_is_5_minutes)));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Audio mode restricts the picker to "audio/mpeg" and returns with code 6754. Every other case
     * restricts it to "video/mp4" with code 7685. onActivityResult still checks the MIME type,
     * because the provider may return other content.
     */
    private void openGallery() {

        if (isFromGallery && isAudioFile) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("audio/mpeg");
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Audio Chooser");
            startActivityForResult(chooserIntent, 6754);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("video/mp4");
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Video Chooser");
            startActivityForResult(chooserIntent, 7685);
        }
    }

    /**
     * Called only from the confirmation dialog's yes button, with filePath set to path. Missing
     * source data stops it with a server-error toast before the overlay appears. Otherwise it
     * fills the entity, posts it for upload, and finishes the activity.
     */
    private void prepareAPIData(final String filePath) {
        if (sourceType == null || sourceType.isEmpty()) {
            ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
            return;
        }

        // The "ssc" source also requires a non-empty sscToken, which is passed on to the entity
        // below.
        if (sourceType.equalsIgnoreCase("ssc")) {
            if (sscToken == null || sscToken.isEmpty()) {
                ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                return;
            }
        }
        // The overlay is shown before the entity is built. It stays visible until the activity
        // finishes, or until the catch block hides it on failure.
        txtProgress.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("video_upload_processing"), getString(R.string.video_uplode_processing)));
        showProgressAndDisable();

        // For the "ssc" source, an empty caption becomes the title "ssc". For other sources,
        // clickToUploadOnServer has already required a non-empty caption.
        title = addCaption.getText().toString().trim();
        if (title.isEmpty() && sourceType.equalsIgnoreCase("ssc")) {
            title = "ssc";
        }
        mNativeUploadEntity = new ShareExpertiseEntity();

        try {

            // Requires a logged-in user. If this or any setter throws, the overlay is hidden and
            // nothing is posted for upload.
            mNativeUploadEntity.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());

            // Each upload gets a fresh random UUID as its id. It starts at packet 0 with uploaded
            // status 2.
            mNativeUploadEntity.setId(UUID.randomUUID().toString());
            mNativeUploadEntity.setTitle(title);
            mNativeUploadEntity.setDes("abc");
            mNativeUploadEntity.setType(isAudioFile ? "audio" : "video");
            mNativeUploadEntity.setPacketNo(0);
            mNativeUploadEntity.setUploadedStatus(2);
            // Both timestamps are whole seconds since the epoch, truncated by integer division.
            // For example, 5999 ms becomes 5.
            mNativeUploadEntity.setTm(Calendar.getInstance().getTimeInMillis() / 1000);
            mNativeUploadEntity.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
            mNativeUploadEntity.setTz(TimeZone.getDefault().getDisplayName());
            // Size, total size and packet count are computed from the file at filePath when the
            // entity is built. AppFileManager decides how the file is split into packets.
            mNativeUploadEntity.setFileSize(AppFileManager.getInstance(this).getFileSize(new File(filePath)));
            mNativeUploadEntity.setTotalSize(AppUtils.getFileSize(new File(filePath)));
            mNativeUploadEntity.setTotalNoOfPackets(AppFileManager.getInstance(this).getTotalPackets(new File(filePath)));
            mNativeUploadEntity.setSscToken(sscToken);
            mNativeUploadEntity.setSource(sourceType);

            // A null mapId, which happens when the intent had no "m_id" extra, is stored as an
            // empty string.
            mNativeUploadEntity.setMapId(mapId != null && !mapId.isEmpty() ? mapId : "");
            mNativeUploadEntity.setRecordVideoFor(recordVideoFor);

            mNativeUploadEntity.setIsCompressed(isVideoFileCompressed ? 1 : 0);
        } catch (Exception e) {
            hideProgressAndEnable();
            LogManager.printStackTrace(e);
            return;
        }


        // The thumbnail is generated only to test whether one can be made. The Base64 result is
        // discarded, and when it is non-null the default image is set to an empty string.
        if (getThumbnail(filePath) != null) {
            mNativeUploadEntity.setImgDefault("");
        }

        if (filePath != null) {
            mNativeUploadEntity.setFilePath(filePath);
        }

        // Hands the entity to whichever EventBus subscriber handles MessageEventFileUpload. This
        // activity then finishes at once, without waiting for the upload.
        EventBus.getDefault().post(new MessageEventFileUpload(mNativeUploadEntity, "others"));
        finish();
    }

    /**
     * Called from onProgressChanged, so it runs on each seek-bar change. It formats the current
     * position the same way getTotalDuration formats the duration.
     */
    private void setElapsedTime() {
        try {
            if (videoView != null) {
                int start = videoView.getCurrentPosition();


                int totalSec = start / 1000;
                int minute = totalSec / 60;
                int remaindingSec = totalSec % 60;
                String minuteToDisplay = String.format(Locale.getDefault(), "%02d", minute);
                String remaindingSecToDisplay = String.format(Locale.getDefault(), "%02d", remaindingSec);
                String elapsedTime = minuteToDisplay + ":" + remaindingSecToDisplay;

                // When the elapsed text equals the total, playback has reached the end, so the
                // label resets to "00:00". This matches the completion listener rewinding to 0.
                if (elapsedTime.equalsIgnoreCase(getTotalDuration())) {
                    tvElapsedDuration.setText("00:00");
                } else {
                    tvElapsedDuration.setText(elapsedTime);
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Builds a non-cancelable yes/no dialog from the delete_all_dialog layout. "No" only dismisses
     * it. "Yes" dismisses it and calls prepareAPIData with the current path.
     */
    private void showConfirmDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View rowView = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        final TextView dialogText = rowView.findViewById(R.id.dialogText);

        final TextView noBtn = rowView.findViewById(R.id.no_button);
        final TextView yesBtn = rowView.findViewById(R.id.deleteIt);

        noBtn.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)));
        yesBtn.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));

        dialogText.setText(message);

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareConfirmDialog != null) shareConfirmDialog.dismiss();
            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareConfirmDialog != null) shareConfirmDialog.dismiss();
                prepareAPIData(path);
            }
        });


        builder.setView(rowView);
        shareConfirmDialog = builder.create();
        // Back presses and touches outside the dialog are both disabled, so the user has to choose
        // yes or no.
        shareConfirmDialog.setCancelable(false);
        shareConfirmDialog.setCanceledOnTouchOutside(false);
        shareConfirmDialog.show();

        try {
            // The button colour comes from the "btnBgColorPrimary" preference, defaulting to the
            // colour resource. It is applied after show, and a failure only leaves the default
            // text colour.
            int mColor = AppSharedPref.getInt(this, "btnBgColorPrimary", ContextCompat.getColor(this, R.color.btnBgColorPrimary));
            yesBtn.setTextColor(mColor);
            noBtn.setTextColor(mColor);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Shows the overlay layout rlProgress. Paired with hideProgressAndEnable.
     */
    private void showProgressAndDisable() {
        rlProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the seek bar to the current position in milliseconds, matching the max set in
     * onPrepared, and schedules run again after 500 ms. The loop ends on its own when playback
     * stops or while the user is dragging.
     */
    private void updateSeeker() {
        if (!isSeekerMoving && videoView != null) {
            if (videoView.isPlaying()) {
                seekBar.setProgress(videoView.getCurrentPosition());
                seekHandler.postDelayed(run, 500);
            }
        }
    }

    /**
     * Binds views, registers listeners, and sets texts and visibility from the intent-derived
     * fields. It relies on isFromGallery, isAudioFile, defaultTitle and sourceType already being
     * read, and sourceType must be non-null at the "ssc" check.
     */
    void init() {
        createObserver();
        videoView = findViewById(R.id.videoView);
        rlHowTo = findViewById(R.id.rlHowTo);
        fileSize = findViewById(R.id.fileSize);
        llGallery = findViewById(R.id.llGallery);
        tvRecordVideo = findViewById(R.id.tvRecordVideo);
        imgAudioFile = findViewById(R.id.imgAudioFile);

        tvTotalDuration = findViewById(R.id.tvTotalDuration);
        tvElapsedDuration = findViewById(R.id.tvElapsedDuration);
        llControl = findViewById(R.id.llControl);
        txtProgress = findViewById(R.id.txtProgress);
        mllTitle = findViewById(R.id.llTitle);
        imgPlay = findViewById(R.id.imgPlay);
        imgPause = findViewById(R.id.imgPause);
        rlProgress = findViewById(R.id.rlProgress);

        addCaption = findViewById(R.id.addCaption);
        submitVideo = findViewById(R.id.submit_video);
        btnCancel = findViewById(R.id.btnCancel);
        imgcapture = findViewById(R.id.capture);

        seekBar = findViewById(R.id.playerSeekBar);

        tvGallerySelection = findViewById(R.id.tvGallerySelection);

        // The seek bar stays disabled until onPrepared, so the user cannot seek before a duration
        // is known.
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setEnabled(false);

        btnCancel.setOnClickListener(this);
        llGallery.setOnClickListener(this);
        imgcapture.setOnClickListener(this);
        submitVideo.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        imgPause.setOnClickListener(this);
        rlHowTo.setOnClickListener(this);
        // Pre-fills the caption from the "extra_title" extra, which clickToUploadOnServer accepts
        // as a caption.
        addCaption.setText(defaultTitle);

        // Gallery mode shows the picker button and the size limit text and hides the record
        // button. Camera mode does the reverse.
        if (isFromGallery) {
            fileSize.setVisibility(View.VISIBLE);
            imgcapture.setVisibility(View.GONE);
            llGallery.setVisibility(View.VISIBLE);
        } else {
            fileSize.setVisibility(View.GONE);
            imgcapture.setVisibility(View.VISIBLE);
            llGallery.setVisibility(View.GONE);
        }

        if (isAudioFile) {
            fileSize.setText(AppUtils.getAudioFileSizeString(this));
            tvGallerySelection.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("select_audio"), getString(R.string.select_audio)));
        } else {
            fileSize.setText(AppUtils.getVideoFileSizeString(this));
            tvGallerySelection.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("select_video"), getString(R.string.select_video)));
        }
        tvRecordVideo.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("record_video"), getString(R.string.record_video)));
        submitVideo.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("save"), getString(R.string.save)));
        btnCancel.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("cancel"), getString(R.string.cancel)));
        imgPlay.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play"), getString(R.string.accessibility_play)));
        imgPause.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("pause"), getString(R.string.accessibility_pause)));
        addCaption.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("add_your_title_here"), getString(R.string.add_your_title_here)));

        // The "ssc" source hides the title row. This matches clickToUploadOnServer skipping the
        // caption check for that source.
        if (sourceType.equalsIgnoreCase("ssc"))
            mllTitle.setVisibility(View.GONE);
        else
            mllTitle.setVisibility(View.VISIBLE);

        // Runs each time new media is prepared. It enables seeking, sets the seek bar range to the
        // duration in milliseconds, shows the total time, and starts polling if playback is
        // already running.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                seekBar.setEnabled(true);
                seekBar.setMax(videoView.getDuration());
                tvTotalDuration.setText(getTotalDuration());
                updateSeeker();
            }
        });

        // At the end of playback, the view rewinds to the start and shows the play icon again,
        // ready to replay.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                imgPlay.setVisibility(View.VISIBLE);
                seekBar.setProgress(0);
                videoView.seekTo(0);
                imgPause.setVisibility(View.GONE);
            }
        });

        // Returning false means the error is not handled here, so VideoView falls back to its own
        // error handling.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    /**
     * Handles the camera recording, video pick and audio pick results. Each success path sets
     * path, loads it into videoView and resets the controls. Cancelled results and results with no
     * data change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data1) {

        super.onActivityResult(requestCode, resultCode, data1);
        if (requestCode == VIDEO_REQUEST && resultCode == Activity.RESULT_OK) {
            try {

                // The camera result is read from mediaFile rather than from the returned intent,
                // because EXTRA_OUTPUT told the camera where to write. A failure here is caught
                // and logged.
                path = mediaFile.getAbsolutePath();

                imgAudioFile.setVisibility(View.GONE);

                if (!path.isEmpty()) {
                    imgPause.setVisibility(View.GONE);
                    imgPlay.setVisibility(View.VISIBLE);
                    videoView.setVideoPath(path);
                    videoView.seekTo(2);
                    seekBar.setProgress(0);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        } else if (requestCode == 7685 && resultCode == Activity.RESULT_OK && data1 != null && data1.getData() != null) {

            // The video pick branch resolves the content Uri to a file path, validates its MIME
            // type, then compresses the file if it exists.
            final Uri videoFileUri = data1.getData();


            if (videoFileUri != null) {
                // An empty resolved path skips the rest of the branch silently.
                String realPath = AppFileManager.getPath(this, videoFileUri);

                if (!realPath.isEmpty()) {
                    File file = new File(realPath);

                    //Check used for GET_CONTENT check
                    if (!AppFileManager.getMimeType(this, videoFileUri).contains("video")) {
                        // Reached when the picked content's MIME type does not contain "video".
                        // path is left unchanged.
                        ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_select_a_video_file"), getString(R.string.please_select_a_video_file)));
                    } else if (file.exists()) {
                        // The same path is passed three times, but doInBackground reads only
                        // paths[1]. path is set later, in onPostExecute.
                        new VideoCompressAsyncTask(this).execute(realPath, realPath, realPath);
                    } else {
                        // When the resolved path names no existing file, it is used as is, without
                        // compression, and still marked as compressed.
                        isVideoFileCompressed = true;
                        path = realPath;

                        imgAudioFile.setVisibility(View.GONE);

                        if (!path.isEmpty()) {
                            imgPause.setVisibility(View.GONE);
                            imgPlay.setVisibility(View.VISIBLE);
                            videoView.setVideoPath(path);
                            videoView.seekTo(2);
                            seekBar.setProgress(0);
                        }
                    }
                }
            }

        } else if (requestCode == 6754 && resultCode == Activity.RESULT_OK && data1 != null && data1.getData() != null) {

            // The audio branch mirrors the video branch, but with a direct size check instead of
            // compression.
            final Uri audioFileUri = data1.getData();


            if (audioFileUri != null) {
                String realPath = AppFileManager.getPath(this, audioFileUri);
                if (!realPath.isEmpty()) {
                    File file = new File(realPath);

                    //Check used for GET_CONTENT check
                    if (!AppFileManager.getMimeType(this, audioFileUri).contains("audio")) {
                        ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_select_an_audio_file"), getString(R.string.please_select_an_audio_file)));
                    } else if (file.exists() && file.length() > AppUtils.getMaxUploadAudioFileSize(this) + 1024 * 1024) {
                        // A file is rejected only when it exceeds the limit by more than 1 MiB.
                        // For example, a 10485760-byte limit accepts files up to 11534336 bytes.
                        // The toast shows the size-limit text.
                        ToastUtils.shortToast(this, AppUtils.getAudioFileSizeString(this));
                    } else {
                        // Audio is loaded into the same VideoView with the audio icon shown.
                        // Unlike video, there is no seekTo(2) after setVideoPath.
                        path = realPath;

                        imgAudioFile.setVisibility(View.VISIBLE);

                        if (!path.isEmpty()) {
                            imgPause.setVisibility(View.GONE);
                            imgPlay.setVisibility(View.VISIBLE);
                            videoView.setVideoPath(path);
                            seekBar.setProgress(0);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Submit, capture and gallery pause playback first so a dialog or another activity does not
     * open over running media. Cancel finishes without a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_video:
                onPauseClick();
                clickToUploadOnServer();

                break;
            case R.id.btnCancel:
                finish();
                break;
            // Capturing goes through btnClick's event rather than opening the camera directly, so
            // a file already queued for upload can block a new recording.
            case R.id.capture:
                onPauseClick();
                btnClick();
                break;
            case R.id.llGallery:
                onPauseClick();
                openGallery();

                break;
            case R.id.imgPlay:
                onPlayClick();
                break;
            case R.id.imgPause:
                onPauseClick();
                break;

            default:
                break;
        }
    }

    /**
     * Reads the extras before init, since init depends on them. The receiver and EventBus
     * registrations are undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("back"), getString(R.string.accessibility_back)));
        }

        // Missing extras leave strings null and booleans false. recordVideoFor defaults to 0.
        Intent intent = getIntent();
        if (intent != null) {
            mapId = intent.getStringExtra("m_id");
            sourceType = intent.getStringExtra("source_type");
            sscToken = intent.getStringExtra("ssc_token");
            recordVideoFor = intent.getIntExtra("open_for", 0);
            defaultTitle = intent.getStringExtra("extra_title");
            isFromGallery = intent.getBooleanExtra("is_from_gallery", false);
            isAudioFile = intent.getBooleanExtra("is_audio", false);
        }
        // A Handler created without arguments binds to the main thread's looper here, so run
        // executes on the UI thread.
        seekHandler = new Handler();
        // The view model must exist before init, because init calls createObserver, which observes
        // mNativeRecViewModel.
        mNativeRecViewModel = new ViewModelProvider(this).get(UploadVideoViewModel.class);
        init();
        LocalBroadcastManager.getInstance(this).registerReceiver(broadastNativeUploadingStatus, new IntentFilter("action_native_uploading"));

        // Registration is needed for verifyCameraOpen to receive EventIsFileInQueue posts.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters in the reverse of the registration order in onCreate. Unregistering the receiver
     * is wrapped so that a failure is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            LocalBroadcastManager.getInstance(DialogActivity.this).unregisterReceiver(broadastNativeUploadingStatus);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Returns true without inflating anything, so the toolbar shows no menu items besides the home
     * arrow.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way the cancel button does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called for user drags and for programmatic setProgress calls alike, so the elapsed label
     * follows playback.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        setElapsedTime();
    }

    /**
     * Handles only request code 100 from checkPermissions. It re-checks both permissions and
     * chooses between a settings prompt, a refusal toast, or opening the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            List<String> requiredPermission = new ArrayList<>();
            ArrayList<String> permissionsRationale = new ArrayList<>();
            StringBuilder permissionsStringBuilder = new StringBuilder();

            // Only permissions that addPermission reports false for are named in the settings
            // prompt. If none are and all are granted, the camera opens.
            if (!addPermission(permissionsRationale, CAMERA))
                requiredPermission.add(AppUtils.getStringResource(DAPApplication.getStringByKey("camera"), getString(R.string.camera)));

            if (!addPermission(permissionsRationale, WRITE_EXTERNAL_STORAGE))
                requiredPermission.add(AppUtils.getStringResource(DAPApplication.getStringByKey("storage"), getString(R.string.storage)));

            // For example, with both permissions refused and no rationale available, the message
            // is the camera name, then the localized "and" plus a space, then the storage name,
            // then a space and the permission alert text.
            if (!requiredPermission.isEmpty()) {
                permissionsStringBuilder.append(requiredPermission.get(0));
                for (int i = 1; i < requiredPermission.size(); i++) {
                    permissionsStringBuilder.append(AppUtils.getStringResource(DAPApplication.getStringByKey("and"), getString(R.string.and)) + " ").append(requiredPermission.get(i));
                }
                showDialog(permissionsStringBuilder.append(" " + AppUtils.getStringResource(DAPApplication.getStringByKey("camera_permission_is_required_for_this_proceed._do_you_want_to_try_again?"), getString(R.string.alert_camera_permission))).toString());
            } else if (!permissionsRationale.isEmpty()) {
                ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("permission_were_not_granted_for_camera_or_audio_recording"), getString(R.string.audio_or_camera_permission_not_granted)));
            } else {
                // Reached only when both permissions are granted, because addPermission adds to
                // permissionsRationale whenever one is missing.
                openCameraIntent();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stops updateSeeker from moving the bar while the user drags it.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekerMoving = true;
    }

    /**
     * Seeks to the dragged position in milliseconds and restarts polling, which resumes only if
     * the video is playing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekerMoving = false;
        videoView.seekTo(seekBar.getProgress());
        updateSeeker();
    }

    /**
     * Shown when a permission was refused without a rationale. "Yes" opens the app settings and
     * "no" only closes the dialog.
     */
    public void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                goToSettings();
            }
        });
        builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens the camera only when no file is queued for upload and the device has camera hardware.
     * A queued file produces an "upload in progress" toast instead.
     */
    @Subscribe
    public void verifyCameraOpen(EventIsFileInQueue eventIsFileInQueue) {
        if (!eventIsFileInQueue.isFileInQueue()) {
            if (AppUtils.checkCameraHardware()) {
                // Android 6.0 (API 23) and above need runtime permissions. When they are missing,
                // checkPermissions requests them and the camera opens later from
                // onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermissions()) {
                        openCameraIntent();
                    }
                } else
                    openCameraIntent();
            } else {
                ToastUtils.shortToast(this, "Camera not available");
            }
        } else {
            ToastUtils.showToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("upload_in_progress"), getString(R.string.upload_in_progress)), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Inner class, so it writes the activity's path, isVideoFileCompressed and views directly on
     * completion. It holds a blocking progress dialog for the whole compression.
     */
    private class VideoCompressAsyncTask extends AsyncTask<String, Void, String> {

        Context mContext;
        ProgressDialog mProgressDialog;

        public VideoCompressAsyncTask(Context context) {
            this.mContext = context;
            // The dialog is built in the constructor on the calling thread and shown in
            // onPreExecute. It cannot be cancelled by the user.
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            // Runs off the main thread. A null result from compressVideo means onPostExecute
            // leaves path unchanged.
            filePath = AppUtils.compressVideo(mContext, paths[1]);
            return filePath;

        }


        /**
         * Runs on the main thread. It accepts the compressed file unless it exceeds the video
         * limit by more than 1 MiB, and always dismisses the progress dialog.
         */
        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);

            if (compressedFilePath != null) {
                File file = new File(compressedFilePath);
                // Uses the same limit-plus-1 MiB margin as the audio check in onActivityResult,
                // but against the video limit. An oversized file only triggers the size-limit
                // toast.
                if (file.exists() && file.length() > AppUtils.getMaxUploadVideoFileSize(DialogActivity.this) + 1024 * 1024) {
                    ToastUtils.shortToast(DialogActivity.this, AppUtils.getVideoFileSizeString(DialogActivity.this));
                } else {
                    path = compressedFilePath;
                    isVideoFileCompressed = true;

                    imgAudioFile.setVisibility(View.GONE);

                    if (!path.isEmpty()) {
                        imgPause.setVisibility(View.GONE);
                        imgPlay.setVisibility(View.VISIBLE);
                        videoView.setVideoPath(path);
                        videoView.seekTo(2);
                        seekBar.setProgress(0);
                    }

                }
            }

            // Runs in every outcome, including a null result or an oversized file, so the blocking
            // dialog never stays up.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }
}
