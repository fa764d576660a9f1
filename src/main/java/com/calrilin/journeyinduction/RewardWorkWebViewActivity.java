/*
 * Hosts a web page whose address comes from the "url_path" extra and connects it to native
 * features. Same-host navigations get the session tokens appended and written into the page's
 * localStorage. Some special URLs are caught and open a record/upload chooser, which then starts
 * DialogActivity. File-chooser results and camera or microphone requests are passed back to the
 * page. Upload results arrive over EventBus while the activity is started, and page JavaScript is
 * then called to refresh the form. The WebView is destroyed and set to null by resetWebview, so
 * every later use checks it for null.
 */
package com.calrilin.journeyinduction;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements DownloadCompleteListener so that files fetched by the WebView's download listener
 * open when they finish, and UploadVideoDialogClick to receive the option picked in the
 * record/upload dialog.
 */
public class RewardWorkWebViewActivity extends BaseActivity implements DownloadCompleteListener, UploadVideoDialogClick {
    /**
     * Start URL, or "" when the extra is absent. isAppHost takes its host as the base host, its
     * substrings pick sourceType, and the page reloads to it after the login callback or cancel
     * pages.
     */
    private String filePath;
    private WebView webView;
    private ProgressBar progressBar;
    private Toolbar toolbar;
    /**
     * Pending callback from onShowFileChooser. It must be answered once, either with the picked
     * Uri or an empty array, and is then set to null so it is not answered twice.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraPhotoPath;
    /**
     * Request code that matches the chooser started in onShowFileChooser to its result in
     * onActivityResult.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 8787;
    private static final int FILECHOOSER_RESULTCODE = 8585;
    private ValueCallback<Uri> mUploadMessage;
    private Uri mCapturedImageURI = null;
    public final static int START_ACTIVITY_FOR_PYP = 547;
    public final static int START_ACTIVITY_FOR_SSC = 548;
    public final static int VIDEO_UPLOAD_REQUEST_CODE = 7685;
    public final static int AUDIO_UPLOAD_REQUEST_CODE = 6754;
    /**
     * Recording title, taken from the rp_title query parameter of the intercepted record URL and
     * passed to DialogActivity as extra_title.
     */
    private String title = "";
    private static final String TAG = "RewardActivity";
    /**
     * API token read once in onCreate. shouldOverrideUrlLoading appends it as mToken to same-host
     * URLs.
     */
    private String token;
    private UnreadChatListViewModel mUnreadChatCountViewModel;
    private LoginEntity loginEntity;
    private String totalUserMetCoin;
    private LinearLayout llMetcoinParent;
    private TextView tvMetCoin;
    /**
     * Latest permission request from the page. It is kept across the runtime permission round trip
     * so onRequestPermissionsResult or the in-app dialog can grant or deny it later.
     */
    private PermissionRequest mPermissionRequest;
    private boolean shoulShowMetCoin;
    /**
     * Held in a field so the dialog's own button listeners, which are set up before the dialog is
     * created, can dismiss it.
     */
    private AlertDialog deleteDialog;
    /**
     * Created on the thread that builds the activity and used for the delayed page callback.
     * onDestroy clears its pending callbacks.
     */
    private final Handler handler = new Handler();
    /**
     * Set when a record URL is caught. openVideoUploadScreen checks it before sscToken, so a
     * non-empty sourceType always sends the PYP flow.
     */
    private String sourceType;
    private String sscToken;
    /**
     * Chooses how the activity closes. On back or up, true finishes with no result. In
     * showJSDialog and postMessage, true returns RESULT_OK.
     */
    private boolean showShareExp;
    /**
     * Sticky map id: the first non-empty map_id found in a navigated URL, or in filePath, is kept
     * for every later recording.
     */
    String mapId = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward_work);
        progressBar = findViewById(R.id.webviewProgress);
        // Missing preference becomes "", and the token-appending branches check for that before
        // they change a URL.
        token = AppSharedPref.getString(this, "apiToken", "");

        mUnreadChatCountViewModel = new ViewModelProvider(this).get(UnreadChatListViewModel.class);
        loginEntity = LoginRepository.getInstance().getLoggedInUser();
        // An absent extra leaves filePath as "". The page then loads nothing useful, and record
        // URLs are not caught because that check needs a non-empty filePath.
        if (getIntent().hasExtra("url_path"))
            filePath = getIntent().getStringExtra("url_path");
        else
            filePath = "";

        // Both flags stay false unless their extras are present.
        if (getIntent().hasExtra("extra_show_metcoin"))
            shoulShowMetCoin = getIntent().getBooleanExtra("extra_show_metcoin", false);
        if (getIntent().hasExtra("extra_open_share_exp"))
            showShareExp = getIntent().getBooleanExtra("extra_open_share_exp", false);

        // initView must run before setLocalStorageToken and ascommViewer, because both use the
        // webView field it assigns.
        initView();

        unreadMetCoinObserver();
        // Writes the tokens into the current document before the first load. onPageFinished
        // repeats this once each same-host page has loaded.
        setLocalStorageToken();
        ascommViewer(filePath);
    }

    /**
     * Finds the views, sets up the toolbar with an up button, and applies the WebView settings. It
     * installs a plain chrome client and a pass-through view client, which ascommViewer later
     * replaces.
     */
    private void initView() {
        tvMetCoin = findViewById(R.id.tvMetcoin);
        llMetcoinParent = findViewById(R.id.llMetcoinParent);
        tvMetCoin.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("metlife"), getString(R.string.metlife)));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeActionContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("back"), getString(R.string.accessibility_back)));
        }
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Blocks http content inside https pages. File URLs cannot read other files or other
        // origins, but general file access stays on.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Scale 1 together with overview mode and wide viewport makes the page fit the screen
        // width when it first loads.
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.setDrawingCacheEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Exposes postMessage to page scripts under the name callbackHandler. Any call to it
        // closes the activity.
        webView.addJavascriptInterface(new WebViewJavaScriptInterface(this), "callbackHandler");

        // Loads each link in this same WebView. ascommViewer replaces this client before the first
        // page loads.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });

        // Sends WebView downloads through the shared helper, which shows progress on progressBar
        // and reports back through onDownloadComplete.
        WebViewUtil.setWebViewDownloadListener(webView, this, this, progressBar, this);
    }

    /**
     * True only when the URL's host matches the host of filePath, ignoring case. A null URL, a
     * null filePath, or a URL with no host gives false, and so does a null base host, because
     * equalsIgnoreCase(null) is false.
     */
    private boolean isAppHost(String url) {
        if (url == null || filePath == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        String baseHost = Uri.parse(filePath).getHost();
        return host != null && host.equalsIgnoreCase(baseHost);
    }

    /**
     * True for any non-null URL that does not end in .pdf, .xlsx, .xls, .doc or .docx. For
     * example, "report.docx" gives false and "page?id=2" gives true.
     */
    private boolean isOpenInExternalBrowserURL(String nUrl) {
        return nUrl !=null && !nUrl.endsWith(".pdf") && ! nUrl.endsWith(".xlsx") && ! nUrl.endsWith(".xls") && ! nUrl.endsWith(".doc")  && ! nUrl.endsWith(".docx");
    }

    /**
     * Downloads a document into the app's PDF folder. It runs only while the activity is resumed,
     * the network is up and storage permission is held. Otherwise it shows a toast, or does
     * nothing if the activity is not resumed.
     */
    private void downloadPDF(String url, String contentDisposition, String mimeType) {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            if (NetworkManager.isNetworkAvailable(this)) {
                if (!DAPApplication.getInstance().isStoragePermission()) {
                    ToastUtils.shortToast(this,
                            AppUtils.getStringResource(DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"),
                                    getString(R.string.storage_permission_not_granted)));
                    return;
                }
                String pdfPath = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
                try {
                    // clear previously downloaded documents
                    File oldFile = new File(pdfPath + File.separator + "pdffile.pdf");
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                    for (File file : new File(pdfPath).listFiles()) {
                        if (file.getName().endsWith(".pdf") || file.getName().endsWith(".xlsx")
                                || file.getName().endsWith(".xls") || file.getName().endsWith(".doc")
                                || file.getName().endsWith(".docx")) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                if (pdfPath != null) {
                    String fileName = AppFileManager.getFileNameWithExtensionFromURL(url);
                    // DownloadTask does the fetch and calls onDownloadComplete on this activity
                    // with the saved path and file name.
                    new DownloadTask(url, AppFileManager.getInstance(this).getPDFPath(), this,
                            fileName, contentDisposition, mimeType, this);
                }
            } else {
                ToastUtils.shortToast(this,
                        AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                getString(R.string.please_check_internet)));
            }
        }
    }


    /**
     * Shows the progress bar, turns on first- and third-party cookies for the page's sign-in flow,
     * installs the full view and chrome clients, and then loads filePath.
     */
    private void ascommViewer(final String filePath) {
        // progressBar is set in onCreate, so this lookup only matters if the field has been
        // cleared.
        if (progressBar == null) {

            progressBar = findViewById(R.id.webviewProgress);
        }
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.VISIBLE);


        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new WebViewClient() {
            // Shows the spinner on every page start. onPageFinished and both error callbacks hide
            // it again.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar == null) {

                    progressBar = findViewById(R.id.webviewProgress);
                }
                progressBar.setVisibility(View.VISIBLE);

            }



            // Older error callback. Like the newer overload below, it hides both the inline bar
            // and the shared progress dialog so a failed load does not leave a spinner showing.
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                ProgressUtils.hideProgressDialog(RewardWorkWebViewActivity.this);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(
                    WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Handles each navigation in this order: record the map id, catch record URLs, catch
            // SSC save URLs, append tokens to same-host URLs, then load the URL. It always returns
            // true, so the WebView never navigates by itself; every load goes through
            // view.loadUrl.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);

                // Only the first non-empty map_id is kept. Later URLs with a different map_id do
                // not replace it.
                if (mapId == null || mapId.isEmpty())
                    mapId = uri.getQueryParameter("map_id");
                // Caught only while filePath is non-empty. Otherwise the URL goes on through the
                // token step and loads as a normal page.
                if (url != null && url.contains("record_local.php")) {
                    if (filePath != null && !filePath.isEmpty()) {
                        Uri uri1 = Uri.parse(filePath);
                        Uri uri2 = Uri.parse(url);
                        if (mapId == null || mapId.isEmpty()) {
                            mapId = uri1.getQueryParameter("map_id");
                        }
                        if (uri2 != null) {
                            title = uri2.getQueryParameter("rp_title");
                        }

                        // "coaching" is checked first, so a filePath containing both words gives
                        // "coaching". If neither word is present, sourceType keeps its earlier
                        // value, which may be null, and openVideoUploadScreen then falls back to
                        // sscToken or a toast.
                        if (filePath.contains("coaching"))
                            sourceType = "coaching";
                        else if (filePath.contains("roleplay"))
                            sourceType = "roleplay";

                        showRecordUploadDialog();
                        return true;
                    }
                }
                // The SSC token is everything after the first "=" in the whole URL. For example,
                // "x?gpsAction=abc" gives "abc", while "x?a=1&gpsAction=2" gives "1&gpsAction=2".
                if (url != null && url.contains("=") && url.contains("gpsAction")) { // means save and proceed for ssc journey
                    sscToken = url.substring(url.indexOf("=") + 1);

                    showRecordUploadDialog();
                    return true;
                }
                try {
                    if (progressBar == null) {

                        progressBar = findViewById(R.id.webviewProgress);
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    // Token from AppUtils that the page receives as viexToken, next to mToken.
                    String viexToken = AppUtils.getVassToken(RewardWorkWebViewActivity.this);
                    // A same-host URL that already has a query gets "&"-joined tokens. For
                    // example, "page?x=1" becomes "page?x=1&mToken=T&viexToken=V". If mToken is
                    // already present, only viexToken is added, and only when it is missing.
                    if (url != null && !url.isEmpty() && isAppHost(url) && (url.split("\\?").length > 1 || url.split("&").length > 1) && token != null && !token.isEmpty()) {
                        if (url.contains("mToken")) {
                            if (!url.contains("viexToken")) {
                                url = url + "&viexToken=" + viexToken;
                            }
                        } else {
                            url = url + "&mToken=" + token;

                            if (!url.contains("viexToken")) {
                                url = url + "&viexToken=" + viexToken;
                            }
                        }
                    } else if (token != null && !token.isEmpty() && url != null && !url.isEmpty() && isAppHost(url)) {
                        if (url.contains("mToken")) {

                            url = url + "&viexToken=" + viexToken;
                        } else {
                            url = url + "?mToken=" + token;

                            if (!url.contains("viexToken")) {
                                url = url + "&viexToken=" + viexToken;
                            }
                        }
                    }

                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }

                if (url != null && !url.isEmpty())
                    view.loadUrl(url);
                return true;


            }

            // Hides the spinner, writes the tokens into localStorage for same-host pages, and
            // handles the two sign-in return pages by loading filePath again.
            @Override
            public void onPageFinished(WebView view, String url) {
                // query string is left out since it carries the session tokens
                LogManager.d("FinishLoading URL>>: ", url != null ? url.split("\\?")[0] : null);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                if (isAppHost(url)) {
                    setLocalStorageToken();
                }

                // Reaching the sign-in callback page clears every cookie and restarts at filePath.
                // The start page is then requested again with fresh tokens, through the token step
                // above.
                if (url.contains("lconnect?code")) {
                    cookieManager.removeAllCookies(null);
                    webView.loadUrl(filePath);

                }

                // A cancelled sign-in also returns to the start page, but the cookies are kept.
                if (url.contains("login-cancel?")) {
                    webView.loadUrl(filePath);
                }


                ProgressUtils.hideProgressDialog(RewardWorkWebViewActivity.this);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                ProgressUtils.hideProgressDialog(RewardWorkWebViewActivity.this);
                super.onReceivedError(view, request, error);
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            // Catches page confirm dialogs whose text contains any of a fixed list of keywords. It
            // cancels the page's confirm, so the script sees false, and shows the native dialog,
            // whose OK button closes the activity. Other messages get the default dialog.
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                try {

                    if (message != null && (message.contains("leave") || message.contains("exit") || message.contains("abandonar") ||
                            message.contains("salir") || message.contains("p\u0103r\u0103si") || message.contains("cerca") ||
                            message.contains("Ie\u0219ire") || message.contains("close") || message.contains("\u00eenchide") || message.contains("ie\u0219i\u021bi")
                            || message.contains("veda") || message.contains("\u00e7\u0131k\u0131\u015f") || message.contains("kapat") ||
                            message.contains("Sa\u00edda") || message.contains("sair") || message.contains("perto") || message.contains("aproape") ||
                            message.contains("l\u0103sa") || message.contains("moarte"))) {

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

            // WebView allows only one open chooser. An older pending callback is first answered
            // with an empty array, and then the new one is stored. The picked item comes back in
            // onActivityResult under INPUT_FILE_REQUEST_CODE.
            @Override
            public boolean onShowFileChooser( WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[0]);
                }
                mFilePathCallback = filePathCallback;
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                if (mimeTypes.length > 0) {
                    contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
                String title = mimeTypes.length == 1 ? mimeTypes[0] : "*/*";
                contentSelectionIntent.setType(title);
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

                return true;
            }

            // Instance field of this anonymous client. It is set when the client is constructed,
            // so it exists before WebView calls onShowFileChooser.
            String[] mimeTypes = new String[]{"*/*"};

            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                return super.onJsBeforeUnload(view, url, message, result);
            }



            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }


            // Maps the page's video capture request to CAMERA and its audio capture request to
            // RECORD_AUDIO. If some runtime permission is still missing, the system prompt is
            // shown first and onRequestPermissionsResult continues from there. If all are already
            // held, the in-app grant dialog is shown at once.
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                mPermissionRequest = request;
                String[] requestedResources = request.getResources();
                List<String> list = new ArrayList<>();
                for (String requestedResource : requestedResources) {
                    if (requestedResource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {

                        list.add(Manifest.permission.CAMERA);

                    } else if (requestedResource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        list.add(Manifest.permission.RECORD_AUDIO);
                    }
                }
                // A request for other resources only adds nothing to the list, so it is neither
                // granted nor denied here.
                if (list.size() > 0) {
                    boolean showDialog = checkPermissions(list);
                    if (showDialog)
                        showWebViewPermissionDialog();
                }


            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                super.onPermissionRequestCanceled(request);
            }

        });


        webView.loadUrl(filePath);

    }



    /**
     * Shows the current coin total, which may be stale or "0", and lets showHideMetcoin decide
     * whether the badge is visible.
     */
    private void setMetCoinOnUI() {
        tvMetCoin.setText(totalUserMetCoin);
        showHideMetcoin(false);
    }

    /**
     * Opens DialogActivity to record or upload media. The PYP flow, using map id, source type and
     * title, runs when sourceType is set. The SSC flow, using sscToken, runs otherwise. With
     * neither set, it shows an error toast. The boolean pair is false,false for recording,
     * true,false for video upload and true,true for audio upload.
     */
    private void openVideoUploadScreen(boolean openForUpload, boolean openForAudio) {
        if (sourceType != null && !sourceType.isEmpty()) {
            Intent intent = new Intent(RewardWorkWebViewActivity.this, DialogActivity.class);
            intent.putExtra("m_id", mapId);
            intent.putExtra("source_type", sourceType);
            intent.putExtra("open_for", AppConstants.RecordVideoFor.PYP);
            intent.putExtra("extra_title", title);
            intent.putExtra("is_from_gallery", openForUpload);
            intent.putExtra("is_audio", openForAudio);
            startActivityForResult(intent, START_ACTIVITY_FOR_PYP);
        } else if (sscToken != null && !sscToken.isEmpty()) {
            Intent intent = new Intent(RewardWorkWebViewActivity.this, DialogActivity.class);
            intent.putExtra("ssc_token", sscToken);
            intent.putExtra("source_type", "ssc");
            intent.putExtra("open_for", AppConstants.RecordVideoFor.SSC);
            intent.putExtra("is_from_gallery", openForUpload);
            intent.putExtra("is_audio", openForAudio);
            startActivityForResult(intent, START_ACTIVITY_FOR_SSC);
        } else {
            ToastUtils.shortToast(RewardWorkWebViewActivity.this,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"),
                            getString(R.string.server_error)));
        }
    }

    /**
     * Clears the cache, destroys the WebView and sets the field to null. Back or up followed by
     * onDestroy calls this twice, and the second call does nothing.
     */
    private void resetWebview() {
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }

    }

    /**
     * Reads the API token fresh from preferences and writes it, with the other token, into the
     * page's localStorage as mToken and viexToken. Separate try blocks mean a failure on one token
     * does not skip the other, and an empty or missing token writes nothing.
     */
    private void setLocalStorageToken() {
        try {
            String apiToken = AppSharedPref.getString(this, "apiToken", "");
            if (webView != null && apiToken != null && !apiToken.isEmpty()) {
                webView.evaluateJavascript("localStorage.setItem('mToken','" + apiToken + "');", null);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            String viexToken = AppUtils.getVassToken(this);
            if (webView != null && viexToken != null && !viexToken.isEmpty()) {
                webView.evaluateJavascript("localStorage.setItem('viexToken','" + viexToken + "');", null);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // File chooser result. On OK with no returned intent, it uses the camera photo path if one
        // is set and otherwise null. On OK with an intent, it uses the intent's data string. On
        // cancel, it sends an empty array. The callback is cleared in every case, and the method
        // returns so the single-Uri branch is never reached.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            if (resultCode == RESULT_OK) {
                Uri[] results = null;
                if (intent == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            } else {
                // User cancelled the file selection
                mFilePathCallback.onReceiveValue(new Uri[0]);
                mFilePathCallback = null;
            }
            return;
        }

        // Single-Uri chooser form. On OK it passes the intent data, or the captured image URI when
        // the intent is null. Otherwise it passes null. The callback is then cleared.
        if (requestCode == FILECHOOSER_RESULTCODE || mUploadMessage != null) {
            if (resultCode == RESULT_OK) {
                Uri result = intent == null ? mCapturedImageURI : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    /**
     * Destroys the WebView before removing the delayed page callback, so the recordedVideoAppend
     * script cannot run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        resetWebview();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Called by DownloadTask once the file is saved. It hands the file to AppUtils, which offers
     * ways to open it.
     */
    @Override
    public void onDownloadComplete(String downloadedPath, String fileName) {
        AppUtils.showFileOpenActions(downloadedPath, fileName, this);
    }

    /**
     * Does not call super. It destroys the WebView and finishes: with no result when showShareExp
     * is true, and with RESULT_OK otherwise.
     */
    @Override
    public void onBackPressed() {

        resetWebview();
        if (showShareExp) {
            finish();
        } else {
            finishActivityWithCallBack();
        }
    }

    /**
     * Runs on the main thread, and only while registered between onStart and onStop. Only status
     * "1" is acted on. A PYP upload reloads the page and then, after a delay, calls
     * recordedVideoAppend with the channel id and user name. An SSC upload calls
     * saveReloadForm('true'). The progress dialog is hidden when the script returns or when any
     * needed value is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadStatusReceved(EventFileUploadStatus eventStatus) {
        String status = eventStatus.getStatus();
        if (status != null && !status.isEmpty() && "1".equals(status)) {
            LogManager.d(TAG, "completed");
            ShareExpertiseEntity data = eventStatus.getData();
            if (data != null && data.getRecordVideoFor() == AppConstants.RecordVideoFor.PYP) {
                try {
                    webView.reload();
                    ProgressUtils.showProgressDialog(this,
                            AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    // The reload has already been started. The delayed script call is scheduled
                    // only if the WebView still has a URL and both the channel id and the user
                    // name are non-empty.
                    if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                        String channelId = data.getChannelId();
                        if (channelId != null && !channelId.isEmpty() && loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()) {
                            updateWebForFileUploadComplete(channelId, loginEntity.getUserName());
                        } else {
                            ProgressUtils.hideProgressDialog(this);
                        }
                    } else {
                        ProgressUtils.hideProgressDialog(this);
                    }
                } catch (Exception e) {
                    ProgressUtils.hideProgressDialog(this);
                    LogManager.printStackTrace(e);
                }

            } else if (data != null && data.getRecordVideoFor() == AppConstants.RecordVideoFor.SSC) {
                if (webView != null && webView.getUrl() != null && !webView.getUrl().isEmpty()) {
                    ProgressUtils.showProgressDialog(this,
                            AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    // The page's own saveReloadForm function saves the SSC form. Its callback is
                    // the only thing that hides the progress dialog shown just above.
                    webView.evaluateJavascript("saveReloadForm('true')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            ProgressUtils.hideProgressDialog(RewardWorkWebViewActivity.this);
                        }
                    });
                }
            }
        }
    }

    /**
     * Waits 12000 ms, that is 12 seconds, after the reload started by the caller before calling
     * the page's recordedVideoAppend. The progress dialog stays up until that script's callback
     * hides it. onDestroy removes the task if the activity ends first.
     */
    private void updateWebForFileUploadComplete(String channelId, String userName) {
        try {
            handler.postDelayed(new Runnable() {
                public void run() {

                    webView.evaluateJavascript("recordedVideoAppend('" + channelId + "','" + userName + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            LogManager.d(TAG, "onReceiveValue>>");
                            ProgressUtils.hideProgressDialog(RewardWorkWebViewActivity.this);
                        }
                    });

                    LogManager.d(TAG, "post delay>>");
                }
            }, 12000);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * The toolbar up button behaves like back: it destroys the WebView and chooses the finish
     * style from showShareExp.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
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

    /**
     * Finishes with RESULT_OK and an empty intent, so the caller can tell this close from a plain
     * finish, which leaves the result as cancelled.
     */
    private void finishActivityWithCallBack() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true without inflating anything, so the toolbar shows only the up button.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Returns true when the list is null or empty or every permission is already granted.
     * Otherwise it asks only for the missing ones and returns false. For example, with CAMERA held
     * and RECORD_AUDIO not, only RECORD_AUDIO is requested, and onRequestPermissionsResult
     * continues the flow.
     */
    private boolean checkPermissions(List<String> list) {
        if (list != null && list.size() > 0) {
            List<String> listPermissionsNeeded = new ArrayList<>();
            for (String p : list) {
                int result = ContextCompat.checkSelfPermission(this, p);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(p);
                }
            }
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), AppConstants.PermissionRequestCode.REQUEST_WEB_AUDIO_VIDEO_PERMISSION);
                return false;
            }
        }

        return true;
    }

    /**
     * Asks the user whether the page's origin may use camera and microphone. Allow grants every
     * resource the page asked for, including any that were not mapped to a permission. Deny
     * refuses the whole request.
     */
    private void showWebViewPermissionDialog() {
        if (mPermissionRequest != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(mPermissionRequest.getOrigin() + AppUtils.getStringResource(DAPApplication.getStringByKey("camera_and_record_audio_permission_are_needed_to_access"), getString(R.string.camera_audio_permission)));
            builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("allow"), getString(R.string.allow)), (dialog, which) -> {
                mPermissionRequest.grant(mPermissionRequest.getResources()); //grants all the permissions asked by javascript
                Log.d(TAG, "Granted");
                dialog.dismiss();
            });
            builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("deny"), getString(R.string.deny)), (dialog, which) -> {
                mPermissionRequest.deny();
                Log.d(TAG, "Denied");
                dialog.dismiss();
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Handles only the web audio and video request code. If every result is granted, it goes on to
     * the in-app grant dialog. Any denial makes it deny the page's request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == AppConstants.PermissionRequestCode.REQUEST_WEB_AUDIO_VIDEO_PERMISSION) {
            boolean allGranted = true;
            for (int index = 0; index < permissions.length; index++) {
                String p = permissions[index];
                int result = grantResults[index];
                if (result == PackageManager.PERMISSION_DENIED) {
                    // When the system will not show a rationale, the settings dialog is offered so
                    // the user can turn the permission on there. The page request is still denied
                    // below.
                    if (!shouldShowRequestPermissionRationale(p)) {

                        showDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("camera_permission_is_required_for_this_proceed._do_you_want_to_try_again?"), getString(R.string.camera_audio_permission)));
                    }
                    allGranted = false;
                }
            }

            // Example: results GRANTED then DENIED set allGranted to false, so the page's request
            // is denied instead of shown.
            if (allGranted && mPermissionRequest != null) {
                showWebViewPermissionDialog();
            } else if (mPermissionRequest != null) {
                mPermissionRequest.deny();
            }
        }
    }

    /**
     * Cannot be dismissed without a choice. Yes opens this app's settings screen, and No shows a
     * toast saying the permission was not granted.
     */
    public void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)), (dialog, which) -> {
            goToSettings();
        });
        builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)), (dialog, which) ->
                ToastUtils.shortToast(RewardWorkWebViewActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("permission_were_not_granted_for_camera_or_audio_recording"), getString(R.string.audio_or_camera_permission_not_granted))));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the system app-details screen for this package so the user can grant permissions by
     * hand.
     */
    private void goToSettings() {
        Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(myAppSettings, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
    }

    /**
     * Bridge object that page scripts reach as callbackHandler. Its methods run on a WebView
     * thread, not the main thread.
     */
    public class WebViewJavaScriptInterface {
        public WebViewJavaScriptInterface(Context context) {
        }

        /**
         * Ignores the message text; any call closes the activity. The showShareExp mapping is the
         * reverse of onBackPressed: true returns RESULT_OK, and false finishes plainly.
         */
        @JavascriptInterface
        public void postMessage(String message) {
            if (showShareExp) {
                finishActivityWithCallBack();
            } else {
                finish();
            }
        }
    }

    /**
     * Pauses page timers and media along with the activity. onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        webViewPauseResume(true);
    }

    /**
     * Upload status events are received only between onStart and onStop. EventBus requires that
     * each register is matched by an unregister.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * If coin display is on and the key_is_viex preference is "1", it starts a fresh coin request
     * and shows the last known total at once. The observer updates it when the response arrives.
     * The WebView is always resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        String isViex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
        if (shoulShowMetCoin && isViex.equalsIgnoreCase("1")) {
            getUserMetCoins(null);
            setMetCoinOnUI();
        }
        webViewPauseResume(false);

    }

    /**
     * The message argument is replaced by the token from AppUtils whenever that token is non-null.
     * A request is made only when the network is up and the API token, user name and message are
     * all non-empty. Otherwise it quietly does nothing, and the result reaches the observer set in
     * unreadMetCoinObserver.
     */
    public void getUserMetCoins(String message) {
        if (NetworkManager.isNetworkAvailable(this) && !AppSharedPref.getString(this, "apiToken", "").isEmpty()) {
            if (AppUtils.getVassToken(this) != null) {
                message = AppUtils.getVassToken(this);

            }
            String token = AppSharedPref.getString(this, "apiToken", "");
            if (this.loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()
                    && token != null && !token.isEmpty() && message != null && !message.isEmpty()) {
                mUnreadChatCountViewModel.getUserMetCoins(message, token, loginEntity.getUserName());
            }
        }
    }

    /**
     * Every response first resets the total to "0". The real count is set, and the badge
     * refreshed, only for status 0 with data. A failed response leaves "0", which showHideMetcoin
     * treats as hidden.
     */
    private void unreadMetCoinObserver() {
        final Observer<Resource<MetCoinCountResponse>> counterObserver =
                MetCoinRes -> {
                    totalUserMetCoin = "0";
                    if (MetCoinRes != null && MetCoinRes.status == 0 && MetCoinRes.data != null) {
                        MetCoinCountResponse metCoinCountResponse = MetCoinRes.data;
                        totalUserMetCoin = String.valueOf(metCoinCountResponse.getTotalMetcoins());
                        setMetCoinOnUI();
                    }
                };
        mUnreadChatCountViewModel.initMetCoin().observe(this, counterObserver);
    }

    /**
     * Sets the coin badge's visibility. It is hidden when the total is null, empty or "0", when a
     * visible JourneyHomeFragment is on the back stack, or when forceHide is true. It is shown
     * only when key_is_viex is "1" and pref_direct_journey is "0". For example, a total of "15"
     * with preferences "1" and "0" shows it.
     */
    public void showHideMetcoin(boolean forceHide) {
        if (totalUserMetCoin != null && !totalUserMetCoin.equals("0") && !totalUserMetCoin.isEmpty()) {
            String isViex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
            String isDirectJourney = AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
            FragmentManager f = getSupportFragmentManager();

            if (f.getBackStackEntryCount() > 0) {
                try {
                    Fragment x = f.findFragmentByTag(JourneyHomeFragment.class.getName());
                    if (x instanceof JourneyHomeFragment && x.isVisible()) {
                        llMetcoinParent.setVisibility(View.GONE);
                        return;
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }

            if (forceHide) {
                llMetcoinParent.setVisibility(View.GONE);
            } else if (isViex.equalsIgnoreCase("1") && isDirectJourney.equalsIgnoreCase("0") && totalUserMetCoin != null && !totalUserMetCoin.isEmpty()) {
                llMetcoinParent.setVisibility(View.VISIBLE);
            } else {
                llMetcoinParent.setVisibility(View.GONE);
            }
        } else {
            llMetcoinParent.setVisibility(View.GONE);
        }
    }

    /**
     * Native leave-page confirm, built from the delete dialog layout. Cancel only dismisses,
     * because the page already received a cancelled confirm. OK destroys the WebView and finishes
     * with RESULT_OK.
     */
    private void showJSDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogText = dialogView.findViewById(R.id.dialogText);
        TextView noButton = dialogView.findViewById(R.id.no_button);
        TextView deleteButton = dialogView.findViewById(R.id.deleteIt);

        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("cancel"), getString(R.string.cancel)));
        deleteButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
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
        deleteButton.setOnClickListener((View.OnClickListener) v -> {
            try {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                resetWebview();
                finishActivityWithCallBack();

            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        });
        builder.setView(dialogView);
        deleteDialog = builder.create();
        deleteDialog.show();

        // Button colours are applied after show, using the stored primary colour, or the resource
        // colour when the preference is missing.
        try {
            int btnBgGradient = AppSharedPref.getInt(this, "btnBgColorPrimary", ContextCompat.getColor(this, R.color.btnBgColorPrimary));
            deleteButton.setTextColor(btnBgGradient);

            noButton.setTextColor(btnBgGradient);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Each option defaults to available. If all three preferences are false, no dialog is shown
     * and the WebView keeps running. Otherwise the page is paused while the dialog is up, and
     * onCancel resumes it.
     */
    private void showRecordUploadDialog() {
        boolean recordVideo = AppSharedPref.getBoolean(this, "record_video", true);
        boolean uploadVideo = AppSharedPref.getBoolean(this, "upload_video", true);
        boolean uploadAudio = AppSharedPref.getBoolean(this, "upload_audio", true);
        if (recordVideo || uploadVideo || uploadAudio) {
            webViewPauseResume(true);
            AppUtils.showDialog(this, this, recordVideo, uploadVideo, uploadAudio);
        }
    }

    /**
     * To pause, it takes transient audio focus so page media stops, then pauses the WebView's
     * JavaScript timers, which applies to all WebViews in the process, and the view itself. Resume
     * reverses these steps. With a null WebView both do nothing, and exceptions are only logged.
     */
    public void webViewPauseResume(boolean isPause) {
        try {
            if (isPause) {
                if (webView != null) {
                    AudioManager audioManager = (AudioManager) getSystemService(this.AUDIO_SERVICE);
                    Objects.requireNonNull(audioManager).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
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
     * Record option: camera capture, not from the gallery, video.
     */
    @Override
    public void onVideoRecordClick() {
        openVideoUploadScreen(false, false);
    }

    /**
     * Upload video option: picks from the gallery, video.
     */
    @Override
    public void onVideoUploadClick() {
        openVideoUploadScreen(true, false);
    }

    /**
     * Upload audio option: picks from the gallery, audio.
     */
    @Override
    public void onAudioUploadClick() {
        openVideoUploadScreen(true, true);
    }

    /**
     * The dialog was dismissed without a choice, so the page paused in showRecordUploadDialog is
     * resumed.
     */
    @Override
    public void onCancel() {
        webViewPauseResume(false);
    }
}
