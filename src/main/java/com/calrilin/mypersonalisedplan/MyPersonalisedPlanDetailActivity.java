/*
 * Shows a web page whose URL arrives in the launching intent, adds the stored API token to links
 * on the same host, and turns special links into a dialog for recording or uploading media. The
 * dialog's choices open DialogActivity for a result. Upload status arrives later over EventBus,
 * and the page is then reloaded or has a JavaScript function called to show the upload. The chrome
 * client maps page camera and microphone requests to runtime permissions plus a grant or deny
 * dialog, and sends file chooser results back through onActivityResult. A coin count observed from
 * UnreadChatListViewModel is shown next to the toolbar when shared-preference flags allow it.
 */
package com.calrilin.mypersonalisedplan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calrilin.BaseActivity;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.model.MetCoinCountResponse;
import com.calrilin.interfaces.DownloadCompleteListener;
import com.calrilin.interfaces.UploadVideoDialogClick;
import com.calrilin.journeyinduction.JourneyHomeFragment;
import com.calrilin.journeyinduction.nativerecording.DialogActivity;
import com.calrilin.login.LoginRepository;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.notification.viewmodel.UnreadChatListViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.DownloadTask;
import com.calrilin.utils.EventFileUploadStatus;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.WebViewUtil;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Acts as the DownloadCompleteListener that opens finished downloads. It is also the
 * UploadVideoDialogClick target, whose upload, record, audio and cancel callbacks drive
 * openVideoUploadScreen or resume the paused WebView.
 */
public class MyPersonalisedPlanDetailActivity extends BaseActivity implements DownloadCompleteListener, UploadVideoDialogClick {
    /**
     * Request code checked in the second branch of onActivityResult, which hands a single Uri to
     * mUploadMessage.
     */
    private static final int FILECHOOSER_RESULTCODE = 8585;
    private final static String TAG = "MPPDetailActivity";
    /**
     * Request codes for the two DialogActivity flows started in openVideoUploadScreen: PYP for
     * record_local.php links and SSC for gpsAction links.
     */
    public static final int START_ACTIVITY_FOR_PYP = 547;
    public static final int START_ACTIVITY_FOR_SSC = 548;
    /**
     * Request code of the chooser started from onShowFileChooser. onActivityResult answers
     * mFilePathCallback when a result arrives with this code.
     */
    private final static int INPUT_FILE_REQUEST_CODE = 8787;
    private TextView tvMetCoin;
    private LinearLayout llMetcoinParent;
    private AlertDialog deleteDialog;
    private UnreadChatListViewModel mUnreadChatCountViewModel;
    private LoginEntity loginEntity;
    private Toolbar toolbar;
    /**
     * Static field, so the reference is shared by every instance of this activity. resetWebview
     * destroys it only when it is the view inflated by the calling instance.
     */
    private static WebView webView;
    private ProgressBar progressBar;
    /**
     * filePath is the start URL and the source of the host that isPlanHost compares against. token
     * is appended as mToken. sscToken is cut from gpsAction links. sourceType is set from filePath
     * when a record_local.php link is intercepted.
     */
    private String filePath, token, sscToken, sourceType;
    /**
     * Single-Uri file callback that onActivityResult answers and then clears.
     */
    private ValueCallback<Uri> mUploadMessage;
    private int count = 0;
    /**
     * Pending multi-file chooser callback. A non-null value means the page is still waiting for an
     * answer. It is answered and set to null in onShowFileChooser or in onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraPhotoPath;
    private Uri mCapturedImageURI = null;
    /**
     * Most recent camera or microphone request from the page. It is kept so it can be granted or
     * denied once the runtime permission result or the user's dialog choice arrives.
     */
    private PermissionRequest mPermissionRequest;
    /**
     * Coin count as text. null, empty or "0" hides the coin panel in showHideMetcoin.
     */
    private String totalUserMetCoin;
    /**
     * Created with the activity on the main thread, so delayed JavaScript calls posted here run on
     * the UI thread. onDestroy removes its pending callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Read from intent extras and false when the extra is absent. shoulShowMetCoin enables the
     * coin fetch in onResume. showShareExp chooses between a plain finish and finishing with
     * RESULT_OK.
     */
    private boolean shoulShowMetCoin, showShareExp;
    /**
     * Set from the first non-empty map_id query parameter seen, then kept. For example, a link
     * with map_id=42 sets "42", and a later link with map_id=7 leaves it at "42".
     */
    String mapId =  null;
    /**
     * rp_title from the intercepted record_local.php link. It becomes null when that link has no
     * such parameter, and is passed on as extra_title.
     */
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // token is read before ascommViewer runs because its navigation handler appends it.
        // initView must create the WebView before ascommViewer configures and loads it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_work);
        progressBar = findViewById(R.id.webviewProgress);
        token = AppSharedPref.getString(MyPersonalisedPlanDetailActivity.this, "apiToken", "");
        mUnreadChatCountViewModel = new ViewModelProvider(this).get(UnreadChatListViewModel.class);
        loginEntity = LoginRepository.getInstance().getLoggedInUser();

        if (getIntent().hasExtra("url_path")) {
            // Without the extra, filePath is empty. isPlanHost then finds no base host, so no link
            // ever receives mToken.
            filePath = getIntent().getStringExtra("url_path");
        } else {
            filePath = "";
        }
        if (getIntent().hasExtra("extra_show_metcoin")) {
            shoulShowMetCoin = getIntent().getBooleanExtra("extra_show_metcoin", false);
        }
        if (getIntent().hasExtra("extra_open_share_exp")) {
            showShareExp = getIntent().getBooleanExtra("extra_open_share_exp", false);
        }
        initView();
        unreadMetCoinObserver();
        ascommViewer(filePath);
    }
    /**
     * Binds the coin views and toolbar, then applies the WebView settings. The navigation client
     * installed here is replaced when ascommViewer runs next in onCreate. The JavaScript interface
     * and the download listener set here stay in place.
     */
    private void initView() {
        tvMetCoin = findViewById(R.id.tvMetcoin);
        llMetcoinParent = findViewById(R.id.llMetcoinParent);
        tvMetCoin.setContentDescription(
                AppUtils.getStringResource(
                        DAPApplication.getStringByKey("metlife"), getString(R.string.metlife)));

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Show the Up button in the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(AppUtils.getStringResource(
                    DAPApplication.getStringByKey("back"), getString(R.string.accessibility_back)));
        }
        webView = findViewById(R.id.webView);
        // Page scripts need JavaScript and DOM storage. Initial scale 1, together with overview
        // mode and a wide viewport, fits the page to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // HTTPS pages may not load HTTP subresources.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webView.setInitialScale(1);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setDrawingCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Lets page media start without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // Pages loaded from file URLs cannot read other file URLs or cross-origin content,
        // although file URLs themselves can still be loaded.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().getAllowContentAccess();
        webView.getSettings().setAppCacheEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // Exposed to page scripts as window.callbackHandler. Calling
        // callbackHandler.postMessage(...) closes this activity.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "callbackHandler");
        // Short-lived client: ascommViewer installs its own WebViewClient right after initView
        // returns.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        WebViewUtil.setWebViewDownloadListener(webView, this, this, progressBar, this);
    }

    /**
     * The parameter shadows the field, and the anonymous clients below read the field. Third-party
     * cookies are accepted so cookies set by other domains inside the page are kept. Both clients
     * are installed before the load, so the first page's callbacks reach them.
     */
    private void ascommViewer(String filePath) {

        if (progressBar == null) {
            progressBar = findViewById(R.id.webviewProgress);
        }
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new WebViewClient() {

            // Also hides any ProgressUtils dialog, such as the one shown while an upload is being
            // reflected, once a load finishes.
            public void onPageFinished(WebView view, String url) {
                LogManager.d("FinishLoading URL>>: ", url);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
            }

            @Override
            public void onPageStarted(WebView view,
                                      String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar can be null if the view lookup has not run, so it is looked up again
                // before being shown.
                if (progressBar == null) {
                    progressBar = findViewById(R.id.webviewProgress);
                }
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error responses leave the progress bar alone. onPageFinished hides it when
                // the page completes.
                super.onReceivedHttpError(view, request, errorResponse);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri uri = Uri.parse(url);
                    if (mapId == null || mapId.isEmpty()) {
                        mapId = uri.getQueryParameter("map_id");
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                try {
                    // Intercepted only when a start URL exists; otherwise the link loads normally.
                    // sourceType comes from the start URL, not the link, and "coaching" is checked
                    // before "roleplay".
                    if (url != null && url.contains("record_local.php")) {
                        if (filePath != null && !filePath.isEmpty()) {
                            Uri filrUir = Uri.parse(filePath);
                            Uri u = Uri.parse(url);
                            if (mapId == null || mapId.isEmpty()) {
                                // Falls back to map_id from the start URL when no link has
                                // supplied one.
                                mapId = filrUir.getQueryParameter("map_id");
                            }
                            if (u != null) {
                                title = u.getQueryParameter("rp_title");
                            }
                            if (filePath.contains("coaching")) {
                                sourceType = "coaching";
                            } else if (filePath.contains("roleplay")) {
                                sourceType = "roleplay";
                            }
                            showRecordUploadDialog();
                            return true;
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }

                try {
                    // sscToken is everything after the first '='. For example,
                    // "...?gpsAction=abc&x=1" gives "abc&x=1".
                    if (url != null && url.contains("=") && url.contains("gpsAction")) {
                        sscToken = url.substring((url.indexOf("=") + 1));
                        showRecordUploadDialog();
                        return true;
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                try {
                    if (progressBar == null)
                        progressBar = findViewById(R.id.webviewProgress);
                    progressBar.setVisibility(View.VISIBLE);
                    // Only hosts that equal the start URL's host get the token. A URL containing
                    // '?' or '&' gets "&mToken=T" unless it already contains mToken; otherwise
                    // "?mToken=T" is added. For example, "/a?x=1" becomes "/a?x=1&mToken=T" and
                    // "/a" becomes "/a?mToken=T". A trailing '?' with nothing after it counts as
                    // no query, because split drops trailing empty strings.
                    if (url != null && !url.isEmpty() && isPlanHost(url)) {
                        if ((url.split("\\?").length > 1 || url.split("&").length > 1) && ((token != null && !token.isEmpty()))) {
                            if (!url.contains("mToken")) {
                                url += "&mToken=" + token;
                            }
                        } else {
                            if (token != null && !token.isEmpty()) {
                                url += "?mToken=" + token;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                try {
                    if (url != null && !url.isEmpty()) {
                        // The link loads in the same WebView. The start URL loaded by ascommViewer
                        // never passes through here, so it keeps whatever query it came with.
                        view.loadUrl(url);
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(final WebView view, String url, String message, final JsResult result) {
                try {
                    if (message != null && (message.contains("leave") || message.contains("exit") || message.contains("abandonar") || message.contains("salir") || message.contains("părăsi") || message.contains("cerca") || message.contains("Ieșire") || message.contains("close") || message.contains("închide") || message.contains("ieșiți") || message.contains("veda") || message.contains("çıkış") || message.contains("kapat") || message.contains("Saída") || message.contains("sair") || message.contains("perto") || message.contains("aproape") || message.contains("lăsa") || message.contains("moarte"))) {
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
            public boolean onJsAlert(final WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(final WebView view, String url, String message, final JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                mPermissionRequest = request;
                String[] requestedResources = request.getResources();
                List<String> permissions = new ArrayList<>();
                for (String r : requestedResources) {
                    if (r.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        permissions.add(Manifest.permission.CAMERA);
                    } else if (r.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        permissions.add(Manifest.permission.RECORD_AUDIO);
                    }
                }
                if (permissions.size() > 0 && checkPermissions(permissions)) {
                    showWebViewPermissionDialog();
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                super.onPermissionRequestCanceled(request);
            }

            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{});
                }
                mFilePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                if (mimeTypes.length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
                intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                return true;
            }

            // Instance initializer of the anonymous client. It is set before any callback can run,
            // so onShowFileChooser always sees one entry.
            final String[] mimeTypes = {"*/*"};
        });
        // The start URL loads as given, with no mToken added.
        webView.loadUrl(filePath);
    }

    /**
     * Compares hosts without regard to case, so "Site" and "site" match. A relative or host-less
     * URL has a null host and returns false, as does any parse failure.
     */
    private boolean isPlanHost(String url) {
        try {
            String baseHost = filePath == null ? null : Uri.parse(filePath).getHost();
            String host = Uri.parse(url).getHost();
            return baseHost != null && host != null && baseHost.equalsIgnoreCase(host);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return false;
        }
    }

    /**
     * Returns true when every permission is already granted, when the list is null or empty, or
     * when an exception is caught. Otherwise it requests only the missing ones and returns false.
     * For example, with CAMERA held and RECORD_AUDIO not held, it requests RECORD_AUDIO alone and
     * returns false.
     */
    private boolean checkPermissions(List<String> permissions) {
        try {
            int result;
            if (permissions != null && permissions.size() > 0) {
                List<String> listPermissionsNeeded = new ArrayList<>();
                for (String p : permissions) {
                    result = ContextCompat.checkSelfPermission(this, p);
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(p);
                    }
                }
                if (!listPermissionsNeeded.isEmpty()) {
                    String[] requestPermissions = new String[listPermissionsNeeded.size()];
                    requestPermissions = listPermissionsNeeded.toArray(requestPermissions);
                    ActivityCompat.requestPermissions(this, requestPermissions, AppConstants.PermissionRequestCode.REQUEST_WEB_AUDIO_VIDEO_PERMISSION);
                    return false;
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return true;
    }

    private void downloadPDF(String downloadUrl, String fileExt, String contentDisposition) {
        // Runs only while resumed and online, and only when the application reports storage
        // permission.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) return;
        if (NetworkManager.isNetworkAvailable(this)) {
            if (!DAPApplication.getInstance().isStoragePermission()) {
                ToastUtils.shortToast(this, AppUtils.getStringResource(
                        DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"),
                        getString(R.string.storage_permission_not_granted)));
                return;
            }
            String pdfPath = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
            try {
                // Clears pdffile.pdf and every pdf, xls, xlsx, doc and docx file in the PDF folder
                // before each download. If the folder is missing, listFiles returns null; the
                // loop's exception is caught and the download still starts.
                File directory = new File(pdfPath + File.separator + "pdffile.pdf");
                if (directory.exists()) directory.delete();

                File pdfDirectory = new File(pdfPath);
                File[] filesList = pdfDirectory.listFiles();
                for (File file : filesList) {
                    if (file.getName().endsWith(".pdf") || file.getName().endsWith(".xlsx") || file.getName().endsWith(".xls") || file.getName().endsWith(".doc") || file.getName().endsWith(".docx"))
                        file.delete();
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            if (pdfPath != null) {
                String fileName = AppFileManager.getFileNameWithExtensionFromURL(downloadUrl);
                // The file name comes from the download URL. DownloadTask reports back through
                // onDownloadComplete on this activity.
                new DownloadTask(downloadUrl, AppFileManager.getInstance(this).getPDFPath(), this, fileName, fileExt, contentDisposition, this);
            }
        } else {
            ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    private void setMetCoinOnUI() {
        // Calls showHideMetcoin with false so the panel becomes visible only if the preference
        // flags allow it.
        tvMetCoin.setText(totalUserMetCoin);
        showHideMetcoin(false);
    }

    /**
     * true pauses the WebView and requests transient audio focus with no listener, so other
     * players pause while recording or choosing. false resumes it. pauseTimers and resumeTimers
     * act on every WebView in the process, not only this one.
     */
    public void webViewPauseResume(boolean status) {
        try {
            if (status) {
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                Objects.requireNonNull(am).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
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
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Hides the panel for an empty or "0" count, and when a visible JourneyHomeFragment is on the
     * back stack. A true argument also hides it. Otherwise it is shown only when key_is_viex is
     * "1" and pref_direct_journey is "0". For example, count "15", key_is_viex "1" and
     * pref_direct_journey "0" show it; pref_direct_journey "1" hides it.
     */
    public void showHideMetcoin(boolean isShow) {
        if (totalUserMetCoin == null || totalUserMetCoin.equals("0") || totalUserMetCoin.isEmpty()) {
            llMetcoinParent.setVisibility(View.GONE);
            return;
        }
        final String keyIsViex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
        final String directJourney = AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            try {
                final Fragment journeyHomeFragment = getSupportFragmentManager().findFragmentByTag(JourneyHomeFragment.class.getName());
                if (journeyHomeFragment != null && journeyHomeFragment instanceof JourneyHomeFragment && journeyHomeFragment.isVisible()) {
                    llMetcoinParent.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        if (isShow) {
            llMetcoinParent.setVisibility(View.GONE);
        } else {
            if (keyIsViex.equalsIgnoreCase("1") && directJourney.equalsIgnoreCase("0") && totalUserMetCoin != null && !totalUserMetCoin.isEmpty()) {
                llMetcoinParent.setVisibility(View.VISIBLE);
            } else {
                llMetcoinParent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus registration is tied to onStart and onStop, so upload status events reach
        // onFileUploadStatusReceved only while the activity is started.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void unreadMetCoinObserver() {
        // Each emission first resets the count to "0". Only status 0 with data replaces it and
        // refreshes the panel; any other emission leaves "0" without touching the UI.
        Observer<Resource<MetCoinCountResponse>> chatRequestObserver = resource -> {
            totalUserMetCoin = "0";
            if (resource != null && resource.status == 0) {
                if (resource.data != null) {
                    totalUserMetCoin = String.valueOf(resource.data.getTotalMetcoins());
                    setMetCoinOnUI();
                }
            }
        };
        // The observer is tied to this activity's lifecycle, so it stops receiving results after
        // destruction.
        mUnreadChatCountViewModel.initMetCoin().observe(this, chatRequestObserver);
    }

    /**
     * The argument is replaced by AppUtils.getVassToken whenever that returns non-null; onResume
     * passes null. The request needs a network, a stored apiToken, a user name and a non-empty
     * token. Its result arrives through the LiveData observed in unreadMetCoinObserver.
     */
    public void getUserMetCoins(String vassToken) {
        if (NetworkManager.isNetworkAvailable(this) && !AppSharedPref.getString(this, "apiToken", "").isEmpty()) {
            if (AppUtils.getVassToken(this) != null) {
                vassToken = AppUtils.getVassToken(this);
            }
            String token = AppSharedPref.getString(this, "apiToken", "");
            if (loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty() && token != null && !token.isEmpty() && vassToken != null && !vassToken.isEmpty()) {
                mUnreadChatCountViewModel.getUserMetCoins(vassToken, token, loginEntity.getUserName());
            }
        }
    }

    /**
     * Maps a MIME type to a fixed name. Both Excel types give "dap.xlsx", both Word types give
     * "dap.docx", and any other type gives "dap.unknown".
     */
    private String getFileName(String mimeType) {
        if (mimeType.equals("application/pdf")) {
            return "dap.pdf";
        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || mimeType.equals("application/vnd.ms-excel")) {
            return "dap.xlsx";
        } else if (mimeType.equals("application/msword") || mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            return "dap.docx";
        } else {
            return "dap.unknown";
        }
    }

    /**
     * Opens the file through a FileProvider URI with read permission granted to the viewer. The
     * activity finishes whether a viewer started or the failure toast was shown.
     */
    private void openPDFChooser(String path, String type) {
        try {
            if (path != null && !path.isEmpty()) {
                Uri uri = FileProvider.getUriForFile(this, "com.niit.engagedap.generic.file.provider", new File(path));
                Intent target = new Intent(Intent.ACTION_VIEW);
                target.setDataAndType(uri, type);
                target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(target);
            }
        } catch (Exception e) {
            ToastUtils.shortToast(this, AppUtils.getStringResource(
                    DAPApplication.getStringByKey("no_application_available_to_view_this_file"),
                    getString(R.string.no_app_available)));
            LogManager.printStackTrace(e);
        }
        finish();
    }

    private boolean isOpenInExternalBrowserURL(String url) {
        // Extension checks are case-sensitive, so a URL ending in ".PDF" returns true.
        return url != null && !url.endsWith(".pdf") && !url.endsWith(".xlsx") && !url.endsWith(".xls") && !url.endsWith(".doc") && !url.endsWith(".docx");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The WebView is destroyed before finishing, and super is never called, so Back never
        // steps through web history. showShareExp true finishes without a result; false finishes
        // with RESULT_OK.
        resetWebview();
        if (showShareExp) {
            finish();
        } else {
            finishActivityWithCallBack();
        }
    }

    @Override
    public void onDownloadComplete(String destinationPath, String mimeType) {
        // Hands the file to AppUtils for opening, then closes this screen.
        AppUtils.showFileOpenActions(destinationPath, mimeType, this);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                resetWebview();
                if (showShareExp) {
                    finish();
                } else {
                    finishActivityWithCallBack();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void resetWebview() {
        try {
            // Runs only when the static field refers to this activity's own view. Setting it to
            // null makes later calls skip it, and lets other code test for the destroyed state.
            if (webView != null && webView == findViewById(R.id.webView)) {
                webView.clearCache(true);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView whenever the activity leaves the foreground.
        webViewPauseResume(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            final String keyIsViex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
            // setMetCoinOnUI shows the current, possibly null, count right away. The fetched value
            // replaces it when the observer fires.
            if (shoulShowMetCoin && (keyIsViex.equalsIgnoreCase("1"))) {
                //hit metcoin api
                getUserMetCoins(null);
                setMetCoinOnUI();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        // Resumes what onPause and showRecordUploadDialog paused.
        webViewPauseResume(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (requestCode == AppConstants.PermissionRequestCode.REQUEST_WEB_AUDIO_VIDEO_PERMISSION) {
            try {
                boolean status = true;
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    int grant = grantResults[index];
                    if (grant == PackageManager.PERMISSION_DENIED) {
                        status = false;
                        boolean showRational = shouldShowRequestPermissionRationale(permission);
                        if (!showRational) {
                            showDialog(AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("camera_permission_is_required_for_this_proceed._do_you_want_to_try_again?"),
                                    getString(R.string.camera_audio_permission)));
                        }
                    }
                }
                if (status && mPermissionRequest != null) {
                    showWebViewPermissionDialog();
                } else if (mPermissionRequest != null) {
                    mPermissionRequest.deny();
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Non-cancelable. Yes opens app settings; No only shows a toast.
     */
    public void showDialog(String msg) {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage(msg);
            builder1.setCancelable(false);
            builder1.setPositiveButton(
                    AppUtils.getStringResource(
                            DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)),
                    (dialog, id) -> goToSettings());
            builder1.setNegativeButton(
                    AppUtils.getStringResource(
                            DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)),
                    (dialog, id) -> ToastUtils.shortToast(MyPersonalisedPlanDetailActivity.this,
                            AppUtils.getStringResource(
                                    DAPApplication.getStringByKey(
                                            "permission_were_not_granted_for_camera_or_audio_recording"),
                                    getString(R.string.audio_or_camera_permission_not_granted))));

            builder1.create().show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void goToSettings() {
        // Opens this app's detail screen in system settings. The result matches neither branch of
        // onActivityResult while mUploadMessage is null.
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(myAppSettings, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
    }

    /**
     * Uses the delete_all_dialog layout with localized Cancel and OK labels. The page has already
     * received false, so Cancel only closes the dialog. OK destroys the WebView and finishes with
     * RESULT_OK whatever showShareExp holds.
     */
    private void showJSDialog(String msg) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);

        final TextView mDialogText = (TextView) mView.findViewById(R.id.dialogText);
        final TextView mCancel = (TextView) mView.findViewById(R.id.no_button);
        final TextView mDone = (TextView) mView.findViewById(R.id.deleteIt);
        mCancel.setText(AppUtils.getStringResource(
                DAPApplication.getStringByKey("cancel"), getString(R.string.cancel)));
        mDone.setText(AppUtils.getStringResource(
                DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
        mDialogText.setText(msg);

        mBuilder.setCancelable(false);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    resetWebview();
                    finishActivityWithCallBack();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        mBuilder.setView(mView);
        deleteDialog = mBuilder.create();
        deleteDialog.show();
        //change theme
        try {
            int color = AppSharedPref.getInt(MyPersonalisedPlanDetailActivity.this, "btnBgColorPrimary", ContextCompat.getColor(MyPersonalisedPlanDetailActivity.this, R.color.btnBgColorPrimary));
            mDone.setTextColor(color);
            mCancel.setTextColor(color);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Bridge object registered as callbackHandler. The constructor ignores its Context.
     */
    public class WebViewJavaScriptInterface {

        public WebViewJavaScriptInterface(Context con) {
        }

        @JavascriptInterface
        public void postMessage(String message) {
            if (showShareExp) {
                finishActivityWithCallBack();
            } else {
                finish();
            }

        }
    }

    private void finishActivityWithCallBack() {
        // Sets RESULT_OK with an empty Intent so the caller sees success before the activity
        // closes.
        try {
            setResult(RESULT_OK, new Intent());
            finish();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void openVideoUploadScreen(boolean isFromGallery, boolean isAudio) {
        // The PYP flow wins whenever sourceType is set, and sourceType is never cleared. So after
        // a record_local.php link has set "coaching", a later gpsAction link still opens the PYP
        // flow. SSC is used only when no sourceType exists. With neither set, a generic error
        // toast is shown.
        if (sourceType != null && !sourceType.isEmpty()) {
            Intent intent = new Intent(MyPersonalisedPlanDetailActivity.this, DialogActivity.class);
            intent.putExtra("m_id", mapId);
            intent.putExtra("source_type", sourceType);
            intent.putExtra("open_for", AppConstants.RecordVideoFor.PYP);
            intent.putExtra("extra_title", title);
            intent.putExtra("is_from_gallery", isFromGallery);
            intent.putExtra("is_audio", isAudio);
            startActivityForResult(intent, START_ACTIVITY_FOR_PYP);
        } else if (sscToken != null && !sscToken.isEmpty()) {
            Intent intent = new Intent(MyPersonalisedPlanDetailActivity.this, DialogActivity.class);
            intent.putExtra("ssc_token", sscToken);
            intent.putExtra("source_type", "ssc");
            intent.putExtra("open_for", AppConstants.RecordVideoFor.SSC);
            intent.putExtra("is_from_gallery", isFromGallery);
            intent.putExtra("is_audio", isAudio);
            startActivityForResult(intent, START_ACTIVITY_FOR_SSC);
        } else {
            ToastUtils.shortToast(MyPersonalisedPlanDetailActivity.this,
                    AppUtils.getStringResource(
                            DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                            getString(R.string.server_error)));
        }
    }

    @Override
    public void onVideoUploadClick() {
        openVideoUploadScreen(true, false);
    }

    @Override
    public void onVideoRecordClick() {
        openVideoUploadScreen(false, false);
    }

    @Override
    public void onCancel() {
        webViewPauseResume(false);
    }


    private void showRecordUploadDialog() {
        // Each option defaults to true when unset. If all three are false, nothing happens and the
        // WebView is not paused.
        Boolean isRecord = AppSharedPref.getBoolean(MyPersonalisedPlanDetailActivity.this, "record_video", true);
        Boolean isUploadVideo = AppSharedPref.getBoolean(MyPersonalisedPlanDetailActivity.this, "upload_video", true);
        Boolean isUploadAudio = AppSharedPref.getBoolean(MyPersonalisedPlanDetailActivity.this, "upload_audio", true);
        if (isRecord || isUploadAudio || isUploadVideo) {
            webViewPauseResume(true);
            AppUtils.showDialog(MyPersonalisedPlanDetailActivity.this, this, isRecord, isUploadVideo, isUploadAudio);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                 Intent intentValue) {
        super.onActivityResult(requestCode, resultCode, intentValue);
        // OK with a data string yields one Uri. OK without an Intent yields mCameraPhotoPath, or
        // null, which WebView treats as a cancel. Any other result yields an empty array. The
        // callback is cleared each time, so the next chooser starts fresh.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (intentValue == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intentValue.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            } else {
                mFilePathCallback.onReceiveValue(new Uri[]{});
                mFilePathCallback = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE || mUploadMessage != null) {
            if (resultCode == RESULT_OK) {
                Uri result = intentValue == null ? mCapturedImageURI : intentValue.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    @Override
    public void onAudioUploadClick() {
        openVideoUploadScreen(true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadStatusReceved(EventFileUploadStatus data) {
        String status = data.getStatus();
        if (status != null && !status.isEmpty()) {
            String upload = "true";
            if ("1".equals(status)) {
                LogManager.d(TAG, "completed");
                ShareExpertiseEntity shareExpertiseEntity = data.getData();
                // For PYP, the page is reloaded and a progress dialog is shown. The JavaScript
                // update then runs after a delay if a channel id and user name exist; otherwise
                // the dialog is hidden at once.
                if (shareExpertiseEntity != null && shareExpertiseEntity.getRecordVideoFor() == AppConstants.RecordVideoFor.PYP) {
                    try {
                        webView.reload();
                        ProgressUtils.showProgressDialog(this,AppUtils.getStringResource(
                                DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                        if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                            String channelId = shareExpertiseEntity.getChannelId();
                            if (channelId != null && !channelId.isEmpty() && loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()) {
                                updateWebForFileUploadComplete(channelId, loginEntity.getUserName());
                            } else {
                                ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
                            }
                        } else {
                            ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
                        }
                    } catch (Exception e) {
                        ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
                        LogManager.printStackTrace(e);
                    }
                } else if (shareExpertiseEntity != null && shareExpertiseEntity.getRecordVideoFor() == AppConstants.RecordVideoFor.SSC) {
                    try {
                        if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                            ProgressUtils.showProgressDialog(this, AppUtils.getStringResource(
                                    DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            // For SSC, the page's saveReloadForm receives the literal 'true'. The
                            // progress dialog is hidden when the script returns.
                            webView.evaluateJavascript("saveReloadForm('" + upload + "')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                }
            }
        }
    }

    /**
     * The title prefixes the page origin. Allow grants every resource the page asked for, not only
     * camera and microphone; Deny refuses them all.
     */
    private void showWebViewPermissionDialog() {
        try {
            if (mPermissionRequest != null) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle(mPermissionRequest.getOrigin() + AppUtils.getStringResource(DAPApplication.getStringByKey("camera_and_record_audio_permission_are_needed_to_access"),
                        getString(R.string.camera_audio_permission)));
                builder1.setPositiveButton(
                        AppUtils.getStringResource(
                                DAPApplication.getStringByKey("allow"), getString(R.string.allow)),
                        (dialog, id) -> {
                            mPermissionRequest.grant(mPermissionRequest.getResources());
                            Log.d(TAG, "Granted");
                            dialog.dismiss();
                        });
                builder1.setNegativeButton(
                        AppUtils.getStringResource(
                                DAPApplication.getStringByKey("deny"), getString(R.string.deny)),
                        (dialog, id) -> {
                            mPermissionRequest.deny();
                            Log.d(TAG, "Denied");
                            dialog.dismiss();
                        });
                builder1.create().show();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Waits 12000 ms, about 12 seconds, before calling recordedVideoAppend, so the reload started
     * in onFileUploadStatusReceved can finish first. JSONObject.quote escapes and wraps each
     * value, so a user name jo"e becomes "jo\"e" inside the script. The progress dialog is hidden
     * when the script returns.
     */
    private void updateWebForFileUploadComplete(String channelid, String userName) {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Values are passed as quoted JS string literals
                    webView.evaluateJavascript("recordedVideoAppend(" + JSONObject.quote(channelid) + "," + JSONObject.quote(userName) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            LogManager.d(TAG, "onReceiveValue>>");
                            ProgressUtils.hideProgressDialog(MyPersonalisedPlanDetailActivity.this);
                        }
                    });
                    LogManager.d(TAG, "post delay>>");
                }
            }, 12000);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView and drops the pending delayed script call, so it cannot run against
        // a destroyed view.
        resetWebview();
        try {
            handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.onDestroy();
    }
}
