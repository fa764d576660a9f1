/*
 * Shows one content item inside HomeActivity and picks a viewer from the item's source string.
 * Pdf, link and html load as pages in a WebView. A video plays from a downloaded file in a
 * VideoView, or online in the WebView. SCORM and Virtualtour items get a cookie-aware viewer that
 * also handles the page's dialogs. The WebView and the current item are static, so the static
 * getCourseContent and every instance share them. The most recently attached fragment's item wins.
 * onAttach reads the arguments, and onCreateView builds the UI, registers LiveData observers,
 * records history and opens the content. The exit paths (canGoBack, reloadWebviewURLIfRequired,
 * the JS dialog) first run page JavaScript where needed, then destroy the WebView and pop the back
 * stack. Downloads, notes and conversation lookups go through view models whose Resource status
 * codes drive toasts and wait dialogs.
 */
package com.calrilin.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonParser;
import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.customview.FabView;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.ConversationGroupInfo;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.viewmodel.GroupConversationInfoViewModel;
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
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.interfaces.RatingsResponseListener;
import com.calrilin.video.model.RatingResponse;
import com.calrilin.video.viewmodel.VideoViewModel;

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
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for rating results, view clicks, the floating note and conversation
 * buttons, and finished file downloads. Because of this, several flows started here come back into
 * this instance rather than into separate callback objects.
 */
public class VideoDetailFragment extends BaseFragment implements RatingsResponseListener, View.OnClickListener,
        FabView.NoteClick, DownloadCompleteListener, FabView.ConversationClickListener {

    /**
     * Log tag shared by every log line in this fragment and in its anonymous WebView clients.
     */
    public static final String TAG = "VideoDetailActivity";

    /**
     * Source value for video items, compared case-insensitively with getSource(). The same text is
     * the argument key that getInstance and getBundleData use for the parcelled item.
     */
    private static final String VIDEO = "video";

    /**
     * Argument key for the string passed as which_Api_Call; getBundleData reads it back with an
     * empty-string default.
     */
    private static final String WHICH_API_CALL = "which_api_call";

    /**
     * Set to true when reloadWebviewURLIfRequired starts the SCORM teardown for this instance.
     */
    private boolean commandToGoBack;
    /**
     * Read from the "is_from_journey" argument, default false. It decides between drawer locking
     * and journey UI updates in onAttach, onDestroy and onDetach.
     */
    private boolean isOpenForJourey;
    /**
     * Holds the dialog built by showJSDialog, so that the dialog's own buttons can dismiss it once
     * it exists.
     */
    private AlertDialog deleteDialog;
    /**
     * Cookie header captured for the last finished page in the SCORM viewer. It is handed to
     * HomeActivity together with an intercepted resource URL, so that the next screen can continue
     * the same session.
     */
    String cookies;
    /**
     * Indicate whether the activity's toolbar is in a hidden state or not.
     */
    private boolean isToolbarVisible;
    /**
     * Created anew each time setGroupInfoObserver runs, and observed through the view lifecycle
     * owner.
     */
    private Observer<Resource<ConversationGroupInfo>> videoObserver;
    /**
     * Set from the result of AppUtils.showFileOpenActions after a download. While it is true, the
     * next onResume skips rebuilding the SCORM viewer, so coming back from an opened file does not
     * restart the course. onResume then clears it.
     */
    private boolean wasOpenPDF;
    /**
     * Plays downloaded video files. It is only sized and started in playOfflineVideo and in the
     * orientation layout code.
     */
    private MyVideoView videoView;
    /**
     * Container for the VideoView. Taps on it go to onClick, which hides the toolbar and shows the
     * media controls.
     */
    private FrameLayout frameLayout;
    /**
     * Created only by playOfflineVideo, so it stays null for items shown in the WebView; onClick
     * checks for that.
     */
    private MediaController mediaController;
    /**
     * Play overlay icon, hidden as soon as offline playback starts and again when it completes.
     */
    private ImageView play;
    /*
     *It is just to store groupInfo of conversation, So that after server api call it should open
     * conversation quickly.
     */
    private ConversationGroupInfo groupInfo;
    /**
     * True only while a conversation lookup started by the user's tap is pending. It decides
     * whether the loading state shows a wait dialog and whether the result opens the conversation
     * screen.
     */
    private boolean onButtonClick;
    /**
     * Fetches conversation group info for the current item. onPause detaches this fragment's
     * observers from it.
     */
    private GroupConversationInfoViewModel groupConversationInfoViewModel;
    /**
     * Sends view history and course completion to the server, or stores history locally when
     * offline. Two LiveData streams from it are observed here.
     */
    private UpdateHistoryViewModel mUpdateHistoryViewModel;
    /**
     * Provides download status lookups, the download queue, media downloads and offline SCORM pool
     * storage.
     */
    private DownloadsViewModel downloadsViewModel;
    /**
     * Answers whether a downloaded copy of an item exists and returns that stored record.
     */
    private VideoViewModel videoViewModel;

    /**
     * Copied from the arguments on every getBundleData call.
     */
    private String whichApiCall;

    /**
     * Host context saved in onAttach and set to null in onDetach. Async callbacks check it to skip
     * UI work after the fragment has left.
     */
    private Context mContext;
    // Scrom objects
    private FrameLayout frameWV;

    /**
     * Download icon that lives in the activity layout, not the fragment's. It is looked up through
     * getActivity() and its clickability is restored by the downloads observer.
     */
    private ImageView ivDownload;

    /**
     * Back arrow inside the fragment's own top bar; onClick routes it to the activity's back
     * handling.
     */
    private ImageView imgBack;
    /**
     * Page loading indicator. WebView callbacks, showProgress and onDownloadComplete toggle it,
     * and some of them look it up again if it is still null.
     */
    private ProgressBar progressBar;
    /**
     * Headers sent with every SCORM page load in ascommViewer. onCreateView fills it, and because
     * put replaces existing keys, a second view creation still leaves exactly two entries.
     */
    private Map extraHeaders = new HashMap<>();
    /**
     * Static item shared across instances and with getCourseContent. getBundleData overwrites it
     * with each attach, so the latest attached fragment's item is the one every static access
     * sees.
     */
    public static RecomendedVideoResponse recomendedVideoResponse;
    /**
     * Static WebView shared with getCourseContent. resetWebview destroys it and sets it to null,
     * after which every method here that checks for null skips its WebView work.
     */
    public static WebView webView;
    /**
     * Floating action view owned by the activity. This fragment registers itself as its note and
     * conversation click listener.
     */
    private FabView fabView;

    /**
     * Static flag, shared by every instance, that is set once a resource with the watched URL
     * prefix was handed off to HomeActivity. While it is set, onResume blanks the page instead of
     * rebuilding the viewer, and onDestroy clears the WebView cache.
     */
    public static boolean isLinkedInLoaded;

    /**
     * Root view inflated in onCreateView. initUI and showProgress find their children through it,
     * so neither may run before inflation.
     */
    private View view;

    /**
     * Options menu stored by onCreateOptionsMenu; enableDownloading does nothing while it is still
     * null.
     */
    private Menu menu;

    /**
     * The host activity seen through its ReplaceFragment interface. It is assigned only when the
     * context is a HomeActivity and is used for every back-stack pop and fragment replacement
     * here.
     */
    private ReplaceFragment replaceFragment;

    /**
     * Top bar that only SCORM items show; toggleTopBar shows and hides it and uses the handler to
     * auto-hide it.
     */
    private View topVideoBar;

    // Handler used to hide the top bar after a delay.
    private Handler handler = new Handler();


    /**
     * Starts an asynchronous query of the page's getCourseContentType() and returns whatever
     * content type the item already holds. The JavaScript result arrives later on the main thread,
     * so a value fetched now is only visible to the next caller. Example: the first call returns
     * the value parsed from the item, and the callback may then store "Document" for later calls.
     */
    public static String getCourseContent() {
        if (webView != null) {
            webView.evaluateJavascript("getCourseContentType()", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String value) {
                    // evaluateJavascript hands back a JSON encoding of the result, and the string
                    // "null" when the page returns nothing. Only a real value replaces the stored
                    // type, and only while an item is loaded.
                    if (value != null && !value.isEmpty() && !value.equals("null") && recomendedVideoResponse != null) {
                        // Unwraps the JSON string literal: the raw value "\"Document\"" becomes
                        // Document.
                        String course_content_type = new JsonParser().parse(value).getAsString();
                        if (course_content_type != null && !course_content_type.isEmpty()) {
                            recomendedVideoResponse.setCourseContentType(course_content_type);
                        }
                        Log.d("getCourseContentType>>", value);
                    }
                }
            });
        }
        return recomendedVideoResponse.getCourseContentType();
    }

    /**
     * Packs the item, the API call name, the SCORM JSON and the journey flag into the argument
     * bundle, so that they survive fragment recreation. getBundleData reads three of these keys
     * back.
     */
    public static VideoDetailFragment getInstance(RecomendedVideoResponse recomendedVideoResponse, String which_Api_Call, String SCORMJson, boolean isOpenForJourney) {

        VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", recomendedVideoResponse);
        bundle.putString(WHICH_API_CALL, which_Api_Call);
        bundle.putString("scorm_json", SCORMJson);
        bundle.putBoolean("is_from_journey", isOpenForJourney);
        videoDetailFragment.setArguments(bundle);
        return videoDetailFragment;
    }

    /**
     * Sets the activity title from the item, or to empty when no item is loaded, then switches
     * HomeActivity into detail mode: back-enabled views, the floating note and conversation view
     * for this item, no footer, a locked drawer and the coin display. Any exception, such as a
     * null title, is logged, and the calls after it are skipped.
     */
    private void setUpToolbar() {
        try {
            if (mContext instanceof HomeActivity) {
                if (recomendedVideoResponse != null && !recomendedVideoResponse.getTitle().isEmpty()) {
                    ((HomeActivity) mContext).setTitle(recomendedVideoResponse.getTitle());
                } else {
                    ((HomeActivity) mContext).setTitle("");
                }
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
     * Reads the arguments here, before onCreateView, so that isOpenForJourey is already known when
     * the drawer or journey UI is adjusted below. When the host is not a HomeActivity,
     * replaceFragment stays null and no drawer change is made.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        try {
            getBundleData();
            if (context instanceof HomeActivity) {
                replaceFragment = (ReplaceFragment) context;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        // A normal open locks the drawer, while a journey open instead tells the activity to leave
        // its journey layout, which onDestroy and onDetach reverse.
        if (context instanceof HomeActivity) {
            if (!isOpenForJourey) {
                ((HomeActivity) context).lockUnlockDrawer(true);
            } else {
                ((HomeActivity) context).updateUIForJourney(false);
            }
        }
    }

    /**
     * Copies the item's stored user rating into userRating when it is non-empty. Otherwise the
     * field keeps its initial "0", and onRatingsSaved writes that value back to the item.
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
     * Called from both onAttach and onCreateView. Each call replaces the static item with this
     * fragment's parcelled copy, and missing keys fall back to an empty API call name and a
     * non-journey open.
     */
    private void getBundleData() {
        try {
            if (getArguments() != null) {
                recomendedVideoResponse = getArguments().getParcelable("video");
                whichApiCall = getArguments().getString(WHICH_API_CALL, "");
                isOpenForJourey = getArguments().getBoolean("is_from_journey", false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    /**
     * Width in pixels of the whole physical display, taken from system resources rather than from
     * this window, so it includes no per-window inset adjustment.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in pixels of the whole display, taken from system resources. Landscape layout uses it
     * together with the width to size the WebView and VideoView.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Binds the views and configures the shared WebView. It must run after the layout is inflated
     * and while the activity exists, because the floating view and the download icon come from the
     * activity's layout. It returns early when the fragment is not attached.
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

        progressBar = view.findViewById(R.id.webviewProgress);

        // The floating view is found in the activity, so its note and conversation taps reach this
        // fragment's onNoteClick and onConversationClicked.
        fabView = getActivity().findViewById(R.id.fabView);
        fabView.setNoteClickListener(this);
        fabView.setConversationClickListener(this);

        topVideoBar = view.findViewById(R.id.top_bar);

        frameWV = view.findViewById(R.id.frameWV);
        imgBack = view.findViewById(R.id.iv_back);

        webView = view.findViewById(R.id.webView);
        videoView = view.findViewById(R.id.videoView);
        frameLayout = view.findViewById(R.id.videoFrameLayout);

        // Turns on the application cache, file access (including from file URLs), JavaScript and
        // DOM storage. Course and document pages run scripts and keep state in localStorage, which
        // the SCORM exit paths later read.
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Overview mode, a wide viewport and an initial scale of 1 together make a page start
        // zoomed out to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Compatibility mode lets a secure page load some insecure sub-resources, such as media,
        // instead of blocking all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setInitialScale(1);

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setScrollbarFadingEnabled(false);

        webView.setDrawingCacheEnabled(true);

        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.setWebChromeClient(new WebChromeClient());

        // Lets page media start without a user tap, so embedded players can autoplay.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Enables pinch zoom while hiding the on-screen zoom buttons.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);

        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // On API 26 and above, the renderer keeps important priority while visible; the true
        // argument allows the system to lower it when the WebView is not visible.
        if (Build.VERSION.SDK_INT >= 26) {
            webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
        }
        // Default client that loads every navigation inside this WebView. playOnlineVideo and
        // ascommViewer later replace it with their own clients, so pdf and html pages are the only
        // ones that keep it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Routes page-initiated file downloads through WebViewUtil, with this fragment as the
        // completion listener. Finished files therefore reach onDownloadComplete, which hides the
        // progress bar and records whether a file viewer opened.
        WebViewUtil.setWebViewDownloadListener(webView, this, mContext, progressBar, this);

        frameLayout.setOnClickListener(this);

        // Only video and SCORM items react to taps on the page. A null source makes this check
        // throw, which onCreateView does not catch around initUI.
        if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase(VIDEO) || recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Drag moves are ignored, and only a finger lift counts as a tap. Returning
                    // false lets the WebView still receive every event for scrolling and clicks.
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {

                        // SCORM items flip their own top bar; other video items ask the activity
                        // to hide its toolbar after the standard delay.
                        if (isMyCourseOrAscomm()) {

                            toggleTopBar();
                        } else {
                            ((HomeActivity) getActivity()).showHideToolbar(false, AppConstants.TOOLBAR_HIDE_DELAY);
                        }

                    }
                    return false;
                }
            });
        }

        play = view.findViewById(R.id.play);
        // Taken from the activity layout, so the icon belongs to the host screen rather than to
        // the fragment view.
        ivDownload = getActivity().findViewById(R.id.iv_download);
        try {
            // The download state is read from the local database, with the item id and a second
            // argument of 0. Any database exception is logged, and the click listener below is
            // attached in every case.
            if (recomendedVideoResponse != null
                    && recomendedVideoResponse.getDownloadUrl() != null
                    && URLUtil.isValidUrl(recomendedVideoResponse.getDownloadUrl())) {
                int downloadStatus = AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus(recomendedVideoResponse.getId(), 0);
                if (downloadStatus != 4) {
                    ivDownload.setVisibility(View.GONE);
                } else {
                    ivDownload.setVisibility(View.GONE);
                }
            } else {
                ivDownload.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        ivDownload.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }


    /**
     * True only for items whose source is SCORM in any letter case. Those items use the fragment's
     * own top bar instead of the activity toolbar.
     */
    private boolean isMyCourseOrAscomm() {
        return recomendedVideoResponse != null && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM");
    }


    /**
     * Dispatches taps by view id. Only the video frame, the download icon and the back arrow are
     * registered in initUI; other ids reach here only if another view registers this fragment.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the video area hides the activity toolbar and brings up the playback
            // controls. The controls exist only after playOfflineVideo, which is why
            // mediaController is checked for null.
            case R.id.videoFrameLayout:

                if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase(VIDEO) || recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {
                    // Throws at once if the fragment has no host activity, before any toolbar
                    // call.
                    Objects.requireNonNull(getActivity());
                    // Hide ActionBar
                    ((HomeActivity) getActivity()).showHideToolbar(false, AppConstants.TOOLBAR_HIDE_DELAY);
                    try {
                        if (mediaController != null && !mediaController.isShowing())
                            mediaController.show();
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                }

                break;

            case R.id.iv_download:
                downloadFile();

                break;

            case R.id.ivNote:
                startNotesActivity(recomendedVideoResponse);

                break;
            // The back arrow hands control to the activity's back handling for every content type,
            // so any cleanup happens in the host's back logic.
            case R.id.iv_back:
                if (recomendedVideoResponse != null && recomendedVideoResponse.getCourseContentType() != null && !recomendedVideoResponse.getCourseContentType().isEmpty() && recomendedVideoResponse.getCourseContentType().equalsIgnoreCase("Document")) {
                    getActivity().onBackPressed();
                } else {
                    getActivity().onBackPressed();
                }
                break;
        }
    }


    /**
     * Stamps the item with the logged-in user's id and a timestamp in whole seconds before acting
     * on its stored download status. For example, 1,700,000,000,123 ms becomes 1,700,000,000. The
     * network check comes after the stamping, so offline taps still update the item. Any
     * exception, such as no logged-in user, is logged and nothing is downloaded.
     */
    private void downloadFile() {
        try {
            // Reads the status once only for logging; the value used below comes from a second
            // lookup.
            LogManager.d(TAG, "" + downloadsViewModel.getDownloadStatus(recomendedVideoResponse.getId()));
            LoginEntity loginEntity = AppDatabase.getAppDatabase().loginDao().getLogedInUser();

            recomendedVideoResponse.setUserId(loginEntity.getUserId());
            recomendedVideoResponse.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);

            int downloadStatus = downloadsViewModel.getDownloadStatus(recomendedVideoResponse.getId());

            if (!NetworkManager.isNetworkAvailable(getActivity())) {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                        DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                        getString(R.string.please_check_internet)));
                return;
            }

            // Chooses an action from the stored status code. Code 0 starts a download, or queues
            // one while another is running. Codes 1, 2 and 4 show the in-progress toast, code 3
            // shows the already-queued toast, and any other code does nothing.
            switch (downloadStatus) {
                case 0:
                    if (!downloadsViewModel.isDownloadingMedia()) {
                        downloadMedia(recomendedVideoResponse);
                    } else {
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("added_to_download_queue"),
                                getString(R.string.added_to_queue)), Toast.LENGTH_SHORT);
                        downloadsViewModel.addToDownloadQueue(recomendedVideoResponse);
                    }

                    break;
                case 1:
                case 2:

                    ToastUtils.showToast(mContext, AppUtils.getStringResource(
                            DAPApplication.getStringByKey("download_in_progress"),
                            getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);

                    break;
                case 3:

                    ToastUtils.showToast(mContext, AppUtils.getStringResource(
                            DAPApplication.getStringByKey("already_added_to_download_queue"),
                            getString(R.string.already_added_to_queue)), Toast.LENGTH_SHORT);

                    break;
                case 4:

                    ToastUtils.showToast(mContext, AppUtils.getStringResource(
                            DAPApplication.getStringByKey("download_in_progress"),
                            getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);

                    break;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Returns true for a non-null URL whose ending is none of .pdf, .xlsx, .xls, .doc or .docx.
     * The check is case-sensitive: "a/b.docx" gives false, while "a/b.html" and "a/b.PDF" give
     * true, and null gives false.
     */
    private boolean isOpenInExternalBrowserURL(String url) {
        return (url != null && !(url.endsWith(".pdf")
                || url.endsWith(".xlsx")
                || url.endsWith(".xls")
                || url.endsWith(".doc")
                || url.endsWith(".docx"))
        );
    }

    /**
     * Opens the item according to its source, compared without regard to letter case. Pdf and link
     * need a non-empty file path, html loads its path directly, and video prefers a downloaded
     * copy over online playback. Medipedia always plays online, and SCORM or Virtualtour opens the
     * cookie-aware viewer. An unknown source shows nothing, a missing item shows a server-error
     * toast, and exceptions are logged.
     */
    private void openFiles() {
        try {
            if (recomendedVideoResponse != null) {
                String source = recomendedVideoResponse.getSource();
                if (!source.isEmpty() && (source.equalsIgnoreCase("pdf") || source.equalsIgnoreCase("link"))) {
                    //pdf
                    if (recomendedVideoResponse.getFilePath() != null && !recomendedVideoResponse.getFilePath().isEmpty()) {
                        pdfFileViewer(recomendedVideoResponse.getFilePath());
                    }
                } else if (!source.isEmpty() && source.equalsIgnoreCase("html")) {
                    htmlFileViewer(recomendedVideoResponse.getFilePath());

                } else if (!source.isEmpty() && source.equalsIgnoreCase(VIDEO)) {
                    //video
                    if (videoViewModel.isFileExist(recomendedVideoResponse.getId(), 0)) {
                        // The local variable hides the static field, which is therefore reached
                        // through the class name. The id comes from the current item, while the
                        // file path played comes from the stored offline record.
                        RecomendedVideoResponse recomendedVideoResponse = videoViewModel.getOfflineFileIfExist(VideoDetailFragment.recomendedVideoResponse.getId(), 0);
                        if (recomendedVideoResponse != null) {
                            playOfflineVideo(recomendedVideoResponse.getFilePath());
                        }

                    } else {
                        if (NetworkManager.isNetworkAvailable(mContext)) {
                            playOnlineVideo();
                        } else {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                    getString(R.string.please_check_internet)));
                        }

                    }
                } else if (!source.isEmpty() && source.equalsIgnoreCase("medipedia")) {
                    //medipedia
                    if (NetworkManager.isNetworkAvailable(mContext)) {
                        playOnlineVideo();
                    } else {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                getString(R.string.please_check_internet)));
                    }

                } else if (!source.isEmpty() && (source.equalsIgnoreCase("SCORM") || source.equalsIgnoreCase("Virtualtour"))) {
                    // The progress bar is shown before the viewer is built; the viewer's
                    // onPageFinished or error callbacks hide it again.
                    showProgress();
                    ((HomeActivity) mContext).setIsScormOpen(true);
                    ascommViewer(recomendedVideoResponse.getFilePath());
                }
            } else {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                        DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                        getString(R.string.server_error)));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Looks the progress bar up again when it is still null, for example if this runs before
     * initUI has bound it. Any exception, such as a missing view, is only logged.
     */
    private void showProgress() {
        try {
            if (progressBar == null) {
                progressBar = view.findViewById(R.id.webviewProgress);
            }
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Plays a local file in the VideoView, stretched to the activity window's full display
     * metrics. A new MediaController is created on each call and anchored to the video. Playback
     * starts at the 100 ms mark. When playback completes, the controls are shown so the user can
     * replay.
     */
    void playOfflineVideo(String videoPath) {
        String uriPath;
        frameLayout.setVisibility(View.VISIBLE);

        DisplayMetrics dm = new DisplayMetrics();
        ((HomeActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        params.width = dm.widthPixels;
        params.height = dm.heightPixels;
        params.leftMargin = 0;
        mediaController = new MediaController(mContext);

        // Only the landscape case is pushed to the view here; portrait is applied later by
        // settingOnConfigurationChange.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.setIsOrientationLandscape(true);
        }
        videoView.setLayoutParams(params);
        uriPath = videoPath;

        videoView.setVideoPath(uriPath);
        // Positions playback 100 ms into the file before start, so that the first frame shown is
        // not at time zero.
        videoView.seekTo(100);

        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
        play.setVisibility(View.GONE);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                play.setVisibility(View.GONE);
                mediaController.show();
            }
        });

        // Returning false leaves the error to VideoView's own handling instead of consuming it
        // here.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                return false;
            }
        });
    }

    /**
     * Shows the WebView and loads the path as a page. The client still in place is the one from
     * initUI, so links inside the document also open in this WebView.
     */
    void pdfFileViewer(String videoPath) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(videoPath);
    }

    /**
     * Same loading as pdfFileViewer, kept as a separate entry point for html items.
     */
    private void htmlFileViewer(String videoPath) {
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(videoPath);
    }

    /**
     * Builds the SCORM viewer. Cookies, including third-party ones, are accepted for this WebView,
     * and both the page client and the chrome client are replaced. The page then loads with the
     * extra headers. A resource load that starts with a fixed URL prefix is handed off to
     * HomeActivity once and the page is blanked. Page alerts are silently cancelled, and
     * leave-style confirmations get the app's own dialog. Calling this again replaces both clients
     * and reloads the page.
     */
    private void ascommViewer(String videoPath) {
        webView.setVisibility(View.VISIBLE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogManager.d(TAG, url);
                // Fires on sub-resource loads, not only navigations, so a resource requested
                // inside an iframe is also caught. The static flag makes the hand-off happen once,
                // even if the resource is requested several times.
                if (url != null && url.startsWith("https://www.linkedin.com/learning/aicc") && !isLinkedInLoaded) {
                    isLinkedInLoaded = true;
                    // Blanking stops the course page before HomeActivity opens its own screen with
                    // the captured cookies.
                    webView.loadUrl("about:blank");
                    ((HomeActivity) mContext).callLinkedInAcreen(url, true, false, false, cookies);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                // Captures the cookie header for the page that just finished. Later hand-offs send
                // the most recently captured value.
                cookies = CookieManager.getInstance().getCookie(url);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                ProgressUtils.hideProgressDialog(mContext);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(TAG, "onPageStarted" + url);
                if (progressBar == null)
                    progressBar = view.findViewById(R.id.webviewProgress);
                progressBar.setVisibility(View.VISIBLE);
            }

            // Pre-Marshmallow error callback. Like its newer twin below, it hides the loading UI
            // only while the fragment is still attached.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogManager.e(TAG, "onReceivedError < M");
                if (mContext != null) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    ProgressUtils.hideProgressDialog(mContext);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogManager.e(TAG, "onReceivedError >= M");
                if (mContext != null) {
                    if (progressBar != null)
                        progressBar.setVisibility(View.GONE);
                    ProgressUtils.hideProgressDialog(mContext);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Navigations whose URL contains the hand-off host are swallowed: returning true
            // without loading leaves the current page in place. Every other URL loads inside this
            // WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                if (url != null && url.contains("https://www.linkedin.com/")) {
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }
        });
        // Chrome client that gives page dialogs app-specific handling while the course is shown.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // dismiss alerts without showing them
                if (result != null) {
                    result.cancel();
                }
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

                // The message is matched against a fixed, case-sensitive list of substrings in
                // several languages. A match shows the app's dialog and answers the page's
                // confirm() with false at once, so the app dialog alone decides whether to leave.
                // Other messages get the default handling.
                try {
                    // Leave/close confirmations in several languages get the app's own dialog
                    if (message != null && (message.contains("leave") || message.contains("exit") || message.contains("abandonar") || message.contains("salir") || message.contains("p\u0103r\u0103si") || message.contains("cerca") || message.contains("Ie\u0219ire") || message.contains("close") || message.contains("\u00eenchide") || message.contains("ie\u0219i\u021bi") || message.contains("veda") || message.contains("\u00e7\u0131k\u0131\u015f") || message.contains("kapat")||message.contains("Sa\u00edda")||message.contains("sair")||message.contains("perto")||message.contains("aproape")||message.contains("l\u0103sa")||message.contains("moarte"))) {

                        showJSDialog(message);
                        // Handle normal close
                        result.cancel();
                        return true;
                    } else {
                        return super.onJsConfirm(view, url, message, result);
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                // Reached only when matching threw an exception; the default confirm handling then
                // runs.
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        // The course page is loaded only when a saved password exists. With none stored, the
        // WebView keeps showing whatever it already held.
        String user_password = AppSharedPref.getPass(mContext, "user_password", "");
        if (user_password != null && !user_password.isEmpty()) {
            try {
                String encryptedPassword = new Encryption(mContext).encrypt(user_password.trim()).replaceAll(System.getProperty("line.separator"), "");

            } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
                LogManager.printStackTrace(e);
            }
            webView.loadUrl(videoPath, extraHeaders);
        }

    }

    /**
     * Opens the URL in whichever external app handles ACTION_VIEW for it. A null or empty URL is
     * ignored, and a failure such as no matching app is only logged.
     */
    private void openBrowser(String url) {
        try {
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Loads the item's online address in the WebView with a client that sends every link the user
     * follows to an external app. The player page itself stays in place, and only navigations away
     * from it leave the app.
     */
    void playOnlineVideo() {
        webView.setVisibility(View.VISIBLE);
        String videoPath = recomendedVideoResponse.getFilePath();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                if (progressBar == null)
                    progressBar = view.findViewById(R.id.webviewProgress);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.e(TAG, "Error");

                // Stops here once the fragment is detached, since onDetach nulls the context.
                if (mContext == null) {
                    return;
                }
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                super.onReceivedError(view, request, error);
            }

            // Returning true after handing the URL to openBrowser keeps the WebView on the player
            // page.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "Processing webview url click...");
                openBrowser(url);
                return true;
            }
        });

        webView.loadUrl(videoPath);
    }

    /**
     * Downloads a file into the app's PDF folder, which is emptied first. It runs only while the
     * fragment is resumed, online, and holding storage permission; each failed check shows its own
     * toast or simply returns. DownloadTask receives this fragment as its listener, so completion
     * arrives in onDownloadComplete.
     */
    private void downloadPDF(String url, String eventName, String source) {
        if (mContext == null || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }

        if (!NetworkManager.isNetworkAvailable(mContext)) {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                    DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
            return;
        }

        if (!DAPApplication.getInstance().isStoragePermission()) {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                    DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"),
                    getString(R.string.storage_permission_not_granted)));
            return;
        }

        String pdfPath = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
        try {
            // Removes the fixed pdffile.pdf first and then every remaining entry, so the folder
            // holds only the new download afterwards. Any exception during cleanup is logged, and
            // the download still proceeds.
            File file = new File(pdfPath + File.separator + "pdffile.pdf");
            if (file.exists()) {
                file.delete();
            }
            File[] children = new File(pdfPath).listFiles();
            for (File child : children) {
                child.delete();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        if (pdfPath == null)
            return;
        String savedFileName = AppFileManager.getFileNameWithExtensionFromURL(url);
        new DownloadTask(url, AppFileManager.getInstance(mContext).getPDFPath(), mContext, savedFileName, eventName, source, this);
    }

    /**
     * Starts a media download with the stored API token. Progress and errors return through the
     * downloads observer, not through a return value.
     */
    private void downloadMedia(RecomendedVideoResponse recomendedVideoResponse) {
        if (mContext == null) {
            return;
        }

        if (!NetworkManager.isNetworkAvailable(mContext)) {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                    DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
            return;
        }

        String apiToken = AppSharedPref.getString(mContext, "apiToken", "");
        downloadsViewModel.downloadMedia(apiToken, recomendedVideoResponse);
    }

    /**
     * On every resume, video and SCORM items hide the toolbars, apply the layout for the current
     * orientation and lock the drawer again. After that, the SCORM viewer is rebuilt unless a file
     * viewer was just opened or a hand-off already happened. Finally the WebView and its timers
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) mContext).showHideMetcoin(true);

        int currentOrientation = getActivity().getResources().getConfiguration().orientation;

        if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase(VIDEO)
                || recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {

            // HIDE ActionBar
            try {
                if (isMyCourseOrAscomm()) {
                    ((HomeActivity) getActivity()).hideToolbar();

                    toggleTopBar();
                } else {
                    ((HomeActivity) getActivity()).showHideToolbar(false, AppConstants.TOOLBAR_HIDE_DELAY);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

            settingOnConfigurationChange(currentOrientation);

            try {
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        if (webView != null) {
            // On the first resume after onCreateView, this runs a second time after openFiles, so
            // the viewer is set up and the page is loaded again.
            if (recomendedVideoResponse != null && recomendedVideoResponse.getSource() != null && !recomendedVideoResponse.getSource().isEmpty() && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM") && !wasOpenPDF && !isLinkedInLoaded) {
                ascommViewer(recomendedVideoResponse.getFilePath());
            }
            // Cleared here, so only the single resume that directly follows an opened file skips
            // the rebuild.
            wasOpenPDF = false;
            if (isLinkedInLoaded) {
                webView.loadUrl("about:blank");
            }
            webView.onResume();
            // resumeTimers is process-wide, so it restarts JavaScript timers in every WebView of
            // the app, matching the global pauseTimers in onPause.
            webView.resumeTimers();
        }

    }

    /**
     * Removes the conversation observers, asks the activity to show its toolbar again after 3000
     * ms, and pauses the WebView. For SCORM items, it also first requests transient audio focus
     * with no listener, so other audio holders are told to pause. Exceptions in the WebView part
     * are logged, and super.onPause still runs.
     */
    @Override
    public void onPause() {
        if (groupConversationInfoViewModel != null) {
            groupConversationInfoViewModel.removeObserver(this);
        }
        ((HomeActivity) getActivity()).showHideToolbar(true, 3000);
        try {
            if (webView != null && recomendedVideoResponse != null && !recomendedVideoResponse.getSource().isEmpty() && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM")) {
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                Objects.requireNonNull(audioManager).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            if (webView != null) {
                // pauseTimers stops JavaScript timers in every WebView of the process, not only
                // this one.
                webView.pauseTimers();
                webView.onPause();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.onPause();

    }

    /**
     * Called only when the host activity handles configuration changes itself. For video and SCORM
     * items, the new orientation is passed to the layout code.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recomendedVideoResponse != null && (recomendedVideoResponse.getSource().equalsIgnoreCase(VIDEO) || recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM"))) {
            settingOnConfigurationChange(newConfig.orientation);
        }
    }

    /**
     * Landscape sizes both views to the full physical display in pixels, with the video centred.
     * Portrait makes both fill their parent. Any other orientation value changes nothing, and a
     * failure such as a missing view is logged.
     */
    private void settingOnConfigurationChange(int currentOrientation) {
        try {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                webView.setLayoutParams(new FrameLayout.LayoutParams(getScreenWidth(), getScreenHeight()));
                videoView.setLayoutParams(new FrameLayout.LayoutParams(getScreenWidth(), getScreenHeight(), Gravity.CENTER));
                videoView.setIsOrientationLandscape(true);

            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                videoView.setIsOrientationLandscape(false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Registers for the options menu, so that onCreateOptionsMenu runs and stores the menu that
     * enableDownloading checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    /**
     * Hides the notification, search and chat actions for this screen. For video items with a
     * valid download URL, enableDownloading(true) runs unless the stored download status is 4.
     * Every other source gets enableDownloading(false). A missing menu item throws, and the
     * exception is logged.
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
                    if (recomendedVideoResponse.getSource().equalsIgnoreCase(VIDEO)) {
                        if (URLUtil.isValidUrl(recomendedVideoResponse.getDownloadUrl())) {
                            int downloadStatus = AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus(recomendedVideoResponse.getId(), 0);
                            if (downloadStatus != 4) {
                                enableDownloading(true);
                            }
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
     * The order matters. The layout is inflated first because initUI reads from it, and the view
     * models are created before any observer or openFiles uses them. Observers are registered
     * before the history update and the content load, so their results are not missed. openFiles
     * runs last, once the WebView, VideoView and progress bar are bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_video_detail, container, false);
        getBundleData();
        groupConversationInfoViewModel = new ViewModelProvider(this).get(GroupConversationInfoViewModel.class);
        mUpdateHistoryViewModel = new ViewModelProvider(this).get(UpdateHistoryViewModel.class);
        downloadsViewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);

        // These two headers are attached to every SCORM page request made by ascommViewer.
        extraHeaders.put("Content-Encoding", "gzip");
        extraHeaders.put("Accept-Encoding", "gzip");

        initUI();

        try {
            // Only SCORM items show the fragment's own top bar from the start; every other item
            // hides it.
            if (isMyCourseOrAscomm()) {
                topVideoBar.setVisibility(View.VISIBLE);
            } else {
                topVideoBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        setUpToolbar();

        setData();

        setDownloadsObserver();

        setUpdateHistoryObserver();

        setUpdatePDFCompletedObserver();

        // Records the view in history as soon as the screen opens, before the content itself
        // starts loading.
        updateHistoryOnServer(recomendedVideoResponse);

        openFiles();
        return view;
    }

    /**
     * Shows the top bar and schedules it to hide after 4000 ms, or hides it at once if it is
     * already visible. Clearing pending callbacks restarts the timer on each show. Example: a tap
     * at 0 ms shows the bar, which hides at 4000 ms. A tap at 1000 ms hides it immediately, and a
     * tap at 1500 ms shows it again until 5500 ms.
     */
    private void toggleTopBar() {
        try {
            if (isToolbarVisible == false) {
                isToolbarVisible = true;
                topVideoBar.setVisibility(View.VISIBLE);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isToolbarVisible = false;
                            topVideoBar.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            } else {
                isToolbarVisible = false;
                topVideoBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Leaves the screen. Without an offline copy, it first asks the page to run
     * callVideoTrackMobileDv(), and only in that script's callback does it close the dialog,
     * destroy the WebView and pop the back stack. If the WebView is gone or has no URL, nothing
     * happens. With an offline copy, it pops at once.
     */
    public void canGoBack() {
        if (!videoViewModel.isFileExist(recomendedVideoResponse.getId(), 0)) {
            if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(
                        DAPApplication.getStringByKey("please_wait"),
                        getString(R.string.please_wait)));
                // The callback also fires when the page lacks this function, with the value
                // "null", so the pop still happens in that case.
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

    /*
     * User Rating to be set here
     * */
    private String userRating = "0";

    /**
     * Clears the WebView cache if a hand-off happened and destroys the shared WebView. For journey
     * opens, the activity's journey UI is restored. The drawer stays locked only when key_is_viex
     * is "1", pref_direct_journey is "0" and this was a journey open; otherwise it is unlocked.
     * Finally an EventReloadWebView is posted to EventBus subscribers.
     */
    @Override
    public void onDestroy() {
        if (isLinkedInLoaded) {
            if (mContext != null) {
                AppUtils.clearWebViewCache(mContext);
            }
        }
        resetWebview();
        try {
            if (mContext instanceof HomeActivity&&isOpenForJourey) {
                ((HomeActivity) mContext).updateUIForJourney(true);
            }
        } catch (Exception  e) {
            LogManager.printStackTrace(e);
        }
        try {
            String is_viex=AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
            String pref_direct_journey=AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
            // Example: with "1", "0" and a journey open, the drawer stays locked; any other
            // combination, such as "1", "1" and a journey open, unlocks it. Missing keys read as
            // empty strings and so unlock it.
            if(is_viex.equalsIgnoreCase("1")&& pref_direct_journey.equalsIgnoreCase("0")&&isOpenForJourey){
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            }else{
                ((HomeActivity) mContext).lockUnlockDrawer(false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        EventBus.getDefault().post(new EventReloadWebView(true));

        super.onDestroy();

    }

    private void setUpdateHistoryObserver() {
        Observer<Resource<String>> historyObserver = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> response) {
                if (response == null) {
                    return;
                }
                int status = response.status;
            }
        };
        // Observation is tied to the view lifecycle, so it ends automatically when the view is
        // destroyed.
        mUpdateHistoryViewModel.init().observe(getViewLifecycleOwner(), historyObserver);
    }

    /**
     * Reacts to course-complete results by status code. Code 6 shows the wait dialog, codes 1, 3
     * and 4 hide it, code 0 pops the back stack, and any other code is ignored.
     */
    private void setUpdatePDFCompletedObserver() {
        Observer<Resource<String>> pdfCompletedObserver = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> response) {
                if (response == null) {
                    return;
                }
                switch (response.status) {
                    case 6:
                        ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("please_wait"),
                                getString(R.string.please_wait)));
                        break;
                    case 1:
                        ProgressUtils.hideProgressDialog(mContext);
                        break;
                    case 0:
                        replaceFragment.popBackstack();
                        break;
                    case 3:
                    case 4:
                        ProgressUtils.hideProgressDialog(mContext);
                        break;
                }
            }
        };
        mUpdateHistoryViewModel.initCourseComplete().observe(getViewLifecycleOwner(), pdfCompletedObserver);
    }


    /**
     * Every non-null response makes the download icon clickable again before the status code is
     * handled. Code 6 shows the starting toast, code 1 hides the dialog and shows the server
     * error, code 4 shows the offline toast, and code 3 only hides the dialog. Each branch checks
     * the context, because a response can arrive after onDetach.
     */
    private void setDownloadsObserver() {
        Observer<Resource<DownloadMedia>> downloadObserver = new Observer<Resource<DownloadMedia>>() {
            @Override
            public void onChanged(Resource<DownloadMedia> response) {
                if (response == null) {
                    return;
                }

                ivDownload.setClickable(true);
                switch (response.status) {
                    case 6:
                        if (mContext != null) {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("starting_download.."),
                                    getString(R.string.starting_download)));
                        }

                        break;

                    case 1:
                        if (mContext != null) {

                            ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                                    getString(R.string.server_error)));
                        }
                        break;

                    case 4:
                        if (mContext != null) {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                    getString(R.string.please_check_internet)));
                        }
                        break;

                    case 3:
                        if (mContext != null) {
                            ProgressUtils.hideProgressDialog(mContext);
                        }
                        break;
                }
            }
        };
        downloadsViewModel.init().observe(getViewLifecycleOwner(), downloadObserver);
    }

    /**
     * Has no effect until onCreateOptionsMenu has stored the menu; onDetach calls it to leave the
     * download icon hidden.
     */
    public void enableDownloading(boolean enable) {
        if (menu != null) {
            try {
                if (enable) {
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
     * Ignored once detached; otherwise it closes the wait dialog and shows the generic server
     * error.
     */
    @Override
    public void onRatingsError(String message) {
        if (mContext == null) {
            return;
        }
        ProgressUtils.hideProgressDialog(mContext);
        ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                getString(R.string.server_error)));
    }

    /**
     * On a non-null response, the item's rating is set from userRating, which is "0" unless
     * setData copied a rating from the item. The success toast is shown even when the response is
     * null.
     */
    @Override
    public void onRatingsSaved(RatingResponse ratingResponse) {
        if (mContext == null) {
            return;
        }
        ProgressUtils.hideProgressDialog(mContext);
        if (ratingResponse != null) {
            recomendedVideoResponse.setUsrRating(userRating);
        }
        Toast.makeText(mContext, AppUtils.getStringResource(
                DAPApplication.getStringByKey("rating_submitted_successfully"),
                getString(R.string.rating_submitted)), Toast.LENGTH_SHORT).show();
    }

    /**
     * SCORM items first call UMC_Unload() inside the page's contentIFrame, so the course can save
     * its state. Offline, the localStorage pool is then stored for later sending, and only after
     * that is the WebView destroyed and the back stack popped. A SCORM WebView that is gone or has
     * no URL does nothing. Every other item is torn down and popped at once.
     */
    public void reloadWebviewURLIfRequired() {
        if (recomendedVideoResponse != null && recomendedVideoResponse.getSource() != null && !recomendedVideoResponse.getSource().isEmpty() && recomendedVideoResponse.getSource().equalsIgnoreCase("SCORM")) {
            commandToGoBack = true;
            if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(
                        DAPApplication.getStringByKey("please_wait"),
                        getString(R.string.please_wait)));
                webView.evaluateJavascript("document.getElementById('contentIFrame').contentWindow.UMC_Unload()", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String s) {
                        // Offline, the pool the course left in localStorage is stored for the sync
                        // adapter to send before the view goes.
                        if (!NetworkManager.isNetworkAvailable(mContext)) {
                            webView.evaluateJavascript("localStorage.getItem('api_scormpool');", new ValueCallback<String>() {

                                @Override
                                public void onReceiveValue(String pool) {
                                    // The pool arrives JSON-encoded, and as "null" when the key is
                                    // missing. In that case nothing is stored and the screen is
                                    // still closed.
                                    if (pool != null && !pool.equals("null"))
                                        downloadsViewModel.updateScormJSON(recomendedVideoResponse.getId(), new JsonParser().parse(pool).getAsString());
                                    ProgressUtils.hideProgressDialog(mContext);
                                    resetWebview();
                                    replaceFragment.popBackstack();
                                }
                            });
                            return;
                        }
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

    /**
     * Online, it sends one history entry with the item id and the value from
     * DateUtils.getCurrMilisec10Digit(), but only when a logged-in user with a non-empty name
     * exists; otherwise nothing is recorded. Offline, it stores the id locally with
     * System.currentTimeMillis(). An item without an id is never recorded.
     */
    private void updateHistoryOnServer(RecomendedVideoResponse recomendedVideoResponse) {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
            if (recomendedVideoResponse != null && !TextUtils.isEmpty(recomendedVideoResponse.getId()) && loginEntity != null && loginEntity.getUserName() != null
                    && !loginEntity.getUserName().isEmpty()) {

                UpdateHistoryRequest updateHistoryRequest = new UpdateHistoryRequest(recomendedVideoResponse.getId(), DateUtils.getCurrMilisec10Digit());
                List<UpdateHistoryRequest> updateHistoryRequestList = new ArrayList<>();
                updateHistoryRequestList.add(updateHistoryRequest);
                String apiToken = AppSharedPref.getString(mContext, "apiToken", "");
                mUpdateHistoryViewModel.updateHistoryOnServer(apiToken, "update_history", loginEntity.getUserName(), updateHistoryRequestList);
            }
        } else {
            if (recomendedVideoResponse != null && !TextUtils.isEmpty(recomendedVideoResponse.getId())) {
                mUpdateHistoryViewModel.updateHistoryInDatbase(recomendedVideoResponse.getId(), System.currentTimeMillis());
            }
        }
    }

    /**
     * Returns the cookie header for the page currently loaded, or an empty string when there is no
     * page. CookieManager may still return null, so callers check both.
     */
    public String getAllCookies() {
        if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
            return CookieManager.getInstance().getCookie(webView.getUrl());
        } else {
            return "";
        }

    }

    /**
     * Reads the course's localStorage pool and sends it to the server with the token, both item
     * ids and the page cookies. The call is made only when both the pool and the cookies are
     * non-empty. A missing pool ("null" or empty) or an exception, such as a non-string JSON
     * value, shows the server error and pops the screen. An empty decoded pool or empty cookies do
     * nothing.
     */
    public void callUpdateCourseCompleteAPI() {
        if ( webView != null && recomendedVideoResponse != null && !recomendedVideoResponse.getId().isEmpty()) {
            webView.evaluateJavascript("localStorage.getItem('api_scormpool');", new ValueCallback<String>() {

                @Override
                public void onReceiveValue(String s) {

                    try {
                        if (s != null && !s.isEmpty()&& !s.equals("null")) {
                            // Unwraps the JSON string: "\"{...}\"" becomes the raw pool text
                            // {...}.
                            String api_scormpool = new JsonParser().parse(s).getAsString();
                            if (api_scormpool != null && !api_scormpool.isEmpty()) {
                                String cookies = getAllCookies();
                                if (cookies != null && !cookies.isEmpty())
                                    mUpdateHistoryViewModel.updateCourseCompleteOnServer(AppSharedPref.getString(mContext, "apiToken", ""), recomendedVideoResponse.getId(), recomendedVideoResponse.getVideoId(), api_scormpool, cookies);

                            }
                        } else {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                                    getString(R.string.server_error)));
                            replaceFragment.popBackstack();
                        }
                    } catch (Exception e) {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                                DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                                getString(R.string.server_error)));
                        replaceFragment.popBackstack();
                        LogManager.e("ASCOMJSON", "Could not parse malformed JSON: \"" + s + "\"");
                    }
                }
            });
        }
    }


    /**
     * Tap on the floating note button; it opens the notes screen for the item it passes, which may
     * differ from the static item.
     */
    @Override
    public void onNoteClick(RecomendedVideoResponse videoResponse) {
        startNotesActivity(videoResponse);
    }

    /*
     * To start the Notes screen.
     * */
    private void startNotesActivity(RecomendedVideoResponse videoResponse) {

        // Replaces this screen with the notes screen through the host's ReplaceFragment interface.
        // Without a host, nothing happens, and any exception is logged.
        try {

            if (replaceFragment != null) {
                replaceFragment.replaceFragment(NoteFragment.getInstance(videoResponse,false), NoteFragment.class.getName(), true);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Registers a new observer for the conversation group lookup on each call. Code 6 shows the
     * wait dialog only for user-started lookups. Code 0 stores the group, passes its id to
     * HomeActivity and opens the conversation when the user asked. Codes 1 and 3 reset the
     * activity's group id to 0. All end states clear onButtonClick and close the dialog.
     */
    private void setGroupInfoObserver() {

        videoObserver = new Observer<Resource<ConversationGroupInfo>>() {
            @Override
            public void onChanged(Resource<ConversationGroupInfo> conversationResonseResource) {


                if (conversationResonseResource == null) {
                    return;
                }
                switch (conversationResonseResource.status) {
                    case 6:
                        if (onButtonClick) {
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("please_wait"),
                                    getString(R.string.please_wait)));
                        }
                        break;

                    case 0:
                        groupInfo = conversationResonseResource.data;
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

                    case 1:
                    case 3:
                        if (mContext instanceof HomeActivity) {
                            ((HomeActivity) mContext).setGroupId(0);
                        }
                        onButtonClick = false;
                        ProgressUtils.hideProgressDialog(mContext);
                        break;
                }

            }
        };
        groupConversationInfoViewModel.init().observe(getViewLifecycleOwner(), videoObserver);

    }

    /**
     * A group id already cached in HomeActivity (greater than 0) opens the conversation
     * immediately. Otherwise the id is fetched from the server for this item and opened when the
     * result arrives.
     */
    @Override
    public void onConversationClicked(RecomendedVideoResponse videoResponse) {
        /**
         * Since @GROUP ID and @Rec VIDEO ID has nothing in common so we send
         * @rec video id to get the conversation info.
         *
         * */
        if (HomeActivity.getGroupId() > 0) {
            AppUtils.openConversationScreen(HomeActivity.getGroupId(), mContext);
        } else {
            if (mContext == null || videoResponse == null) {
                return;
            }
            // The flag is set after the observer is attached, so a stored earlier result does not
            // clear it, and before the call so the loading state shows the wait dialog.
            setGroupInfoObserver();
            onButtonClick = true;
            callGroupConversationInfoAPI(AppSharedPref.getString(mContext, "apiToken", ""), videoResponse.getId(), videoResponse);
        }
    }

    /**
     * This method is responsible for calling the API for conversation feature.
     *
     * @recomendedVideoResponse id to get the group id (which is using for further conversation actions
     * eg : Create conversation , open conversation screen ).
     *
     * */
    private void callGroupConversationInfoAPI(String apiToke, String recvideoResponse, RecomendedVideoResponse groupConversationInfo) {
        // Offline, only a toast is shown, and no request reaches the view model.
        if (NetworkManager.isNetworkAvailable(mContext)) {
            groupConversationInfoViewModel.getGroupConversationInfo(apiToke, recvideoResponse, groupConversationInfo);
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(
                    DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    /**
     * Called both for WebView downloads and for DownloadTask. It hides the progress bar and offers
     * the file to other apps. Whether a viewer opened is recorded, so the next onResume does not
     * rebuild the SCORM course.
     */
    @Override
    public void onDownloadComplete(String filePath, String type) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        wasOpenPDF = AppUtils.showFileOpenActions(filePath, type, mContext);
    }

    /**
     * Destroys the shared static WebView and sets it to null. From then on, every method here that
     * checks the WebView skips it, including the static getCourseContent. Each exit path calls
     * this before popping the back stack.
     */
    private void resetWebview() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns true for every menu item, marking each one as handled by this fragment.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * A journey open hides the floating view, restores the journey UI, runs the activity's
     * JavaScript callback and turns off detail views, with each step except the first guarded
     * separately. A normal open shows the toolbar again after 3000 ms. The context is nulled last,
     * so that late callbacks which check it do nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(isOpenForJourey){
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
                ((HomeActivity)mContext).enableViews(false);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }else{
            try {
                Objects.requireNonNull(getActivity());
                ((HomeActivity) getActivity()).showHideToolbar(true, 3000);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        enableDownloading(false);
        mContext = null;
    }


    /**
     * Shows the app's own confirmation for a page's leave-style message. The dialog cannot be
     * dismissed by back or outside taps. Cancel only closes it, which leaves the course running,
     * since the page's confirm already returned false. OK destroys the WebView and pops the
     * screen.
     */
    private void showJSDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View deleteAll = this.getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogText = deleteAll.findViewById(R.id.dialogText);
        TextView no_button = deleteAll.findViewById(R.id.no_button);
        TextView deleteIt = deleteAll.findViewById(R.id.deleteIt);

        no_button.setText(AppUtils.getStringResource(
                DAPApplication.getStringByKey("cancel"),
                getString(R.string.cancel)));
        deleteIt.setText(AppUtils.getStringResource(
                DAPApplication.getStringByKey("ok"),
                getString(R.string.btn_ok)));

        dialogText.setText(message);
        builder.setCancelable(false);
        //button Cancel functionality
        no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (deleteDialog != null)
                        deleteDialog.dismiss();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        //button ok functionality
        deleteIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (deleteDialog != null)
                        deleteDialog.dismiss();
                    resetWebview();
                    replaceFragment.popBackstack();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        builder.setView(deleteAll);
        deleteDialog = builder.create();
        deleteDialog.show();
        // The button colour comes from preferences, with the app's primary button colour as
        // default. It is applied after show(), and a failure is only logged, leaving the layout's
        // default colour.
        try {
            int color = AppSharedPref.getInt(mContext, "btnBgColorPrimary", ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));
            deleteIt.setTextColor(color);
            no_button.setTextColor(color);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }
}
