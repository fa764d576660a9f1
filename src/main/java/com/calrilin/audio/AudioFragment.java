/*
 * Plays a list of audio items through a bound MediaPlayerService, with a seek bar, play/pause and
 * next/previous controls above a list of the same items. onViewCreated starts and binds the
 * service. The PlayerListener's onPrepared fetches a resume time, and onAudioTimeStampUpdate seeks
 * if needed and posts startPlayer, which enables the controls and starts playback while
 * updateSeeker polls every 500 ms. Play, pause, resume and end are reported through
 * callAudioFileEventAPI, and next/previous skips wait for that report's reply in the audio event
 * observer. Row actions go through view models or repositories, and onDestroyView unbinds and
 * stops the service.
 */
package com.calrilin.audio;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.audio.data.AudioTimeSpentResponse;
import com.calrilin.audio.interfaces.AudioTimeSpentUpdateListener;
import com.calrilin.audio.interfaces.PlayerListener;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.CertificateViewerActivity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.VideoListItemListener;
import com.calrilin.home.adapters.HomeContentListAdapter;
import com.calrilin.home.model.ConversationGroupInfo;
import com.calrilin.home.model.DownloadCertificateResponse;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.viewmodel.DownloadCertificateViewModel;
import com.calrilin.home.viewmodel.GroupConversationInfoViewModel;
import com.calrilin.home.viewmodel.RecommendedVideoViewModel;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.mydownloads.viewmodel.DownloadsViewModel;
import com.calrilin.network.EventNetworkConnetivityChange;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.notes.NoteFragment;
import com.calrilin.search.model.SearchVideoResponse;
import com.calrilin.search.viewmodel.SearchViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.interfaces.RatingsResponseListener;
import com.calrilin.video.model.EventScreenOrientationChange;
import com.calrilin.video.model.RatingResponse;
import com.calrilin.video.repository.VideoDetailRepository;
import com.calrilin.video.viewmodel.VideoViewModel;
import com.calrilin.watchlater.interfaces.WatchLaterResponseListener;
import com.calrilin.watchlater.repository.WatchLaterRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own listener for several things: the play/pause and arrow buttons, seek bar
 * drags, the resume-time reply from AudioViewModel, the row callbacks from HomeContentListAdapter,
 * and the result of a watch-later toggle. Most of its state lives in fields that these callbacks
 * share, so the order in which they fire matters more than any single method.
 */
public class AudioFragment extends BaseFragment implements
        SeekBar.OnSeekBarChangeListener,
        View.OnClickListener,
        AudioTimeSpentUpdateListener,
        VideoListItemListener,
        WatchLaterResponseListener {

    public static String TAG = AudioFragment.class.getSimpleName();
    public ImageView imgOrientation;
    private Context context;
    private ReplaceFragment replaceFragment;
    private HomeContentListAdapter mAdapter;
    private VideoViewModel videoViewModel;
    private SearchViewModel searchVideoViewModel;
    private String title;
    private String templeteCode;
    /**
     * Row index of the last watch-later tap, read back from the tapped view's tag.
     * onWatchLaterUpdate writes its result to whatever row this holds when the reply arrives, so a
     * second tap before the first reply redirects the first result.
     */
    private int bookmarkPosition;
    private String whichApiCall;
    private boolean isOpenForJourey;
    private String menuType;
    private String processId;
    private String categoryId;
    /**
     * The item the service reports as prepared, or the row the user tapped. Its id is what
     * callAudioFileEventAPI sends, and it is cleared in onDestroyView.
     */
    private RecomendedVideoResponse currentAudioFile;
    /**
     * Becomes true only inside startPlayer. Until then, onResume does not restart the seeker,
     * network changes are ignored, and the notes and chat row actions do nothing.
     */
    private boolean isPrepared;
    /**
     * Captured when the network drops, so that on reconnect playback resumes only if it was
     * running before; otherwise only a paused notification is built.
     */
    private boolean wasPlaying;
    /**
     * True while the user drags the seek bar. updateSeeker stops writing progress and stops
     * re-posting itself, so the thumb is not pulled back under the finger.
     */
    private boolean isSeekerMoving;
    /**
     * Id of the item to start on, passed in the arguments and matched by getStartingIndex against
     * the list; a tapped row replaces it.
     */
    private String currentAudioId;
    private Intent playerIntent;
    private String videoId;
    private String lastSearchText;
    private int currentLoadingPage;
    private boolean isFromSearch;
    private String searchType;
    private ArrayList<RecomendedVideoResponse> recomendedVideoResponse;
    private LinearLayoutManager layoutManager;
    private ImageView actionButton;
    /**
     * True between onResume and onPause. updateSeeker ends its polling loop when this is false,
     * and handleReceiver restarts it on resume.
     */
    private boolean isInForeground;
    private DownloadCertificateViewModel certificateViewModel;
    private DownloadsViewModel downloadsViewModel;
    private AlertDialog alertDialog;
    private AlertDialog deleteDialog;
    private AlertDialog networkDialog;
    /**
     * Marks a group-info request that came from a chat tap. Only then does the observer show a
     * progress dialog and open the conversation screen; a reply to any other request only stores
     * the group id.
     */
    private boolean onButtonClick;
    private Observer<Resource<ConversationGroupInfo>> videoObserver;
    private ConversationGroupInfo groupInfo;
    private GroupConversationInfoViewModel groupConversationInfoViewModel;
    private FrameLayout webPlayerLayout;
    private ProgressBar progressBar;
    private ImageView actionNext;
    private ImageView actionPrev;
    private ImageView image;
    private TextView tvFinal;
    private TextView tvDynamic;
    private SeekBar seekBar;
    /**
     * Null until onServiceConnected creates it, so playAudioAfterResumeTimeAPISuccess and
     * updateSeeker can only post once the service is bound.
     */
    private Handler seekHandler;
    private String deepLinkingVideoID;
    private AudioViewModel mAudioViewModel;
    private Observer<Resource<String>> audioEventObserver;
    /**
     * mShouldCloseWindow and mIsNextorPrevious hold what to do once the current event-tracking
     * request replies: pop the back stack, and skip to previous (0), next (1) or nowhere (-1).
     * Each callAudioFileEventAPI call overwrites both.
     */
    private boolean mShouldCloseWindow;
    private int mIsNextorPrevious;
    private String noDataMessage;
    /**
     * Accumulated search results, seeded in onViewCreated with a copy of the starting list and
     * merged with each search page by setRecommendedVideoObserverForSearch.
     */
    private SearchVideoResponse searchVideoResponse = new SearchVideoResponse();
    private boolean isNavigateToOtherScreen;
    private RecommendedVideoViewModel mViewModel;
    private RecyclerView mRecyclerView;
    private int currentPlayingIndex;
    /**
     * Continuation of playAudio: bindService delivers the service here, and only then do the
     * player, the bound flag and the seek handler exist.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only for a same-process service that returns its LocalBinder from
            // onBind.
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            player = binder.getService();
            serviceBound = true;
            // onServiceConnected runs on the main thread, so this handler posts startPlayer and
            // the seek runnable back to the UI thread.
            seekHandler = new Handler();
            player.setPlayingCallBack(new PlayerListener() {
                @Override
                public void handleNextPrev(int currentPlayingIndex) {
                    Drawable img = getResources().getDrawable(R.drawable.ic_player_next);
                    Drawable img1 = getResources().getDrawable(R.drawable.ic_player_previous);

                    img.setTint(getResources().getColor(R.color.lightGrayColor));
                    img1.setTint(getResources().getColor(R.color.lightGrayColor));

                    actionNext.setImageDrawable(img);
                    actionPrev.setImageDrawable(img1);
                    actionNext.setOnClickListener(null);
                    actionPrev.setOnClickListener(null);
                }

                @Override
                public void onShowProgressBar() {
                    if (progressBar != null) {
                        actionButton.setClickable(false);
                        actionNext.setOnClickListener(null);
                        actionPrev.setOnClickListener(null);
                        seekBar.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError() {
                    if(context != null){
                        ToastUtils.longToast(context,AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),getString(R.string.server_error)));
                    }
                   closeFragment();

                }

                @Override
                public void onPlayPause() {
                    if (player.isPlaying()) {
                        if (context != null)
                            actionButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), android.R.drawable.ic_media_pause, context.getTheme()));
                        updateSeeker();
                    } else {
                        if (context != null)
                            actionButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), android.R.drawable.ic_media_play, context.getTheme()));
                    }
                }

                @Override
                public void onPrepared(RecomendedVideoResponse currentFile, int currentIndex) {
                    AudioFragment.this.currentIndex = currentIndex;
                    currentAudioFile = currentFile;

                    callGetAudioResumeTimeAPI(currentAudioFile);

                }

                @Override
                public void onNotificationNextClick() {
                    callAudioFileEventAPI("pause", false, 1);
                }

                @Override
                public void onNotificationPrevClick() {
                    callAudioFileEventAPI("pause", false, 0);
                }

                @Override
                public void onAudioChange(RecomendedVideoResponse currentFile) {
                    updateMetaData(currentFile);
                }

                @Override
                public void onStop(boolean isCompleted) {
                    onServiceStop(isCompleted);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if(context != null){
            ToastUtils.longToast(context,AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),getString(R.string.server_error)));
            }
            closeFragment();
        }
    };

    /**
     * -1 until onPrepared supplies the index; startPlayer skips arrow handling while it is still
     * -1, and onDestroyView resets it.
     */
    private int currentIndex = -1; // current index of list

    /**
     * Posted 500 ms after the resume time has been applied. The seek bar maximum is the duration
     * in milliseconds, matching the millisecond positions that updateSeeker writes. It marks the
     * player prepared, unlocks the controls, resumes the media and builds the notification with
     * "ACTION_PLAY".
     */
    Runnable startPlayer = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                if (currentAudioFile != null)
                    updateMetaData(currentAudioFile);
                seekBar.setEnabled(true);
                if (currentIndex > -1)
                    handleNextPrevButton(currentIndex);
                seekBar.setMax(player.getDuration());
                tvFinal.setText(getTotalDuration());
                isPrepared = true;
                progressBar.setVisibility(View.GONE);
                actionButton.setClickable(true);
                actionButton.setVisibility(View.VISIBLE);
                player.resumeMedia();
                player.buildNotification("ACTION_PLAY");
            }
        }
    };
    /**
     * Posted by updateSeeker every 500 ms; each run decides whether to post itself again, which
     * forms the polling loop.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            updateSeeker();
        }
    };
    private boolean shouldShowProgress = true;
    /**
     * Set when the service connects and cleared first in onDestroyView. playAudio treats an
     * already bound service as a failure, and updateSeeker polls only while this is true.
     */
    private boolean serviceBound = false;
    private MediaPlayerService player;

    /**
     * Chooses the list endpoint used to refresh the items. The template code is checked first, so
     * "106" and "105" win over the argument. Callers pass menuType as the argument.
     * "process_list_by_category" and "MEDIPEDIA" take the process and category ids; any other
     * value is itself passed to callRecomendedVideoListAPI as the API name.
     */
    private void callAPI(String whichApiCall) {
        if (templeteCode.equals("106"))
            callWatchLaterAPI();
        else if (templeteCode.equals("105")) {
            callMyHistoryListAPI();
        } else if (whichApiCall.equals("process_list_by_category")) {
            if (context != null && context instanceof HomeActivity)
                ((HomeActivity) context).enableViews(true);
            callCourseByProcessIdAPI(processId, categoryId);
        } else if (whichApiCall.equals("MEDIPEDIA")){
            callCourseAPIForMedipedia(whichApiCall,processId,categoryId);
        }
        else {
            callRecomendedVideoListAPI(whichApiCall);

        }
    }

    /**
     * Linear search for currentAudioId, compared case-insensitively, where the first match wins.
     * For ids [a, b, c] and currentAudioId "B" it returns 1. It returns -1 for a null or empty
     * list, no match, or a null id, because equalsIgnoreCase(null) is false.
     */
    private int getStartingIndex() {
        int index = -1;
        if (recomendedVideoResponse != null && !recomendedVideoResponse.isEmpty()) {
            for (int i = 0; i < recomendedVideoResponse.size(); i++) {
                if (recomendedVideoResponse.get(i).getId().equalsIgnoreCase(currentAudioId)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * The reply goes to the observer that onDownloadCertificateClicked registers just before this
     * call.
     */
    private void callCertificateDataAPI(String videoId, String stringIsoCode) {
        if (context == null) return;
        if (NetworkManager.isNetworkAvailable(context)) {
            certificateViewModel.getCertificateData(AppSharedPref.getString(context, "apiToken", ""), videoId, stringIsoCode);


        } else {
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));
        }
    }

    /**
     * The reply arrives in onAudioTimeStampUpdate, since this fragment is passed as the listener.
     * Without network only a toast appears, so playAudioAfterResumeTimeAPISuccess and startPlayer
     * are not reached.
     */
    private void callGetAudioResumeTimeAPI(RecomendedVideoResponse currentAudioFile) {
        if (context != null) {
            if (NetworkManager.isNetworkAvailable(context)) {
                String apiToken = AppSharedPref.getString(context, "apiToken", "");
                if (currentAudioFile != null)
                    mAudioViewModel.getAudioTimeSpent(apiToken, currentAudioFile.getId(), this);
            } else {
                if (context != null) {
                    ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));

                }
            }
        }
    }

    /**
     * The result reaches videoObserver, which setGroupInfoObserver registers before this call.
     */
    private void callGroupConversationInfoAPI(String apiToken, String courseId, RecomendedVideoResponse recomendedVideoResponse) {
        if (NetworkManager.isNetworkAvailable(context))
            groupConversationInfoViewModel.getGroupConversationInfo(apiToken, courseId, recomendedVideoResponse);
        else
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));
    }

    /**
     * Fetches the history list; its result is handled through mViewModel like the other list
     * endpoints.
     */
    private void callMyHistoryListAPI() {
        if (context == null) return;
        if (NetworkManager.isNetworkAvailable(context)) {
            mViewModel.getMyHistoryDetail(AppSharedPref.getString(context, "apiToken", ""), "view_history");
        } else {
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));

        }
    }

    /**
     * The host's SCORM flag is sent with the request and then cleared, whether or not the network
     * was available.
     */
    private void callRecomendedVideoListAPI(String whichApiCall) {
        if (context == null) return;
        // The catch also absorbs a ClassCastException if the host is not a HomeActivity.
        try {
            if (NetworkManager.isNetworkAvailable(context)) {
                mViewModel.getRecommendeVideo(AppSharedPref.getString(context, "apiToken", ""), whichApiCall, ((HomeActivity) context).isScormOpen());
            } else {
                ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));
            }
            ((HomeActivity) context).setIsScormOpen(false);
        } catch (Exception e) {
            LogManager.printStackTrace(e);

        }

    }

    /**
     * Requests the "search_list" endpoint through searchVideoViewModel; pages arrive in
     * setRecommendedVideoObserverForSearch.
     */
    private void callRecommendedVideoListAPI(String processId, String categoryId, boolean openFirstTime, String whichApiCall) {
        if (context == null) return;
        if (NetworkManager.isNetworkAvailable(context)) {
            searchVideoViewModel.getSearchVideoDetail(AppSharedPref.getString(context, "apiToken", ""), "search_list", categoryId, processId, openFirstTime, whichApiCall);
        } else {
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));


        }
    }

    /**
     * Leaves the screen by replaying the host's back press; when detached there is no activity and
     * nothing happens.
     */
    private void closeFragment() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Decides whether a row's media can be downloaded now, needs a mobile-data confirmation,
     * should be queued, or is already in progress. The whole flow sits in one try, so any failure
     * is only logged.
     */
    private void downloadFile(RecomendedVideoResponse file) {
        try {
            // Number shown in the mobile-data warning. It stays "100" unless the saved preference
            // holds a non-empty value other than "0".
            String downloadSizeWarning = "100";
            if (context != null) {
                String data = AppSharedPref.getString(context, "video_download_size_warning", "0");
                if (data != null && !data.isEmpty() && !data.equals("0")) {
                    downloadSizeWarning = data;
                }

            }
            LogManager.d(TAG, downloadsViewModel.getDownloadStatus(file.getId()) + "");
            // Tags the item with the logged-in user and the time in whole seconds; epoch
            // milliseconds divided by 1000 drop the fraction.
            file.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
            file.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);

            final int status = downloadsViewModel.getDownloadStatus(file.getId());
            if (!NetworkManager.isNetworkAvailable(getActivity())) {
                ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));

            } else {
                // Status 0 starts a download; 1, 2 and 4 show the same in-progress toast, 3
                // reports that the item is already queued, and any other value does nothing.
                switch (status) {
                    case 0: // not downloaded yet
                        // With no online size the item is silently skipped, because the space and
                        // mobile-data checks need that size.
                        if (file.getFileSizeOnline() != null && !file.getFileSizeOnline().isEmpty()) {
                            try {
                                final long meidaFileSize = Long.parseLong(file.getFileSizeOnline());

                                // The size must be positive and below the free internal space. A
                                // size of 0 is refused like one that does not fit, and the message
                                // replaces "%@" with the formatted required size.
                                if (!(meidaFileSize > 0 && meidaFileSize < AppFileManager.getInternalMenoryAvailableSpace(context))) {
                                    String message = AppUtils.getStringResource(DAPApplication.getStringByKey("unable_to_download_package,_as_%1$s_space_is_required_to_download_it!"),getResources().getString(R.string.low_memory_warning));
                                    if (message != null && !message.isEmpty()) {
                                        message = message.replace("%@", AppConstants.getSize(meidaFileSize));
                                    }
                                    ToastUtils.showToast(context, message, 0);
                                    return;
                                }
                                // On a non-WiFi connection above the size threshold the user must
                                // confirm first; showMobileDataWarning then runs the same
                                // start-or-queue step.
                                if (!NetworkManager.isWiFiConnected(context) && AppUtils.isFileSizeHigher(meidaFileSize, context)) {
                                    String message = AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_about_to_download_a_package_of_more_than_100_mb_on_mobile_data._do_you_want_to_proceed?") ,getString(R.string.download_on_mobile_data_warning));
                                    if (message != null && !message.isEmpty()) {
                                        message = message.replace("%@", downloadSizeWarning);
                                    }
                                    showMobileDataWarning(message, file);
                                } else {
                                    // Only one download runs at a time; later requests go to the
                                    // view model's queue.
                                    if (!downloadsViewModel.isDownloadingMedia())
                                        downloadMedia(file);
                                    else {
                                        ToastUtils.showToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("added_to_download_queue"), getString(R.string.added_to_queue)), 0);
                                        downloadsViewModel.addToDownloadQueue(file);
                                    }
                                }

                            } catch (NumberFormatException e) {
                                LogManager.printStackTrace(e);
                            }

                        }

                        break;
                    case 1:
                        ToastUtils.showToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"),getString(R.string.download_in_progress)), 0);
                        break;
                    case 2:
                        ToastUtils.showToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"),getString(R.string.download_in_progress)), 0);
                        break;
                    case 3: // already queued
                        ToastUtils.showToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("already_added_to_download_queue"),getString(R.string.already_added_to_queue)), 0);
                        break;
                    case 4:
                        ToastUtils.showToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"),getString(R.string.download_in_progress)), 0);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void downloadMedia(RecomendedVideoResponse file) {
        if (context == null) return;
        if (NetworkManager.isNetworkAvailable(context)) {
            downloadsViewModel.downloadMedia(AppSharedPref.getString(context, "apiToken", ""), file);
        } else {
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),(getString(R.string.please_check_internet))));

        }
    }

    /**
     * Keys mirror getInstance. Defaults are empty strings, page -1 and a null current id, and a
     * read failure only logs, leaving the fields unset. onAttach calls this before it stores the
     * context.
     */
    private void getBundleData() {
        try {
            if (getArguments() != null) {
                whichApiCall = getArguments().getString("which_api_call", "");
                isOpenForJourey = getArguments().getBoolean("is_from_journey", false);
                templeteCode = getArguments().getString("templete_code", "");
                menuType = getArguments().getString("menu_type", "");
                processId = getArguments().getString("process_id", "");
                categoryId = getArguments().getString("category_id", "");
                lastSearchText = getArguments().getString("last_search_text", "");
                currentLoadingPage = getArguments().getInt("current_loading_page", -1);
                isFromSearch = getArguments().getBoolean("is_from_search", false);
                searchType = getArguments().getString("search_type", "");
                recomendedVideoResponse = getArguments().getParcelableArrayList("video");
                currentAudioId = getArguments().getString("current_audio_id", null);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }


    }

    /**
     * Returns seconds as a float string for event tracking. Minutes are split off and then
     * multiplied back, so the result is the whole-second position: 125,400 ms gives 125 s, then 2
     * min, then 120 + 5 = 125, then "125.0". It returns null before the service is bound or after
     * detach.
     */
    private String getElapsedTime() {
        try {
            if (player != null && context != null) {
                int cuurentSecond = player.getCurrentPosition() / 1000;
                int currentMinute = cuurentSecond / 60;
                currentMinute = currentMinute * 60;
                cuurentSecond = cuurentSecond % 60;
                currentMinute = currentMinute + cuurentSecond;
                return String.valueOf((float) currentMinute);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return null;
    }


    /**
     * Factory that packs all navigation state into the arguments. The list and currentFileId
     * decide what plays first, and the rest is kept so the list can be refreshed from the same
     * source.
     */
    public static AudioFragment getInstance(ArrayList<RecomendedVideoResponse> recomendedVideoResponse, String currentFileId, String whichApiCall, String scormData, boolean isFromJourney, String menuType, String templeteCode, String processId, String categoryId, String searchText, int currentPage, boolean isFromSearch, String searchType) {
        AudioFragment webViewFragment = new AudioFragment();
        Bundle args = new Bundle();
        args.putString("which_api_call", whichApiCall);
        args.putString("scorm_json", scormData);
        args.putBoolean("is_from_journey", isFromJourney);
        args.putString("menu_type", menuType);
        args.putString("templete_code", templeteCode);
        args.putString("process_id", processId);
        args.putString("category_id", categoryId);
        args.putString("last_search_text", searchText);
        args.putInt("current_loading_page", currentPage);
        args.putBoolean("is_from_search", isFromSearch);
        args.putString("search_type", searchType);
        args.putParcelableArrayList("video", recomendedVideoResponse);
        args.putString("current_audio_id", currentFileId);
        webViewFragment.setArguments(args);
        return webViewFragment;
    }

    /**
     * Full display size in pixels from the system resources, used to stretch the player in
     * landscape.
     */
    static public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    static public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Formats the duration as mm:ss without rolling minutes into hours: 3,725,000 ms gives 3725 s,
     * which is "62:05". It falls back to "00:00" when there is no player or context.
     */
    private String getTotalDuration() {
        try {
            if (player != null && context != null) {
                int total = player.getDuration() / 1000;
                int mint = total / 60;
                int sec = total % 60;

                return String.format(Locale.getDefault(), "%02d", mint) +
                        ":" + String.format(Locale.getDefault(), "%02d", sec);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return "00:00";

    }

    /**
     * Whole seconds as a string, or null before the service is bound; callers check for null
     * before parsing it.
     */
    private String getTotalDurationInSecond() {
        try {
            if (player != null && context != null) {
                int total = player.getDuration() / 1000;
                return String.valueOf(total);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return null;
    }

    /**
     * Runs on every resume so the seek bar catches up with the position reached while the screen
     * was in the background.
     */
    private void handleReceiver() {
        if (isPrepared && player != null)
            updateSeeker();
        startService();
    }

    /**
     * The event is sent before the state change, so getElapsedTime reads the position at the
     * moment of the tap; -1 means no skip follows the reply.
     */
    private void onClickPlayPause() {
        if (player != null) {
            if (player.isPlaying()) {
                callAudioFileEventAPI("pause", false, -1);
                player.pauseMedia();
            } else {
                callAudioFileEventAPI("resume", false, -1);
                player.resumeMedia();
            }
        }

    }

    /**
     * Builds and shows the rating dialog for one row. Submission goes through submitRating, and
     * success closes the dialog and reloads the list.
     */
    private void onShowRatingDialog(RecomendedVideoResponse object) {
        View ratingDialogLayout =
                LayoutInflater.from(context)
                        .inflate(R.layout.rating_menu_popup_dialog, null);
        RatingBar ratingBar = ratingDialogLayout.findViewById(R.id.ratingBar);
        TextView txtSubmit = ratingDialogLayout.findViewById(R.id.btn_sub_rating);
        txtSubmit.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("submit"), context.getString(R.string.submit)));
        ratingBar.setOnRatingBarChangeListener((ratingBar1, score, b) -> {
            try {
                // Submit is enabled only for a non-zero score, so clearing the stars disables it.
                if (score > 0.0f) {
                    txtSubmit.setEnabled(true);
                } else {
                    txtSubmit.setEnabled(false);
                }


                // Lifts a partial first star to a full one: 0.5 becomes 1.0. Scores of 0.4 or less
                // stay as they are.
                if (score < 1.0f && score > .4f) {
                    ratingBar1.setRating(1.0f);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        });
        if (object != null) {
            try {
                // Pre-fills the user's earlier rating. A value that does not parse is logged and
                // leaves the bar at its default.
                ratingBar.setRating(Float.valueOf(object.getUsrRating()));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(ratingDialogLayout);
        AlertDialog popDialog = dialogBuilder.create();

        txtSubmit.setOnClickListener(v -> {
            ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"),context.getString(R.string.please_wait)));
            submitRating(ratingBar.getRating(), new RatingsResponseListener() {
                @Override
                public void onRatingsError(String message) {
                    try {
                        ProgressUtils.hideProgressDialog(context);
                       ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),(context.getString(R.string.server_error))));

                    } catch (Exception e) {
                        LogManager.printStackTrace(e);

                    }
                }

                @Override
                public void onRatingsSaved(RatingResponse response) {
                    try {

                        ProgressUtils.hideProgressDialog(context);
                        if (popDialog.isShowing())
                            popDialog.dismiss();
                        // After a successful rating the list is fetched again through callAPI.
                        if (menuType != null && !menuType.isEmpty())
                            callAPI(menuType);
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("rating_submitted_successfully"),(context.getString(R.string.rating_submitted))));


                    } catch (Exception ex) {
                        LogManager.printStackTrace(ex);

                    }
                }
            }, object);
        });
        // Both views stay invisible until the show listener makes them visible and slides them in
        // from opposite sides.
        txtSubmit.setVisibility(View.INVISIBLE);
        ratingBar.setVisibility(View.INVISIBLE);
        popDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        popDialog.setOnShowListener(arg0 -> {
            try {
                txtSubmit.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.VISIBLE);
                txtSubmit.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left));
                ratingBar.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right));
            } catch (Resources.NotFoundException e) {
                LogManager.printStackTrace(e);
            }
        });
        popDialog.show();
    }

    private void playAudio() {
        // Only the first item's audio URL is checked before the service is started.
        if (NetworkManager.isNetworkAvailable(context)) {
        /*An already bound service or an unplayable list closes the screen*/
            if (serviceBound || recomendedVideoResponse == null || recomendedVideoResponse.isEmpty() || recomendedVideoResponse.get(0).getAudioURL() == null || recomendedVideoResponse.get(0).getAudioURL().isEmpty()) {
                if (this.context != null) {
                    ToastUtils.longToast(this.context, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));

                }
                closeFragment();
                return;
            }
            // When the current id is not in the list, no service is started and the screen stays
            // without playback.
            int position = getStartingIndex();
            if (position != -1) {
                // The service receives the whole list and the start index, so next and previous
                // are resolved inside the service.
                playerIntent = new Intent(getActivity(), MediaPlayerService.class);
                playerIntent.putParcelableArrayListExtra("media", recomendedVideoResponse);
                playerIntent.putExtra("title", recomendedVideoResponse.get(position).getTitle());
                playerIntent.putExtra("init_index", position);

                // From Android O on, a background start needs startForegroundService, and the
                // service must then promote itself to the foreground within a few seconds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(playerIntent);
                } else {
                    context.startService(playerIntent);
                }
                // BIND_AUTO_CREATE binds to the service just started; onServiceConnected continues
                // the setup.
                context.bindService(playerIntent, connection, Context.BIND_AUTO_CREATE);
            }
        } else {
            if (context != null) {
                ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            }
            closeFragment();
        }
    }

    /**
     * The server time is parsed as a float and truncated: "42.7" becomes 42. With a 300 s track,
     * 42 seeks to 42,000 ms and reports "resume". A value of 0, an empty string from the error
     * path, or 300 and above reports "start" from the beginning. In both cases playback begins 500
     * ms later in startPlayer.
     */
    private void playAudioAfterResumeTimeAPISuccess(String resumeTime) {
        int resumeTimeInSecond = 0;
        try {
            if (resumeTime != null && !resumeTime.isEmpty()) {
                resumeTimeInSecond = (int) Float.parseFloat(resumeTime);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);

        }
        if (resumeTimeInSecond != 0 && getTotalDurationInSecond() != null && resumeTimeInSecond < Integer.parseInt(getTotalDurationInSecond())) {
            player.setSeekerValue(resumeTimeInSecond * 1000);
            updateSeeker();
            callAudioFileEventAPI("resume", false, -1);

        } else {
            callAudioFileEventAPI("start", false, -1);

        }
        seekHandler.postDelayed(startPlayer, 500);
    }


    /**
     * Replaces the playing list's contents in place, keeping only items whose source is exactly
     * "audio"; the same list object was given to the adapter, so a notify is enough. When the
     * current list or the new response is empty or null, nothing changes.
     */
    private void prepareAudioFileList(List<RecomendedVideoResponse> response) {
        if (recomendedVideoResponse != null && !recomendedVideoResponse.isEmpty() && response != null && !response.isEmpty()) {

            recomendedVideoResponse.clear();
            for (RecomendedVideoResponse audioResponse : response) {
                if (audioResponse.getSource().equals("audio"))
                    recomendedVideoResponse.add(audioResponse);
            }
            mAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Called after every status that ends a certificate request, so this fragment's certificate
     * observer is removed.
     */
    private void removeObserver() {
        try {
            if (certificateViewModel != null)
                certificateViewModel.removeObserver(this);

        } catch (Exception e) {
            LogManager.printStackTrace(e);

        }
    }

    /**
     * Each reply with status 0, 1 or 3 completes whatever callAudioFileEventAPI left pending: the
     * progress dialog is hidden, the back stack is popped if a close was asked for, and the player
     * skips according to mIsNextorPrevious. So a skip happens whether the tracking call succeeded
     * or failed.
     */
    private void setAudioEventObserver() {
        audioEventObserver = (Observer<Resource<String>>) response -> {
            if (response != null) {
                switch (response.status) {
                    case 0:
                    case 1:
                    case 3:
                        if (context != null)
                            ProgressUtils.hideProgressDialog(context);
                        try {
                            if (mShouldCloseWindow)
                                replaceFragment.popBackstack();
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }

                        if (mIsNextorPrevious == 0) {
                            player.skipToPrevious();
                        } else if (mIsNextorPrevious == 1) {
                            player.skipToNext(false);
                        }
                        break;
                }
            }
        };
        // Bound to the view lifecycle, so replies after onDestroyView are not delivered.
        mAudioViewModel.init().observe(getViewLifecycleOwner(), audioEventObserver);
    }

    /**
     * Status 0 opens the certificate viewer only with a non-empty image URL, and null data shows
     * the error toast. Status 6 shows a wait dialog, 1 and 3 show an error, and 4 shows the
     * offline toast. Unlike the other observers, this one is tied to the fragment lifecycle rather
     * than the view's.
     */
    private void setCertificateObserver() {

        Observer<Resource<DownloadCertificateResponse>> courseDataObserver = response -> {
            if (response != null) {
                switch (response.status) {

                    case 0: // success
                        DownloadCertificateResponse data = response.data;
                        if (data != null) {
                            String url = data.getCertImgPath();
                            String title = data.getCertName();
                            if (url != null && !url.isEmpty()) {
                                Intent intent = new Intent(context, CertificateViewerActivity.class);
                                intent.putExtra("extra_url", url);
                                intent.putExtra("extra_title", title);
                                startActivity(intent);

                            }

                        } else {
                            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));


                        }
                        if (context != null)
                            ProgressUtils.hideProgressDialog(context);
                        removeObserver();
                        break;
                    case 6: // loading
                        if (context != null) {
                            ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));

                        }
                        break;

                    case 1:
                    case 3:
                        if (context != null) {
                            ProgressUtils.hideProgressDialog(context);
                        }
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        removeObserver();

                        break;
                    case 4: // no internet
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        removeObserver();
                        break;

                }
            }
        };
        certificateViewModel.init().observe(this, courseDataObserver);
    }

    /**
     * Updates the elapsed label as mm:ss from the player position: 125,400 ms gives 2 min 5 s,
     * which is "02:05".
     */
    private void setElapsedTime() {
        try {
            if (player != null && context != null) {
                int cuurentSecond = player.getCurrentPosition() / 1000;
                int currentMinute = cuurentSecond / 60;
                cuurentSecond = cuurentSecond % 60;


                String currentTime = String.format(Locale.getDefault(), "%02d", currentMinute) +
                        ":" + String.format(Locale.getDefault(), "%02d", cuurentSecond);


                tvDynamic.setText(currentTime);


            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * A success stores the group id on the host and opens the conversation only for a chat tap.
     * Statuses 1 and 3 set the host's group id to 0. After success or failure the tap flag is
     * cleared and the dialog hidden.
     */
    private void setGroupInfoObserver() {
        videoObserver = (Observer<Resource<ConversationGroupInfo>>) response -> {
            if (response != null) {
                switch (response.status) {
                    case 0: // success
                        groupInfo = response.data;
                        if (groupInfo != null) {
                            if (context instanceof HomeActivity) {
                                ((HomeActivity) context).setGroupId(groupInfo.getGroupId());
                            }
                            if (onButtonClick)
                                AppUtils.openConversationScreen(groupInfo.getGroupId(), context);
                        }

                        onButtonClick = false;
                        ProgressUtils.hideProgressDialog(context);

                        break;
                    case 6: // loading
                        if (onButtonClick) {

                            ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                        }

                        break;

                    case 1:
                    case 3:
                        if (context instanceof HomeActivity) {
                            ((HomeActivity) context).setGroupId(0);
                        }
                        onButtonClick = false;
                        ProgressUtils.hideProgressDialog(context);
                        break;
                }
            }
        };
        groupConversationInfoViewModel.init().observe(getViewLifecycleOwner(), videoObserver);
    }

    /**
     * Successful non-empty results are filtered into the playing list; an empty success leaves the
     * list as it was and only hides the dialog.
     */
    private void setRecommendedVideoObserver() {
        Observer<Resource<List<RecomendedVideoResponse>>> mObserver = response -> {
            if (response != null) {
                switch (response.status) {
                    case 0: // success
                        List<RecomendedVideoResponse> data = response.data;
                        if (data != null && !data.isEmpty()) {

                            prepareAudioFileList(data);

                        }
                        if (context != null) {
                            ProgressUtils.hideProgressDialog(context);

                        }

                        break;
                    case 6: // loading
                        break;

                    case 1:
                        if (context != null) {
                            ProgressUtils.hideProgressDialog(context);
                        }
                        break;
                    case 3: // error
                        if (context != null) {
                            ProgressUtils.hideProgressDialog(context);

                        }
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        break;
                    case 4: // no internet
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));

                    default:
                        break;
                }
            }
        };
        mViewModel.init().observe(getViewLifecycleOwner(), mObserver);
    }

    private void setRecommendedVideoObserverForSearch() {
        Observer<Resource<SearchVideoResponse>> mObserver = response -> {
            if (response != null) {
                // The same accumulated list object is read on every reply and is changed in place
                // below.
                List<RecomendedVideoResponse> data = searchVideoResponse.getData();

                switch (response.status) {
                    case 0: // success
                        try {
                            // This local shadows the field, so the field is reached through this.,
                            // which inside the lambda refers to the fragment.
                            SearchVideoResponse searchVideoResponse = response.data;
                            if (searchVideoResponse != null && searchVideoResponse.getData() != null && !searchVideoResponse.getData().isEmpty()) {


                                // Each incoming item is removed and then appended, using the
                                // item's equals. Holding [A, B] and receiving [B, C] gives [A] and
                                // then [A, B, C], so no duplicates build up across pages.
                                for (RecomendedVideoResponse resp : searchVideoResponse.getData()) {
                                    data.remove(resp);
                                }
                                data.addAll(searchVideoResponse.getData());
                                this.searchVideoResponse.setData(data);
                                this.searchVideoResponse.setPage(searchVideoResponse.getPage());
                                this.searchVideoResponse.setTotal(searchVideoResponse.getTotal());
                                // The merged results are filtered into the playing list, which
                                // holds only audio items.
                                prepareAudioFileList(data);


                            } else {
                                // An empty search clears the accumulated results.
                                data.clear();//to remove old data after flushing search
                                this.searchVideoResponse.setData(data);
                            }
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                        try {
                            if (context != null)
                                ProgressUtils.hideProgressDialog(context);

                        } catch (Exception e) {
                            LogManager.printStackTrace(e);

                        }
                        break;

                    case 6: // loading
                        if (context != null) {
                            ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                        }

                        break;

                    case 3: // error
                        if (context != null)
                            ProgressUtils.hideProgressDialog(context);
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));

                        break;
                    case 4: // no internet
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));

                        break;
                    // Status 1 also clears the accumulated results, like an empty success.
                    case 1: // no data
                        try {
                            if (context != null)
                                ProgressUtils.hideProgressDialog(context);

                        } catch (Exception e) {
                            LogManager.printStackTrace(e);

                        }
                        try {
                            data.clear();//to remove old data after flushing search
                            this.searchVideoResponse.setData(data);
                            mAdapter.notifyDataSetChanged();

                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }

                        break;




                }
            }
        };
        searchVideoViewModel.init().observe(getViewLifecycleOwner(), mObserver);

    }

    /**
     * Sets up a vertical list backed directly by recomendedVideoResponse. The bookmark callback
     * toggles watch-later for the tapped row.
     */
    private void setRecyclerView() {
        if (context == null) return;
        try {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            layoutManager.scrollToPositionWithOffset(0, 0);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.scrollToPosition(0);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            RecyclerViewItemDecoration itemDecoration = new RecyclerViewItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation());
            mRecyclerView.addItemDecoration(itemDecoration);

            mAdapter = new HomeContentListAdapter(context, recomendedVideoResponse, AudioFragment.this, templeteCode, view -> {
                // The cast expects the adapter to put the row index on the view's tag as an
                // Integer.
                bookmarkPosition = (int) view.getTag();
                RecomendedVideoResponse videoResponse = recomendedVideoResponse.get(bookmarkPosition);
                // For menu type "CMI", an item whose file path is present but empty shows an
                // unavailable-link dialog instead of toggling watch-later.
                if (videoResponse != null && videoResponse.getFilePath() != null && (videoResponse.getFilePath()).isEmpty() && menuType.equals("CMI")) {
                    showInvalidURLDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("link_is_not_available_now"), getString(R.string.inalid_url)));

                } else {
                    bookmarkPosition = (int) view.getTag();
                    if (NetworkManager.isNetworkAvailable(context)) {
                        ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                        // "0" means the item is not bookmarked, so it sends "true"; any other
                        // value sends "false". The result returns through onWatchLaterUpdate or
                        // onError.
                        if ("0".equalsIgnoreCase(recomendedVideoResponse.get(bookmarkPosition).getIsWatchLater())) {
                            WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(context, "apiToken", ""), "update_watch_later", recomendedVideoResponse.get(bookmarkPosition).getId(), "true", AudioFragment.this);
                        } else {
                            WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(context, "apiToken", ""), "update_watch_later", recomendedVideoResponse.get(bookmarkPosition).getId(), "false", AudioFragment.this);
                        }
                    } else {
                        ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    }

                }

            }, deepLinkingVideoID, true);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            LogManager.printStackTrace(e);

        }


    }


    /**
     * Clears the title, which updateMetaData later sets, and hides the host's FAB and footer while
     * audio plays.
     */
    private void setUpToolbar() {
        try {
            if (context != null && context instanceof HomeActivity) {
                ((HomeActivity) context).setTitle("");
                ((HomeActivity) context).enableViews(true);
                ((HomeActivity) context).setFabView(false, null, 0);
                ((HomeActivity) context).setFooterVisibilty(false);

            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }

    }

    /**
     * Landscape hides the toolbar and gives the player frame the full screen size; portrait shows
     * the toolbar with a 3000 ms delay and restores a fixed frame height. Without an activity,
     * requireNonNull throws, and the exception is only logged.
     */
    private void settingOnConfigurationChange(int orientation) {
        try {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                Objects.requireNonNull(getActivity());
                ((HomeActivity) getActivity()).showHideToolbar(false, AppConstants.TOOLBAR_HIDE_DELAY);
                webPlayerLayout.setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(), getScreenHeight()));

            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                Objects.requireNonNull(getActivity());
                ((HomeActivity) getActivity()).showHideToolbar(true, 3000);
                webPlayerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.webview_height)));

            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Reuses the two-button dialog layout as a one-button notice: the yes button is hidden and the
     * other reads "OK".
     */
    private void showInvalidURLDialog(String message) {
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(context);
        LayoutInflater li2 = getLayoutInflater();
        @SuppressLint("InflateParams") View promptsView2 = li2.inflate(R.layout.delete_all_dialog, null);

        TextView dialogText, noButton;
        TextView deleteIt;
        dialogText = promptsView2.findViewById(R.id.dialogText);
        noButton = promptsView2.findViewById(R.id.no_button);

        deleteIt = promptsView2.findViewById(R.id.deleteIt);

        deleteIt.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        deleteIt.setVisibility(View.GONE);
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
        dialogText.setText(message);

        noButton.setOnClickListener(v -> {
            if (deleteDialog != null)
                deleteDialog.dismiss();
        });
        alertDialogBuilder2.setView(promptsView2);
        // create alert dialog
        deleteDialog = alertDialogBuilder2.create();
        // show it
        deleteDialog.show();
        try {
            // The saved button color wins over the resource color; it is applied after show, once
            // the views are on screen.
            int btnBgColorPrimary = AppSharedPref.getInt(context, "btnBgColorPrimary", ContextCompat.getColor(context, R.color.btnBgColorPrimary));
            noButton.setTextColor(btnBgColorPrimary);
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);

        }
    }

    /**
     * Non-cancelable yes/no prompt before a large mobile-data download. Yes starts the download or
     * queues it, exactly like the WiFi path in downloadFile.
     */
    private void showMobileDataWarning(String message, RecomendedVideoResponse file) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater li = getLayoutInflater();
        @SuppressLint("InflateParams") View promptsView = li.inflate(R.layout.delete_all_dialog, null);

        TextView dialogText, noButton;
        TextView deleteIt;
        dialogText = promptsView.findViewById(R.id.dialogText);
        noButton = promptsView.findViewById(R.id.no_button);

        deleteIt = promptsView.findViewById(R.id.deleteIt);

        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)));
        deleteIt.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        dialogText.setText(message);

        noButton.setOnClickListener(v -> {
            if (networkDialog != null)
                networkDialog.dismiss();
        });
        deleteIt.setOnClickListener(v -> {
            if (networkDialog != null)
                networkDialog.dismiss();
            if (!downloadsViewModel.isDownloadingMedia())
                downloadMedia(file);
            else {
                ToastUtils.showToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("added_to_download_queue"), getString(R.string.added_to_queue)), 0);
                downloadsViewModel.addToDownloadQueue(file);
            }

        });

        alertDialogBuilder.setView(promptsView);

        alertDialogBuilder.setCancelable(false);
        // create alert dialog
        networkDialog = alertDialogBuilder.create();
        // show it
        networkDialog.show();
        try {
            int btnBgColorPrimary = AppSharedPref.getInt(context, "btnBgColorPrimary", ContextCompat.getColor(context, R.color.btnBgColorPrimary));
            deleteIt.setTextColor(btnBgColorPrimary);
            noButton.setTextColor(btnBgColorPrimary);
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);

        }
    }

    /**
     * Only once playback is prepared and the screen is in front: playing audio is paused and
     * reported before the notes screen is pushed on top.
     */
    private void startNotesActivity(RecomendedVideoResponse data) {
        try {
            if (isPrepared && isInForeground) {
                if (player != null && player.isPlaying()) {
                    callAudioFileEventAPI("pause", false, -1);
                    player.pauseMedia();
                }
                if (replaceFragment != null)
                    replaceFragment.addFragment(NoteFragment.getInstance(data, false), NoteFragment.class.getName(), true);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }


    }

    /**
     * Sends the rating as text, so 3.0f becomes "3.0". If there is no logged-in user name, the
     * progress dialog is hidden and nothing is sent. The server reply goes to the passed listener.
     */
    private void submitRating(float mRating, final RatingsResponseListener listener, RecomendedVideoResponse file) {
        if (NetworkManager.isNetworkAvailable(context)) {
            try {
                LoginRepository loginRepository = LoginRepository.getInstance();
                LoginEntity user = loginRepository.getLoggedInUser();
                if (user != null && user.getUserName() != null && !user.getUserName().isEmpty()) {
                    VideoDetailRepository videoDetailRepository = VideoDetailRepository.getInstance();
                   videoDetailRepository.saveRatings(AppSharedPref.getString(context, "apiToken", ""), String.valueOf(mRating),file.getId(),file.getSource(), user.getUserName(),file.getTitle(),listener);

                } else {
                    ProgressUtils.hideProgressDialog(context);
                }
            } catch (Exception ex) {
                LogManager.printStackTrace(ex);
                ProgressUtils.hideProgressDialog(context);
            }
        }else {
            ProgressUtils.hideProgressDialog(context);
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), context.getString(R.string.please_check_internet)));
        }
    }

    /**
     * Loads the artwork, puts the title on the host toolbar and marks the row as playing. It uses
     * mAdapter, so it must run after setRecyclerView.
     */
    private void updateMetaData(RecomendedVideoResponse currentFile) {
        if (currentFile != null) {
            if (context != null) {
                Glide.with(context).load(currentFile.getImgDefault()).into(image);
                ((HomeActivity) context).setTitle(currentFile.getTitle());
                mAdapter.setCurrentPlayingObject(currentFile);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The polling loop writes the position in milliseconds and re-posts itself while bound, not
     * dragging, playing and in front; any failing condition ends it. onPlayPause, handleReceiver,
     * onStopTrackingTouch and the resume seek start it again.
     */
    private void updateSeeker() {
        if (serviceBound && !isSeekerMoving) {
            if (player != null && player.isPlaying() && isInForeground) {
                seekBar.setProgress(player.getCurrentPosition());
                seekHandler.postDelayed(run, 500);

            }
        }
    }

    /**
     * Reports a playback event with the item id, total seconds, current time and elapsed seconds.
     * The close and skip requests are stored before sending, so the audio event observer acts on
     * the latest call. Without a context no token is read, nothing is sent, and the observer never
     * runs for this call.
     */
    public void callAudioFileEventAPI(String event_type, boolean shouldCloseWindow, int isNextorPrevious) {
        if (shouldCloseWindow) {
            try {
                if (context != null)
                    ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        try {
            String token = null;
            if (context != null)
                token = AppSharedPref.getString(context, "apiToken", "");
            if (token != null) {
                String totalSeconds = getTotalDurationInSecond();
                String elapsedTime = getElapsedTime();
                this.mShouldCloseWindow = shouldCloseWindow;
                this.mIsNextorPrevious = isNextorPrevious;
                String currentAudioFileId = null;
                if (currentAudioFile != null)
                    currentAudioFileId = currentAudioFile.getId();
                mAudioViewModel.audioFileEventTracking(token, currentAudioFileId, event_type, totalSeconds, AppUtils.getCurrentTimeInSecond(), elapsedTime);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Fetches the course list for the given process and category through mViewModel.
     */
    public void callCourseAPIForMedipedia(String apiName, String processId, String categoryId) {
        if (context == null) return;
        if (NetworkManager.isNetworkAvailable(context)) {
            mViewModel.getCourseForMedipedia(AppSharedPref.getString(context, "apiToken", ""), apiName, processId, categoryId);
        } else {
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), (getString(R.string.please_check_internet))));

        }
    }

    /**
     * Uses the "courses_list_by_category" endpoint for the given process and category.
     */
    public void callCourseByProcessIdAPI(String processId, String categoryId) {
        if (context == null) return;
        if (NetworkManager.isNetworkAvailable(context)) {
            mViewModel.getCourseByProcessId(AppSharedPref.getString(context, "apiToken", ""), "courses_list_by_category", processId, categoryId);

        } else {
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), (getString(R.string.please_check_internet))));

        }
    }

    /**
     * Fetches the watch-later list when the template code selects it.
     */
    public void callWatchLaterAPI() {
        if (context == null) return;
        if (NetworkManager.isNetworkAvailable(context)) {
            mViewModel.getWatchLaterList(AppSharedPref.getString(context, "apiToken", ""), "watch_later_list");
        } else {
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), (getString(R.string.please_check_internet))));
        }
    }

    /**
     * Enables an arrow with a white tint and this fragment as its listener, and disables it with a
     * grey tint and no listener. For three items, index 0 enables only next, 1 enables both, and 2
     * enables only previous. A single item disables both. An index past the end matches no branch
     * and leaves the arrows unchanged.
     */
    public void handleNextPrevButton(int currentPlayingIndex) {

        if (context == null) return;
        try {
            Drawable nextDrawable = getResources().getDrawable(R.drawable.ic_player_next);
            Drawable prevDrawable = getResources().getDrawable(R.drawable.ic_player_previous);
            if (recomendedVideoResponse.size() == 1) {
                nextDrawable.setTint(getResources().getColor(R.color.lightGrayColor));
                prevDrawable.setTint(getResources().getColor(R.color.lightGrayColor));
                actionNext.setImageDrawable(nextDrawable);
                actionPrev.setImageDrawable(prevDrawable);
                actionNext.setOnClickListener(null);
                actionPrev.setOnClickListener(null);
            } else {
                if (currentPlayingIndex > 0 && currentPlayingIndex < (recomendedVideoResponse.size() - 1)) {
                    nextDrawable.setTint(getResources().getColor(R.color.white));
                    prevDrawable.setTint(getResources().getColor(R.color.white));
                    actionNext.setImageDrawable(nextDrawable);
                    actionPrev.setImageDrawable(prevDrawable);
                    actionNext.setOnClickListener(this);
                    actionPrev.setOnClickListener(this);
                } else if (currentPlayingIndex == 0) {
                    prevDrawable.setTint(getResources().getColor(R.color.lightGrayColor));
                    nextDrawable.setTint(getResources().getColor(R.color.white));
                    actionNext.setImageDrawable(nextDrawable);
                    actionPrev.setImageDrawable(prevDrawable);
                    actionNext.setOnClickListener(this);
                    actionPrev.setOnClickListener(null);
                } else if (currentPlayingIndex <= recomendedVideoResponse.size() - 1) {
                    nextDrawable.setTint(getResources().getColor(R.color.lightGrayColor));
                    prevDrawable.setTint(getResources().getColor(R.color.white));
                    actionNext.setImageDrawable(nextDrawable);
                    actionPrev.setImageDrawable(prevDrawable);
                    actionNext.setOnClickListener(null);
                    actionPrev.setOnClickListener(this);

                }

            }
        } catch (Resources.NotFoundException e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Arguments are read before the context is stored. The casts require the host to implement
     * ReplaceFragment and to be a HomeActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null) {
            getBundleData();
            this.context = context;
            replaceFragment = (ReplaceFragment) context;
            ((HomeActivity) context).setMediaType(R.drawable.ic_music);

        }

    }

    /**
     * Status 0 applies the server's resume time; 1 and 3 pass an empty string, so playback still
     * starts from the beginning. A successful reply with null data starts nothing. Status 6 shows
     * a wait dialog.
     */
    @Override
    public void onAudioTimeStampUpdate(Resource<AudioTimeSpentResponse> response) {
        if (response != null) {
            switch (response.status) {
                case 0: // success
                    if (context != null)
                        ProgressUtils.hideProgressDialog(context);
                    AudioTimeSpentResponse result = response.data;
                    if (result != null) {
                        playAudioAfterResumeTimeAPISuccess(result.getTimeSpent());
                    }
                    break;
                case 6: // loading
                    if (context != null)
                        ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    break;
                case 1:
                case 3:
                    if (context != null)
                        ProgressUtils.hideProgressDialog(context);
                    playAudioAfterResumeTimeAPISuccess("");
                    break;
            }
        }
    }

    /**
     * Ignored until playback is prepared and in front. The observer is registered and the flag set
     * before the request, so the loading status already shows the dialog and the reply opens the
     * conversation.
     */
    @Override
    public void onChatJoinClicked(RecomendedVideoResponse object) {
        try {
            if (object != null && !TextUtils.isEmpty(object.getId()) && isPrepared && isInForeground) {
                if (player != null && player.isPlaying()) {
                    callAudioFileEventAPI("pause", false, -1);
                    player.pauseMedia();
                }
                setGroupInfoObserver();
                onButtonClick = true;
                callGroupConversationInfoAPI(AppSharedPref.getString(context, "apiToken", ""), object.getId(), object);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    @Override
    public void onClick(View view) {
        // Next and previous do not skip here. They report "pause", and the audio event observer
        // skips when that report returns (1 is next, 0 is previous). Orientation changes go to
        // subscribers through EventBus.
        if (view.getId() == R.id.mediaActions) {
            onClickPlayPause();
        } else if (view.getId() == R.id.imgNext) {
            callAudioFileEventAPI("pause", false, 1);
        } else if (view.getId() == R.id.imgPrev) {
            callAudioFileEventAPI("pause", false, 0);
        } else if (view.getId() == R.id.imgOrientation) {
            EventBus.getDefault().post(new EventScreenOrientationChange());

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (currentAudioFile != null && !currentAudioFile.getSource().equalsIgnoreCase("video")) {
            currentAudioFile.getSource().equalsIgnoreCase("SCORM");
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (menu != null) {
            try {
                // Hides three host actions while audio is shown; if an item is missing from the
                // menu, the resulting exception is logged.
                menu.findItem(R.id.action_notification).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_chat).setVisible(false);

            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // All view models are scoped to this fragment and created before any observer or request
        // uses them.
        mAudioViewModel = new ViewModelProvider(this).get(AudioViewModel.class);
        downloadsViewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        searchVideoViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        groupConversationInfoViewModel = new ViewModelProvider(this).get(GroupConversationInfoViewModel.class);
        mViewModel = new ViewModelProvider(this).get(RecommendedVideoViewModel.class);
        certificateViewModel = new ViewModelProvider(this).get(DownloadCertificateViewModel.class);
        /*Register event bus Subscriber*/
        EventBus.getDefault().register(this);
        setAudioEventObserver();
        return inflater.inflate(R.layout.audio_player_layout, container, false);
    }

    @Override
    public void onDestroyView() {
        // Runs only if playAudio started the service. Clearing serviceBound first stops the
        // polling loop at its next tick. The service is then unbound and stopped, and the playback
        // state is reset for a new view.
        if (playerIntent != null) {
            serviceBound = false;
            if(context != null){
                context.unbindService(connection);
                context.stopService(playerIntent);
            }
            playerIntent = null;

            currentAudioFile = null;
            currentAudioId = null;
            currentIndex = -1;
            player = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Most methods check this field for null and return early once the fragment is detached.
        context = null;
    }

    @Override
    public void onDownloadCertificateClicked(RecomendedVideoResponse element) {

        // The observer is registered before the request so the loading status is also received.
        if (NetworkManager.isNetworkAvailable(getActivity())) {
            setCertificateObserver();
            callCertificateDataAPI(element.getVideoId(), DAPApplication.getInstance().getStringIsoCode());
        } else
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), (getString(R.string.please_check_internet))));

    }

    @Override
    public void onDownloadClicked(RecomendedVideoResponse file) {
        downloadFile(file);
    }

    /**
     * Hides the dialog from a watch-later tap and shows the generic error.
     */
    @Override
    public void onError(String errorType) {
        try {
            if(context == null) return;
            ProgressUtils.hideProgressDialog(context);
            Toast.makeText(context,AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)),Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    @Override
    public void onItemClicked(RecomendedVideoResponse object) {
        try {
            // Before the service connects, only the fields change; afterwards the service plays
            // the row's index in its own list.
            currentAudioFile = object;
            currentAudioId = object.getId();
            if (player != null) {
                int position = getStartingIndex();
                player.playListMedia(position);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);

        }

    }

    /**
     * Ignored until playback is prepared. Losing the network pauses playback without reporting an
     * event, shows the spinner, sets the notification to "ACTION_INIT" and removes the seek
     * listener so drags cannot seek. Reconnecting reverses each step and resumes only if audio was
     * playing before.
     */
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isPrepared && player != null) {
            player.setNetworkConnected(isConnected);
            if (isConnected) {
                progressBar.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                if (wasPlaying)
                    player.resumeMedia();
                else
                    player.buildNotification("ACTION_PAUSE");
                seekBar.setOnSeekBarChangeListener(this);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                wasPlaying = player.isPlaying();
                player.pauseMedia();
                player.buildNotification("ACTION_INIT");
                seekBar.setOnSeekBarChangeListener(null);
            }

        }

    }

    /**
     * EventBus delivers this on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkConnectionStatusChanged(EventNetworkConnetivityChange eventNetworkConnetivityChange) {
        onNetworkConnectionChanged(eventNetworkConnetivityChange.isConnected());
    }

    @Override
    public void onNotesClick(RecomendedVideoResponse object) {
        startNotesActivity(object);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The polling loop stops at its next tick once this is false.
        isInForeground = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Called for both user drags and programmatic progress, so the elapsed label follows the
        // polling loop.
        setElapsedTime();


    }

    @Override
    public void onRatingClick(RecomendedVideoResponse object) {
        onShowRatingDialog(object);
    }

    @Override
    public void onResume() {
        super.onResume();
        isInForeground = true;
        // Marks the screen as in front before handleReceiver, because updateSeeker polls only in
        // the foreground.
        handleReceiver();
    }

    /**
     * A completed track triggers a list refresh (skipped when opened from search) and an "end"
     * event. Every stop then resets the seek bar and shows the play icon.
     */
    void onServiceStop(boolean isCompleted) {

        if (isCompleted) {
            if (!isFromSearch)
                callAPI(menuType);

            callAudioFileEventAPI("end", false, -1);
        }

        seekBar.setProgress(0);
        actionButton.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_media_play));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops updateSeeker from moving the thumb while the user holds it.
        isSeekerMoving = true;

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekerMoving = false;
        // The progress value is in milliseconds, matching the maximum set from the duration, so it
        // can be passed straight to the player before polling restarts.
        player.setSeekerValue(seekBar.getProgress());
        updateSeeker();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list observer is registered before any request can fire.
        setRecommendedVideoObserver();
        seekBar = view.findViewById(R.id.seekBar);
        mRecyclerView = view.findViewById(R.id.recycler_list);
        webPlayerLayout = view.findViewById(R.id.webPlayerLayout);

        imgOrientation = view.findViewById(R.id.imgOrientation);

        actionButton = view.findViewById(R.id.mediaActions);
        actionNext = view.findViewById(R.id.imgNext);
        actionPrev = view.findViewById(R.id.imgPrev);
        progressBar = view.findViewById(R.id.progressBar);
        image = view.findViewById(R.id.image);
        tvFinal = view.findViewById(R.id.tvFinal);
        tvDynamic = view.findViewById(R.id.tvDynamic);

        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(this);
        actionButton.setOnClickListener(this);
        imgOrientation.setOnClickListener(this);
        // Seeking and the arrows stay disabled until startPlayer runs for the prepared item.
        seekBar.setEnabled(false);
        actionNext.setOnClickListener(null);
        actionPrev.setOnClickListener(null);
        if (recomendedVideoResponse != null) {

            // A copy, so clearing or merging search results never changes the list being played.
            searchVideoResponse.setData(new ArrayList<>(recomendedVideoResponse));
        }
        // Playback starts before the list is built, and an unusable list closes the screen here.
        playAudio();

        setUpToolbar();
        setRecyclerView();
        // Runs after setRecyclerView because updateMetaData uses the adapter; it shows the
        // starting item before the service reports it.
        if (recomendedVideoResponse != null && !recomendedVideoResponse.isEmpty() && getStartingIndex() >= 0) {
            updateMetaData(recomendedVideoResponse.get(getStartingIndex()));
        }
    }

    @Override
    public void onWatchLaterUpdate(String error, String data) {
        if (context != null) {
            // "false" stores "0" (not bookmarked); any other value stores "1". The change goes to
            // the row at bookmarkPosition, the last one tapped.
            if ("false".equals(data)) {
                recomendedVideoResponse.get(bookmarkPosition).setIsWatchLater("0");

            } else {
                recomendedVideoResponse.get(bookmarkPosition).setIsWatchLater("1");

            }
            ProgressUtils.hideProgressDialog(context);
            mAdapter.notifyDataSetChanged();
        }

    }

    private void startService() {
    }

    @Override
    public void onMeetingButtonClick(RecomendedVideoResponse response) {
    }

}
