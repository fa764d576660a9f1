/*
 * Shows a list of learning items fetched from the server and sends each row action to a
 * repository, a view model or the next screen. callAPI picks the request from the template code
 * and menu type held in the fragment arguments. The recommended-video observer copies each
 * non-empty result into mVideoList, the same list object the adapter renders. Row callbacks for
 * watch later, downloads, ratings, notes, chat, meetings and certificates start a request and
 * finish in a LiveData observer or a listener callback. The required order is: onAttach keeps a
 * HomeActivity host as context and navigator, onCreateView wires the views and the two standing
 * observers, and onResume starts each load.
 */
package com.calrilin.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.audio.AudioFragment;
import com.calrilin.calendarevent.CalendarEventViewModel;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.adapters.HomeContentListAdapter;
import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.home.model.ConversationGroupInfo;
import com.calrilin.home.model.DownloadCertificateResponse;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.model.RecomendedVideoResponseComparator;
import com.calrilin.home.viewmodel.DownloadCertificateViewModel;
import com.calrilin.home.viewmodel.GroupConversationInfoViewModel;
import com.calrilin.home.viewmodel.RecommendedVideoViewModel;
import com.calrilin.interfaces.OnICSDataListener;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.mydownloads.model.DownloadMedia;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.mydownloads.viewmodel.DownloadsViewModel;
import com.calrilin.myhistory.viewmodel.DeleteHistoryViewModel;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.network.downloads.AscommZipperAsyncTask;
import com.calrilin.network.listener.AscomZipperCompleteListener;
import com.calrilin.notes.NoteFragment;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.EventDeepLinkReceived;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;
import com.calrilin.video.VideoPlayerFragment;
import com.calrilin.video.interfaces.GetCourseProgressListener;
import com.calrilin.video.interfaces.RatingsResponseListener;
import com.calrilin.video.model.RatingResponse;
import com.calrilin.video.repository.CourseProgressRepository;
import com.calrilin.video.repository.VideoDetailRepository;
import com.calrilin.video.viewmodel.VideoViewModel;
import com.calrilin.watchlater.interfaces.WatchLaterClearListener;
import com.calrilin.watchlater.interfaces.WatchLaterResponseListener;
import com.calrilin.watchlater.repository.WatchLaterRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements six listener interfaces so that repositories, the zip task and the adapter all call
 * back into this one instance. The callbacks read shared fields such as bookmarkPosition, video,
 * videoId and actionFor, because the callback arguments do not carry that state.
 */
public class HomeContentListFragment extends Fragment implements VideoListItemListener, WatchLaterResponseListener, WatchLaterClearListener, AscomZipperCompleteListener, GetCourseProgressListener, OnICSDataListener {

    public static final String TAG = "HomeContentListFragment";
    /**
     * Set only in onAttach, and only when the host is a HomeActivity; onDetach clears it. Most
     * request helpers return early, or skip the spinner, when it is null, so it also serves as the
     * check that the fragment is still attached.
     */
    private Context mContext;
    private RecyclerView mRecyclerView;
    private RecommendedVideoViewModel mViewModel;
    private CalendarEventViewModel mCalendarEventViewModel;
    private DeleteHistoryViewModel deleteHistoryViewModel;
    private DownloadsViewModel downloadsViewModel;
    private GroupConversationInfoViewModel groupConversationInfoViewModel;
    private HomeContentListAdapter mAdapter;
    /**
     * Created in onCreateView and handed to the adapter in setRecyclerView. Loads, deletes and
     * clears empty and refill this same instance rather than replacing it, which is what lets the
     * adapter see every change after a notify call.
     */
    private List<RecomendedVideoResponse> mVideoList;
    private ViewGroup emptyView;
    /**
     * Compared with "106" and "105" in callAPI and checkIfListIsEmpty to choose the watch-later or
     * history flow; any other value falls through to the menu-type dispatch.
     */
    private String templeteCode;
    private String menuType;
    private String processId;
    private String categoryId;
    private String title;
    private ReplaceFragment replaceFragment;
    private String noDataMessage;
    /**
     * When true, each successful load is sorted with RecomendedVideoResponseComparator before the
     * adapter is notified.
     */
    private boolean orderByPriority;
    /**
     * Passed to the adapter when it is built; later deep-link events reach the adapter through
     * setDeepLinkData instead of this field.
     */
    private String deepLinkingVideoID;
    private TextView emptyViewDesc;
    /**
     * Adapter position of the row whose watch-later flag is being toggled. The bookmark click
     * handler writes it, and onWatchLaterUpdate reads it when the server replies, so the reply is
     * applied to whatever item sits at that index at that moment.
     */
    private int bookmarkPosition;
    private RelativeLayout clearToolbar;
    private LinearLayout clearButtonLayout;
    private LinearLayout llTotalVideoCount;
    private TextView btnClearAll, tvTotalVideoCount;
    private SwipeRefreshLayout pullToRefresh;
    private LinearLayoutManager layoutManager;
    private AlertDialog networkDialog;
    private AlertDialog deleteDialog;
    private AlertDialog alertDialog;
    /**
     * startDate, videoId and actionFor hold a pending meeting request. onMeetingButtonClick fills
     * them, onRequestPermissionsResult reuses them once calendar access is granted, and the
     * meeting observer reads videoId and actionFor to decide whether to fetch a calendar event.
     */
    private String startDate;
    private String videoId;
    private boolean isOpenForVideoPlayer;
    private boolean isOpenForNotificationClick;
    /**
     * Item chosen in onItemClicked. openVideoPlayScreen reads it later, which may be after the
     * asynchronous course-progress request has returned.
     */
    private RecomendedVideoResponse video;
    private DownloadCertificateViewModel certificateViewModel;
    /**
     * audioList and the videoList below are subsets of mVideoList split by source.
     * prepareAudioFileList rebuilds them after each successful load, and they become the playlists
     * handed to the audio and video player fragments.
     */
    ArrayList<RecomendedVideoResponse> audioList;
    List<RecomendedVideoResponse> videoList;
    /**
     * Decides whether the loading status shows the blocking spinner. It turns false after a
     * non-empty load, so a later pull-to-refresh or onResume reload updates quietly. Any failure
     * or empty result sets it back to true.
     */
    private boolean shouldShowProgress = true;
    private VideoViewModel videoViewModel;
    /**
     * Holds the chat-info observer built for the most recent chat-join click; each click creates a
     * new one.
     */
    private Observer<Resource<ConversationGroupInfo>> groupInfoObserver;
    private String actionFor;

    /**
     * Packs every parameter into the argument bundle under the keys that onCreate reads back.
     * Fragment arguments are kept when the system recreates the fragment, so these values return
     * without any extra state saving.
     */
    public static HomeContentListFragment newInstance(String menuType, String templeteCode, String processId, String categoryId, String title, boolean orderByPriority, String noDataMessage, String videoID, boolean isOpenForVideoPlayer, boolean isOpenForNotificationClick) {
        HomeContentListFragment fragment = new HomeContentListFragment();
        Bundle args = new Bundle();
        args.putString("menu_type", menuType);
        args.putString("templete_code", templeteCode);
        args.putString("process_id", processId);
        args.putString("category_id", categoryId);
        args.putString("title", title);
        args.putBoolean("order_by_priority", orderByPriority);
        args.putString("no_data_msg", noDataMessage);
        args.putString("videoId", videoID);
        args.putBoolean("open_for_video_player", isOpenForVideoPlayer);
        args.putBoolean("open_for_notification_click", isOpenForNotificationClick);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the toolbar actions could
        // not be hidden for screens opened from a notification.
        setHasOptionsMenu(true);
        // Every view model is scoped to this fragment, so it survives view recreation but is
        // cleared when the fragment is destroyed. The observers added later are attached to these
        // instances.
        mViewModel = new ViewModelProvider(this).get(RecommendedVideoViewModel.class);
        mCalendarEventViewModel = new ViewModelProvider(this).get(CalendarEventViewModel.class);
        deleteHistoryViewModel = new ViewModelProvider(this).get(DeleteHistoryViewModel.class);
        downloadsViewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        groupConversationInfoViewModel = new ViewModelProvider(this).get(GroupConversationInfoViewModel.class);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        certificateViewModel = new ViewModelProvider(this).get(DownloadCertificateViewModel.class);

        // getString with a default also returns the default when a stored value is null, so each
        // string read here is non-null whenever arguments exist, even if newInstance received
        // nulls.
        Bundle bundle = getArguments();
        if (bundle != null) {
            templeteCode = bundle.getString("templete_code", "");
            menuType = bundle.getString("menu_type", "");
            processId = bundle.getString("process_id", "");
            categoryId = bundle.getString("category_id", "");
            title = bundle.getString("title", "");
            noDataMessage = bundle.getString("no_data_msg", "");
            orderByPriority = bundle.getBoolean("order_by_priority", false);
            deepLinkingVideoID = bundle.getString("videoId", "");
            isOpenForVideoPlayer = bundle.getBoolean("open_for_video_player", false);
            isOpenForNotificationClick = bundle.getBoolean("open_for_notification_click", false);
        }
    }

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_home_content_list, container, false);
        // The lists must exist before setRecyclerView, because the adapter is built around
        // mVideoList. The calls below also depend on their order: the observers use mAdapter and
        // the views that initView looks up.
        mVideoList = new ArrayList<>();
        audioList = new ArrayList<>();
        videoList = new ArrayList<>();
        initView();
        setUpToolbar();
        setRecyclerView();
        setRecommendedVideoObserver();
        setDownloadsObserver();
        return mRootView;
    }

    private void initView() {
        emptyView = mRootView.findViewById(R.id.emptyView);
        pullToRefresh = mRootView.findViewById(R.id.pullToRefresh);
        llTotalVideoCount = mRootView.findViewById(R.id.llTotalVideoCount);
        tvTotalVideoCount = mRootView.findViewById(R.id.tvTotalVideoCount);
        emptyViewDesc = mRootView.findViewById(R.id.emptyViewDesc);
        mRecyclerView = mRootView.findViewById(R.id.recycler_list);
        clearToolbar = mRootView.findViewById(R.id.belowToolbar);
        clearButtonLayout = mRootView.findViewById(R.id.clear_all_ll);
        btnClearAll = mRootView.findViewById(R.id.clearAll);
        btnClearAll.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("clear_all"), getString(R.string.clear_all)));
        // Pull-to-refresh repeats the request that onResume sends. The refresh spinner is switched
        // off by each observer branch that ends a load; the loading branch leaves it running.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPI(menuType);
                pullToRefresh.setRefreshing(true);
            }
        });
    }

    private void setRecyclerView() {

        // The list is built only when onAttach stored a context; otherwise mAdapter stays null and
        // the RecyclerView has no adapter.
        if (mContext != null) {
            try {
                layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                layoutManager.scrollToPositionWithOffset(0, 0);
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.scrollToPosition(0);
                mRecyclerView.setNestedScrollingEnabled(false);
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.addItemDecoration(new RecyclerViewItemDecoration(mRecyclerView.getContext(),
                        layoutManager.getOrientation()));
                // The extra click listener handles the bookmark icon. The row index travels in the
                // view tag. The request sends "true" when the item's flag is "0" and "false" for
                // any other flag. Example: an item at index 2 with flag "0" sends "true", and
                // unless the reported status is "false", onWatchLaterUpdate then sets item 2 to
                // "1".
                mAdapter = new HomeContentListAdapter(mContext, mVideoList, this, templeteCode, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookmarkPosition = (Integer) v.getTag();
                        RecomendedVideoResponse response = mVideoList.get(bookmarkPosition);
                        if (response != null) {
                            // An item on the CMI menu whose file path is empty (not null) has no
                            // usable link. A notice is shown instead of calling the server; the
                            // same check guards item, chat and download clicks.
                            if (response.getFilePath() != null && response.getFilePath().isEmpty() && menuType.equals("CMI")) {
                                showInvalidURLDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("link_is_not_available_now"), getString(R.string.inalid_url)));
                                return;
                            }
                        }
                        bookmarkPosition = (Integer) v.getTag();
                        // The progress dialog opened here is closed by onWatchLaterUpdate on
                        // success or by onError on failure.
                        if (NetworkManager.isNetworkAvailable(mContext)) {
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            if ("0".equalsIgnoreCase(mVideoList.get(bookmarkPosition).getIsWatchLater())) {

                                WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(mContext, "apiToken", ""), "update_watch_later",
                                        mVideoList.get(bookmarkPosition).getId(), "true", HomeContentListFragment.this);
                            } else {
                                WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(mContext, "apiToken", ""), "update_watch_later",
                                        mVideoList.get(bookmarkPosition).getId(), "false", HomeContentListFragment.this);
                            }
                        } else {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        }
                    }
                }, deepLinkingVideoID, false);
                mRecyclerView.setAdapter(mAdapter);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

    }

    private void setUpToolbar() {
        try {
            // Only a HomeActivity host has its floating button hidden. The catch keeps a failure
            // here from aborting view creation.
            if (mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).setFabView(false, null, 0);

            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Shows the number of items in the header. The header itself is made visible only for template
     * 106, by checkIfListIsEmpty.
     */
    public void setTotalVideoCount(int count) {
        tvTotalVideoCount.setText(count + "");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        try {
            // A screen opened from a notification hides the notification, search and chat actions;
            // every other screen shows them again. A menu without one of these ids ends in the
            // catch.
            if (isOpenForNotificationClick) {
                menu.findItem(R.id.action_notification).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_chat).setVisible(false);
            } else {
                menu.findItem(R.id.action_notification).setVisible(true);
                menu.findItem(R.id.action_search).setVisible(true);
                menu.findItem(R.id.action_chat).setVisible(true);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Handles each state of the list request. Every branch that ends a load stops the refresh
     * spinner and, while attached, hides the progress dialog. Branches other than success show the
     * empty view with a message.
     */
    private void setRecommendedVideoObserver() {
        Observer<Resource<List<RecomendedVideoResponse>>> observer = new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(Resource<List<RecomendedVideoResponse>> recomendedVideoResponseResource) {
                if (recomendedVideoResponseResource != null) {
                    // Resource status: 0 success, 3 error, 4 no internet, 6 loading
                    switch (recomendedVideoResponseResource.status) {

                        // Status 1 is shown as an empty result, using the configured no-data
                        // message.
                        case 1: {
                            shouldShowProgress = true;
                            pullToRefresh.setRefreshing(false);
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            if (noDataMessage != null && emptyViewDesc != null) {
                                AppUtils.setFormatedNoDataString(noDataMessage, emptyViewDesc);
                            }
                            toggleView(false);
                            checkIfListIsEmpty();
                            break;
                        }

                        // Puts the server error text in the empty view and also toasts it.
                        // checkIfListIsEmpty then hides the clear toolbar if the list holds
                        // nothing from an earlier load.
                        case 3: {
                            pullToRefresh.setRefreshing(false);
                            shouldShowProgress = true;
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            if (emptyView != null) {
                                AppUtils.setFormatedNoDataString(AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)), emptyViewDesc);
                            }
                            toggleView(false);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            checkIfListIsEmpty();
                            break;
                        }

                        // Shows the no-internet text in the empty view. Unlike the other outcomes
                        // it does not call checkIfListIsEmpty, so the clear toolbar and count
                        // header keep their previous state.
                        case 4: {
                            pullToRefresh.setRefreshing(false);
                            shouldShowProgress = true;
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            AppUtils.setFormatedNoDataString(AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)), emptyViewDesc);
                            toggleView(false);
                        }
                        break;
                        // The spinner appears only while shouldShowProgress is true, so a reload
                        // after a successful non-empty load shows no blocking dialog.
                        case 6: {
                            if (mContext != null && shouldShowProgress) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                            break;
                        }

                        case 0: {
                            pullToRefresh.setRefreshing(false);
                            List<RecomendedVideoResponse> res = recomendedVideoResponseResource.data;
                            // A non-null, non-empty result replaces the adapter's list in place. A
                            // null or empty result goes to the no-data state and leaves mVideoList
                            // holding its previous contents, and checkIfListIsEmpty below reflects
                            // those contents.
                            if (res != null && !res.isEmpty()) {
                                shouldShowProgress = false;
                                toggleView(true);
                                mVideoList.clear();
                                mVideoList.addAll(res);
                                try {
                                    if (orderByPriority) {
                                        // Sorting happens before notifyDataSetChanged so the
                                        // adapter draws the final order. If the comparator throws,
                                        // the exception is logged and the list keeps its server
                                        // order.
                                        Collections.sort(mVideoList, new RecomendedVideoResponseComparator());
                                    }
                                } catch (Exception e) {
                                    LogManager.printStackTrace(e);
                                }
                                mAdapter.notifyDataSetChanged();
                                // Runs after sorting, so the audio and video playlists follow the
                                // same order as the visible list.
                                prepareAudioFileList();
                                try {
                                    // The count is the size of the server result, which equals
                                    // mVideoList's size because the list was just refilled from
                                    // it.
                                    setTotalVideoCount(res.size());
                                } catch (Exception e) {
                                    LogManager.printStackTrace(e);
                                }
                            } else {
                                shouldShowProgress = true;
                                if (noDataMessage != null && emptyViewDesc != null) {
                                    AppUtils.setFormatedNoDataString(noDataMessage, emptyViewDesc);
                                }
                                toggleView(false);
                            }
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            checkIfListIsEmpty();
                        }
                        break;
                    }
                }
            }
        };
        // Bound to the view's lifecycle, so the observer goes away when the view is destroyed and
        // a fresh one is added in the next onCreateView, with no duplicates.
        mViewModel.init().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Splits the list by source using case-sensitive matches on "audio" and "video"; items with
     * any other source, such as SCORM, go into neither list. Example: sources video, audio, SCORM,
     * video give a video list of two and an audio list of one.
     */
    private void prepareAudioFileList() {
        audioList.clear();
        videoList.clear();
        if (mVideoList != null && !mVideoList.isEmpty()) {
            for (RecomendedVideoResponse video : mVideoList) {
                if (video.getSource().equals("audio")) {
                    audioList.add(video);
                }
                if (video.getSource().equals("video")) {
                    videoList.add(video);
                }
            }
        }
    }

    /**
     * Shows exactly one of the list and the empty view.
     */
    private void toggleView(boolean isVisible) {
        if (isVisible) {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports a download started by downloadMedia. The loading state also redraws every row, so
     * the adapter can display each item's current download state.
     */
    private void setDownloadsObserver() {
        Observer<Resource<DownloadMedia>> observer = new Observer<Resource<DownloadMedia>>() {
            @Override
            public void onChanged(Resource<DownloadMedia> downloadMediaResource) {
                if (downloadMediaResource != null) {
                    switch (downloadMediaResource.status) {
                        // Hides the spinner and shows the generic error toast. Status 3 below only
                        // hides the spinner.
                        case 1: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        }
                        break;

                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                        }
                        break;

                        // The no-internet toast here leaves any open progress dialog in place.
                        case 4: {
                            if (mContext != null) {
                                ToastUtils.shortToast(mContext,
                                        AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            }

                        }
                        break;

                        // Announces the start of the download and redraws all rows. The notify
                        // call is wrapped because mAdapter is null when no context was attached at
                        // view creation.
                        case 6: {

                            if (mContext != null) {
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("starting_download.."), getString(R.string.starting_download)));
                            }

                            try {
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }

                        }
                        break;

                        // The downloaded media object is not used here; the branch only hides the
                        // spinner.
                        case 0: {
                            DownloadMedia res = downloadMediaResource.data;

                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                        }
                        break;
                    }
                }
            }
        };
        downloadsViewModel.init().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Redraws every row when the unread-count local broadcast arrives, so per-row indicators
     * re-bind without reloading data. onResume registers it and onPause unregisters it.
     */
    private BroadcastReceiver unreadCountBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("BELTABEX_UNREAD_COUNT".equals(intent.getAction())) {
                try {
                    if (mAdapter != null && mVideoList != null && !mVideoList.isEmpty()) {
                        int size = mVideoList.size();
                        mAdapter.notifyItemRangeChanged(0, size);
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }

            }
        }
    };

    /**
     * Applies the missing-link check, then asks the chat view model to remove this fragment's
     * observers before registering a new one. This keeps repeated clicks from stacking one handler
     * per click before the request is sent.
     */
    @Override
    public void onChatJoinClicked(RecomendedVideoResponse video) {

        try {
            if (video != null) {
                if (video.getFilePath() != null && video.getFilePath().isEmpty() && menuType.equals("CMI")) {
                    showInvalidURLDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("link_is_not_available_now"), getString(R.string.inalid_url)));
                    return;
                }
                if (!TextUtils.isEmpty(video.getId())) {
                    groupConversationInfoViewModel.removeObserver(this);
                    setGroupInfoObserver();
                    callGroupConversationInfoAPI(AppSharedPref.getString(mContext, "apiToken", ""), video.getId(), video);

                }

            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Returns without doing anything when detached. When offline it only toasts, so no spinner is
     * opened.
     */
    private void callGroupConversationInfoAPI(String apiToken, String videoId, RecomendedVideoResponse video) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            groupConversationInfoViewModel.getGroupConversationInfo(apiToken, videoId, video);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Connectivity is checked before the dialog opens; submitRating checks it again when the
     * rating is sent.
     */
    @Override
    public void onRatingClick(RecomendedVideoResponse msg) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            onShowRatingDialog(msg);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Applies the same missing-link check as row clicks, then leaves every size, storage and queue
     * decision to downloadFile.
     */
    @Override
    public void onDownloadClicked(RecomendedVideoResponse video) {
        if (video != null) {
            if (video.getFilePath() != null && video.getFilePath().isEmpty() && menuType.equals("CMI")) {
                showInvalidURLDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("link_is_not_available_now"), getString(R.string.inalid_url)));
                return;
            }
        }
        downloadFile(video);
    }

    @Override
    public void onNotesClick(RecomendedVideoResponse video) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            startNotesActivity(video);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * True only when both read and write calendar permissions are granted. Meeting registration
     * needs both, because a successful registration ends with an event being added to the
     * calendar.
     */
    private boolean haveCalendarReadWritePermissions() {
        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
        int permissionCheck2 = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR);
        return permissionCheck == PackageManager.PERMISSION_GRANTED && permissionCheck2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests only the calendar permissions that are still missing. The answer arrives in
     * onRequestPermissionsResult under the same request code.
     */
    private void requestCalendarReadWritePermission() {
        try {
            List<String> permissionList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_CALENDAR);
            }
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_CALENDAR);
            }
            if (permissionList.size() > 0) {
                String[] permissions = new String[permissionList.size()];
                for (int i = 0; i < permissionList.size(); i++) {
                    permissions[i] = permissionList.get(i);
                }
                requestPermissions(permissions, AppConstants.CALENDAR_HELPER_PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Registration needs calendar permissions first; joining calls the status API without them.
     * Both paths require a positive start date, a non-empty video id and an action that
     * getVILTAction derives from the button label. Separately, a button labelled "join" whose
     * meeting path is set opens that path in the browser, whether or not the status call was made.
     */
    @Override
    public void onMeetingButtonClick(RecomendedVideoResponse video) {
        // The meeting observer is attached on every click, before any request is sent, so the
        // response always has an observer.
        setMeetingStatusObserver();
        videoId = video.getVideoId();
        startDate = String.valueOf(video.getStartDate());
        actionFor = AppUtils.getVILTAction(video.getButtonValue());
        // The pending values are saved in fields before the permission request, so
        // onRequestPermissionsResult can send the same registration once access is granted.
        if (video.getStartDate() > 0 && videoId != null && !videoId.isEmpty() && actionFor != null && !actionFor.isEmpty() && actionFor.equalsIgnoreCase("vilt_register")) {
            if (haveCalendarReadWritePermissions()){
                callMeetingStatusUpdateAPI(videoId, startDate, actionFor);
            } else {
                requestCalendarReadWritePermission();
            }
        } else if (video.getStartDate() > 0 && videoId != null && !videoId.isEmpty() && actionFor != null && !actionFor.isEmpty() && actionFor.equalsIgnoreCase("vilt_join")) {
            callMeetingStatusUpdateAPI(videoId, startDate, actionFor);
        }
        // This check compares getButtonValue with "join" directly, while the branches above use
        // the action derived by getVILTAction.
        if (mContext != null && video.getJoinMeetingPath() != null && !video.getJoinMeetingPath().isEmpty() &&
                video.getButtonValue().equalsIgnoreCase("join")) {
            AppUtils.openBrowser(video.getJoinMeetingPath(), mContext);
        }
    }

    /**
     * Opens the notes screen through the host's ReplaceFragment. It does nothing when no
     * HomeActivity was attached, because replaceFragment is then null.
     */
    private void startNotesActivity(RecomendedVideoResponse video) {
        try {
            if (replaceFragment != null) {
                replaceFragment.replaceFragment(NoteFragment.getInstance(video, false), NoteFragment.class.getName(), true);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Sends the clear-all history request. The result goes to the observer that
     * setDeleteHistoryObserver attaches; the confirm button adds that observer just before calling
     * this.
     */
    private void callDeleteHistoryAPI() {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            deleteHistoryViewModel.deleteAllHistoryDetail(AppSharedPref.getString(
                    mContext, "apiToken", ""), "empty_history");
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Opens the spinner before sending. The meeting observer hides it when a final status arrives.
     */
    private void callMeetingStatusUpdateAPI(String videoId, String date, String workflowValue) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            mViewModel.updateMeetingStatus(AppSharedPref.getString(mContext, "apiToken", ""), videoId, date, workflowValue);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Requests the calendar entry for a registered meeting. This fragment is passed as the
     * OnICSDataListener, so the result comes back through onDataReceived.
     */
    private void callICSEventAPI(String videoId, String userName) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            mCalendarEventViewModel.getICSEvent(AppSharedPref.getString(mContext, "apiToken", ""), videoId, userName, null, null,
                    "todo_list", DAPApplication.getInstance().getStringIsoCode(), this);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Observed with the fragment, not its view, as lifecycle owner. A new observer is added on
     * each confirmation, and onPause asks the view model to remove this fragment's observers.
     */
    private void setDeleteHistoryObserver() {
        Observer<Resource<String>> observer = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resResource) {
                if (resResource != null) {
                    switch (resResource.status) {
                        case 1: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            // Status 1 toasts the message carried by the response instead of the
                            // generic error text.
                            ToastUtils.shortToast(mContext, resResource.message);
                        }
                        break;

                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        }
                        break;

                        case 4: {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        }
                        break;

                        case 6: {
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                        }
                        break;

                        // On success the local list is emptied without another server call.
                        // checkIfListIsEmpty then shows the empty view and hides the clear
                        // toolbar.
                        case 0: {
                            mVideoList.clear();
                            mAdapter.notifyDataSetChanged();
                            checkIfListIsEmpty();
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("history_cleared_successfully"), getString(R.string.history_cleared_successfully)));
                        }
                        break;
                    }
                }
            }
        };
        deleteHistoryViewModel.init().observe(this, observer);
    }

    /**
     * Handles the meeting status response. Success moves on to the calendar step only for a
     * registration and only when a logged-in user name exists. Success, status 1 and status 3
     * (when attached) ask the view model to drop this fragment's observers.
     */
    private void setMeetingStatusObserver() {
        Observer<Resource<String>> observer = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resResource) {
                if (resResource != null) {
                    switch (resResource.status) {
                        case 1: {
                            mViewModel.removeObserver(HomeContentListFragment.this);
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                        }
                        break;

                        case 3: {
                            if (mContext != null) {
                                mViewModel.removeObserver(HomeContentListFragment.this);
                                ProgressUtils.hideProgressDialog(mContext);
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            }
                        }
                        break;

                        case 4: {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        }
                        break;

                        case 6: {
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                        }
                        break;

                        case 0: {
                            LoginEntity entityLogged = LoginRepository.getInstance().getLoggedInUser();
                            if (entityLogged != null && entityLogged.getUserName() != null && !entityLogged.getUserName().isEmpty()) {
                                // A join ends here. Only a registration fetches a calendar event,
                                // and it reuses the videoId and actionFor fields set by the click.
                                if (videoId != null && !videoId.isEmpty() && actionFor != null && !actionFor.isEmpty() && actionFor.equalsIgnoreCase("vilt_register")) {
                                    callICSEventAPI(videoId, entityLogged.getUserName());
                                }
                            }
                            mViewModel.removeObserver(HomeContentListFragment.this);
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                        }
                        break;
                    }
                }
            }
        };
        mViewModel.initUpdateMeetingViewModel().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * On success adds the fetched event to the device calendar and reloads the list. Each final
     * state except no-internet asks the calendar view model to drop this fragment's observers.
     */
    private void setICSEventObserver() {
        Observer<Resource<CalenderEventResponse>> observer = new Observer<Resource<CalenderEventResponse>>() {
            @Override
            public void onChanged(Resource<CalenderEventResponse> calenderEventResponseResource) {
                if (calenderEventResponseResource != null) {
                    switch (calenderEventResponseResource.status) {
                        case 1: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            mCalendarEventViewModel.removeObserver(HomeContentListFragment.this);
                        }
                        break;

                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            }
                            mCalendarEventViewModel.removeObserver(HomeContentListFragment.this);
                        }
                        break;

                        case 4: {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        }
                        break;

                        case 6: {
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                        }
                        break;

                        case 0: {
                            CalenderEventResponse calenderEventResponse = calenderEventResponseResource.data;
                            if (calenderEventResponse != null) {
                                AppUtils.addEvent(mContext, calenderEventResponse);
                            }
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            callAPI(menuType);
                            mCalendarEventViewModel.removeObserver(HomeContentListFragment.this);
                        }
                        break;
                    }
                }
            }
        };
        mCalendarEventViewModel.initICSEvent().observe(this, observer);
    }

    /**
     * On success opens the conversation screen for the returned group id. Status 1 shows the
     * not-authorised toast instead, and status 3 the generic error.
     */
    private void setGroupInfoObserver() {
        groupInfoObserver = new Observer<Resource<ConversationGroupInfo>>() {
            @Override
            public void onChanged(Resource<ConversationGroupInfo> calenderEventResponseResource) {
                if (calenderEventResponseResource != null) {
                    switch (calenderEventResponseResource.status) {
                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));

                        }
                        break;

                        case 4: {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        }
                        break;

                        case 6: {
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                        }
                        break;

                        case 0: {
                            ConversationGroupInfo groupInfo = calenderEventResponseResource.data;
                            if (groupInfo != null) {
                                AppUtils.openConversationScreen(groupInfo.getGroupId(), mContext);
                            }
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                        }
                        break;

                        // not authorised for chat
                        case 1: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey(
                                        "you_are_not_authorized_to_access_conversations!_please_contact_administrator_for_same"),
                                        getString(R.string.not_authorised_chat)));
                            }

                        }
                        break;
                    }
                }
            }
        };
        // Observed with the fragment as lifecycle owner, so it stays active across view recreation
        // until it is removed.
        groupConversationInfoViewModel.init().observe(this, groupInfoObserver);
    }

    /**
     * For a SCORM item, course progress is fetched first when online and either a downloaded
     * package exists with no stored SCORM JSON, or the stored JSON is empty. The progress text is
     * then passed to the next screen. When offline, or for any other source, the next screen opens
     * at once with no progress. Example: online, downloaded, JSON null sends the request; a
     * non-empty stored JSON opens the item directly.
     */
    @Override
    public void onItemClicked(final RecomendedVideoResponse video) {
        if (video != null) {
            if (video.getFilePath() != null && video.getFilePath().isEmpty() && menuType.equals("CMI")) {
                showInvalidURLDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("link_is_not_available_now"), getString(R.string.inalid_url)));
                return;
            }
        }
        try {
            // Stored in a field because the progress callbacks carry no item, yet they must open
            // the screen for this one.
            this.video = video;
            if (this.video != null && !this.video.getSource().isEmpty() && this.video.getSource().equalsIgnoreCase("SCORM")) {
                String scormUrlString = DownloadsRepository.getInstance().getScormJsonByVideoId(this.video.getId());
                if (NetworkManager.isNetworkAvailable(mContext)) {
                    if ((videoViewModel.isFileExist(this.video.getId(), 0) && scormUrlString == null) || (scormUrlString != null && scormUrlString.isEmpty())) {
                        if (mContext != null) {
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                        }
                        CourseProgressRepository.getInstance().getCourseProgress(AppSharedPref.getString(mContext, "apiToken", ""), this.video.getId(), this);
                    } else {
                        animateListAndOpenNextScreen(null);
                    }
                } else {
                    animateListAndOpenNextScreen(null);
                }
            } else {
                animateListAndOpenNextScreen(null);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * onItemClicked and both progress callbacks all pass through here. The progress argument is
     * null whenever no course progress was fetched.
     */
    private void animateListAndOpenNextScreen(String progress) {
        openVideoPlayScreen(progress);
    }

    /**
     * The response body is passed on unchanged as the progress data. openVideoPlayScreen hands it
     * to the detail screen only when no downloaded package exists.
     */
    @Override
    public void onGetProgressSuccess(String body) {
        animateListAndOpenNextScreen(body);
        ProgressUtils.hideProgressDialog(mContext);
    }

    /**
     * A failed progress request still opens the item, only without saved progress.
     */
    @Override
    public void onGetProgressError(String message) {
        animateListAndOpenNextScreen(null);
        ProgressUtils.hideProgressDialog(mContext);
    }

    /**
     * Only a HomeActivity host is accepted. Any other host leaves mContext and replaceFragment
     * null, so loads and navigation are skipped by their null checks.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            mContext = context;
            replaceFragment = (ReplaceFragment) context;
        }
    }

    /**
     * Clearing the context makes late network callbacks skip their UI work through their mContext
     * checks.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Unregisters the receiver again in case onPause did not. onDestroy runs before onDetach, so
     * mContext is still set at this point.
     */
    @Override
    public void onDestroy() {
        try {
            if (unreadCountBroadcastReceiver != null && mContext != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(unreadCountBroadcastReceiver);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.onDestroy();
    }

    /**
     * Redraws all rows. It needs mAdapter, which exists only after onCreateView has run with a
     * context attached.
     */
    public void notifyAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    public boolean isClickFromNotification() {
        return isOpenForNotificationClick;
    }

    /**
     * The watch-later list arrives through the same list observer as every other load, so its
     * result replaces mVideoList.
     */
    public void callWatchLaterAPI() {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getWatchLaterList(AppSharedPref.getString(
                    mContext, "apiToken", ""), "watch_later_list"
            );
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }

    }

    /**
     * Loads the viewing history for template 105. The result goes through the shared list observer
     * like every other load.
     */
    private void callMyHistoryListAPI() {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getMyHistoryDetail(AppSharedPref.getString(
                    mContext, "apiToken", ""), "view_history"
            );
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }

    }

    /**
     * Loads the courses for the given process and category. callAPI passes the values read from
     * the arguments.
     */
    public void callCourseByProcessIdAPI(String processId, String categoryId) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getCourseByProcessId(AppSharedPref.getString(
                    mContext, "apiToken", ""), "courses_list_by_category", processId, categoryId
            );
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }

    }

    /**
     * The action argument is the menu type itself when called from callAPI, with processId and
     * categoryId sent as identifier and category.
     */
    public void callCourseAPIForMedipedia(String action, String identifier, String category) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getCourseForMedipedia(AppSharedPref.getString(
                    mContext, "apiToken", ""), action, identifier, category
            );
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }

    }

    /**
     * Applies the server's answer to the item at bookmarkPosition: the status "false" stores "0",
     * and any other status stores "1". The next bookmark click reads this flag to decide which
     * request to send.
     */
    @Override
    public void onWatchLaterUpdate(String id, String status) {
        if (mContext != null) {
            if ("false".equals(status)) {
                mVideoList.get(bookmarkPosition).setIsWatchLater("0");

            } else {
                mVideoList.get(bookmarkPosition).setIsWatchLater("1");
            }
            ProgressUtils.hideProgressDialog(mContext);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared failure callback for the watch-later update and clear requests. It closes the spinner
     * those requests opened.
     */
    @Override
    public void onError(String message) {
        try {
            if (mContext == null) {
                return;
            }
            ProgressUtils.hideProgressDialog(mContext);
            Toast.makeText(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Returns the menu type, not the template code.
     */
    public String getTempleteType() {
        return menuType;
    }

    /**
     * No progress is shown while the zip task runs; the flow continues in onCompressDone.
     */
    @Override
    public void onStartCompressProgress() {

    }

    /**
     * Called by the zip task when a SCORM package has been extracted, and directly by
     * openVideoPlayScreen when the folder already passes its check. The HomeActivity host then
     * opens the offline player for the package.
     */
    @Override
    public void onCompressDone(RecomendedVideoResponse data) {
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) mContext).startAscomOfflineActivity(data);
        }
    }

    /**
     * Keeps the clear toolbar and the count header in line with the list. Both stay hidden
     * state-wise when the list is empty; when it has items, the clear toolbar shows for templates
     * 105 and 106 and the count header for 106 only. The click listener is set again on each call
     * and replaces the previous one.
     */
    void checkIfListIsEmpty() {
        if (mVideoList.isEmpty()) {
            clearToolbar.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            if (templeteCode.equals("106") || templeteCode.equals("105")) {
                clearToolbar.setVisibility(View.VISIBLE);

                clearButtonLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Template 106 deletes only the rows selected in the adapter, sent as the
                        // adapter's id string; with nothing selected the click does nothing.
                        // Template 105 asks to clear the whole history.
                        if (templeteCode.equals("106")) {
                            String str = mAdapter.getSelectedListItem();
                            if (str != null && !str.isEmpty()) {
                                onDeleteDialog(str);
                            }
                        } else if (templeteCode.equals("105")) {
                            deleteHistoryDialog();
                        }
                    }
                });
            }

            if (templeteCode.equals("106")) {
                llTotalVideoCount.setVisibility(View.VISIBLE);
            } else {
                llTotalVideoCount.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Asks for confirmation before clearing the selected watch-later items. The dialog is kept in
     * deleteDialog so the button handlers can dismiss it; yes then sends the ids given here.
     */
    private void onDeleteDialog(final String watchLaterIDList) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View viewDialog = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogMsg = viewDialog.findViewById(R.id.dialogText);
        TextView noButton = viewDialog.findViewById(R.id.no_button);
        TextView yesButton = viewDialog.findViewById(R.id.deleteIt);
        yesButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.no_alert)));
        dialogMsg.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_clear_watch_later?"), getString(R.string.clear_all_watch_later)));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }

            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                callClearWatchLaterAPI(watchLaterIDList);
            }
        });
        alertDialogBuilder.setView(viewDialog);
        deleteDialog = alertDialogBuilder.create();
        deleteDialog.show();
        // Button colours are applied after show(). A primary colour saved in preferences takes
        // precedence over the resource default.
        try {
            yesButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
            noButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * The history-delete observer is attached only on confirmation, right before the request, so
     * cancelling adds no observer.
     */
    private void deleteHistoryDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View viewDialog = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogMsg = viewDialog.findViewById(R.id.dialogText);
        TextView noButton = viewDialog.findViewById(R.id.no_button);
        TextView yesButton = viewDialog.findViewById(R.id.deleteIt);
        yesButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.no_alert)));
        dialogMsg.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_clear_all?"), getString(R.string.clear_all_dialog_text)));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }

            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                setDeleteHistoryObserver();
                callDeleteHistoryAPI();
            }
        });
        alertDialogBuilder.setView(viewDialog);
        deleteDialog = alertDialogBuilder.create();
        deleteDialog.show();
        try {
            yesButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
            noButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Reuses the delete dialog layout as a one-button notice: the yes button is hidden and the no
     * button is relabelled OK. It shares the deleteDialog field, so opening it replaces the
     * reference to any earlier delete dialog.
     */
    private void showInvalidURLDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        View viewDialog = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogMsg = viewDialog.findViewById(R.id.dialogText);
        TextView noButton = viewDialog.findViewById(R.id.no_button);
        TextView yesButton = viewDialog.findViewById(R.id.deleteIt);
        yesButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        yesButton.setVisibility(View.GONE);
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
        dialogMsg.setText(message);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
            }
        });
        alertDialogBuilder.setView(viewDialog);
        deleteDialog = alertDialogBuilder.create();
        deleteDialog.show();
        try {
            noButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Sends all selected ids as one string. The reply arrives in onClearWatchLater on success or
     * in onError on failure.
     */
    void callClearWatchLaterAPI(String watchLaterIdList) {
        Log.d(TAG, watchLaterIdList);
        if (NetworkManager.isNetworkAvailable(mContext)) {
            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            WatchLaterRepository.getInstance().clearWatchLater(AppSharedPref.getString(mContext, "apiToken", ""), "watch_later_clear_all",
                    watchLaterIdList, HomeContentListFragment.this);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Reloads the watch-later list, clears the adapter's selection and empties the local list at
     * once, so the empty state shows until the reload result arrives.
     */
    @Override
    public void onClearWatchLater(String ids) {
        callWatchLaterAPI();
        if (mAdapter != null) {
            mAdapter.resetSelected();
        }
        if (mContext != null) {
            ProgressUtils.hideProgressDialog(mContext);
            mVideoList.clear();
            mAdapter.notifyDataSetChanged();
            checkIfListIsEmpty();
        }
    }

    /**
     * Counts the granted calendar permissions and resumes the pending registration only when the
     * count is 2. Example: read and write both granted gives 2 and the request is sent; one denied
     * gives 1 and nothing is sent. A denial with no rationale to show, which Android reports when
     * the user asked not to be prompted again, offers the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppConstants.CALENDAR_HELPER_PERMISSION_REQUEST_CODE) {
            try {
                int permissionGranted = 0;
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        boolean showCalPermissionDialog = shouldShowRequestPermissionRationale(permission);
                        if (!showCalPermissionDialog) {
                            showDialog(AppUtils.getStringResource(DAPApplication.getStringByKey(
                                    "calendar_permission_is_required_to_add_event_for_this_app._do_you_want_to_try_again?"),
                                    getString(R.string.alert_calendar_permission)));
                        }
                    } else {
                        permissionGranted++;
                    }
                }
                if (permissionGranted == 2) {
                    if (startDate != null && !startDate.isEmpty() && videoId != null &&
                            !videoId.isEmpty() && actionFor != null && !actionFor.isEmpty()) {
                        callMeetingStatusUpdateAPI(videoId, startDate, actionFor);
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

        }
    }

    /**
     * A prompt that cannot be cancelled by tapping outside; yes opens the app's page in system
     * settings so the permission can be granted there.
     */
    private void showDialog(String message) {
        try {
            AlertDialog.Builder utilityAlertDialogBuilder = new AlertDialog.Builder(mContext);
            utilityAlertDialogBuilder.setMessage(message);
            utilityAlertDialogBuilder.setCancelable(false);
            utilityAlertDialogBuilder.setPositiveButton(
                    AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            goToSettings();
                        }
                    });
            utilityAlertDialogBuilder.setNegativeButton(
                    AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });
            alertDialog = utilityAlertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Builds a package: URI from this app's package name so the settings screen opens on this
     * app's details page.
     */
    private void goToSettings() {
        if (mContext != null) {
            try {
                Intent myAppSettings = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + mContext.getPackageName()));
                myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(myAppSettings, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Attaches the certificate observer before sending the request. The observer removes itself
     * after every state except loading.
     */
    @Override
    public void onDownloadCertificateClicked(RecomendedVideoResponse data) {
        if (NetworkManager.isNetworkAvailable(getActivity())) {
            setCertificateObserver();
            callCertificateDataAPI(data.getVideoId(),
                    DAPApplication.getInstance().getStringIsoCode());
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Listener form of the calendar-event result. On success the event is added to the device
     * calendar, a reminder toast confirms it, and the list reloads so the row shows its new state.
     */
    @Override
    public void onDataReceived(Resource<CalenderEventResponse> calenderEventResponseResource) {
        if (calenderEventResponseResource != null) {
            switch (calenderEventResponseResource.status) {
                case 1: {
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                    }
                    mCalendarEventViewModel.removeObserver(this);
                }
                break;

                case 3: {
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                    }
                    mCalendarEventViewModel.removeObserver(this);
                }
                break;

                case 4: {
                    ToastUtils.shortToast(mContext,
                            AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                }
                break;

                case 6: {
                    if (mContext != null) {
                        ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    }
                }
                break;

                case 0: {
                    CalenderEventResponse calenderEventResponse = calenderEventResponseResource.data;
                    if (calenderEventResponse != null) {
                        AppUtils.addEvent(mContext, calenderEventResponse);
                        if (mContext != null) {
                            ToastUtils.longToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("reminder_have_been_saved_successfully"), getString(R.string.reminder_saved)));
                        }
                    }
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                        callAPI(menuType);
                    }
                    mCalendarEventViewModel.removeObserver(this);
                }
                break;
            }
        }
    }

    /**
     * Each return to the screen registers with the event bus and the broadcast manager, refreshes
     * the user's coins, restores the empty-view text, reloads the list and resets the host's
     * buttons. Both registrations are undone in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with the unregister in onPause, because EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        try {
            ((HomeActivity) mContext).getUserMetCoins(null);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        try {
            if (mContext != null) {
                // The receiver registered here is unregistered in onPause and onDestroy.
                LocalBroadcastManager.getInstance(mContext).registerReceiver(unreadCountBroadcastReceiver, new IntentFilter("BELTABEX_UNREAD_COUNT"));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        // Restores the configured no-data text before reloading, because error branches may have
        // replaced it.
        AppUtils.setFormatedNoDataString(noDataMessage, emptyViewDesc);
        callAPI(menuType);
        ((HomeActivity) mContext).changeButtonSelector(0);
        // The footer is left unchanged when the screen was opened for the video player.
        if (!isOpenForVideoPlayer) {
            try {
                ((HomeActivity) mContext).setFooterVisibilty(true);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    private void callCertificateDataAPI(String videoId, String isoCode) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            certificateViewModel.getCertificateData(
                    AppSharedPref.getString(mContext, "apiToken", ""), videoId, isoCode);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Stores the message for later empty states and shows it at once. emptyViewDesc is looked up
     * only in initView.
     */
    public void setNoDataMsg(String noDataMsg) {
        this.noDataMessage = noDataMsg;
        AppUtils.setFormatedNoDataString(noDataMsg, emptyViewDesc);
    }

    /**
     * Asks the calendar, chat, history and certificate view models to remove this fragment's
     * observers, and undoes the event bus and broadcast registrations from onResume, so those
     * callbacks stop while the screen is paused.
     */
    @Override
    public void onPause() {
        if (mCalendarEventViewModel != null) {
            mCalendarEventViewModel.removeObserver(this);
        }
        if (groupConversationInfoViewModel != null) {
            groupConversationInfoViewModel.removeObserver(this);
        }
        if (deleteHistoryViewModel != null) {
            deleteHistoryViewModel.removeObserver(this);
        }
        if (certificateViewModel != null) {
            certificateViewModel.removeObserver(this);
        }
        EventBus.getDefault().unregister(this);
        try {
            if (mContext != null) {
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(unreadCountBroadcastReceiver);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        super.onPause();
    }

    /**
     * Statuses 1 and 3 share the failure path. Every state except loading calls removeObserver, so
     * the next certificate click starts with one fresh observer.
     */
    private void setCertificateObserver() {
        Observer<Resource<DownloadCertificateResponse>> observer = new Observer<Resource<DownloadCertificateResponse>>() {
            @Override
            public void onChanged(Resource<DownloadCertificateResponse> downloadCertificateResponseResource) {
                if (downloadCertificateResponseResource != null) {
                    switch (downloadCertificateResponseResource.status) {
                        case 1:
                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            removeObserver();
                        }
                        break;

                        case 4: {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            removeObserver();
                        }
                        break;

                        case 6: {

                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                        }
                        break;

                        case 0: {
                            DownloadCertificateResponse data = downloadCertificateResponseResource.data;
                            if (data != null) {
                                String certificatePath = data.getCertImgPath();
                                String certName = data.getCertName();
                                // Opens the certificate viewer only when the server returned an
                                // image path. A response without one just hides the spinner.
                                if (certificatePath != null && !certificatePath.isEmpty()) {
                                    Intent intent = new Intent(mContext, CertificateViewerActivity.class);
                                    intent.putExtra("extra_url", certificatePath);
                                    intent.putExtra("extra_title", certName);
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            }

                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            removeObserver();
                        }
                        break;
                    }
                }

            }
        };
        certificateViewModel.init().observe(this, observer);

    }

    private void removeObserver() {
        try {
            if (certificateViewModel != null) {
                certificateViewModel.removeObserver(this);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * A confirmation for large downloads over mobile data that cannot be cancelled by tapping
     * outside. Confirming starts the download at once when none is running, and otherwise adds the
     * item to the queue.
     */
    private void showMobileDataWarning(String message, final RecomendedVideoResponse data) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        View viewDialog = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogMsg = viewDialog.findViewById(R.id.dialogText);
        TextView noButton = viewDialog.findViewById(R.id.no_button);
        TextView yesButton = viewDialog.findViewById(R.id.deleteIt);
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)));
        yesButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        dialogMsg.setText(message);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (networkDialog != null) {
                    networkDialog.dismiss();
                }
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (networkDialog != null) {
                    networkDialog.dismiss();
                }
                if (!downloadsViewModel.isDownloadingMedia()) {
                    downloadMedia(data);
                } else {
                    ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("added_to_download_queue"),
                            getString(R.string.added_to_queue)), Toast.LENGTH_SHORT);
                    downloadsViewModel.addToDownloadQueue(data);
                }
            }
        });
        alertDialogBuilder.setView(viewDialog);
        alertDialogBuilder.setCancelable(false);
        networkDialog = alertDialogBuilder.create();
        networkDialog.show();
        try {
            yesButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
            noButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * EventBus subscriber, registered only between onResume and onPause, that passes a deep-linked
     * video id to the adapter and redraws all rows.
     */
    @Subscribe
    public void setDeepLinkData(EventDeepLinkReceived eventData) {
        String videoId = eventData.getVideoId();
        if (videoId != null && !videoId.isEmpty()) {
            mAdapter.setDeepLinkData(videoId);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Chooses the next screen by source, ignoring case. SCORM opens offline when a downloaded copy
     * exists, and otherwise opens the detail screen with the progress data. Audio and video open
     * their players with the playlists built by prepareAudioFileList. Any other source opens the
     * detail screen without progress.
     */
    private void openVideoPlayScreen(String jsData) {
        if (mContext == null) {
            return;
        }
        if (video != null) {
            try {
                if (replaceFragment != null) {
                    String source = video.getSource();

                    // If the source is SCORM
                    if (!source.isEmpty() && source.equalsIgnoreCase("SCORM")) {
                        // For a downloaded SCORM package, the offline screen opens, after
                        // extraction when needed. The stored path is the one from the offline record.
                        if (videoViewModel.isFileExist(video.getId(), 0)) {
                            RecomendedVideoResponse offlineVideo = videoViewModel.getOfflineFileIfExist(video.getId(), 0);
                            if (offlineVideo != null) {
                                File zipFile = new File(offlineVideo.getFilePath());
                                // Extraction is skipped only when the stored path is an existing
                                // directory with exactly six entries. Any other state runs the zip
                                // task, which reports back through onCompressDone.
                                if (!(zipFile.exists() && zipFile.isDirectory() && zipFile.listFiles().length > 1 && zipFile.listFiles().length == 6)) {
                                    new AscommZipperAsyncTask(offlineVideo, mContext, HomeContentListFragment.this).execute();

                                } else {
                                    onCompressDone(offlineVideo);
                                }
                            }
                        } else {
                            replaceFragment.replaceFragment(VideoDetailFragment.getInstance(video, templeteCode, jsData, false), VideoDetailFragment.class.getName(), true);
                        }
                    } else if (!source.isEmpty() && source.equalsIgnoreCase("audio")) {
                        // The players receive the filtered playlist together with the chosen
                        // item's id or the item itself, so playback can move through the
                        // neighbouring items of the same source.
                        replaceFragment.replaceFragment(AudioFragment.getInstance(audioList, video.getId(), templeteCode, null, false, menuType, templeteCode, processId, categoryId, null, -1, false, null), AudioFragment.class.getName(), true);
                    } else if (!source.isEmpty() && source.equalsIgnoreCase("video")) {
                        replaceFragment.replaceFragment(VideoPlayerFragment.getInstance(videoList, video, templeteCode, null, false, menuType, templeteCode, processId, categoryId, null, -1, false, null), VideoPlayerFragment.class.getName(), true);
                    } else {
                        replaceFragment.replaceFragment(VideoDetailFragment.getInstance(video, templeteCode, null, false), VideoDetailFragment.class.getName(), true);
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

        } else {
            LogManager.d(TAG, "videoid can't be blank or null");
        }
    }

    /**
     * Dispatches the load. Templates 106 and 105 take precedence over the menu type. Otherwise
     * "process_list_by_category" loads by process and category, "MEDIPEDIA" uses the menu type as
     * the action, and any other type requests the recommended list.
     */
    private void callAPI(String type) {
        // The host's views are enabled for notification screens and disabled for other screens;
        // the category branch below enables them again.
        if (isOpenForNotificationClick) {
            ((HomeActivity) mContext).enableViews(true);
        } else {
            ((HomeActivity) mContext).enableViews(false);
        }
        if (templeteCode.equals("106")) {
            callWatchLaterAPI();
        } else if (templeteCode.equals("105")) {
            callMyHistoryListAPI();
        } else {
            if (type.equals("process_list_by_category")) {
                if (mContext != null && mContext instanceof HomeActivity) {
                    ((HomeActivity) mContext).enableViews(true);
                }
                callCourseByProcessIdAPI(processId, categoryId);
            } else if (type.equals("MEDIPEDIA")) {
                callCourseAPIForMedipedia(type, processId, categoryId);
            } else {
                callRecomendedVideoListAPI(type);
            }
        }
        // The title is reapplied on every load, because setTitle only stores the value.
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) mContext).setTitle(title);
        }
    }

    /**
     * The host's SCORM-open flag is sent with the request and then reset to false, even when
     * offline, so it affects a single load at most.
     */
    private void callRecomendedVideoListAPI(String menuType) {
        if (mContext == null) {
            return;
        }
        try {
            if (NetworkManager.isNetworkAvailable(mContext)) {
                mViewModel.getRecommendeVideo(AppSharedPref.getString(
                        mContext, "apiToken", ""), menuType, ((HomeActivity) mContext).isScormOpen());
            } else {
                ToastUtils.shortToast(mContext,
                        AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            }
            ((HomeActivity) mContext).setIsScormOpen(false);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a rating dialog preset with the user's existing rating. Submit is disabled at zero
     * stars, and a partial rating between 0.4 and 1 is raised to one star. The bar and the button
     * stay invisible until the dialog is showing, then slide in.
     */
    private void onShowRatingDialog(final RecomendedVideoResponse data) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View promptView = layoutInflater.inflate(R.layout.rating_menu_popup_dialog, null);

        final RatingBar rating = promptView.findViewById(R.id.ratingBar);
        final TextView txtSubmit = promptView.findViewById(R.id.btn_sub_rating);

        //Adding button text in string
        txtSubmit.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("submit"), mContext.getString(R.string.submit)));

        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                try {
                    if (rating > 0f) {
                        txtSubmit.setEnabled(true);
                    } else {
                        txtSubmit.setEnabled(false);
                    }
                    // Example: a touch that gives 0.5 is raised to 1.0, which fires this listener
                    // again with 1 and leaves submit enabled. A value of 0.4 or less is left as it
                    // is.
                    if (rating < 1.0f && rating > 0.4f) ratingBar.setRating(1);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        if (data != null) {
            try {
                // The stored rating is text; a value that cannot be parsed is logged and the bar
                // keeps its default.
                rating.setRating(Float.valueOf(data.getUsrRating()));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        // Bind the rating layout to the AlertDialog
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder =
                new androidx.appcompat.app.AlertDialog.Builder(mContext);
        alertDialogBuilder.setView(promptView);
        // Created here but shown at the end, so the success callback can dismiss this same dialog.
        final androidx.appcompat.app.AlertDialog popDialog = alertDialogBuilder.create();

        // Submit the rating when the submit button is clicked
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), mContext.getString(R.string.please_wait)));
                submitRating(rating.getRating(), new RatingsResponseListener() {
                    @Override
                    public void onRatingsError(String error) {
                        try {
                            ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), mContext.getString(R.string.server_error)));
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onRatingsSaved(RatingResponse response) {
                        try {
                            ProgressUtils.hideProgressDialog(mContext);

                            if (popDialog.isShowing()) {
                                popDialog.dismiss();
                            }
                            // On success the list reloads so the row shows the new rating; this is
                            // skipped when no menu type is set.
                            if (menuType != null && !menuType.isEmpty()) {
                                callAPI(menuType);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("rating_submitted_successfully"),
                                    mContext.getString(R.string.rating_submitted)));
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                }, data);
            }
        });
        txtSubmit.setVisibility(View.INVISIBLE);
        rating.setVisibility(View.INVISIBLE);
        popDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        popDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                try {
                    txtSubmit.setVisibility(View.VISIBLE);
                    rating.setVisibility(View.VISIBLE);
                    txtSubmit.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_left));
                    rating.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_right));
                } catch (Resources.NotFoundException e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        popDialog.show();
    }

    /**
     * Requires a logged-in user name; without one the spinner is hidden and nothing is sent or
     * toasted. The rating is sent as text, so 3.0f becomes "3.0".
     */
    private void submitRating(float ratings, RatingsResponseListener listener, RecomendedVideoResponse data) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            try {
                LoginEntity entityLogged = LoginRepository.getInstance().getLoggedInUser();
                if (entityLogged != null && entityLogged.getUserName() != null && !entityLogged.getUserName().isEmpty()) {
                    VideoDetailRepository.getInstance().saveRatings(AppSharedPref.getString(mContext, "apiToken", ""), String.valueOf(ratings), data.getId(), data.getSource(), entityLogged.getUserName(), data.getTitle(), listener);
                } else {
                    ProgressUtils.hideProgressDialog(mContext);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }


        } else {
            ProgressUtils.hideProgressDialog(mContext);
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), mContext.getString(R.string.please_check_internet)));
        }
    }

    /**
     * Starts the download itself. Progress and result reach the observer set up in
     * setDownloadsObserver.
     */
    private void downloadMedia(final RecomendedVideoResponse data) {

        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            downloadsViewModel.downloadMedia(AppSharedPref.getString(mContext, "apiToken", ""), data);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Decides what a download click does from the item's current download status. Only status 0
     * can start a download. Status 1, 2 and 4 show the in-progress toast, and status 3 shows the
     * already-queued toast.
     */
    private void downloadFile(final RecomendedVideoResponse data) {

        try {
            // Default figure shown in the mobile-data warning; a configured non-zero value
            // replaces it. Example: a stored "250" puts 250 in place of %@ in the message.
            String configMaxSize = "100";
            if (mContext != null) {
                String configSize = AppSharedPref.getString(mContext, "video_download_size_warning", "0");
                if (configSize != null && !configSize.isEmpty() && !configSize.equals("0")) {
                    configMaxSize = configSize;
                }
            }
            LogManager.d(TAG, downloadsViewModel.getDownloadStatus(data.getId()) + "");
            // Stamps the item with the logged-in user id and the current time in seconds before
            // any status check; for example 1234567 ms becomes 1234.
            data.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
            data.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);

            final int status = downloadsViewModel.getDownloadStatus(data.getId());

            if (!NetworkManager.isNetworkAvailable(getActivity())) {
                ToastUtils.shortToast(mContext,
                        AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            } else {
                switch (status) {
                    case 0:
                        // An item without an online size is skipped with no message, and a size
                        // that cannot be parsed is only logged.
                        if (data.getFileSizeOnline() != null && !data.getFileSizeOnline().isEmpty()) {
                            long size = 0;
                            try {
                                size = Long.parseLong(data.getFileSizeOnline());
                                // The size must be positive and smaller than the free internal
                                // space. Otherwise the low-memory toast shows the size formatted
                                // by AppConstants.getSize; a size of 0 also takes this path.
                                if (size > 0 && size < AppFileManager.getInternalMenoryAvailableSpace(mContext)) {
                                    // The warning appears only when off Wi-Fi and when AppUtils
                                    // rates the size as high. Otherwise the download starts or is
                                    // queued directly.
                                    if (!NetworkManager.isWiFiConnected(mContext) && AppUtils.isFileSizeHigher(size, mContext)) {
                                        String message = AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_about_to_download_a_package_of_more_than_100_mb_on_mobile_data._do_you_want_to_proceed?"),
                                                getString(R.string.download_on_mobile_data_warning));
                                        if (message != null && !message.isEmpty()) {
                                            message = message.replace("%@", configMaxSize);
                                        }
                                        showMobileDataWarning(message, data);
                                    } else {
                                        // One download runs at a time here; while another is
                                        // active, the item is queued instead.
                                        if (!downloadsViewModel.isDownloadingMedia()) {
                                            downloadMedia(data);
                                        } else {
                                            ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("added_to_download_queue"),
                                                    getString(R.string.added_to_queue)), Toast.LENGTH_SHORT);
                                            downloadsViewModel.addToDownloadQueue(data);
                                        }
                                    }
                                } else {
                                    String message = AppUtils.getStringResource(DAPApplication.getStringByKey("unable_to_download_package,_as_%1$s_space_is_required_to_download_it!"),
                                            getResources().getString(R.string.low_memory_warning));

                                    if (message != null && !message.isEmpty()) {
                                        message = message.replace("%@", AppConstants.getSize(size));
                                    }
                                    ToastUtils.showToast(mContext, message, Toast.LENGTH_SHORT);
                                }
                            } catch (NumberFormatException e) {
                                LogManager.printStackTrace(e);
                            }
                        }
                        break;
                    case 1:
                        ToastUtils.showToast(mContext,
                                AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);
                        break;
                    case 3:
                        ToastUtils.showToast(mContext,
                                AppUtils.getStringResource(DAPApplication.getStringByKey("already_added_to_download_queue"), getString(R.string.already_added_to_queue)), Toast.LENGTH_SHORT);
                        break;

                    case 2:
                    case 4:
                        ToastUtils.showToast(mContext,
                                AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);
                        break;
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }
}
