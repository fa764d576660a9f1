/*
 * Plays one content item, which may be a video, a SCORM or Virtualtour course, a PDF or an HTML
 * page, in a WebView or a local video view, and lists related items below it. getInstance packs
 * the arguments into a Bundle and copies the list, onAttach reads them back, and onCreateView sets
 * up the view models, observers and UI before openFiles shows the item. Next, previous, list taps
 * and playback completion all go through playWebViewVideo. The static webView and
 * recomendedVideoResponse are shared with getCourseContent and with HomeActivity, and leaving the
 * screen runs page JavaScript before the WebView is destroyed.
 */
package com.calrilin.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.customview.FabView;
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
import com.calrilin.interfaces.DownloadCompleteListener;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.mydownloads.model.DownloadMedia;
import com.calrilin.mydownloads.viewmodel.DownloadsViewModel;
import com.calrilin.myhistory.model.UpdateHistoryRequest;
import com.calrilin.myhistory.viewmodel.UpdateHistoryViewModel;
import com.calrilin.mypersonalisedplan.EventReloadWebView;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.notes.NoteFragment;
import com.calrilin.search.model.SearchVideoResponse;
import com.calrilin.search.viewmodel.SearchViewModel;
import com.calrilin.security.Encryption;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.DateUtils;
import com.calrilin.utils.DownloadTask;
import com.calrilin.utils.KeyBoardManager;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.WebViewUtil;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.interfaces.RatingsResponseListener;
import com.calrilin.video.model.EventScreenOrientationChange;
import com.calrilin.video.model.RatingResponse;
import com.calrilin.video.repository.VideoDetailRepository;
import com.calrilin.video.viewmodel.VideoViewModel;
import com.calrilin.watchlater.interfaces.WatchLaterResponseListener;
import com.calrilin.watchlater.repository.WatchLaterRepository;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements several listener interfaces so that the list adapter, FabView, the download helpers,
 * the rating repository and the watch-later repository can all call back into this instance. The
 * host must be a HomeActivity, because many methods cast mContext or getActivity() to it without
 * checking.
 */
public class VideoPlayerFragment extends BaseFragment implements RatingsResponseListener, View.OnClickListener,
        FabView.NoteClick, DownloadCompleteListener, FabView.ConversationClickListener, VideoListItemListener,
        WatchLaterResponseListener {

    public static final String TAG = "VideoPlayerFragment";
    public ImageView imgBack, imgOrientation;
    private ImageView imgOrientation1, actionNext, actionPrev;

    private MyVideoView videoView;
    private FrameLayout frameLayout;
    /**
     * Kept as a string. It starts at "0", setData replaces it with the item's stored rating when
     * that rating is non-empty, and onRatingsSaved writes it back onto the item.
     */
    private String userRating = "0";
    /**
     * Set just before a group-info request that the user started by tapping. While it is set, the
     * observer shows progress and opens the conversation screen when the data arrives. The passive
     * fetch made in onCreateView leaves it false, and the observer resets it after every success
     * or failure.
     */
    private boolean onButtonClick;
    /**
     * Static, so it outlives this instance. It is set when the SCORM page starts loading a
     * LinkedIn learning resource and that URL is handed to HomeActivity. After that, onResume
     * blanks the WebView instead of reloading the course, and onDestroy clears the WebView cache.
     */
    public static boolean isLinkedInLoaded;
    private MediaController mediaController;
    private int currentLoadingPage;
    /**
     * True after a downloaded document has been handed to another app. The next onResume then
     * skips reloading the SCORM page once and clears the flag.
     */
    private boolean wasOpenPDF;
    /**
     * Position of recomendedVideoResponse within mVideoList, or -1 when getStartingIndex finds no
     * match. skipToNext and skipToPrevious move it, and playWebViewVideo only updates the arrow
     * buttons when it is not -1.
     */
    private int currentPlayingIndex;
    /**
     * The item currently on screen. It is static so that the static getCourseContent can reach it,
     * and every new instance overwrites it in getBundleData.
     */
    public static RecomendedVideoResponse recomendedVideoResponse;
    private Context mContext;
    private FabView fabView;
    private ProgressBar progressBar;
    private View view;
    /**
     * Copied from the caller's list in getInstance and handed to the adapter. Code that changes
     * its contents notifies the adapter afterwards.
     */
    private List<RecomendedVideoResponse> mVideoList;
    private HomeContentListAdapter mAdapter;
    /**
     * Filled from the arguments; empty strings are used when a key is missing. menuType and
     * templeteCode decide which list request callAPI sends.
     */
    private String whichApiCall, noDataMessage, categoryId, processId, templeteCode, menuType;
    private View topVideoBar;
    private String lastSearchText;
    private DownloadCertificateViewModel certificateViewModel;
    private LinearLayoutManager layoutManager;
    /**
     * networkDialog holds the mobile-data warning. deleteDialog holds whichever of the JS-confirm
     * or invalid-link dialogs was shown last, so that their buttons can dismiss it.
     */
    private AlertDialog networkDialog, deleteDialog, alertDialog;
    private ConversationGroupInfo groupInfo;
    private UpdateHistoryViewModel mUpdateHistoryViewModel;
    private RecommendedVideoViewModel mViewModel;
    /**
     * Set from "is_from_journey". It changes how the host activity's UI is adjusted in onAttach,
     * onDetach and onDestroy.
     */
    private boolean isOpenForJourey;
    /**
     * When true, playWebViewVideo does not refresh the list through callAPI after switching items.
     */
    private boolean isFromSearch;
    /**
     * Adapter position of the row whose watch-later toggle was tapped last. onWatchLaterUpdate
     * uses it once the repository replies.
     */
    private int bookmarkPosition;
    private GroupConversationInfoViewModel groupConversationInfoViewModel;
    /**
     * Runs the delayed auto-hide of the landscape top bar. onDestroy removes every pending
     * callback on it.
     */
    private Handler handler = new Handler();
    /**
     * Tracks whether the landscape top bar is currently shown, so that toggleTopBar can alternate
     * between showing and hiding it.
     */
    private boolean isToolbarVisible;
    private RelativeLayout rlControls;
    public RelativeLayout landscapeTopBar, webPlayerLayout;
    /**
     * Static so that getCourseContent can run JavaScript on it. resetWebview destroys it and sets
     * it to null, and the null checks elsewhere rely on that.
     */
    public static WebView webView;
    public TextView landscapeTitle;
    private Menu menu;
    /**
     * Cookies of the last SCORM page that finished loading, captured in onPageFinished. They are
     * passed to HomeActivity along with the LinkedIn URL during the handoff.
     */
    String cookies;
    private ImageView ivDownload;
    private boolean commandToGoBack;
    /**
     * Raw map filled with gzip headers in onCreateView and sent with the SCORM page request in
     * ascommViewer.
     */
    private Map extraHeaders = new HashMap();
    private String searchType;
    private ReplaceFragment replaceFragment;
    private DownloadsViewModel downloadsViewModel;
    /**
     * Replaced each time setGroupInfoObserver runs.
     */
    private Observer<Resource<ConversationGroupInfo>> videoObserver;

    private VideoViewModel videoViewModel;

    private SearchViewModel searchVideoViewModel;
    private FrameLayout frameWV;
    /**
     * Holds its own list for the search observer. onCreateView seeds it with a copy of mVideoList.
     */
    private SearchVideoResponse searchVideoResponse = new SearchVideoResponse();
    private RecyclerView mRecyclerView;

    private String deepLinkingVideoID;
    private String title;
    private String videoId;

    /**
     * Reads the whole display from the system resources rather than this window's size.
     * settingOnConfigurationChange uses it to size the player in landscape.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Registered with LocalBroadcastManager in onCreateView and unregistered in onDestroy. It
     * rebinds every row so that the counts shown on them refresh. When there is no adapter, or the
     * list is null or empty, it does nothing.
     */
    private BroadcastReceiver unreadCountBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("BELTABEX_UNREAD_COUNT".equals(intent.getAction())) {
                try {
                    if (mAdapter != null) {
                        if (mVideoList != null && !mVideoList.isEmpty()) {
                            int size = mVideoList.size();
                            // Rebinding the range from 0 to size covers every row without any
                            // structural change. For example, with 5 items it rebinds positions 0
                            // to 4.
                            mAdapter.notifyItemRangeChanged(0, size);
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        }
    };

    /**
     * Reads the arguments first, because onCreateOptionsMenu and onCreateView depend on the fields
     * it fills. A HomeActivity host also becomes the ReplaceFragment that is later used to pop
     * this screen or push notes.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        try {
            getBundleData();

            if (context instanceof HomeActivity) {
                // With any host other than HomeActivity, replaceFragment stays null.
                replaceFragment = (ReplaceFragment) context;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        if (context instanceof HomeActivity) {
            ((HomeActivity) context).setMediaType(R.drawable.ic_video);
            // In journey mode the host's journey UI is adjusted; otherwise the navigation drawer
            // is locked.
            if (isOpenForJourey) {
                ((HomeActivity) context).updateUIForJourney(false);
            } else {
                ((HomeActivity) context).lockUnlockDrawer(true);
            }
        }
    }

    /**
     * Everything except the list goes into the arguments Bundle. The list is copied into a field
     * of the new instance, so if the system recreates the fragment only the Bundle values come
     * back. A null list gives an empty mVideoList, so getStartingIndex then returns -1.
     */
    public static VideoPlayerFragment getInstance(List<RecomendedVideoResponse> videos, RecomendedVideoResponse response,
                                                  String API, String scromData, boolean isOpenForJourey, String menuType,
                                                  String templeteCode, String processId, String categoryId, String lastSearchText,
                                                  int currentLoadingPage, boolean isFromSearch, String searchType) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();

        fragment.mVideoList = new ArrayList<>();
        if (videos != null) {
            fragment.mVideoList.addAll(videos);
        }
        Bundle bundle = new Bundle();

        bundle.putParcelable("video", response);
        bundle.putString("which_api_call", API);
        bundle.putString("scorm_json", scromData);
        bundle.putBoolean("is_from_journey", isOpenForJourey);
        bundle.putString("menu_type", menuType);
        bundle.putString("templete_code", templeteCode);
        bundle.putString("process_id", processId);
        bundle.putString("category_id", categoryId);
        bundle.putString("last_search_text", lastSearchText);
        bundle.putInt("current_loading_page", currentLoadingPage);
        bundle.putBoolean("is_from_search", isFromSearch);
        bundle.putString("search_type", searchType);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Missing keys fall back to an empty string, false, or -1 for the page. If there are no
     * arguments at all, every field keeps its previous value, including the static current item.
     */
    private void getBundleData() {
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Writes the static field, so opening another player replaces the item that
                // getCourseContent sees.
                recomendedVideoResponse = bundle.getParcelable("video");
                whichApiCall = bundle.getString("which_api_call", "");
                isOpenForJourey = bundle.getBoolean("is_from_journey", false);
                templeteCode = bundle.getString("templete_code", "");
                menuType = bundle.getString("menu_type", "");
                processId = bundle.getString("process_id", "");
                categoryId = bundle.getString("category_id", "");
                lastSearchText = bundle.getString("last_search_text", "");
                currentLoadingPage = bundle.getInt("current_loading_page", -1);
                isFromSearch = bundle.getBoolean("is_from_search", false);
                searchType = bundle.getString("search_type", "");
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Opts into options-menu callbacks so that onCreateOptionsMenu can hide the activity's
     * notification, search and chat items while this screen is shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Stores the menu, because enableDownloading only acts when it is non-null. Downloading is
     * enabled for a "video" item that has a valid download URL and whose stored download status
     * for its id is not 4. Any other source disables it. Exceptions, such as a missing menu item,
     * are only logged.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        if (menu != null) {
            try {
                menu.findItem(R.id.action_notification).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_chat).setVisible(false);
                if (recomendedVideoResponse != null) {
                    if (recomendedVideoResponse.getSource().equalsIgnoreCase("video")) {
                        if (URLUtil.isValidUrl(recomendedVideoResponse.getDownloadUrl())
                                && AppDatabase.getAppDatabase().myDownloadsDao()
                                .getDownloadStatus(recomendedVideoResponse.getId(), 0) != 4) {
                            enableDownloading(true);
                        }
                    } else {
                        enableDownloading(false);
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * The order matters. The view models must exist before initUI wires the listeners, the
     * starting index is computed before the adapter is built, and the observers are attached
     * before openFiles, the history update and the group-info request so that their results are
     * seen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_player, container, false);

        // Each view model is scoped to this fragment, so it is created with the fragment and not
        // shared with other screens.
        groupConversationInfoViewModel = new ViewModelProvider(this).get(GroupConversationInfoViewModel.class);

        searchVideoViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        mViewModel = new ViewModelProvider(this).get(RecommendedVideoViewModel.class);
        mUpdateHistoryViewModel = new ViewModelProvider(this).get(UpdateHistoryViewModel.class);
        downloadsViewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        certificateViewModel = new ViewModelProvider(this).get(DownloadCertificateViewModel.class);

        extraHeaders.put("Content-Encoding", "gzip");
        extraHeaders.put("Accept-Encoding", "gzip");

        // A separate ArrayList, so the search observer changes its own copy and not mVideoList
        // directly.
        searchVideoResponse.setData(new ArrayList<>(mVideoList));

        // -1 when the current item's id is not found in the list.
        currentPlayingIndex = getStartingIndex();
        initUI();
        setRecyclerView();

        try {
            // Only SCORM items show the top bar; every other source hides it. A null source throws
            // here and the exception is only logged.
            if (isMyCourseOrAscomm()) {
                if (topVideoBar != null)
                    topVideoBar.setVisibility(View.VISIBLE);
            } else {
                if (topVideoBar != null)
                    topVideoBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        setUpToolbar();

        setData();
        setRecommendedVideoObserver();
        setDownloadsObserver();
        setUpdateHistoryObserver();
        setUpdatePDFCompletedObserver();

        // Records that the item was opened, either on the server or, when offline, in the local
        // database.
        updateHistoryOnServer(recomendedVideoResponse);
        openFiles();

        try {
            if (mContext != null) {
                LocalBroadcastManager.getInstance(mContext)
                        .registerReceiver(unreadCountBroadcastReceiver,
                                new IntentFilter("BELTABEX_UNREAD_COUNT"));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        // The chat group is fetched only when the stored chat flag is "1", which is also the
        // default, and the item has a non-empty id.
        String isGroupEnabled = AppSharedPref.getString(mContext, "is_chat_enabled", "1");

        if (mContext != null && recomendedVideoResponse != null && !TextUtils.isEmpty(recomendedVideoResponse.getId())) {
            if (isGroupEnabled.equalsIgnoreCase("1")) {
                setGroupInfoObserver();

                callGroupConversationInfoAPI(AppSharedPref.getString(mContext,
                        "apiToken", ""), recomendedVideoResponse.getId(), recomendedVideoResponse);
            }
        }
        return view;
    }

    /**
     * Builds a vertical list with a divider decoration and the adapter. The inline click listener
     * handles the watch-later toggle for the row whose position is stored in the clicked view's
     * tag. Returns early when detached, because the adapter needs mContext.
     */
    private void setRecyclerView() {
        if (mContext == null)
            return;
        try {
            layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            layoutManager.scrollToPositionWithOffset(0, 0);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.smoothScrollToPosition(0);

            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new RecyclerViewItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation()));
            mAdapter = new HomeContentListAdapter(mContext, mVideoList, this, templeteCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position comes from the view tag. onWatchLaterUpdate later uses the
                    // same index.
                    bookmarkPosition = (int) v.getTag();
                    RecomendedVideoResponse object = mVideoList.get(bookmarkPosition);

                    // In CMI menus, an item whose file path is empty (but not null) shows the
                    // link-unavailable dialog instead of toggling watch later.
                    if (object != null && object.getFilePath() != null && object.getFilePath().isEmpty() && menuType.equals("CMI")) {
                        showInvalidURLDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("link_is_not_available_now"), getString(R.string.inalid_url)));
                    } else {
                        bookmarkPosition = (int) v.getTag();

                        // Watch later can only be toggled online. The progress dialog shown here
                        // is hidden by onWatchLaterUpdate or onError.
                        if (NetworkManager.isNetworkAvailable(mContext)) {
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));

                            // The current flag picks the new value: "0" sends "true" and any other
                            // value sends "false".
                            if ("0".equalsIgnoreCase(mVideoList.get(bookmarkPosition).getIsWatchLater())) {
                                WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(mContext,
                                        "apiToken", ""),
                                        "update_watch_later", mVideoList.get(bookmarkPosition).getId(),
                                        "true", VideoPlayerFragment.this);
                            } else {
                                WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(mContext,
                                        "apiToken", ""),
                                        "update_watch_later", mVideoList.get(bookmarkPosition).getId(),
                                        "false", VideoPlayerFragment.this);
                            }
                        } else {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                    getString(R.string.please_check_internet)));
                        }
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
     * Observes the course-complete request started by callUpdateCourseCompleteAPI. Status 0 pops
     * this screen off the back stack, statuses 1, 3 and 4 only hide the progress dialog, and
     * status 6 shows it. Other statuses are ignored.
     */
    private void setUpdatePDFCompletedObserver() {
        Observer updateHistoryObserver = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> status) {
                if (status != null) {
                    switch (status.status) {
                        case 0: {
                            replaceFragment.popBackstack();
                            break;
                        }
                        case 1:
                        case 3:
                        case 4: {
                            ProgressUtils.hideProgressDialog(mContext);
                            break;
                        }
                        case 6: {
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource
                                    (DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            break;
                        }
                    }
                }
            }
        };
        mUpdateHistoryViewModel.initCourseComplete().observe(getViewLifecycleOwner(), updateHistoryObserver);
    }

    /**
     * Looks up the views, configures the shared static WebView and attaches the click listeners.
     * It must run after inflation and before setRecyclerView, which needs mRecyclerView. The
     * FabView and the download icon are found in the activity's layout, not in this fragment's own
     * view.
     */
    private void initUI() {
        if (mContext == null) {
            return;
        }

        try {
            KeyBoardManager.dismissSoftKeyboard(mContext);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        rlControls = (RelativeLayout) view.findViewById(R.id.rlControls);
        fabView = (FabView) getActivity().findViewById(R.id.fabView);
        fabView.setNoteClickListener(VideoPlayerFragment.this);
        fabView.setConversationClickListener(VideoPlayerFragment.this);
        topVideoBar = view.findViewById(R.id.top_bar);
        webPlayerLayout = (RelativeLayout) view.findViewById(R.id.webPlayerLayout);
        frameWV = (FrameLayout) view.findViewById(R.id.frameWV);
        imgBack = (ImageView) view.findViewById(R.id.imgBack);
        imgOrientation = (ImageView) view.findViewById(R.id.imgOrientation);
        landscapeTopBar = (RelativeLayout) view.findViewById(R.id.landscapeTopBar);
        landscapeTitle = (TextView) view.findViewById(R.id.landscapeTitle);
        actionNext = (ImageView) view.findViewById(R.id.imgNext);
        actionPrev = (ImageView) view.findViewById(R.id.imgPre);
        imgOrientation1 = (ImageView) view.findViewById(R.id.imgOrientation1);

        webView = (WebView) view.findViewById(R.id.webView);
        videoView = (MyVideoView) view.findViewById(R.id.videoView);
        frameLayout = (FrameLayout) view.findViewById(R.id.videoFrameLayout);
        // JavaScript, DOM storage, file access and the app cache are turned on for the course and
        // player pages that this WebView loads.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        //Load Document and text formatting related
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Compatibility mode lets a secure page load some insecure sub-resources instead of
        // blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // An initial scale of 1, together with the wide viewport and overview mode, lets pages
        // zoom out to fit the available width.
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setDrawingCacheEnabled(true);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());

        // Lets embedded media start playing without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Only available from API 26. It marks the renderer as important, with that importance
        // waived while the WebView is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }

        // The default client keeps every navigation inside this WebView. playOnlineVideo and
        // ascommViewer later replace it with their own clients.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Download links clicked in the WebView are routed through WebViewUtil, which calls back
        // this fragment's onDownloadComplete.
        WebViewUtil.setWebViewDownloadListener(webView, this, mContext, progressBar, this);

        frameLayout.setOnClickListener(this);

        // For video and SCORM items, lifting a finger on the page toggles the landscape top bar.
        // Returning false leaves the event to the WebView, so the page's own controls keep
        // working.
        if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase("video") || recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        return false;
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        toggleTopBar();
                    }
                    return false;
                }
            });
        }

        progressBar = (ProgressBar) view.findViewById(R.id.webviewProgress);
        ivDownload = (ImageView) getActivity().findViewById(R.id.iv_download);

        try {
            if (recomendedVideoResponse != null &&
                    (recomendedVideoResponse.getDownloadUrl() != null && URLUtil.isValidUrl(recomendedVideoResponse.getDownloadUrl()) &&
                            AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus(recomendedVideoResponse.getId(),
                                    0) != 4)) {
                ivDownload.setVisibility(View.GONE);
            } else {
                ivDownload.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        // A single onClick handles these controls, dispatching on the view id.
        ivDownload.setOnClickListener(VideoPlayerFragment.this);
        imgBack.setOnClickListener(this);
        imgOrientation.setOnClickListener(this);
        actionPrev.setOnClickListener(this);
        imgOrientation1.setOnClickListener(this);
        actionNext.setOnClickListener(this);
    }

    /**
     * True only for SCORM sources, compared without regard to case.
     */
    private boolean isMyCourseOrAscomm() {
        return recomendedVideoResponse != null && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM");
    }

    /**
     * Registered against the fragment's lifecycle each time a certificate is requested. Status 0
     * with a non-empty image path opens CertificateViewerActivity with the path and name, 1 and 3
     * show a server-error toast, 4 shows a no-internet toast, and 6 shows progress. Every status
     * except 6 calls removeObserver afterwards.
     */
    private void setCertificateObserver() {
        Observer certificateObserver = new Observer<Resource<DownloadCertificateResponse>>() {
            @Override
            public void onChanged(Resource<DownloadCertificateResponse> status) {
                if (status != null) {
                    switch (status.status) {
                        case 1: {
                            if (mContext != null)
                                ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));

                            removeObserver();
                            break;
                        }
                        case 0: {
                            DownloadCertificateResponse data = status.data;
                            if (data != null) {
                                String certImgPath = data.getCertImgPath();
                                String certName = data.getCertName();
                                if (certImgPath != null && !certImgPath.isEmpty()) {
                                    Intent intent = new Intent(mContext, CertificateViewerActivity.class);
                                    intent.putExtra("extra_url", certImgPath);
                                    intent.putExtra("extra_title", certName);
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            }
                            if (mContext != null)
                                ProgressUtils.hideProgressDialog(mContext);
                            removeObserver();
                            break;
                        }
                        case 3: {
                            if (mContext != null)
                                ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));

                            removeObserver();
                            break;
                        }
                        case 6: {
                            if (mContext != null)
                                ProgressUtils.showProgressDialog(mContext,
                                        AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));

                            break;
                        }
                        case 4: {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                    getString(R.string.please_check_internet)));

                            removeObserver();
                            break;
                        }
                    }
                }
            }
        };
        certificateViewModel.init().observe(this, certificateObserver);
    }

    /**
     * For status 0, the host receives the group id, and for a tapped request the conversation
     * screen opens at once. For statuses 1 and 3 the host's group id is reset to 0, which makes
     * onConversationClicked fetch it again next time. Progress is only shown for tapped requests.
     */
    private void setGroupInfoObserver() {
        videoObserver = new Observer<Resource<ConversationGroupInfo>>() {
            @Override
            public void onChanged(Resource<ConversationGroupInfo> status) {
                if (status != null) {
                    switch (status.status) {
                        case 0: {
                            groupInfo = status.data;
                            if (groupInfo != null) {
                                if (mContext instanceof HomeActivity) {
                                    ((HomeActivity) mContext).setGroupId(groupInfo.getGroupId());
                                }
                                if (onButtonClick) {
                                    AppUtils.openConversationScreen(groupInfo.getGroupId(), mContext);
                                }
                            }
                            onButtonClick = false;
                            ProgressUtils.hideProgressDialog(mContext);
                            break;
                        }

                        case 1:
                        case 3: {
                            if (mContext instanceof HomeActivity) {
                                ((HomeActivity) mContext).setGroupId(0);
                            }

                            onButtonClick = false;
                            ProgressUtils.hideProgressDialog(mContext);
                            break;
                        }
                        case 6: {
                            if (onButtonClick) {
                                ProgressUtils.showProgressDialog(mContext,
                                        AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                            break;
                        }
                    }
                }
            }
        };
        groupConversationInfoViewModel.init().observe(getViewLifecycleOwner(), videoObserver);
    }

    /**
     * Makes the download icon clickable again for any status. Then status 1 hides progress and
     * toasts a server error, 3 hides progress, 4 toasts no internet, and 6 toasts that the
     * download is starting.
     */
    private void setDownloadsObserver() {
        Observer downloadsObserver = new Observer<Resource<DownloadMedia>>() {
            @Override
            public void onChanged(Resource<DownloadMedia> status) {
                if (status != null) {
                    ivDownload.setClickable(true);
                    switch (status.status) {
                        case 1: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            }
                            break;
                        }
                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            break;
                        }
                        case 4: {
                            if (mContext != null) {
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                        getString(R.string.please_check_internet)));
                            }
                            break;
                        }
                        case 6: {
                            if (mContext != null) {
                                ToastUtils.shortToast(mContext,
                                        AppUtils.getStringResource(DAPApplication.getStringByKey("starting_download.."), getString(R.string.starting_download)));
                            }
                            break;
                        }
                    }
                }
            }
        };
        downloadsViewModel.init().observe(getViewLifecycleOwner(), downloadsObserver);
    }

    /**
     * Refreshes the list for process and category menus. The result reaches the observer set up in
     * setRecommendedVideoObserver.
     */
    public void callCourseByProcessIdAPI(String processId, String categoryId) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getCourseByProcessId(AppSharedPref.getString(mContext, "apiToken", ""),
                    "courses_list_by_category", processId, categoryId);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Works like callCourseByProcessIdAPI for the MEDIPEDIA menu, passing the menu name through as
     * the API name.
     */
    public void callCourseAPIForMedipedia(String API, String processId, String categoryId) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getCourseForMedipedia(AppSharedPref.getString(mContext, "apiToken", ""),
                    API, processId, categoryId);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Merges one search page into searchVideoResponse. Each incoming item first removes one equal
     * entry and is then appended, so a repeated item moves to the end instead of appearing twice.
     * For example, [A,B,C] plus the page [B,D] gives [A,C,B,D]. An empty page, or status 1, clears
     * the list.
     */
    private void setRecommendedVideoObserverForSearch() {
        Observer observer = new Observer<Resource<SearchVideoResponse>>() {
            @Override
            public void onChanged(Resource<SearchVideoResponse> status) {
                if (status != null) {
                    List<RecomendedVideoResponse> list = searchVideoResponse.getData();
                    switch (status.status) {
                        case 0: {
                            try {
                                final SearchVideoResponse data = status.data;
                                if (data != null && data.getData() != null && !data.getData().isEmpty()) {

                                    for (RecomendedVideoResponse object : data.getData()) {
                                        list.remove(object);
                                    }

                                    list.addAll(data.getData());

                                    searchVideoResponse.setData(list);
                                    searchVideoResponse.setPage(data.getPage());
                                    searchVideoResponse.setTotal(data.getTotal());
                                    // Rebuilds mVideoList from the merged list, keeping only the
                                    // video items.
                                    prepareAudioFileList(list);
                                } else {
                                    list.clear();
                                    searchVideoResponse.setData(list);
                                }

                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            try {
                                if (mContext != null) {
                                    ProgressUtils.hideProgressDialog(mContext);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            break;
                        }
                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;
                        }
                        case 6: {
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext,
                                        AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                            break;
                        }
                        case 4: {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                        }
                        case 1: {
                            try {
                                if (mContext != null) {
                                    ProgressUtils.hideProgressDialog(mContext);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            try {
                                list.clear();
                                searchVideoResponse.setData(list);
                                mAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            break;
                        }
                    }
                }
            }
        };
        searchVideoViewModel.init().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Handles the list refreshes sent by callAPI. A non-empty result replaces mVideoList through
     * prepareAudioFileList, and an empty or null result keeps the current list. Statuses 1 and 3
     * hide progress (3 also toasts a server error), and 4 toasts no internet.
     */
    private void setRecommendedVideoObserver() {
        Observer observer = new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(Resource<List<RecomendedVideoResponse>> status) {
                if (status != null) {
                    switch (status.status) {
                        case 0: {
                            final List<RecomendedVideoResponse> list = status.data;

                            if (list != null && !list.isEmpty()) {
                                prepareAudioFileList(list);
                            }

                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            break;
                        }
                        case 3: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                                            getString(R.string.server_error)));
                            break;
                        }
                        case 4: {
                            ToastUtils.shortToast(mContext,
                                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                            getString(R.string.please_check_internet)));
                            break;
                        }
                        case 1: {
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            break;
                        }
                    }

                }
            }
        };
        mViewModel.init().observe(getViewLifecycleOwner(), observer);
    }

    private void setUpdateHistoryObserver() {
        Observer updateHistoryObserver = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> status) {
                // History updates need no feedback on screen
            }
        };
        mUpdateHistoryViewModel.init().observe(getViewLifecycleOwner(), updateHistoryObserver);
    }

    /**
     * Copies the item's stored rating into userRating when it is non-empty; otherwise userRating
     * stays "0". Does nothing when there is no current item.
     */
    private void setData() {
        if (recomendedVideoResponse == null) {
            return;
        }

        try {
            if (recomendedVideoResponse.getUsrRating() != null && !recomendedVideoResponse.getUsrRating().isEmpty()) {
                userRating = String.valueOf(recomendedVideoResponse.getUsrRating());
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Acts only for a HomeActivity host. It sets both titles, enables the host views, shows the
     * FabView for this item, hides the footer, locks the drawer and shows the coin indicator.
     * setTitle needs landscapeTitle, so initUI must run first.
     */
    private void setUpToolbar() {
        try {
            if (mContext instanceof HomeActivity) {
                setTitle();
                ((HomeActivity) mContext).enableViews(true);
                ((HomeActivity) mContext).setFabView(true, recomendedVideoResponse, 0);
                ((HomeActivity) mContext).setFooterVisibilty(false);
                ((HomeActivity) mContext).lockUnlockDrawer(true);
                ((HomeActivity) mContext).showHideMetcoin(true);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * The result goes to the observer registered by setGroupInfoObserver, which callers attach
     * before calling this.
     */
    private void callGroupConversationInfoAPI(String apiToken, String videoId, RecomendedVideoResponse video) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            groupConversationInfoViewModel.getGroupConversationInfo(apiToken, videoId, video);
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    /**
     * The result goes to the observer registered by setCertificateObserver.
     */
    private void callCertificateDataAPI(String courseId, String langISOCode) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            certificateViewModel.getCertificateData(AppSharedPref.getString(mContext, "apiToken", ""), courseId, langISOCode);
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    /**
     * Dispatches clicks from this fragment's controls. For video and SCORM items, a tap on the
     * player frame toggles the top bar and also shows the media controller if it exists and is
     * hidden.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.videoFrameLayout: {
                if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase("video") || recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {
                    toggleTopBar();

                    try {
                        if (mediaController != null && !mediaController.isShowing()) {
                            mediaController.show();
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                }
                break;
            }
            case R.id.imgBack: {
                if (recomendedVideoResponse != null &&
                        (recomendedVideoResponse.getCourseContentType() != null
                                && !recomendedVideoResponse.getCourseContentType().isEmpty() &&
                                recomendedVideoResponse.getCourseContentType().equalsIgnoreCase("Document"))) {
                    getActivity().onBackPressed();
                } else {
                    getActivity().onBackPressed();
                }
                break;
            }
            // Both orientation buttons post the same EventScreenOrientationChange on the default
            // EventBus for a subscriber to act on.
            case R.id.imgOrientation: {
                EventBus.getDefault().post(new EventScreenOrientationChange());
                break;
            }
            case R.id.imgOrientation1: {
                EventBus.getDefault().post(new EventScreenOrientationChange());
                break;
            }
            case R.id.imgNext: {
                skipToNext();
                break;
            }
            case R.id.imgPre: {
                skipToPrevious();
                break;
            }
            case R.id.ivNote: {
                startNotesActivity(recomendedVideoResponse);
                break;
            }
        }
    }

    /**
     * Sets the activity title and the landscape bar title to the item's title, or to empty text
     * when there is no item. It casts mContext, so it needs a HomeActivity host and must not run
     * after onDetach.
     */
    private void setTitle() {
        if (recomendedVideoResponse != null && !recomendedVideoResponse.getTitle().isEmpty()) {
            ((HomeActivity) mContext).setTitle(recomendedVideoResponse.getTitle());
            landscapeTitle.setText(recomendedVideoResponse.getTitle());
        } else {
            ((HomeActivity) mContext).setTitle("");
            landscapeTitle.setText("");
        }
    }

    public void enableDownloading(boolean isEnable) {
        if (menu != null) {
            try {
                if (isEnable) {
                    ivDownload.setVisibility(View.GONE);
                } else {
                    ivDownload.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Called with the saved path once a download finishes. wasOpenPDF records whether another app
     * was opened, so that the next onResume does not reload a SCORM course.
     */
    @Override
    public void onDownloadComplete(String path, String mimeType) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        wasOpenPDF = AppUtils.showFileOpenActions(path, mimeType, mContext);
    }

    /**
     * Uses the group id already cached on HomeActivity when it is positive. Otherwise it fetches
     * the id with onButtonClick set, so the observer opens the conversation when the id arrives.
     */
    @Override
    public void onConversationClicked(RecomendedVideoResponse object) {
        if (HomeActivity.getGroupId() > 0) {
            AppUtils.openConversationScreen(HomeActivity.getGroupId(), mContext);
        } else {
            if (mContext != null && object != null) {
                // The observer is attached and the flag is set before the request, so that the
                // loading status already shows progress.
                setGroupInfoObserver();
                onButtonClick = true;
                callGroupConversationInfoAPI(AppSharedPref.getString(mContext, "apiToken", ""), object.getId(), object);
            }
        }
    }

    /**
     * Always fetches the group info again, even when an id is already cached, and opens the
     * conversation when it arrives.
     */
    @Override
    public void onChatJoinClicked(RecomendedVideoResponse videoResponse) {
        try {
            if (videoResponse != null && !TextUtils.isEmpty(videoResponse.getId())) {
                setGroupInfoObserver();
                onButtonClick = true;
                callGroupConversationInfoAPI(AppSharedPref.getString(mContext, "apiToken", ""), videoResponse.getId(), videoResponse);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Attaches a new certificate observer before the request. The item's video id and the app's
     * current language ISO code identify the certificate.
     */
    @Override
    public void onDownloadCertificateClicked(RecomendedVideoResponse object) {
        if (NetworkManager.isNetworkAvailable(getActivity())) {
            setCertificateObserver();
            callCertificateDataAPI(object.getVideoId(), DAPApplication.getInstance().getStringIsoCode());
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    /**
     * Failure callback from the watch-later repository. It hides the dialog shown by the toggle
     * and toasts a server error. It does nothing once mContext has been cleared in onDetach.
     */
    @Override
    public void onError(String error) {
        try {
            if (mContext == null) {
                return;
            }
            ProgressUtils.hideProgressDialog(mContext);
            Toast.makeText(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onNotesClick(RecomendedVideoResponse video) {
        startNotesActivity(video);
    }

    @Override
    public void onNoteClick(RecomendedVideoResponse video) {
        startNotesActivity(video);
    }

    /**
     * Returns true for every item, so each menu selection counts as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onDownloadClicked(RecomendedVideoResponse object) {
        downloadFile(object);
    }

    /**
     * Decides how to download an item from its stored download status. mbs is the size shown in
     * the mobile-data warning: "100" unless a non-zero preference value is stored. Only status 0
     * can start a download: the online size must parse, be positive and fit in free internal
     * storage. Statuses 1 to 4 only toast, and any exception is logged.
     */
    private void downloadFile(RecomendedVideoResponse video) {

        try {
            String mbs = "100";

            if (mContext != null) {
                String value = AppSharedPref.getString(mContext, "video_download_size_warning", "0");
                if (value != null && !value.isEmpty() && !value.equals("0")) {
                    mbs = value;
                }
            }
            LogManager.d(TAG, downloadsViewModel.getDownloadStatus(
                    video.getId()) + "");

            // Records the owner and the current time in whole seconds; for example, 12345 ms
            // becomes 12.
            video.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
            video.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
            int status = downloadsViewModel.getDownloadStatus(video.getId());

            if (NetworkManager.isNetworkAvailable(getActivity())) {
                switch (status) {
                    case 0:
                        if (video.getFileSizeOnline() != null && !video.getFileSizeOnline().isEmpty()) {
                            try {
                                // A non-numeric size is caught below, and nothing else happens.
                                long mediaSize = Long.parseLong(video.getFileSizeOnline());

                                if ((mediaSize > 0) && (mediaSize < AppFileManager.getInternalMenoryAvailableSpace(mContext))) {
                                    // Wi-Fi always allows the download. On other networks, only
                                    // sizes that AppUtils.isFileSizeHigher rejects skip the
                                    // warning dialog.
                                    if (NetworkManager.isWiFiConnected(mContext) || !AppUtils.isFileSizeHigher(mediaSize, mContext)) {
                                        // Only one media download runs at a time; any other
                                        // request joins the view model's queue.
                                        if (!downloadsViewModel.isDownloadingMedia()) {
                                            downloadMedia(video);
                                        } else {
                                            ToastUtils.showToast(mContext, AppUtils.getStringResource(
                                                    DAPApplication.getStringByKey("added_to_download_queue"), getString(R.string.added_to_queue)), Toast.LENGTH_SHORT);

                                            downloadsViewModel.addToDownloadQueue(video);
                                        }
                                    } else {
                                        String msg = AppUtils.getStringResource(
                                                DAPApplication.getStringByKey("you_are_about_to_download_a_package_of_more_than_100_mb_on_mobile_data._do_you_want_to_proceed?"), getString(R.string.download_on_mobile_data_warning));

                                        if (msg != null && !msg.isEmpty()) {
                                            // The %@ placeholder in the localised text is replaced
                                            // by the limit, for example "100".
                                            msg = msg.replace("%@", mbs);
                                        }
                                        showMobileDataWarning(msg, video);
                                    }
                                } else {
                                    String warningMsg = AppUtils.getStringResource(DAPApplication.getStringByKey("unable_to_download_package,_as_%1$s_space_is_required_to_download_it!")
                                            , getResources().getString(R.string.low_memory_warning));

                                    if (warningMsg != null && !warningMsg.isEmpty()) {
                                        // Here %@ becomes the item's size, formatted by
                                        // AppConstants.getSize.
                                        warningMsg = warningMsg.replace("%@", AppConstants.getSize(mediaSize));
                                    }

                                    ToastUtils.showToast(mContext, warningMsg, Toast.LENGTH_SHORT);
                                }
                            } catch (NumberFormatException nfe) {
                                LogManager.printStackTrace(nfe);
                            }
                        }
                        break;

                    case 1:
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);
                        break;

                    case 2:
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);
                        break;

                    case 3:
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("already_added_to_download_queue"), getString(R.string.already_added_to_queue)), Toast.LENGTH_SHORT);

                        break;

                    case 4:
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);
                        break;
                }
            } else {
                ToastUtils.shortToast(mContext,
                        AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                getString(R.string.please_check_internet)));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Runs only while the fragment is at least resumed and online, with storage permission
     * granted. It first deletes earlier .pdf, .xlsx, .xls, .doc and .docx files in the PDF folder,
     * so only one downloaded document is kept. Then DownloadTask saves the file and reports back
     * through onDownloadComplete. If the folder listing fails, the error is logged and the
     * download still goes ahead.
     */
    private void downloadPDF(String url, String title, String mimeType) {
        if (mContext != null && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (NetworkManager.isNetworkAvailable(mContext)) {
                if (!DAPApplication.getInstance().isStoragePermission()) {
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"),
                            getString(R.string.storage_permission_not_granted)));
                    return;
                }
                String pdfPath = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
                try {
                    File file = new File(pdfPath + File.separator + "pdffile.pdf");
                    if (file.exists()) {
                        file.delete();
                    }
                    // Remove previously downloaded documents
                    for (File oldFile : new File(pdfPath).listFiles()) {
                        if (oldFile.getName().endsWith(".pdf") || oldFile.getName().endsWith(".xlsx")
                                || oldFile.getName().endsWith(".xls") || oldFile.getName().endsWith(".doc")
                                || oldFile.getName().endsWith(".docx")) {
                            oldFile.delete();
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                if (pdfPath != null) {
                    String fileName = getFileName(mimeType);
                    new DownloadTask(url, AppFileManager.getInstance(mContext).getPDFPath(), mContext, fileName, title, mimeType,
                            this);
                }
            } else {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                        getString(R.string.please_check_internet)));
            }
        }
    }

    /**
     * Maps a MIME type to a fixed file name. Both spreadsheet types become dap.xlsx and both Word
     * types become dap.docx, so an .xls download is saved as dap.xlsx. Any other type gets
     * dap.unknown.
     */
    private String getFileName(String mimeType) {
        if (mimeType.equals("application/pdf")) {
            return "dap.pdf";
        }
        if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                || mimeType.equals("application/vnd.ms-excel")) {
            return "dap.xlsx";
        }
        if (mimeType.equals("application/msword")
                || mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            return "dap.docx";
        }
        return "dap.unknown";
    }

    /**
     * Shares the file through a FileProvider URI and grants the viewer read permission. When the
     * path is empty nothing opens, but wasOpenPDF still becomes true. An exception, such as no app
     * being able to view the type, sets it false and shows a toast.
     */
    private void openPDFChooser(String path, String mimeType) {
        if (mContext != null) {
            try {
                if (path != null && !path.isEmpty()) {
                    File file = new File(path);
                    Uri uri = FileProvider.getUriForFile(mContext, "com.niit.engagedap.generic.file.provider", file);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, mimeType);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
                wasOpenPDF = true;
            } catch (Exception e) {
                wasOpenPDF = false;
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("no_application_available_to_view_this_file"),
                        getString(R.string.no_app_available)));
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Shows a non-cancelable yes/no dialog. Yes starts the download or queues it, the same choice
     * downloadFile makes on Wi-Fi, and No only dismisses. The button text colours are applied
     * after show, from a stored theme colour that falls back to the resource colour.
     */
    private void showMobileDataWarning(final String msg, RecomendedVideoResponse video) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.delete_all_dialog, null);

        TextView dialogText = (TextView) dialogView.findViewById(R.id.dialogText);
        TextView no = (TextView) dialogView.findViewById(R.id.no_button);
        TextView yes = (TextView) dialogView.findViewById(R.id.deleteIt);

        no.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)));
        yes.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        dialogText.setText(msg);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (networkDialog != null) {
                    networkDialog.dismiss();
                }
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (networkDialog != null) {
                    networkDialog.dismiss();
                }

                if (!downloadsViewModel.isDownloadingMedia()) {
                    downloadMedia(video);
                } else {
                    ToastUtils.showToast(mContext, AppUtils.getStringResource(
                            DAPApplication.getStringByKey("added_to_download_queue"), getString(R.string.added_to_queue)), Toast.LENGTH_SHORT);

                    downloadsViewModel.addToDownloadQueue(video);
                }
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);
        // Kept in a field so that both button listeners can dismiss it.
        networkDialog = dialogBuilder.create();
        networkDialog.show();

        try {
            yes.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
            no.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary)));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Checks the connection again, because the warning dialog may be answered some time after
     * downloadFile checked it. The view model reports progress to the observer from
     * setDownloadsObserver.
     */
    private void downloadMedia(RecomendedVideoResponse video) {
        if (mContext == null) {
            return;
        } else if (NetworkManager.isNetworkAvailable(mContext)) {
            downloadsViewModel.downloadMedia(AppSharedPref.getString(mContext, "apiToken", ""), video);
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    /**
     * Restores the player each time the screen returns. For video and SCORM items it toggles the
     * top bar, resizes for the current orientation and locks the drawer. For SCORM it reloads the
     * course unless the user is returning from a document viewer or from the LinkedIn handoff.
     * Finally it resumes the WebView that onPause paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) mContext).showHideMetcoin(true);

        int orientation = getActivity().getResources().getConfiguration().orientation;

        if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase("video") ||
                recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {
            try {
                toggleTopBar();
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            settingOnConfigurationChange(orientation);

            try {
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        if (webView != null && recomendedVideoResponse != null && recomendedVideoResponse.getSource() != null
                && !recomendedVideoResponse.getSource().isEmpty() && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM")) {
            // The reload is skipped once after a document viewer; wasOpenPDF is cleared either
            // way, so the next resume reloads.
            if (!wasOpenPDF && !isLinkedInLoaded) {
                ascommViewer(recomendedVideoResponse.getFilePath());
            }
            wasOpenPDF = false;
        }

        if (webView != null) {
            if (isLinkedInLoaded) {
                // After the LinkedIn handoff, the page is blanked instead of keeping the course
                // loaded.
                webView.loadUrl("about:blank");
            }
            webView.onResume();
            // resumeTimers affects every WebView in the process and undoes the pauseTimers call in
            // onPause.
            webView.resumeTimers();
        }
    }

    /**
     * Called only when the activity handles the configuration change itself instead of being
     * recreated. It resizes the player for video and SCORM items.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase("video") ||
                recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {
            settingOnConfigurationChange(newConfig.orientation);
        }
    }

    /**
     * In landscape it hides the activity toolbar and sizes the web player and video view to the
     * full display. In portrait it shows the toolbar, gives the web player the webview_height
     * dimension and lets the video fill its frame. Other orientation values only toggle the top
     * bar.
     */
    private void settingOnConfigurationChange(int orientation) {
        try {
            toggleTopBar();

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ((HomeActivity) getActivity()).showHideToolbar(false, 0L);
                webPlayerLayout.setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(), getScreenHeight()));
                videoView.setLayoutParams(new FrameLayout.LayoutParams(getScreenWidth(), getScreenHeight(), Gravity.CENTER));
                videoView.setIsOrientationLandscape(true);
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                ((HomeActivity) getActivity()).showHideToolbar(true, 0L);
                webPlayerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.webview_height)));
                videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                videoView.setIsOrientationLandscape(false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Chooses a viewer by source. pdf and html load the path in the WebView. A video plays its
     * downloaded copy when the view model finds one, and otherwise streams if online. SCORM and
     * Virtualtour show progress, mark the host as SCORM-open and load through ascommViewer. An
     * unknown source does nothing, and a missing item toasts an error.
     */
    private void openFiles() {
        try {
            if (recomendedVideoResponse != null) {
                String fileType = recomendedVideoResponse.getSource();
                if (!fileType.isEmpty() && fileType.equalsIgnoreCase("pdf")) {
                    if (recomendedVideoResponse.getFilePath() != null && !recomendedVideoResponse.getFilePath().isEmpty()) {
                        pdfFileViewer(recomendedVideoResponse.getFilePath());
                    }
                } else if (!fileType.isEmpty() && fileType.equalsIgnoreCase("html")) {
                    htmlFileViewer(recomendedVideoResponse.getFilePath());
                } else if (!fileType.isEmpty() && fileType.equalsIgnoreCase("video")) {
                    if (videoViewModel.isFileExist(recomendedVideoResponse.getId(), 0)) {
                        // play offline video
                        RecomendedVideoResponse object = videoViewModel.getOfflineFileIfExist(recomendedVideoResponse.getId(), 0);
                        if (object != null) {
                            playOfflineVideo(object.getFilePath());
                        }
                    } else {
                        // play online video
                        if (NetworkManager.isNetworkAvailable(mContext)) {
                            playOnlineVideo();
                        } else {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                    getString(R.string.please_check_internet)));
                        }
                    }
                    // Highlights the row of the item now playing.
                    mAdapter.setCurrentPlayingObject(recomendedVideoResponse);
                    mAdapter.notifyDataSetChanged();

                } else if (!fileType.isEmpty() && (fileType.equalsIgnoreCase("SCORM") || fileType.equalsIgnoreCase("Virtualtour"))) {
                    showProgress();
                    ((HomeActivity) mContext).setIsScormOpen(true);
                    ascommViewer(recomendedVideoResponse.getFilePath());
                }
            } else {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                        getString(R.string.server_error)));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * true switches to the local player: the controls bar is hidden, and the WebView is hidden and
     * given an empty URL. false switches back: the controller is hidden, playback stops, and the
     * WebView and controls bar are shown.
     */
    private void handlingPlayerView(boolean isPlayerEnable) {
        if (isPlayerEnable) {
            rlControls.setVisibility(View.GONE);
            imgOrientation1.setVisibility(View.VISIBLE);

            if (frameLayout != null) {
                frameLayout.setVisibility(View.VISIBLE);
            }

            if (webView != null) {
                webView.setVisibility(View.GONE);
                webView.loadUrl("");
            }
        } else {
            try {
                if (mediaController != null && mediaController.isShowing()) {
                    mediaController.hide();
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            rlControls.setVisibility(View.VISIBLE);
            imgOrientation1.setVisibility(View.GONE);

            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }

            if (videoView != null) {
                videoView.stopPlayback();
            }

            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the WebView client so that page loads drive the progress bar and clicked links open
     * in another app. Then it plays the current item through playWebViewVideo.
     */
    void playOnlineVideo() {
        webView.setVisibility(View.VISIBLE);

        recomendedVideoResponse.getFilePath();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (progressBar == null)
                    progressBar = (ProgressBar) view.findViewById(R.id.webviewProgress);

                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error");
                if (mContext == null) {
                    return;
                }

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                // Returning true stops the WebView from navigating to the link itself.
                openBrowser(url);
                return true;
            }
        });

        imgOrientation1.setVisibility(View.GONE);
        playWebViewVideo();
    }

    /**
     * Plays a downloaded file in the local video view, sized to the window's display metrics. The
     * controller's next and previous buttons, and playback completion, all move through mVideoList
     * via skipToNext and skipToPrevious. Playback starts in onPrepared.
     */
    void playOfflineVideo(String filePath) {
        handlingPlayerView(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((HomeActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        params.width = displaymetrics.widthPixels;
        params.height = displaymetrics.heightPixels;
        params.leftMargin = 0;
        // false leaves out the fast-forward and rewind buttons.
        mediaController = new MediaController(mContext, false);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.setIsOrientationLandscape(true);
        }

        videoView.setLayoutParams(params);
        videoView.setVideoPath(filePath);
        // Snap shot
        videoView.seekTo(100);

        // First next then previous
        mediaController.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToNext();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToPrevious();
            }
        });

        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                videoView.start();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                skipToNext();
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // Returning false leaves the error to VideoView's default handling.
                return false;
            }
        });
    }

    /**
     * Reads the course state that the SCORM page keeps in localStorage under api_scormpool.
     * evaluateJavascript returns the value JSON-encoded, so a stored string arrives quoted and
     * getAsString unwraps it. A missing key arrives as "null", which toasts and pops the screen.
     * When both the state and the page cookies are present they go to the server, and the result
     * reaches setUpdatePDFCompletedObserver.
     */
    public void callUpdateCourseCompleteAPI() {
        if (webView == null || recomendedVideoResponse == null || recomendedVideoResponse.getId().isEmpty()) {
            return;
        }
        webView.evaluateJavascript("localStorage.getItem('api_scormpool');", new ValueCallback<String>() {

            @Override
            public void onReceiveValue(String s) {
                try {
                    if (s != null && !s.isEmpty() && !s.equals("null")) {
                        JsonElement mainObject = new JsonParser().parse(s);
                        String node_json = mainObject.getAsString();
                        if (node_json != null && !node_json.isEmpty()) {

                            String cookie = getAllCookies();
                            // Without cookies nothing is sent and the screen stays open.
                            if (cookie != null && !cookie.isEmpty()) {

                                mUpdateHistoryViewModel.updateCourseCompleteOnServer(
                                        AppSharedPref.getString(mContext, "apiToken", ""),
                                        recomendedVideoResponse.getId(),
                                        recomendedVideoResponse.getVideoId(),
                                        node_json, cookie);

                            }
                        }
                    } else {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                                getString(R.string.server_error)));
                        replaceFragment.popBackstack();
                    }
                } catch (Exception e) {
                    // A value that is not a JSON string makes getAsString throw, and that case
                    // lands here as well.
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                            getString(R.string.server_error)));
                    replaceFragment.popBackstack();
                    LogManager.e("ASCOMJSON", "Could not parse malformed JSON: \"" + s + "\"");
                }

            }
        });
    }

    /**
     * Shows the page's leave or exit text with OK and Cancel buttons. OK destroys the WebView and
     * pops this screen; Cancel only dismisses the dialog. The caller has already cancelled the
     * JavaScript confirm, so the page sees a negative answer either way.
     */
    private void showJSDialog(String msg) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        LayoutInflater inflate = this.getLayoutInflater();
        View dialogView = inflate.inflate(R.layout.delete_all_dialog, null);

        TextView dialogText = (TextView) dialogView.findViewById(R.id.dialogText);
        TextView no = (TextView) dialogView.findViewById(R.id.no_button);
        TextView yes = (TextView) dialogView.findViewById(R.id.deleteIt);

        no.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("cancel"), getString(R.string.cancel)));
        yes.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
        dialogText.setText(msg);

        dialogBuilder.setCancelable(false);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    resetWebview();
                    replaceFragment.popBackstack();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        dialogBuilder.setView(dialogView);
        deleteDialog = dialogBuilder.create();
        deleteDialog.show();

        try {
            int bgColor = AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));

            yes.setTextColor(bgColor);
            no.setTextColor(bgColor);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Shows a single OK button: the yes button is hidden and the no button is relabelled OK.
     */
    private void showInvalidURLDialog(String msg) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);

        LayoutInflater inflate = this.getLayoutInflater();
        View dialogView = inflate.inflate(R.layout.delete_all_dialog, null);

        TextView dialogText = (TextView) dialogView.findViewById(R.id.dialogText);
        TextView no = (TextView) dialogView.findViewById(R.id.no_button);
        TextView yes = (TextView) dialogView.findViewById(R.id.deleteIt);
        yes.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        yes.setVisibility(View.GONE);

        no.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
        dialogText.setText(msg);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
            }
        });

        dialogBuilder.setView(dialogView);
        deleteDialog = dialogBuilder.create();
        deleteDialog.show();

        try {
            int bgColor = AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));
            no.setTextColor(bgColor);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Greys out, and removes the listener from, each arrow that cannot move. Both are disabled for
     * a single item, previous at index 0, and next at the last index; middle indexes enable both.
     * For size 3: index 0 enables next only, 1 enables both, and 2 enables previous only.
     */
    public void handleNextPrevButton(int index) {
        if (mContext == null) {
            return;
        }

        try {
            Drawable drawableNext = getResources().getDrawable(R.drawable.ic_player_next);
            Drawable drawablePrev = getResources().getDrawable(R.drawable.ic_player_previous);

            if (mVideoList.size() == 1) {
                drawableNext.setTint(getResources().getColor(R.color.lightGrayColor));
                drawablePrev.setTint(getResources().getColor(R.color.lightGrayColor));

                actionNext.setImageDrawable(drawableNext);
                actionPrev.setImageDrawable(drawablePrev);

                actionNext.setOnClickListener(null);
                actionPrev.setOnClickListener(null);
            } else if (index > 0 && index < mVideoList.size() - 1) {
                drawableNext.setTint(getResources().getColor(R.color.white));
                drawablePrev.setTint(getResources().getColor(R.color.white));

                actionNext.setImageDrawable(drawableNext);
                actionPrev.setImageDrawable(drawablePrev);

                actionNext.setOnClickListener(this);
                actionPrev.setOnClickListener(this);
            } else if (index == 0) {
                drawablePrev.setTint(getResources().getColor(R.color.lightGrayColor));
                drawableNext.setTint(getResources().getColor(R.color.white));

                actionNext.setImageDrawable(drawableNext);
                actionPrev.setImageDrawable(drawablePrev);

                actionNext.setOnClickListener(this);
                actionPrev.setOnClickListener(null);
            } else if (index <= mVideoList.size() - 1) {
                drawableNext.setTint(getResources().getColor(R.color.lightGrayColor));
                drawablePrev.setTint(getResources().getColor(R.color.white));

                actionNext.setImageDrawable(drawableNext);
                actionPrev.setImageDrawable(drawablePrev);

                actionNext.setOnClickListener(null);
                actionPrev.setOnClickListener(this);
            }
        } catch (Resources.NotFoundException e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Moves forward one item and plays it. At the last index it only re-selects the current item
     * and plays nothing, so playback stops when the last video completes. For size 3, index 1
     * plays index 2, and at index 2 nothing plays. At index -1 it moves to 0.
     */
    public void skipToNext() {
        if (currentPlayingIndex == mVideoList.size() - 1) {
            recomendedVideoResponse = mVideoList.get(currentPlayingIndex);
        } else {
            recomendedVideoResponse = mVideoList.get(++currentPlayingIndex);
            playWebViewVideo();
        }
    }

    /**
     * Stays at 0 and replays the first item; skipToNext, by contrast, plays nothing at the end.
     */
    public void skipToPrevious() {
        if (currentPlayingIndex <= 0) {
            currentPlayingIndex = 0;
            recomendedVideoResponse = mVideoList.get(currentPlayingIndex);
        } else {
            recomendedVideoResponse = mVideoList.get(--currentPlayingIndex);
        }
        playWebViewVideo();
    }

    /**
     * Plays recomendedVideoResponse, which must be non-null. It updates the arrows when the index
     * is known, then plays the downloaded copy if there is one and otherwise loads the item's path
     * in the WebView. It then records history and highlights the row. Outside search it also
     * refreshes the list through callAPI, whose results may replace mVideoList.
     */
    private void playWebViewVideo() {
        if (currentPlayingIndex > -1) {
            handleNextPrevButton(currentPlayingIndex);
        }

        if (videoViewModel.isFileExist(recomendedVideoResponse.getId(), 0)) {
            // play offline video
            RecomendedVideoResponse object = videoViewModel.getOfflineFileIfExist(recomendedVideoResponse.getId(), 0);

            if (object != null) {
                setTitle();
                playOfflineVideo(object.getFilePath());
            }
        } else {
            handlingPlayerView(false);

            if (recomendedVideoResponse != null && !recomendedVideoResponse.getSource().isEmpty()) {
                if (webView != null) {
                    setTitle();
                    webView.loadUrl(recomendedVideoResponse.getFilePath());
                }
            }
        }

        if (recomendedVideoResponse != null) {
            updateHistoryOnServer(recomendedVideoResponse);
        }

        mAdapter.setCurrentPlayingObject(recomendedVideoResponse);
        mAdapter.notifyDataSetChanged();

        if (!isFromSearch) {
            callAPI(menuType);
        }
    }

    /**
     * Matches ids without regard to case, and the first match wins. For example, ids [a1, B2, c3]
     * with a current id of b2 give 1. When the list is non-empty, the current item must be
     * non-null.
     */
    private int getStartingIndex() {
        if (mVideoList != null && !mVideoList.isEmpty()) {

            int size = mVideoList.size();
            for (int i = 0; i < size; i++) {
                if (mVideoList.get(i).getId().equalsIgnoreCase(recomendedVideoResponse.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Replaces the contents of mVideoList with the result's items whose source is exactly "video",
     * keeping the same list object. It acts only when mVideoList already has items and the result
     * is non-empty. For example, [video A, pdf B, video C] gives [A, C].
     */
    private void prepareAudioFileList(List<RecomendedVideoResponse> items) {
        if (mVideoList != null && !mVideoList.isEmpty() && items != null && !items.isEmpty()) {
            mVideoList.clear();

            for (RecomendedVideoResponse object : items) {
                if (object.getSource().equals("video")) {
                    mVideoList.add(object);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Online with a logged-in user name, it sends one history entry with the item id and
     * DateUtils' 10-digit time. Offline, it stores the id locally with the current time in
     * milliseconds. Online without a user name, nothing is recorded.
     */
    private void updateHistoryOnServer(RecomendedVideoResponse video) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            // server call
            LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();

            if (video != null && !TextUtils.isEmpty(video.getId()) &&
                    loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()) {

                UpdateHistoryRequest object = new UpdateHistoryRequest(video.getId(), DateUtils.getCurrMilisec10Digit());
                List<UpdateHistoryRequest> list = new ArrayList<>();
                list.add(object);
                mUpdateHistoryViewModel.updateHistoryOnServer(AppSharedPref.getString(mContext,
                        "apiToken", ""), "update_history", loginEntity.getUserName(), list);
            }
        } else {
            if (video != null && !TextUtils.isEmpty(video.getId())) {
                mUpdateHistoryViewModel.updateHistoryInDatbase(video.getId(), System.currentTimeMillis());
            }
        }
    }

    /**
     * Opens NoteFragment for the item through the host's ReplaceFragment. Without a HomeActivity
     * host it does nothing.
     */
    private void startNotesActivity(RecomendedVideoResponse object) {
        try {
            if (replaceFragment != null) {
                replaceFragment.replaceFragment(NoteFragment.getInstance(object, false),
                        NoteFragment.class.getName(), true);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Undoes the host UI changes. In journey mode it hides the FabView, restores the journey UI,
     * calls the host's JavaScript callback and disables the views; otherwise it shows the toolbar
     * again. mContext is cleared last, and the callbacks that check it become no-ops afterwards.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (isOpenForJourey) {
            ((HomeActivity) mContext).setFabView(false, null, 0);
            try {
                ((HomeActivity) mContext).updateUIForJourney(true);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            try {
                ((HomeActivity) mContext).callJSMethodCallback();
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            try {
                ((HomeActivity) mContext).enableViews(false);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        } else {
            try {
                ((HomeActivity) getActivity()).showHideToolbar(true, 0L);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        enableDownloading(false);

        mContext = null;
    }

    /**
     * Removes the group-info observer, shows the toolbar again and pauses the WebView. For SCORM
     * items it requests transient audio focus with no listener, so the current focus holder
     * receives a transient loss.
     */
    @Override
    public void onPause() {
        if (groupConversationInfoViewModel != null) {
            groupConversationInfoViewModel.removeObserver(this);
        }

        ((HomeActivity) getActivity()).showHideToolbar(true, 0L);

        try {
            if (webView != null) {
                if (recomendedVideoResponse != null && !recomendedVideoResponse.getSource().isEmpty() && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM")) {
                    AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                    am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
                // pauseTimers pauses JavaScript timers for every WebView in the process until
                // onResume resumes them.
                webView.pauseTimers();
                webView.onPause();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.onPause();
    }

    /**
     * Unregisters the unread-count receiver, cancels the top-bar timer, clears the WebView cache
     * after a LinkedIn handoff and destroys the WebView. It then restores the journey UI, sets the
     * drawer lock and posts EventReloadWebView before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        try {
            if (unreadCountBroadcastReceiver != null) {
                if (mContext != null) {
                    LocalBroadcastManager.getInstance(mContext)
                            .unregisterReceiver(unreadCountBroadcastReceiver);
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        if (isLinkedInLoaded && mContext != null) {
            AppUtils.clearWebViewCache(mContext);
        }

        resetWebview();

        try {
            if (mContext instanceof HomeActivity && isOpenForJourey) {
                ((HomeActivity) mContext).updateUIForJourney(true);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            String enable = AppSharedPref.
                    getString(DAPApplication.getInstance(),
                            "key_is_viex",
                            "");
            String pref = AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
            // The drawer stays locked only when key_is_viex is "1", pref_direct_journey is "0" and
            // the screen was opened for a journey; in every other case it is unlocked.
            if (enable.equalsIgnoreCase("1") && pref.equalsIgnoreCase("0") && isOpenForJourey) {
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            } else {
                ((HomeActivity) mContext).lockUnlockDrawer(false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        EventBus.getDefault().post(new EventReloadWebView(true));
        super.onDestroy();
    }

    /**
     * Sends the rating as a string, with the item's id, source and title, under the logged-in user
     * name; the listener passed in receives the outcome. Without a user name it only hides the
     * progress dialog, and offline it also toasts.
     */
    private void submitRating(float rating, RatingsResponseListener listener, RecomendedVideoResponse object) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            try {
                LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
                if (loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()) {
                    VideoDetailRepository.getInstance().saveRatings(AppSharedPref.getString(mContext, "apiToken", ""),
                            String.valueOf(rating), object.getId(), object.getSource(), loginEntity.getUserName(), object.getTitle(), listener);
                } else {
                    ProgressUtils.hideProgressDialog(mContext);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        } else {
            ProgressUtils.hideProgressDialog(mContext);
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    mContext.getString(R.string.please_check_internet)));
        }
    }

    /**
     * Runs when this fragment is the listener. It writes userRating back onto the current item
     * when a response arrives. The rating dialog passes its own listener instead.
     */
    @Override
    public void onRatingsSaved(RatingResponse response) {
        if (mContext == null) {
            return;
        }
        ProgressUtils.hideProgressDialog(mContext);

        if (response != null)
            recomendedVideoResponse.setUsrRating(userRating);

        Toast.makeText(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("rating_submitted_successfully"),
                getString(R.string.rating_submitted)), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRatingsError(String message) {
        if (mContext == null) {
            return;
        }
        ProgressUtils.hideProgressDialog(mContext);
        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                getString(R.string.server_error)));
    }

    /**
     * Builds a rating popup filled in with the item's stored rating. Submit stays disabled at 0,
     * and ratings between 0.4 and 1 are raised to 1; for example 0.5 becomes 1. Submit shows
     * progress and calls submitRating with an inline listener. On success that listener dismisses
     * the popup, refreshes the list through callAPI and toasts.
     */
    private void onShowRatingDialog(RecomendedVideoResponse object) {
        final LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        final View fileRenameView = layoutInflater.inflate(R.layout.rating_menu_popup_dialog, null);
        final RatingBar rating = (RatingBar) fileRenameView.findViewById(R.id.ratingBar);
        final TextView textView = (TextView) fileRenameView.findViewById(R.id.btn_sub_rating);

        textView.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("submit"), mContext.getString(R.string.submit)));
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                try {
                    if (rating > 0.0) {
                        textView.setEnabled(true);
                    } else {
                        textView.setEnabled(false);
                    }

                    if (rating < 1.0 && rating > 0.4) {
                        ratingBar.setRating(1);
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        if (object != null) {

            try {
                // A non-numeric stored rating is caught and leaves the bar at its default value.
                rating.setRating(Float.valueOf(object.getUsrRating()));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(fileRenameView);
        final AlertDialog popDialog = dialogBuilder.create();

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), mContext.getString(R.string.please_wait)));

                submitRating(rating.getRating(), new RatingsResponseListener() {
                    @Override
                    public void onRatingsError(String e) {
                        try {
                            ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                                    mContext.getString(R.string.server_error)));
                        } catch (Exception ex) {
                            LogManager.printStackTrace(ex);
                        }
                    }

                    @Override
                    public void onRatingsSaved(RatingResponse response) {
                        try {
                            ProgressUtils.hideProgressDialog(mContext);

                            if (popDialog.isShowing()) {
                                popDialog.dismiss();
                            }
                            if (menuType != null && !menuType.isEmpty()) {
                                callAPI(menuType);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("rating_submitted_successfully"),
                                    mContext.getString(R.string.rating_submitted)));

                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                }, object);
            }
        });

        // Both views stay hidden until onShow, so their slide-in animations start from invisible.
        textView.setVisibility(View.INVISIBLE);
        rating.setVisibility(View.INVISIBLE);
        popDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        popDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    textView.setVisibility(View.VISIBLE);
                    rating.setVisibility(View.VISIBLE);
                    textView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_left));
                    rating.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_right));
                } catch (Resources.NotFoundException e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        popDialog.show();
    }

    /**
     * Opens a SCORM or Virtualtour URL with cookies enabled, including third-party ones. Links to
     * the LinkedIn site are swallowed, other links load in place, and a LinkedIn learning AICC
     * resource is handed to HomeActivity. The chrome client silences alerts and turns leave or
     * exit confirms into the in-app dialog. The page only loads when a saved password exists.
     */
    private void ascommViewer(String uri) {
        webView.setVisibility(View.VISIBLE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String linkedInUrl) {
                super.onLoadResource(view, linkedInUrl);
                LogManager.d(TAG, linkedInUrl);
                // Runs for every resource. The static flag limits the handoff to the first match
                // until that flag is cleared.
                if (linkedInUrl != null && linkedInUrl.startsWith("https://www.linkedin.com/learning/aicc") && !isLinkedInLoaded) {
                    isLinkedInLoaded = true;
                    webView.loadUrl("about:blank");
                    ((HomeActivity) mContext).callLinkedInAcreen(linkedInUrl, true, false, false, cookies);

                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                CookieManager cookieManager = CookieManager.getInstance();
                // Keeps the latest page cookies for the LinkedIn handoff.
                cookies = cookieManager.getCookie(url);

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ProgressUtils.hideProgressDialog(mContext);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted" + url);

                if (progressBar == null)
                    progressBar = (ProgressBar) view.findViewById(R.id.webviewProgress);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Older error callback with the code-and-description signature. Both overloads hide
            // progress the same way.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogManager.e(TAG, "onReceivedError < M");
                if (mContext != null) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    ProgressUtils.hideProgressDialog(mContext);
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request,
                                            WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                // Returning true without loading blocks LinkedIn links; any other URL loads in
                // this WebView.
                if (url != null && url.contains("https://www.linkedin.com/")) {
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogManager.e(TAG, "onReceivedError >= M");
                if (mContext != null) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    ProgressUtils.hideProgressDialog(mContext);
                }

                super.onReceivedError(view, request, error);
            }
        });
        // set the WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsBeforeUnload(WebView view, String url,
                                            String message, final JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Cancelling the alert returns control to the page at once, without showing
                // anything.
                if (result != null) {
                    result.cancel();
                }
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // The check is a case-sensitive substring search, so a word like "close" also
                // matches inside "enclosed". A matched confirm is cancelled, so the page receives
                // false, and the in-app dialog decides whether to leave.
                try {
                    // Leave/exit prompts in the supported languages get the in-app dialog
                    if (message != null && (message.contains("leave") || message.contains("exit")
                            || message.contains("abandonar") || message.contains("salir")
                            || message.contains("p\u0103r\u0103si") // Romanian
                            || message.contains("cerca") || message.contains("Ie\u0219ire")
                            || message.contains("close") || message.contains("\u00eenchide")
                            || message.contains("ie\u0219i\u021bi") // Romanian
                            || message.contains("veda") || message.contains("\u00e7\u0131k\u0131\u015f")
                            || message.contains("kapat") || message.contains("Sa\u00edda")
                            || message.contains("sair") // Portuguese
                            || message.contains("perto") || message.contains("aproape")
                            || message.contains("l\u0103sa") || message.contains("moarte")
                    )) {
                        showJSDialog(message);
                        result.cancel();
                        return true;
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }

                // Any other confirm gets the default WebView handling.
                return super.onJsConfirm(view, url, message, result);
            }

        });

        // With no stored password the method returns before loading anything.
        String pass = AppSharedPref.getPass(mContext, "user_password", "");

        if (pass == null || pass.isEmpty()) {
            return;
        }

        String data = "";
        try {
            data = new Encryption(mContext).encrypt(pass.trim());
            data = data.replaceAll(System.getProperty("line.separator"), "");
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | NoSuchPaddingException | IllegalBlockSizeException
                | BadPaddingException e1) {
            LogManager.printStackTrace(e1);
        }
        // Loads the page with the gzip headers set in onCreateView.
        webView.loadUrl(uri, extraHeaders);
    }

    /**
     * Shows the WebView and loads the path directly; the settings from initUI decide how the
     * document renders.
     */
    void pdfFileViewer(String path) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(path);
    }

    /**
     * Shows the WebView and loads the HTML path directly, using the same settings as
     * pdfFileViewer.
     */
    private void htmlFileViewer(String path) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(path);
    }

    /**
     * Looks up the progress bar when it has not been found yet, then shows it. ascommViewer's page
     * callbacks hide it again.
     */
    private void showProgress() {
        try {
            if (progressBar == null)
                progressBar = (ProgressBar) view.findViewById(R.id.webviewProgress);
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onRatingClick(RecomendedVideoResponse object) {
        onShowRatingDialog(object);
    }

    @Override
    public void onMeetingButtonClick(RecomendedVideoResponse object) {

    }

    /**
     * True for a non-null path that does not end in .pdf, .xlsx, .xls, .doc or .docx. For example,
     * "a.pdf" gives false, "a.html" gives true and null gives false. The extension check is
     * case-sensitive.
     */
    private boolean isOpenInExternalBrowserURL(String filePath) {
        if (filePath != null && !filePath.endsWith(".pdf") && !filePath.endsWith(".xlsx") &&
                !filePath.endsWith(".xls") && !filePath.endsWith(".doc") && !filePath.endsWith(".docx")) {
            return true;
        }
        return false;
    }

    /**
     * Any app that handles ACTION_VIEW for the URI may open it. A missing handler throws, which is
     * caught and logged.
     */
    private void openBrowser(String url) {
        try {
            if (url != null && !url.isEmpty()) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Routes the list refresh, checking the template before the menu type. Template 106 requests
     * the watch-later list and 105 the history list. Otherwise process_list_by_category requests
     * courses by process, MEDIPEDIA requests the medipedia list, and any other value is passed on
     * as the name of a recommended-list API.
     */
    private void callAPI(String callAPI) {
        if (templeteCode.equals("106")) {
            callWatchLaterAPI();
        } else if (templeteCode.equals("105")) {
            callMyHistoryListAPI();
        } else if (callAPI.equals("process_list_by_category")) {
            if (mContext != null && mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).enableViews(true);
            }
            callCourseByProcessIdAPI(processId, categoryId);
        } else if (callAPI.equals("MEDIPEDIA")) {
            callCourseAPIForMedipedia(callAPI, processId, categoryId);
        } else {
            callRecomendedVideoListAPI(callAPI);
        }
    }

    /**
     * Requests the viewing history list; the result reaches the observer from
     * setRecommendedVideoObserver.
     */
    private void callMyHistoryListAPI() {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getMyHistoryDetail(AppSharedPref.getString(mContext, "apiToken", ""),
                    "view_history");
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                            getString(R.string.please_check_internet)));
        }
    }

    /**
     * Requests the watch-later list; the result reaches the same list observer.
     */
    public void callWatchLaterAPI() {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            mViewModel.getWatchLaterList(AppSharedPref.getString(mContext, "apiToken", ""),
                    "watch_later_list");
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                            getString(R.string.please_check_internet)));
        }
    }

    /**
     * Sends whether a SCORM course is open, then clears that host flag, even when offline, so the
     * flag affects only one request.
     */
    private void callRecomendedVideoListAPI(String apiCall) {
        if (mContext == null) {
            return;
        }
        try {
            if (NetworkManager.isNetworkAvailable(mContext)) {
                mViewModel.getRecommendeVideo(AppSharedPref.getString(mContext, "apiToken", ""),
                        apiCall, ((HomeActivity) mContext).isScormOpen());
            } else {
                ToastUtils.shortToast(mContext,
                        AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                getString(R.string.please_check_internet)));
            }
            ((HomeActivity) mContext).setIsScormOpen(false);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Search variant of the list request; its results go to the observer from
     * setRecommendedVideoObserverForSearch.
     */
    private void callRecommendedVideoListAPI(String searchText, String searchType, boolean isLangFilter, String langCode) {
        if (mContext == null) {
            return;
        }

        if (NetworkManager.isNetworkAvailable(mContext)) {
            searchVideoViewModel.getSearchVideoDetail(AppSharedPref.getString(mContext, "apiToken", ""),
                    "search_list", searchType, searchText, isLangFilter, langCode);
        } else {
            ToastUtils.shortToast(mContext,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                            getString(R.string.please_check_internet)));
        }
    }

    /**
     * A tapped row becomes the current item and plays; currentPlayingIndex keeps its previous
     * value.
     */
    @Override
    public void onItemClicked(RecomendedVideoResponse object) {
        try {
            recomendedVideoResponse = object;
            playWebViewVideo();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Sets the flag on the row recorded in bookmarkPosition: "false" gives "0" and any other value
     * gives "1", matching the strings the click handler sends.
     */
    @Override
    public void onWatchLaterUpdate(String apiName, String isWatchLater) {
        if (mContext != null) {
            if ("false".equals(isWatchLater)) {
                mVideoList.get(bookmarkPosition).setIsWatchLater("0");
            } else {
                mVideoList.get(bookmarkPosition).setIsWatchLater("1");
            }
            ProgressUtils.hideProgressDialog(mContext);

            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns an empty string when there is no WebView or it has no URL; otherwise it returns
     * whatever CookieManager holds for that URL.
     */
    public String getAllCookies() {
        String cookie = "";
        if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
            cookie = CookieManager.getInstance().getCookie(webView.getUrl());
        }
        return cookie;
    }

    /**
     * Static, and uses the static WebView and item. evaluateJavascript is asynchronous, so the
     * value returned is the content type stored before this call, and the page's answer updates
     * the item later. The current item must be non-null.
     */
    public static String getCourseContent() {
        if (webView != null) {
            webView.evaluateJavascript("getCourseContentType()", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String s) {
                    if (s != null && !s.isEmpty() && !s.equals("null")) {
                        if (recomendedVideoResponse != null) {
                            JsonElement mainObject = new JsonParser().parse(s);
                            String node_json = mainObject.getAsString();
                            if (node_json != null && !node_json.isEmpty()) {
                                recomendedVideoResponse.setCourseContentType(node_json);
                            }
                            Log.d("getCourseContentType>>", s);
                        }
                    }
                }
            });
        }

        return recomendedVideoResponse.getCourseContentType();
    }

    /**
     * Works only in landscape. The first call shows the bar and schedules it to hide after 4000
     * ms, cancelling any earlier timer; the next call hides it at once. In portrait the bar is
     * always hidden.
     */
    private void toggleTopBar() {
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!isToolbarVisible) {
                    isToolbarVisible = true;
                    landscapeTopBar.setVisibility(View.VISIBLE);
                    // Hide the landscape bar again after a few seconds
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isToolbarVisible = false;
                                landscapeTopBar.setVisibility(View.GONE);
                            }
                        }, 4000);
                    }
                } else {
                    isToolbarVisible = false;
                    landscapeTopBar.setVisibility(View.GONE);
                }
            } else {
                landscapeTopBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Destroys the shared static WebView and sets it to null, so that null checks elsewhere skip
     * it; a destroyed WebView must not be used again.
     */
    private void resetWebview() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Called after each final certificate status so that later requests start from a fresh
     * observer.
     */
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
     * For a streamed item it shows progress and asks the page to run callVideoTrackMobileDv. Only
     * after the script replies does it destroy the WebView and pop the screen. A downloaded item
     * leaves at once.
     */
    public void canGoBack() {
        if (!videoViewModel.isFileExist(recomendedVideoResponse.getId(), 0)) {
            if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                ProgressUtils.showProgressDialog(mContext,
                        AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                webView.evaluateJavascript("callVideoTrackMobileDv()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        ProgressUtils.hideProgressDialog(mContext);
                        resetWebview();
                        replaceFragment.popBackstack();
                    }
                });
            }
        } else {
            ProgressUtils.hideProgressDialog(mContext);
            resetWebview();
            replaceFragment.popBackstack();
        }
    }

    /**
     * For SCORM items it calls UMC_Unload inside the contentIFrame and pops the screen once the
     * script returns; if the WebView has no URL, nothing happens. Any other source destroys the
     * WebView and pops immediately.
     */
    public void reloadWebviewURLIfRequired() {
        if (recomendedVideoResponse != null && recomendedVideoResponse.getSource() != null
                && !recomendedVideoResponse.getSource().isEmpty() && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM")) {
            commandToGoBack = true;
            if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                ProgressUtils.showProgressDialog(mContext,
                        AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"),
                                getString(R.string.please_wait)));
                webView.evaluateJavascript("document.getElementById('contentIFrame').contentWindow.UMC_Unload()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                ProgressUtils.hideProgressDialog(mContext);
                                resetWebview();
                                replaceFragment.popBackstack();
                            }
                        });
            }
        } else {
            resetWebview();
            replaceFragment.popBackstack();
        }
    }
}
