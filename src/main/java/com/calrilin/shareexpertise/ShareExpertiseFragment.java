/*
 * Shows a screen that previews a local video, lets the user play or pause it and type a caption
 * and tags, then hands it off for upload. The path and the return target come from the fragment
 * arguments and are read in onCreateView before init wires the views. When the caption is filled
 * in and no "share_exp" upload is queued, a confirm dialog appears. Accepting it calls
 * prepareAPIData, which builds a ShareExpertiseEntity from the file and form fields, posts it on
 * the default EventBus and leaves the screen through goBackToParentUI. Two LiveData observers on
 * the upload view model react to status codes with progress dialogs, toasts, follow-up upload
 * calls and back-stack pops.
 */
package com.calrilin.shareexpertise;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.MyDownloadEntity;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.model.Data;
import com.calrilin.shareexpertise.viewmodel.UploadVideoViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.KeyBoardManager;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.MessageEventFileUpload;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import com.iceteck.silicompressorr.SiliCompressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class ShareExpertiseFragment extends BaseFragment {
    private Context mContext;
    private View view;
    TextInputEditText addCaption, addTags;
    /**
     * Full-screen preview of the file in path; its prepared, completion and error listeners are
     * set in init.
     */
    VideoView videoView;
    ImageView play, pause;
    RelativeLayout dialog;
    /**
     * Local file path of the video, filled from the "path" argument and overwritten by getPath
     * when that query succeeds; used for preview, size text and as the upload file.
     */
    String path;
    Uri uri;
    TextView videoSize, videoDuration;
    ImageView submitVideo;
    LinearLayout llSubmitBtn;
    ReplaceFragment replaceFragment;
    /**
     * Both fields are filled in init from the same ViewModelProvider and class, so they hold the
     * same view model instance.
     */
    private UploadVideoViewModel mViewModel, mUploadViewModel;
    private String title;
    /**
     * Static, so the value set by the latest onCreateView is shared by every instance;
     * goBackToParentUI reads it to reopen the offline activity.
     */
    public static RecomendedVideoResponse recomendedVideoResponse;
    private AlertDialog shareConfirmDialog;
    private ShareExpertiseEntity shareExpertiseEntity;
    AlertDialog completeDialog;
    /**
     * Static flag set from the "is_from_offline_scorm" argument; together with
     * recomendedVideoResponse it decides whether leaving the screen restarts the offline activity.
     */
    public static boolean mIsFromOfflineScormActivity;
    private View llPlay, llPause;
    /**
     * Filled only by getVideoSize, which writes the measured byte count into it.
     */
    MyDownloadEntity downloadEntity = new MyDownloadEntity();


    /**
     * Registers against the view lifecycle owner, so updates stop once the view is destroyed; must
     * run after the view model is obtained in init.
     */
    private void createObserver() {

        Observer<Resource<GenericResponse>> observer = new Observer<Resource<GenericResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<GenericResponse> data) {
                if (data != null) {
                    switch (data.status) {
                        case 1: // error
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, data.message);
                            break;
                        case 6: // loading
                            if (mContext != null) {
                                // Only the loading state shows the progress dialog; the error,
                                // server error and success branches hide it again.
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                            break;
                        case 4: // no internet connection
                            if (mContext != null) {
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            }
                            break;
                        case 3: // internal server error
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;
                        case 0: // success

                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                                // The server text is shown only when the payload is a String; any
                                // other success payload shows the generic error text, yet the
                                // screen is still popped below.
                                if (data.data != null && data.data.getData() != null && data.data.getData() instanceof String) {
                                    ToastUtils.shortToast(mContext, data.data.getData().toString());
                                } else {
                                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                                }
                                try {
                                    if (replaceFragment != null) {
                                        replaceFragment.popBackstack();
                                    }
                                } catch (Exception e) {
                                    LogManager.printStackTrace(e);
                                }
                            }

                            break;
                    }
                }
                return;
            }
        };
        // init() on the view model supplies the LiveData this observer follows.
        mViewModel.init().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Keys written here must match the ones read in onCreateView; the parcelable is restored there
     * into the static recomendedVideoResponse.
     */
    public static ShareExpertiseFragment getInstance(String path, String title, String noDataMsg, boolean isFromOfflineScorm, RecomendedVideoResponse recomendedVideoResponse) {
        ShareExpertiseFragment shareExpertiseFragment = new ShareExpertiseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("title", title);
        bundle.putParcelable("video", recomendedVideoResponse);
        bundle.putString("no_data_msg", noDataMsg);
        bundle.putBoolean("is_from_offline_scorm", isFromOfflineScorm);
        shareExpertiseFragment.setArguments(bundle);
        return shareExpertiseFragment;
    }

    /**
     * VideoCompressor runs SiliCompressor.with(...).compressVideo off the main thread behind a progress dialog. On a non-null
     * result it hands the returned path to prepareAPIData and then leaves the screen.
     */
    private class VideoCompressor extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // Writes the compressed copy into the public Downloads directory and returns its
                // new path; any exception is logged and null is returned, which onPostExecute
                // treats as nothing to upload.
                String compressedFilePath = SiliCompressor.with(mContext).compressVideo(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
                return compressedFilePath;
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            if (mContext != null) {
                ProgressUtils.hideProgressDialog(mContext);
            }
            // A null result only hides the progress dialog; no entity is built and the screen
            // stays.
            if (compressedFilePath != null) {
                try {
                    Log.e("Compression", "Compression successfully!");
                    Log.e("Compressed File Path", "" + compressedFilePath);
                    prepareAPIData(compressedFilePath);

                    if (recomendedVideoResponse != null && mIsFromOfflineScormActivity) {
                        if (mContext != null && mContext instanceof HomeActivity) {
                            ((HomeActivity) mContext).startAscomOfflineActivity(recomendedVideoResponse);
                        }
                    }
                    if (replaceFragment != null) {
                        replaceFragment.popBackstack();
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        }
    }

    /**
     * Queries the content resolver for the DATA column of uri and stores the first row into path;
     * if the query or cursor fails, the exception is logged and the earlier path is returned
     * unchanged.
     */
    String getPath() {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(proj[0]));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        } finally {
            // The cursor is closed in finally so it is released on both the success and failure
            // paths.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Must run after the layout is inflated and after path has been read from the arguments, since
     * it sets the video source and size text from path.
     */
    void init() {
        // ViewModelProvider returns one instance per class for a given owner, so both observers
        // below end up on init() and initUpload() of that single view model.
        mViewModel = new ViewModelProvider(this).get(UploadVideoViewModel.class);
        mUploadViewModel = new ViewModelProvider(this).get(UploadVideoViewModel.class);
        createObserver();
        setRecommendedVideoObserver();
        videoView = view.findViewById(R.id.videoView);
        play = view.findViewById(R.id.play);
        pause = view.findViewById(R.id.pause);
        llPlay = view.findViewById(R.id.llPlay);
        llPause = view.findViewById(R.id.llPause);
        addCaption = view.findViewById(R.id.addCaption);
        addTags = view.findViewById(R.id.addTags);
        dialog = view.findViewById(R.id.addCaptionLayout);
        videoSize = view.findViewById(R.id.videoSize);
        videoDuration = view.findViewById(R.id.videoDuration);
        submitVideo = view.findViewById(R.id.submit_video);
        llSubmitBtn = view.findViewById(R.id.llSubmitBtn);

        llSubmitBtn.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("upload_video"), getString(R.string.accessibility_upload_share_experties)));
        llPlay.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play"), getString(R.string.accessibility_play)));
        llPause.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("pause"), getString(R.string.accessibility_pause)));
        addCaption.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("add_a_caption..."), getString(R.string.add_a_caption)));
        addTags.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("add_tags..."), getString(R.string.add_tags)));

        try {
            // The download icon lives in the activity layout; if it is absent the null access
            // throws and is only logged.
            View downloadIcon = getActivity().findViewById(R.id.iv_download);
            downloadIcon.setVisibility(View.GONE);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        // Sizes the video view to the full display in pixels; the cast relies on the view sitting
        // inside a FrameLayout.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        frameParams.width = displaymetrics.widthPixels;
        frameParams.height = displaymetrics.heightPixels;
        frameParams.leftMargin = 0;
        videoView.setLayoutParams(frameParams);

        try {
            // Uses a thumbnail as the background so a still frame shows before playback; if
            // building it throws, seeking to 100 ms is used instead.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            videoView.setBackground(bitmapDrawable);
        } catch (Exception e) {
            videoView.seekTo(100);
            LogManager.printStackTrace(e);
        }

        videoView.setVideoPath(path);
        // Size text is set only for a non-empty path, since a File built from null would throw.
        if (mContext != null && path != null && !path.isEmpty()) {
            videoSize.setText(AppUtils.getFileSize(new File(path)));
        }
        // Starting playback clears the thumbnail background, which would otherwise cover the
        // video, swaps to the pause control and slides the caption panel away.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.start();
                play.setVisibility(View.GONE);
                llPlay.setVisibility(View.GONE);
                videoView.setBackground(null);
                pause.setVisibility(View.VISIBLE);
                llPause.setVisibility(View.VISIBLE);
                animateMenuClose();
            }
        });

        // Pausing restores the play control and brings the caption panel back so the form can be
        // edited.
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.pause();
                pause.setVisibility(View.GONE);
                llPause.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                llPlay.setVisibility(View.VISIBLE);
                animateMenuOpen();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Worked example: a duration of 125400 ms gives sec 125, Hours 0, Minutes 2 and
                // Seconds 125 - 120 = 5, shown as "02:05". A duration of 3725000 ms gives
                // Hours 1, Minutes 62 - 60 = 2 and Seconds 5, shown as "1:02:05".
                int sec = mediaPlayer.getDuration() / 1000;
                int Hours = sec / 3600;
                int Minutes = sec / 60 - Hours * 60;
                int Seconds = sec - Hours * 3600 - Minutes * 60;

                // Under one hour shows mm:ss, otherwise h:mm:ss; the English locale keeps the
                // digits ASCII regardless of device language.
                if (Hours == 0) {
                    videoDuration.setText(String.format(new Locale("en"), "%02d:%02d", Minutes, Seconds));
                } else {
                    videoDuration.setText(String.format(new Locale("en"), "%d:%02d:%02d", Hours, Minutes, Seconds));
                }
            }
        });

        // End of playback returns the controls and caption panel to the paused state.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                play.setVisibility(View.VISIBLE);
                llPlay.setVisibility(View.VISIBLE);
                pause.setVisibility(View.GONE);
                llPause.setVisibility(View.GONE);
                animateMenuOpen();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what,
                                   int extra) {
                // Returning false marks the error as unhandled, so the player's default handling
                // runs, which per MediaPlayer leads on to the completion listener and its reset of
                // the controls.
                return false;
            }
        });
        submitVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caption is required and the tags are not; an empty caption only focuses the
                // field and turns its hint red.
                if (addCaption.getText().length() == 0) {
                    addCaption.requestFocus();
                    addCaption.setHintTextColor(Color.RED);
                } else {
                    try {
                        KeyBoardManager.dismissSoftKeyboard(mContext);
                        // The cast assumes the host is HomeActivity; the "share_exp" key matches
                        // the tag posted by prepareAPIData, so a second share is refused while one
                        // is queued.
                        if (!((HomeActivity) mContext).isMediaUploadingInQueue("share_exp", 1)) {
                            showConfirmDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_upload_this_video?"), getString(R.string.upload_confirm)));
                        } else {
                            ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("upload_in_progress"), getString(R.string.upload_in_progress)), Toast.LENGTH_SHORT);
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh entity from the form and the given file, posts it and leaves the screen. If
     * any setter throws, the rest are skipped and the partly filled entity is still posted.
     */
    private void prepareAPIData(String compressedFilePath) {
        // The trimmed caption also replaces the title taken from the arguments.
        title = addCaption.getText().toString().trim();
        shareExpertiseEntity = new ShareExpertiseEntity();
        try {
            shareExpertiseEntity.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
            // A random UUID gives each shared video its own id, so repeated shares of one file do
            // not collide.
            shareExpertiseEntity.setId(UUID.randomUUID().toString());
            shareExpertiseEntity.setTitle(title);
            shareExpertiseEntity.setDes("");
            shareExpertiseEntity.setTags(addTags.getText().toString().trim());
            // Starts at packet 0 with status 2; the file is later sent in the packet count
            // computed below.
            shareExpertiseEntity.setPacketNo(0);
            shareExpertiseEntity.setUploadedStatus(2);
            // Duration is copied from the label set in onPrepared, so it is empty if the player
            // was never prepared.
            shareExpertiseEntity.setDur(videoDuration.getText().toString().trim());
            // Milliseconds divided by 1000 give whole epoch seconds, e.g. 1700000000123 becomes
            // 1700000000; tm and timeStamp get the same value.
            shareExpertiseEntity.setTm(Calendar.getInstance().getTimeInMillis() / 1000);
            shareExpertiseEntity.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
            shareExpertiseEntity.setTz(TimeZone.getDefault().getDisplayName());
            shareExpertiseEntity.setFileSize(AppFileManager.getInstance(mContext).getFileSize(new File(compressedFilePath)));
            shareExpertiseEntity.setTotalSize(AppUtils.getFileSize(new File(compressedFilePath)));
            shareExpertiseEntity.setTotalNoOfPackets(AppFileManager.getInstance(mContext).getTotalPackets(new File(compressedFilePath)));
            shareExpertiseEntity.setRecordVideoFor(AppConstants.RecordVideoFor.SYE);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        // A null thumbnail leaves imgDefault unset rather than storing null.
        String imgDefaultStr = getThumbnail(compressedFilePath);
        if (imgDefaultStr != null) {
            shareExpertiseEntity.setImgDefault(imgDefaultStr);
        }
        if (compressedFilePath != null) {
            shareExpertiseEntity.setFilePath(compressedFilePath);
        }

        // Upload work is left to whatever subscribes to MessageEventFileUpload; this fragment only
        // tags the event "share_exp".
        EventBus.getDefault().post(new MessageEventFileUpload(shareExpertiseEntity, "share_exp"));

        goBackToParentUI();

    }

    /**
     * Saves the current entity through the upload view model off the main thread, then leaves the
     * screen on the main thread once done.
     */
    private class SaveDataInDatabase extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The null checks let the task run harmlessly before any entity is built.
                if (mUploadViewModel != null && shareExpertiseEntity != null) {
                    mUploadViewModel.saveMediaInfo(shareExpertiseEntity);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            goBackToParentUI();
        }
    }


    /**
     * Follows initUpload(); on a Data success it completes the entity with the server channel id,
     * stores that, starts the upload with the saved token and pops the screen. The loading state
     * is ignored here, so no progress dialog is shown.
     */
    private void setRecommendedVideoObserver() {

        Observer<Resource<GenericResponse<Data>>> observer = new Observer<Resource<GenericResponse<Data>>>() {
            @Override
            public void onChanged(@Nullable Resource<GenericResponse<Data>> data) {

                if (data != null) {
                    switch (data.status) {
                        case 1: // error
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, data.message);
                            break;
                        case 6: // loading
                            break;
                        case 4: // no internet connection
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                        case 3: // internal server error
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;
                        case 0: // success
                            if (data.data != null && data.data.getData() != null && data.data.getData() instanceof Data) {
                                try {
                                    // Relies on the entity built by prepareAPIData; if none
                                    // exists, the exception is caught and logged and nothing is
                                    // uploaded.
                                    shareExpertiseEntity.setChannelId(data.data.getData().getChannelId());
                                    mUploadViewModel.updateChannelId(shareExpertiseEntity);
                                    // A missing "apiToken" preference is passed on as an empty
                                    // string.
                                    mUploadViewModel.uploadVideo(shareExpertiseEntity, AppSharedPref.getString(mContext, "apiToken", ""));
                                    replaceFragment.popBackstack();
                                } catch (Exception e) {
                                    LogManager.printStackTrace(e);
                                }
                            }
                            break;
                    }
                }

                return;
            }
        };

        mUploadViewModel.initUpload().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Returns the smallest thumbnail kind as Base64 PNG text, or null when no frame can be read
     * and the null bitmap throws.
     */
    private String getThumbnail(String compressedFilePath) {

        try {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(compressedFilePath, MediaStore.Images.Thumbnails.MICRO_KIND);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 50 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
            byte[] bytes = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT inserts line breaks into the encoded text.
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return null;
    }

    /**
     * Rounds down with integer division: 1572864 bytes give 1536 KB and 1 MB, shown as "1 MB";
     * 900000 bytes give 878 KB; 500 bytes stay "500 B". A null path returns a single space.
     */
    public String getVideoSize(String filePath) {
        String fileSize = " ";
        if (filePath != null) {
            File file = new File(filePath);
            long fileSizeInBytes = file.length();
            long fileSizeInKB = fileSizeInBytes / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;

            // The raw byte count is recorded as both downloaded and total size, as for a completed
            // file.
            downloadEntity.setDownloadedSize(fileSizeInBytes);
            downloadEntity.setTotalSize(fileSizeInBytes);
            if (fileSizeInMB >= 1) {
                fileSize = fileSizeInMB + " MB";
            } else if (fileSizeInKB >= 1) {
                fileSize = fileSizeInKB + " KB";
            } else {
                fileSize = fileSizeInBytes + " B";
            }
            return fileSize;
        }
        return fileSize;
    }

    /**
     * The cast to ReplaceFragment relies on HomeActivity implementing it; any other host leaves
     * replaceFragment null, and every pop checks for that.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            mContext = context;
            if (mContext instanceof HomeActivity) {
                replaceFragment = (ReplaceFragment) mContext;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and can hide the toolbar actions.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.video_player_layout, container, false);
        // Arguments are read before init, which uses path; the static fields are overwritten on
        // each creation.
        if (getArguments() != null) {
            path = getArguments().getString("path");
            title = getArguments().getString("title", "");
            mIsFromOfflineScormActivity = getArguments().getBoolean("is_from_offline_scorm", false);
            recomendedVideoResponse = getArguments().getParcelable("video");
        }
        init();
        setUpToolbar();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null for an item missing from the menu, and the resulting exception is
        // only logged.
        if (menu != null) {
            try {
                menu.findItem(R.id.action_notification).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_chat).setVisible(false);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Locks the drawer while this screen is shown; onDestroy unlocks it with false.
     */
    private void setUpToolbar() {
        try {
            if (mContext != null && mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).setTitle(title);
                ((HomeActivity) mContext).enableViews(true);
                ((HomeActivity) mContext).setFabView(false, null, 0);
                ((HomeActivity) mContext).setFooterVisibilty(false);
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        // onDestroy runs before onDetach, so mContext is normally still set; a non-HomeActivity
        // host throws and is only logged.
        try {
            ((HomeActivity) mContext).lockUnlockDrawer(false);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so later callbacks see null, which the mContext checks throughout guard against.
        mContext = null;
    }

    /**
     * Reuses the delete-all dialog layout with yes and no labels. It cannot be dismissed by back
     * or outside touch, so the user must pick a button. Yes passes the uncompressed path to
     * prepareAPIData.
     */
    private void showConfirmDialog(String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // This local view shadows the fragment's view field and only holds the dialog layout.
        View view = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);

        TextView dialogText = view.findViewById(R.id.dialogText);
        TextView no_button = view.findViewById(R.id.no_button);
        TextView delete_button = view.findViewById(R.id.deleteIt);
        no_button.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)));
        delete_button.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        dialogText.setText(message);

        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareConfirmDialog != null) {
                    shareConfirmDialog.dismiss();
                }
            }
        });

        delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareConfirmDialog != null) {
                    shareConfirmDialog.dismiss();
                }

                prepareAPIData(path);
            }
        });

        builder.setView(view);
        shareConfirmDialog = builder.create();
        shareConfirmDialog.setCancelable(false);
        shareConfirmDialog.setCanceledOnTouchOutside(false);
        shareConfirmDialog.show();

        try {
            // Button colours are applied after show from the saved "btnBgColorPrimary" value,
            // falling back to the app colour resource.
            int selectedColorTheme = AppSharedPref.getInt(mContext, "btnBgColorPrimary", ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));
            delete_button.setTextColor(selectedColorTheme);
            no_button.setTextColor(selectedColorTheme);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Hides the caption panel at once with INVISIBLE, keeping its layout space, then runs the 300
     * ms close animation on it.
     */
    public void animateMenuClose() {
        dialog.setVisibility(View.INVISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_downside_close);
        anim.setDuration(300L);
        dialog.setAnimation(anim);
        dialog.animate();
        anim.start();
    }

    /**
     * Mirrors animateMenuClose: makes the panel visible, then plays the 300 ms open animation.
     */
    public void animateMenuOpen() {
        dialog.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.menu_upside_open);
        anim.setDuration(300L);
        dialog.setAnimation(anim);
        dialog.animate();
        anim.start();
    }

    /**
     * Used after the entity is handed off. When the screen came from the offline activity with a
     * video, that activity is started again before popping this fragment.
     */
    private void goBackToParentUI() {
        try {
            if (recomendedVideoResponse != null && mIsFromOfflineScormActivity) {
                if (mContext != null && mContext instanceof HomeActivity) {
                    ((HomeActivity) mContext).startAscomOfflineActivity(recomendedVideoResponse);
                }
            }
            if (replaceFragment != null) {
                replaceFragment.popBackstack();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }
}
