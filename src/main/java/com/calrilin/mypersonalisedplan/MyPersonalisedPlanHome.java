/*
 * Shows a personalised plan web page inside a fragment and turns some of the page's links and
 * bridge calls into native actions. onCreateView reads the page URL and any deep-link values from
 * the arguments, then builds the WebView in initView and loads the page in ascommViewer with the
 * session token, a timestamp and those values added. Calendar links, whether the WebView client
 * intercepts them or the page's JavaScript bridge posts them, store their ids in shared fields and
 * go through callICSEventAPI. That method checks calendar permissions and the network before
 * asking the view model for the event. Results come back through onDataReceived and end in the
 * device calendar the user picks. EventBus registration, WebView timers and the host activity's
 * drawer state follow the fragment's lifecycle callbacks.
 */
package com.calrilin.mypersonalisedplan;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.calendarevent.CalendarEventViewModel;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.interfaces.DownloadCompleteListener;
import com.calrilin.interfaces.OnAccountClickListener;
import com.calrilin.interfaces.OnICSDataListener;
import com.calrilin.login.LoginRepository;
import com.calrilin.mypersonalisedplan.model.CalendarAccount;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.DownloadTask;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.WebViewUtil;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import okhttp3.HttpUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own listener for four callbacks: clicks on the back icon, finished file downloads,
 * ICS event results from the view model, and the user's choice in the calendar picker.
 */
public class MyPersonalisedPlanHome extends Fragment implements View.OnClickListener, DownloadCompleteListener, OnICSDataListener, OnAccountClickListener {

    public static final String TAG = "MyPersonalisedPlanHome";
    private View mRootView;
    private Context mContext;
    private String title;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Page URL from the "url_path" argument, or empty when there are no arguments. Besides being
     * loaded, it is the reference host and scheme for isSameOriginAsSource and the address
     * refreshCurrentWebView reloads.
     */
    private String filePath;
    /**
     * Turned into the MPP type by AppUtils.getMPPType. If that type comes out null or empty,
     * callICSEventAPI does nothing.
     */
    private String openFor;
    /**
     * Set when a downloaded or chosen file was handed to another app. onResume then reloads the
     * page once and clears the flag.
     */
    private boolean wasPdfOpen;
    /**
     * Kept as fields so that button handlers created inside the builders can dismiss the dialog
     * that was built around them.
     */
    private AlertDialog deleteDialog, alertDialog, accountDialog;
    /**
     * The last calendar request. A link carries only videoId and a bridge message carries only
     * activitiy_id and plan, so the other side is nulled. onRequestPermissionsResult reuses these
     * values to repeat the request after the user grants access.
     */
    private String videoId,activitiy_id,plan;

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
     * changes but not the fragment.
     */
    private CalendarEventViewModel mCalendarEventViewModel;

    /**
     * The three deep-link values are added to the first URL only, and only when not empty. token
     * is read once in onCreateView and used for every later URL.
     */
    private String deepLinkingVideoId, deepLinkActivityId, deepLinkPlan, token;

    /**
     * @return A new instance of fragment MyPersonalisedPlanHome.
     */
    public static MyPersonalisedPlanHome getInstance() {
        // No arguments are attached here. The caller has to set them before the fragment is shown;
        // otherwise filePath starts out empty.
        return new MyPersonalisedPlanHome();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity. Many methods cast it to HomeActivity, and onDetach sets it back to
        // null, which is why the later callbacks check it.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registration lets the subscriber reloadWebView receive events. onDestroy unregisters,
        // and EventBus keeps a reference to this fragment until it does.
        EventBus.getDefault().register(this);
        mCalendarEventViewModel = new ViewModelProvider(this).get(CalendarEventViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null when the host menu lacks an id, and setVisible on that would
        // throw. The catch keeps such a menu from breaking creation.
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

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_journey_home, container, false);
        Bundle bundle = getArguments();
        // Keys that are missing fall back to "" here, except "url_path" and "open_for", which stay
        // null.
        if (bundle != null) {
            filePath = bundle.getString("url_path");
            openFor = bundle.getString("open_for");
            title = bundle.getString("title", "");
            deepLinkingVideoId = bundle.getString("videoId", "");
            deepLinkActivityId = bundle.getString("activities_id", "");
            deepLinkPlan = bundle.getString("plan","");
        } else {
            filePath = "";
        }
        // Read once and reused. An empty value still gets appended as "&mToken=" to the first URL.
        token = AppSharedPref.getString(mContext, "apiToken", "");
        // Order matters here. initView must assign webView before ascommViewer uses it, and
        // setUpToolbar needs the title read just above.
        initView();
        setUpToolbar();
        // ascommViewer installs its own WebViewClient and WebChromeClient, which replace the ones
        // initView set.
        ascommViewer(filePath);
        return mRootView;
    }

    @Override
    public void onDownloadComplete(String downloadedFile, String mimeType) {
        // showFileOpenActions reports whether a viewer was opened. Storing that lets onResume
        // reload the page when the user comes back.
        wasPdfOpen = AppUtils.showFileOpenActions(downloadedFile, mimeType, mContext);
    }

    /**
     * Runs only while the fragment is resumed, online and granted storage. It first clears old
     * documents from the PDF folder and then starts a DownloadTask with this fragment as the
     * completion listener.
     */
    private void downloadPDF(String urlToDownload, String saveTo, String mimeType) {
        Lifecycle lifecycle = getLifecycle();
        // Below RESUMED the call does nothing at all, not even a toast.
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (NetworkManager.isNetworkAvailable(mContext)) {
                boolean granted = DAPApplication.getInstance().isStoragePermission();
                if (granted) {
                    String filePath = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
                    //before downloading delete existing PDF
                    try {
                        // The fixed-name file goes first. The loop below then removes any other
                        // document left behind.
                        File file = new File(filePath + File.separator + "pdffile.pdf");
                        if (file.exists()) {
                            file.delete();
                        }

                        //delete any other pdf/excel/word files left in storage
                        File publicDir = new File(filePath);
                        // listFiles returns null if the folder is missing or cannot be read. The
                        // loop then throws, the catch below ends the cleanup, and the download
                        // still goes ahead.
                        File[] fileList = publicDir.listFiles();
                        for (File tempFile : fileList) {
                            // The suffix match is case-sensitive, so "A.PDF" survives while
                            // "a.pdf" is deleted.
                            if (tempFile.getName().endsWith(".pdf") || tempFile.getName().endsWith(".xlsx") || tempFile.getName().endsWith(".xls") || tempFile.getName().endsWith(".doc") ||
                                    tempFile.getName().endsWith(".docx")) {
                                tempFile.delete();
                            }
                        }
                    }catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                    if (filePath != null) {
                        String fileName = AppFileManager.getFileNameWithExtensionFromURL(urlToDownload);
                        // Saves under the same PDF path that was just cleaned, using the name
                        // AppFileManager takes from the URL. Completion arrives in
                        // onDownloadComplete.
                        new DownloadTask(urlToDownload, AppFileManager.getInstance(mContext).getPDFPath(), mContext, fileName, saveTo, mimeType, this);
                    }
                } else {
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"),getString(R.string.storage_permission_not_granted)));
                }
            } else {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),getString(R.string.please_check_internet)));
            }
        }
    }

    /**
     * Exposed to page scripts as "icsNativeMethodHandler" in initView. It is an inner class so
     * that it can write the fragment's request fields.
     */
    public class WebViewJavaScriptInterface {

        /**
         * The context argument is not kept.
         */
        public WebViewJavaScriptInterface(Context context) {
        }

        /**
         * The WebView calls bridge methods on one of its own background threads, not the main
         * thread. That is why the request is posted to the UI thread with runOnUiThread.
         */
        @JavascriptInterface
        public void postMessage(String url) {
            try {
                LogManager.d("URL>>>", url);
                if (url != null) {
                    // The string is read only for its query. For example,
                    // "…?activities_id=12&plan=3" yields activitiy_id "12" and plan "3".
                    Uri uri = Uri.parse(url);
                    activitiy_id = uri.getQueryParameter("activities_id");
                    plan = uri.getQueryParameter("plan");
                    LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
                    if (loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()) {
                        // Both values must be present and a user must be logged in. Otherwise the
                        // message is dropped without feedback.
                        if (activitiy_id != null && !activitiy_id.isEmpty() && plan != null && !plan.isEmpty()) {
                            FragmentActivity fragmentActivity = getActivity();
                            if (fragmentActivity != null) {
                                fragmentActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Clears any video id left from an earlier link, so this
                                        // request, and a retry after a permission grant, carry
                                        // only the activity and the plan.
                                        videoId = null;
                                        callICSEventAPI(activitiy_id, plan, videoId, loginEntity.getUserName());
                                    }
                                });
                            }
                        }
                    }
                }
            }catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Three gates run in order: a non-empty MPP type, both calendar permissions, then a network
     * connection. Passing all three shows the progress dialog and asks the view model for the
     * event, with this fragment as listener, so the reply comes to onDataReceived. Missing
     * permissions start a request instead, and onRequestPermissionsResult repeats the call from
     * the stored fields.
     */
    private void callICSEventAPI(String activities_id, String plans, String videoId, String username) {
        String mppType = AppUtils.getMPPType(openFor);
        if (mppType != null && !mppType.isEmpty()) {
            if (haveCalendarReadWritePermissions()) {
                if (NetworkManager.isNetworkAvailable(mContext)) {
                    ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    // The token is read fresh from shared preferences here rather than from the
                    // field. The language ISO code is sent along with it.
                    mCalendarEventViewModel.getICSEvent(AppSharedPref.getString(mContext, "apiToken", ""), videoId, username, activities_id, plans, mppType, DAPApplication.getInstance().getStringIsoCode(), this);
                } else {
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),getString(R.string.please_check_internet)));
                }
            } else {
                requestCalendarReadWritePermission();
            }
        }
    }

    /**
     * Returns true only when both read and write calendar access are granted.
     */
    private boolean haveCalendarReadWritePermissions() {
        int READ_CALENDAR_PERMISSION = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
        int WRITE_CALENDAR_PERMISSION = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR);
        return (READ_CALENDAR_PERMISSION == PackageManager.PERMISSION_GRANTED) && (WRITE_CALENDAR_PERMISSION == PackageManager.PERMISSION_GRANTED);
    }

    private void requestCalendarReadWritePermission() {
        try {
            // Only the missing permissions are asked for. If read is granted and write is not, the
            // request holds just WRITE_CALENDAR.
            List<String> permissions = new ArrayList<String>();
            int writePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_CALENDAR);
            }

            int readPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_CALENDAR);
            }

            // When nothing is missing, no request is made. The answer arrives in
            // onRequestPermissionsResult under CALENDAR_HELPER_PERMISSION_REQUEST_CODE.
            if (permissions.size() > 0) {
                String[] arr = new String[permissions.size()];
                for (int i = 0; i < permissions.size(); i++) {
                    arr[i] = permissions.get(i);
                }
                requestPermissions(arr, AppConstants.CALENDAR_HELPER_PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    /**
     * initialize the web view
     */
    private void initView() {
        //get elements

        progressBar = mRootView.findViewById(R.id.webviewProgress);

        // Scripts, DOM storage and file access are turned on. Zoom controls are built in but
        // hidden, and layout uses a wide viewport in overview mode.
        webView = mRootView.findViewById(R.id.webView);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        //enable javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Initial scale 1 together with the wide viewport and overview mode lets the page open
        // zoomed out to the screen width instead of at the default scale.
        webView.setInitialScale(1);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setDrawingCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // An HTTPS page will not load HTTP sub-resources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // file: pages cannot read other files or other origins, though loading file: URLs stays
        // allowed below.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        // The name must match what the page script calls, for example
        // icsNativeMethodHandler.postMessage(url).
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(mContext), "icsNativeMethodHandler");
        //handle webView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String _url) {
                view.loadUrl(_url);
                return true;
            }
        });
        //set download listener for file manager
        WebViewUtil.setWebViewDownloadListener(webView, this, mContext, progressBar, this);
    }

    private void setUpToolbar() {
        // Only applies when the host is a HomeActivity. The drawer locked here is unlocked again
        // in onDetach.
        try {
            if (mContext != null && mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).setFabView(false, null, 0);
                ((HomeActivity) mContext).enableViews(true);
                ((HomeActivity) mContext).setFooterVisibilty(false);
                ((HomeActivity) mContext).lockUnlockDrawer(true);//lock drawer
                ((HomeActivity) mContext).showHideMetcoin(false);//hide metcoin
                ((HomeActivity) mContext).setTitle(title);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onClick(View v) {
        // The WebView is destroyed before back is pressed, so the page cannot keep loading.
        // requireNonNull throws once the fragment has no activity.
        int id = v.getId();
        if (id == R.id.iv_back) {
            resetWebview();//clear cached
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    /**
     * Opens the URL in whichever app handles ACTION_VIEW. When no app can, the exception is logged
     * and nothing else happens.
     */
    private void openBrowser(String url) {
        try {
            if (url != null && !url.isEmpty()) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Shares the file through a FileProvider content URI with temporary read permission. The
     * authority string must match a provider declared for the app. When no viewer can be started,
     * the flag is reset and a toast is shown.
     */
    private void openPDFChooser(String path, String mimeType) {
        try {
            if (path != null && !path.isEmpty()) {
                File file = new File(path);
                Uri fileUri = FileProvider.getUriForFile(mContext, "com.niit.engagedap.generic.file.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, mimeType);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                wasPdfOpen = true;
            }
        } catch (Exception e) {
            wasPdfOpen = false;
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("no_application_available_to_view_this_file"), getString(R.string.no_app_available)));
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Compares only the host and scheme, ignoring case, port and path. For example, the same host
     * under https and http gives false. A null URL or source also gives false.
     */
    private boolean isSameOriginAsSource(String url) {
        if (url == null || filePath == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri source = Uri.parse(filePath);
        return target.getHost() != null && target.getHost().equalsIgnoreCase(source.getHost())
                && target.getScheme() != null && target.getScheme().equalsIgnoreCase(source.getScheme());
    }

    /**
     * True for any non-null URL that does not end in one of the five document suffixes. A null URL
     * and a URL ending in ".doc" both give false, and the check is case-sensitive.
     */
    private boolean isOpenInExternalBrowserURL(String sourceUrl) {
        if (sourceUrl != null && !sourceUrl.endsWith(".pdf") && !sourceUrl.endsWith(".xlsx") && !sourceUrl.endsWith(".xls") && !sourceUrl.endsWith(".doc") && !sourceUrl.endsWith(".docx")) {
            return true;
        }
        return false;
    }

    /**
     * Installs the navigation and dialog handlers, enables cookies, then loads the source URL with
     * the session values added.
     */
    private void ascommViewer(final String sourceUrl) {
        webView.setVisibility(View.VISIBLE);
        final CookieManager cookieManager = CookieManager.getInstance();
        // Third-party cookies are enabled for this WebView only; the setting takes the view as an
        // argument.
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        //handle webView
        webView.setWebViewClient(new WebViewClient() {

            // Hides both the inline progress bar and the dialog that shouldOverrideUrlLoading may
            // have left open.
            public void onPageFinished(WebView webView, String url) {
                Log.i(TAG, "Finished loading URL: " + url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ProgressUtils.hideProgressDialog(mContext);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // When the field is empty, the bar is looked up again under the WebView before
                // being shown.
                if (progressBar == null) {
                    progressBar = view.findViewById(R.id.webviewProgress);
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            // Older platforms call this deprecated variant and newer ones call the request-based
            // variant below. Both only hide the dialog, so a failed load does not leave it on
            // screen.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogManager.e(TAG, "onReceivedError < M");
                try {
                    ProgressUtils.hideProgressDialog(mContext);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogManager.e(TAG, "onReceivedError >= M");
                try {
                    ProgressUtils.hideProgressDialog(mContext);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                super.onReceivedError(view, request, error);
            }

            // HTTP error responses, sub-resources included, also close the dialog.
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                try {
                    ProgressUtils.hideProgressDialog(mContext);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }

            // The checks run in order: calendar links, the two content types read from the query,
            // two conference-service names, PDF links, and finally every other link, which goes to
            // HomeActivity. A progress dialog is shown first. Each branch hides it, except the
            // last on success, where onResume or reloadWebView hide it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                // Any URL containing "ics_file" is consumed here. For example,
                // "…ics_file?videoId=42" stores "42" and clears the activity and plan before the
                // request. Without a user or a videoId nothing happens, and the WebView still does
                // not navigate.
                if (url != null && url.contains("ics_file")) {
                        ProgressUtils.hideProgressDialog(mContext);
                        Uri uri = Uri.parse(url);
                        videoId = uri.getQueryParameter("videoId");
                        LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
                        if (loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()) {
                            if (videoId != null && !videoId.isEmpty()) {
                                activitiy_id = null;
                                plan = null;
                                callICSEventAPI(activitiy_id, plan, videoId, loginEntity.getUserName());
                            }
                        }
                    return true;
                }

                String eventType = "";
                String eventId = "";
                // HttpUrl.parse returns null for anything but http and https, leaving eventType
                // empty. queryParameter returns null when a key is absent, and both checks below
                // allow for that.
                HttpUrl httpUrl = url != null ? HttpUrl.parse(url) : null;
                if (httpUrl != null) {
                    eventType = httpUrl.queryParameter("type");
                    eventId = httpUrl.queryParameter("v");
                }
                if (eventType != null && eventType.equalsIgnoreCase("sumtotal") && (eventId != null && !eventId.isEmpty())) {
                    // The token goes only to URLs on the source's host and scheme. Other hosts
                    // receive the URL unchanged.
                    String mURL = isSameOriginAsSource(url) ? url + "&token=" + token : url;
                    if (!url.isEmpty() && !mURL.isEmpty()) {
                        ((HomeActivity) mContext).callGetContentInfoAPI(eventId, "sumtotal", mURL, false);
                    }
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                    }
                    return true;
                }

                if (eventType != null && eventType.equalsIgnoreCase("mashup-videos") && (eventId != null && !eventId.isEmpty())) {
                    // The "v" value is Base64 here. It is decoded with default flags into a string
                    // in the platform charset, and that string becomes the content id.
                    byte[] byteArray1 = eventId.getBytes();
                    byte[] base64byteArray = Base64.decode(byteArray1, 0);
                    String stringFromByte = new String(base64byteArray);
                    String mURL = isSameOriginAsSource(url) ? url + "&token=" + token : url;
                    if (!url.isEmpty() && !mURL.isEmpty()) {
                        ((HomeActivity) mContext).callGetContentInfoAPI(stringFromByte, "mashup-videos", mURL, false);
                    }
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                    }
                    return true;
                }

                // Links mentioning either conference service leave the app through openBrowser.
                if (url != null && (url.contains("webex") || url.contains("zoom"))) {
                    openBrowser(url);
                    return true;
                }

                // Returning false lets the WebView load the PDF itself, so a file response reaches
                // the download listener set in initView.
                if (url != null && (url.contains(".pdf") || url.contains(".PDF"))) {
                    return false;
                }

                try {
                    Log.i(TAG, "Processing webview url click...");
                    String mUrl = url;
                    // This branch adds the token as "mToken", unlike the "token" used above. It is
                    // added only when the token is non-empty and the URL is on the source's host
                    // and scheme.
                    if (mUrl != null && !mUrl.isEmpty() && token != null && !token.isEmpty() && isSameOriginAsSource(mUrl)) {
                        mUrl = mUrl + "&mToken=" + token;
                    }
                    ((HomeActivity) mContext).callMyPersonalisedPlanDetail(mUrl, true, true, false);
                } catch (Exception e) {
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                    }
                    LogManager.printStackTrace(e);
                }
                return true;
            }
        });//handle webView Client
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (result != null) {
                    result.cancel();
                }
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, final JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                try {
                    // Substring matching is case-sensitive against a fixed list of words in
                    // several languages. Any match gets the app's dialog, and the page's confirm
                    // is cancelled at once, so the script sees false whatever the user chooses.
                    if (message != null && (message.contains("leave") || message.contains("exit") || message.contains("abandonar") || message.contains("salir")
                            || message.contains("p\u0103r\u0103si") || message.contains("cerca") || message.contains("Ie\u0219ire") || message.contains("close") || message.contains("\u00eenchide")
                            || message.contains("ie\u0219i\u021bi") || message.contains("veda") || message.contains("\u00e7\u0131k\u0131\u015f") || message.contains("kapat") || message.contains("Sa\u00edda")
                            || message.contains("sair") || message.contains("perto") || message.contains("aproape") || message.contains("l\u0103sa") || message.contains("moarte"))) {
                        showJSDialog(message);
                        result.cancel();
                        return true;
                    } else {
                        return super.onJsConfirm(view, url, message, result);
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                    return super.onJsConfirm(view, url, message, result);
                }
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        // The "&" joins assume the source URL already has a query. For example, "…?id=5" with
        // token "t" becomes "…?id=5&mToken=t&userDt=<current millis>", followed by any deep-link
        // values.
        String mURL = sourceUrl + "&mToken=" + token + "&userDt=" + AppUtils.getCurrentTimeMilisec();
        if (deepLinkingVideoId != null && !deepLinkingVideoId.isEmpty()) {
            mURL = mURL + "&videoId=" + deepLinkingVideoId;
        }
        if (deepLinkActivityId != null && !deepLinkActivityId.isEmpty()) {
            mURL = mURL + "&activities_id=" + deepLinkActivityId;
        }
        if(deepLinkPlan != null && !deepLinkPlan.isEmpty()) {
            mURL = mURL + "&plan=" + deepLinkPlan;
        }
        webView.loadUrl(mURL);
    }

    public int getScreenWidth() {
        // System resources report the whole display, not the window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        settingOnConfigurationChange(newConfig.orientation);
    }

    private void settingOnConfigurationChange(int orientation) {
        try {
            // In landscape the view gets explicit pixel sizes. For example, with a screen height
            // of 1080 and a frame height of 200, the height is 1080 - 200 + 10 = 890. Portrait
            // goes back to filling the parent, and other orientations leave the size unchanged.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                webView.setLayoutParams(new FrameLayout.LayoutParams(getScreenWidth(), getScreenHeight() - ((HomeActivity) mContext).getFrameHeight() + 10));
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void showJSDialog(String message) {
        AlertDialog.Builder builder;
        // Reuses the delete_all_dialog layout with the page's message and Cancel/OK labels. It
        // cannot be cancelled from outside, so only the two buttons close it.
        builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.delete_all_dialog, null);
        TextView dialogText = dialogLayout.findViewById(R.id.dialogText);
        TextView noButton = dialogLayout.findViewById(R.id.no_button);
        TextView deleteIt = dialogLayout.findViewById(R.id.deleteIt);
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("cancel"),getString(R.string.cancel)));
        deleteIt.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"),getString(R.string.btn_ok)));
        dialogText.setText(message);
        builder.setCancelable(false);
        noButton.setOnClickListener(v -> {
            try {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        });
        // OK destroys the WebView and finishes the whole activity, not just this fragment.
        deleteIt.setOnClickListener(v -> {
            try {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                //handle onBack press
                resetWebview();//clear cached
                Objects.requireNonNull(getActivity()).finish();
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        });
        builder.setView(dialogLayout);
        deleteDialog = builder.create();
        deleteDialog.show();

        try {
            // Colours are applied after show(). The value saved in preferences wins over the
            // resource colour.
            int color = ContextCompat.getColor(mContext, R.color.btnBgColorPrimary);
            deleteIt.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary", color));
            noButton.setTextColor(AppSharedPref.getInt(mContext, "btnBgColorPrimary", color));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * clears the webview cache and destroys the webview
     */
    private void resetWebview() {
        // After destroy the field becomes null, so later pause, resume, reload and back handling
        // skip the WebView.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Without a threadMode, EventBus delivers on the poster's thread. Because reload touches the
     * WebView, the event should be posted from the main thread.
     */
    @Subscribe
    public void reloadWebView(EventReloadWebView eventFilter) {
        try {
            ProgressUtils.hideProgressDialog(mContext);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        try {
            if (eventFilter != null && eventFilter.isRefresh()) {
                if (webView != null) {
                    webView.reload();
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before unregistering, so a reload event that arrives in between
        // finds the field null.
        resetWebview();//clear cached
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers affects every WebView in the process, not only this one.
        webViewPauseResume(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clears a dialog that link handling may have left open before the user returned.
            ProgressUtils.hideProgressDialog(mContext);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        try {
            // Reloads once after returning from an external file viewer, then clears the flag so a
            // later resume does not reload again.
            if(wasPdfOpen) {
                if (webView != null) {
                    wasPdfOpen = false;
                    webView.reload();
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        try {
            ((HomeActivity) mContext).getUserMetCoins(null);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        // Resumes the view before its timers, the reverse of the pause order.
        webViewPauseResume(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the drawer lock taken in setUpToolbar. The context is then cleared, and the
        // later callbacks guard against that.
        if (mContext != null) {
            ((HomeActivity) mContext).lockUnlockDrawer(false);//unlock drawer
        }
        mContext = null;
    }


    public void webViewPauseResume(boolean isPause) {
        // Pause stops the timers first and then the view. Both steps are skipped once the WebView
        // has been destroyed.
        if (isPause) {
            if (webView != null) {
                webView.pauseTimers();
                webView.onPause();
            }
        } else {
            if (webView != null) {
                webView.onResume();
                webView.resumeTimers();
            }
        }
    }

    public void refreshCurrentWebView() {
        // Loads the raw filePath, without the token, timestamp and deep-link values that
        // ascommViewer adds.
        if(webView != null && filePath != null && !filePath.isEmpty()) {
            webView.loadUrl(filePath);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mCalendarEventViewModel != null) {
                // Detaches this fragment's observer so no results arrive while it is stopped.
                mCalendarEventViewModel.removeObserver(this);
            }
        }catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppConstants.CALENDAR_HELPER_PERMISSION_REQUEST_CODE) {
            // Counts grants and, for each denial the user barred from being asked again, offers
            // the settings dialog. The request is repeated only when every permission was granted.
            // For example, with two asked for and one granted, 1 ≠ 2 and nothing is sent. An empty
            // result from a cancelled request also sends nothing, because the count stays 0.
            int permissinGranted = 0;
            try {
                for (int i = 0, len = permissions.length; i < len; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // Returns false after the user has chosen not to be asked again. Two such
                        // denials show the dialog twice.
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            // user also checked "never ask again", so offer the app settings
                            showDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("calendar_permission_is_required_to_add_event_for_this_app._do_you_want_to_try_again?"), getString(R.string.alert_calendar_permission)));
                        }
                    } else {
                        permissinGranted++;
                    }
                }
                LoginEntity loggedInUserEntity = LoginRepository.getInstance().getLoggedInUser();
                if (permissinGranted > 0 && permissinGranted == permissions.length && loggedInUserEntity != null && loggedInUserEntity.getUserName() != null && !loggedInUserEntity.getUserName().isEmpty()) {
                    // Reuses the ids stored before the permission request, so the retried call
                    // matches the one that was blocked.
                    callICSEventAPI(activitiy_id, plan, videoId, loggedInUserEntity.getUserName());
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    private void showDialog(String text) {
        try {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(mContext);
            builder.setMessage(text);
            builder.setCancelable(false);
            // Yes closes the dialog and opens this app's system settings page. No only closes it.
            builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"),getString(R.string.dialog_yes)), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    //setup again for setting page to allow permission
                    goToSettings();
                }
            });

            builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"),getString(R.string.dialog_no)), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    //go to settings to change permissions
    private void goToSettings() {
        if (mContext != null) {
            try {
                // The "package:" URI opens the details screen for this app's own package.
                Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
                myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(myAppSettings, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    private void setICSEventObserver() {
        // Handles the same status codes as onDataReceived. On success, however, it inserts the
        // event through the two-argument addEvent and does not offer a calendar choice. Terminal
        // states detach the observer.
        Observer<Resource<CalenderEventResponse>> observer = new Observer<Resource<CalenderEventResponse>>() {
            @Override
            public void onChanged(Resource<CalenderEventResponse> calenderEventResponseResource) {
                if (calenderEventResponseResource != null) {
                    switch (calenderEventResponseResource.status) {
                        case 6: // loading
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                            break;
                        case 3: // error
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),getString(R.string.server_error)));
                            }
                            try {
                                if (mCalendarEventViewModel != null) {
                                    mCalendarEventViewModel.removeObserver(MyPersonalisedPlanHome.this);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            break;
                        case 4: // no network
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),getString(R.string.please_check_internet)));
                            break;
                        case 0: // success
                            if (calenderEventResponseResource.data != null) {
                                AppUtils.addEvent(mContext, calenderEventResponseResource.data);//add event to calendar
                                if (mContext != null) {
                                    Log.d("Reminder", "Saved Success");
                                    ToastUtils.longToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("reminder_have_been_saved_successfully"),getString(R.string.reminder_saved)));
                                }
                            }
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            try {
                                if (mCalendarEventViewModel != null) {
                                    mCalendarEventViewModel.removeObserver(MyPersonalisedPlanHome.this);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            break;
                        case 1: // failed
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            try {
                                if (mCalendarEventViewModel != null) {
                                    mCalendarEventViewModel.removeObserver(MyPersonalisedPlanHome.this);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                    }
                }
            }
        };
        // Bound to the fragment's lifecycle, so LiveData delivers only while the fragment is
        // started and drops the observer when it is destroyed.
        mCalendarEventViewModel.initICSEvent().observe(this, observer);
    }

    @Override
    public void onDataReceived(Resource<CalenderEventResponse> calenderEventResponseResource) {
        // Reached through the listener passed in callICSEventAPI. Success, error and failure close
        // the dialog and detach the observer. The no-network case only shows a toast.
        if (calenderEventResponseResource != null) {
            switch (calenderEventResponseResource.status) {
                case 6: // loading
                    if (mContext != null) {
                        ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    }
                    break;
                case 3: // error
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),getString(R.string.server_error)));
                    }
                    try {
                        if (mCalendarEventViewModel != null) {
                            mCalendarEventViewModel.removeObserver(this);
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                    break;
                case 4: // no network
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),getString(R.string.please_check_internet)));
                    break;
                case 0: // success
                    if (calenderEventResponseResource.data != null) {
                        // Event data goes to the calendar picker. Without data nothing is
                        // inserted, and the dialog still closes.
                        chooseCalendarAccount(calenderEventResponseResource.data);//add event to calendar
                    }
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                    }
                    try {
                        if (mCalendarEventViewModel != null) {
                            mCalendarEventViewModel.removeObserver(this);
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                    break;
                case 1: // failed
                    if (mContext != null) {
                        ProgressUtils.hideProgressDialog(mContext);
                    }
                    try {
                        if (mCalendarEventViewModel != null) {
                            mCalendarEventViewModel.removeObserver(this);
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
            }
        }
    }

    /**
     * The event goes into the device calendar the user picks from the calendar accounts; with a
     * single calendar (or none listed, the default one) it goes there without asking.
     */
    private void chooseCalendarAccount(CalenderEventResponse event) {
        // Each row is a calendar, not an account, so one account with two calendars gives two
        // entries with the same name. A failed query leaves the list empty and the code falls
        // through to the default below.
        List<CalendarAccount> accounts = new ArrayList<>();
        try (Cursor cursor = mContext.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.ACCOUNT_NAME}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                accounts.add(new CalendarAccount(cursor.getLong(0), cursor.getString(1)));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        // With zero calendars the event goes to id 1. With one, it goes to that calendar's id; for
        // example, a single calendar with id 7 receives it.
        if (accounts.size() < 2) {
            AppUtils.addEvent(mContext, event, accounts.isEmpty() ? 1 : accounts.get(0).getId());
            Log.d("Reminder", "Saved Success");
            ToastUtils.longToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("reminder_have_been_saved_successfully"),getString(R.string.reminder_saved)));
            return;
        }
        RecyclerView accountList = new RecyclerView(mContext);
        accountList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets the event and this fragment as listener, so a tap comes back to
        // onAccountSelected.
        accountList.setAdapter(new AccountListAdapter(mContext, accounts, event, this));
        accountDialog = new AlertDialog.Builder(mContext).setTitle(getString(R.string.choose_calendar_account)).setView(accountList).create();
        accountDialog.show();
    }

    @Override
    public void onAccountSelected(CalendarAccount calendarAccount, CalenderEventResponse model) {
        // Closes the picker before inserting the event under the chosen calendar's id.
        accountDialog.dismiss();
        AppUtils.addEvent(mContext, model, calendarAccount.getId());
        if (mContext != null) {
            Log.d("Reminder", "Saved Success");
            ToastUtils.longToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("reminder_have_been_saved_successfully"),getString(R.string.reminder_saved)));
        }
    }
}
