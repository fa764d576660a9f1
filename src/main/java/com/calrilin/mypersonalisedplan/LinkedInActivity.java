/*
 * Hosts one web page in a WebView. onCreate reads the url, cookies and two flags from the intent
 * and configures the view in initView; ascommViewer then sets the cookies, replaces the clients
 * that initView installed and loads the page. When a page on the starting host finishes loading,
 * stored API tokens are written into its localStorage. Camera and microphone requests from the
 * page wait in mPermissionRequest through the Android permission round trip and are then granted
 * or denied in a dialog. Leave-style confirm prompts open a native dialog that destroys the static
 * WebView and finishes with RESULT_OK.
 */
package com.calrilin.mypersonalisedplan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.model.MetCoinCountResponse;
import com.calrilin.interfaces.DownloadCompleteListener;
import com.calrilin.journeyinduction.JourneyHomeFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.notification.viewmodel.UnreadChatListViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.DownloadTask;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.WebViewUtil;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows a web page in a WebView with the passed cookies and the user's tokens, and handles camera and microphone
 * permission requests coming from the page.
 */

public class LinkedInActivity extends AppCompatActivity implements DownloadCompleteListener {

  private static final String TAG = "LinkedInActivity";

  /**
   * Static, so it outlives this activity and is shared by every instance; resetWebview destroys it
   * only while it is still this activity's own view.
   */
  @SuppressLint("StaticFieldLeak")
  private static WebView webView;
  private ProgressBar progressBar;

  /**
   * Set from the extra_show_metcoin intent extra; onResume fetches the coin count only when this
   * is true.
   */
  private boolean shoulShowMetCoin;
  /**
   * When true, back and up navigation finish without setting a result; otherwise the activity
   * returns RESULT_OK.
   */
  private boolean showShareExp;
  private Toolbar toolbar;
  private final Handler handler = new Handler();
  private LoginEntity loginEntity;
  private LinearLayout llMetcoinParent;

  private TextView tvMetCoin;


  private UnreadChatListViewModel mUnreadChatCountViewModel;
  /**
   * Coin count as text. Every observer emission resets it to "0", and only a successful response
   * replaces it; "0", null or empty hide the coin view.
   */
  private String totalUserMetCoin;

  private String title = "";
  /**
   * Starting url from the url_path extra, or empty when that extra is absent; its host decides
   * which finished pages receive the tokens.
   */
  private String filePath;
  /**
   * Page permission request kept while the system permission dialog is open, so
   * onRequestPermissionsResult can grant or deny it later; each new request overwrites it.
   */
  private PermissionRequest mPermissionRequest;
  /**
   * Held in a field so the dialog's own buttons can dismiss it.
   */
  private AlertDialog deleteDialog;
  /**
   * Cookie string from the cookies extra; it stays null when that extra is missing.
   */
  private String cookies;

  /**
   * Sets the cookies for the given url, installs the WebViewClient and WebChromeClient callbacks and loads the url.
   *
   * @param filePath url to be loaded
   */

  private void ascommViewer(String filePath) {
    if (progressBar == null) {
      progressBar = findViewById(R.id.webviewProgress);
    }

    progressBar.setVisibility(View.VISIBLE);
    webView.setVisibility(View.VISIBLE);

    CookieManager cookieManager = CookieManager.getInstance();

    cookieManager.setAcceptCookie(true);
    // Third-party cookies are enabled per WebView, so content from other hosts embedded in the
    // page can also set and send cookies.
    cookieManager.setAcceptThirdPartyCookies(webView, true);

    // The cookie string is attached to the starting url before loadUrl, so the first request
    // already carries it.
    CookieManager.getInstance().setCookie(filePath, cookies);

    // Replaces the WebViewClient set in initView, so initView must run first or its client would
    // stay in place.
    webView.setWebViewClient(new WebViewClient() {

      @Override
      public void onPageFinished(WebView view, String url) {
        LogManager.d("FinishLoading URL>>: ", url);
        if (url != null && Uri.parse(url).getHost() != null
            && Uri.parse(url).getHost().equals(Uri.parse(filePath).getHost())) {
          setLocalStorageToken();
        }
        if (progressBar != null) {
          progressBar.setVisibility(View.GONE);
        }
        // Also hides any progress dialog shown through ProgressUtils.
        ProgressUtils.hideProgressDialog(LinkedInActivity.this);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar == null) {
          progressBar = findViewById(R.id.webviewProgress);
        }
        progressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String url) {
        if (progressBar != null) {
          progressBar.setVisibility(View.GONE);
        }
        ProgressUtils.hideProgressDialog(LinkedInActivity.this);
        super.onReceivedError(view, errorCode, description, url);
      }

      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (progressBar == null) {
          progressBar = findViewById(R.id.webviewProgress);
        }

        progressBar.setVisibility(View.VISIBLE);
        if (url != null && !url.isEmpty()) {
          view.loadUrl(url);
        }

        return true;
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (progressBar != null) {
          progressBar.setVisibility(View.GONE);
        }
        ProgressUtils.hideProgressDialog(LinkedInActivity.this);
        super.onReceivedError(view, request, error);
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
      }

      @Override
      public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
      }

      @Override
      public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        try {
          // Only prompts whose text contains one of these fixed substrings are taken over.
          // Matching is case-sensitive and by substring, so "close" also matches "closed".
          // result.cancel() makes the page's confirm() return false, and the native dialog decides
          // whether to leave.
          if (message != null && (message.contains("leave") || message.contains("exit")
              || message.contains("abandonar") || message.contains("salir")
              || message.contains("p\u0103r\u0103si") || message.contains("cerca")
              || message.contains("Ie\u0219ire") || message.contains("close")
              || message.contains("\u00eenchide") || message.contains("ie\u0219i\u021bi")
              || message.contains("veda") || message.contains("\u00e7\u0131k\u0131\u015f")
              || message.contains("kapat") || message.contains("Sa\u00edda")
              || message.contains("sair") || message.contains("perto")
              || message.contains("aproape") || message.contains("l\u0103sa")
              || message.contains("moarte"))) {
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

      // The request is stored first because the answer may come only after the asynchronous system
      // permission dialog.
      @Override
      public void onPermissionRequest(final PermissionRequest request) {

        //check whether the camera and audio permission are enabled on the device or not
        mPermissionRequest = request;
        String[] requestedResources = request.getResources();
        List<String> permissionRequiredForWebView = new ArrayList<>();

        // Video capture maps to CAMERA and audio capture to RECORD_AUDIO, so a request for both
        // gives [CAMERA, RECORD_AUDIO]. Other resource types are not mapped, and a request with
        // neither of these two gets no answer here.
        for (String requestResource : requestedResources) {
          if (requestResource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            permissionRequiredForWebView.add(android.Manifest.permission.CAMERA);
          } else if (requestResource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
            permissionRequiredForWebView.add(android.Manifest.permission.RECORD_AUDIO);
          }
        }

        // if camera and audio permission are enabled proceed further
        if (permissionRequiredForWebView.size() > 0) {
          // If both permissions are already held, the grant dialog opens now; otherwise
          // checkPermissions asks the system and returns false, and onRequestPermissionsResult
          // takes over.
          if (checkPermissions(permissionRequiredForWebView)) {
            showWebViewPermissionDialog();
          }
        }
      }

      @Override
      public void onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
      }
    });
    // Loads the starting url once both clients above are in place.
    webView.loadUrl(filePath);
  }

  /**
   * general common method for runtime permission checking
   */
  private boolean checkPermissions(List<String> permissionsList) {
    // A null or empty list counts as granted. Only the permissions not yet held are requested, all
    // under one request code, and a return of false means a system request is pending.
    if (permissionsList != null && permissionsList.size() > 0) {
      List<String> permissionsNeeded = new ArrayList<>();

      for (String permission : permissionsList) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
          permissionsNeeded.add(permission);
      }

      if (!permissionsNeeded.isEmpty()) {
        ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[0]), AppConstants.PermissionRequestCode.REQUEST_WEB_AUDIO_VIDEO_PERMISSION);

        return false;
      }
    }
    return true;
  }

  /**
   * Clears previously downloaded documents and starts a DownloadTask for the given url.
   *
   * @param dynamicUrl url where the file to be downloaded is located
   * @param mimeType   mime type of the download file
   */
  private void downloadPDF(String dynamicUrl, String fileNameFromHeader, String mimeType) {
    // Runs only while the activity is resumed, so no toast or download starts from the background.
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      if (NetworkManager.isNetworkAvailable(this)) {
        if (DAPApplication.getInstance().isStoragePermission()) {
          String path = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
          try {
            //remove previously downloaded documents
            File file = new File(path + File.separator + "pdffile.pdf");
            if (file.exists()) {
              file.delete();
            }
            File fileDirectory = new File(path);
            // If the directory cannot be listed, the array is null; the resulting exception is
            // caught and logged, and the download still goes ahead.
            File[] contents = fileDirectory.listFiles();
            for (File f : contents) {
              // Every file with one of these document extensions in the download directory is
              // deleted, not only earlier downloads from this screen.
              if (f.getName().endsWith(".pdf") || f.getName().endsWith(".xlsx")
                  || f.getName().endsWith(".xls") || f.getName().endsWith(".doc")
                  || f.getName().endsWith(".docx")) {
                f.delete();
              }
            }
          } catch (Exception e) {
            LogManager.printStackTrace(e);
          }
          if (path != null) {
            String fileUrlName = AppFileManager.getFileNameWithExtensionFromURL(dynamicUrl);
            DownloadTask downloadTask = new DownloadTask(dynamicUrl, AppFileManager.getInstance(this).getPDFPath(), this, fileUrlName, fileNameFromHeader, mimeType, this);
          }
        } else {
          ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"), getString(R.string.storage_permission_not_granted)));
        }
      } else {
        ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
      }
    }
  }

  /**
   * Sets RESULT_OK with an empty data intent before finishing, so the caller receives no extras.
   */
  private void finishActivityWithCallBack() {
    Intent returnIntent = new Intent();
    setResult(Activity.RESULT_OK, returnIntent);
    finish();
  }

  /**
   * This method is used to navigate user to Application settings screen, in case user has denied the permission at
   * application level.
   */
  private void goToSettings() {
    // The package: uri opens this app's own details page, where the user can enable permissions
    // that were denied for good; the result returns under REQUEST_APP_SETTINGS.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    startActivityForResult(intent, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
  }

  /**
   * Binds the toolbar and coin views and applies the WebView settings; ascommViewer later replaces
   * the WebViewClient and WebChromeClient set here.
   */
  private void initView() {
    tvMetCoin = findViewById(R.id.tvMetcoin);
    llMetcoinParent = findViewById(R.id.llMetcoinParent);
    tvMetCoin.setContentDescription(
        AppUtils.getStringResource(DAPApplication.getStringByKey("metlife"), getString(R.string.metlife)));
    toolbar = findViewById(R.id.toolbar);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
      getSupportActionBar().setHomeActionContentDescription(
          AppUtils.getStringResource(DAPApplication.getStringByKey("back"), getString(R.string.accessibility_back)));
    }

    webView = findViewById(R.id.webView);
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    // Overview mode, a wide viewport and an initial scale of 1 make the page start zoomed out to
    // fit the screen width.
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);
    // Pages served over https cannot load http subresources.
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    webView.setInitialScale(1);
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    webView.setScrollbarFadingEnabled(true);
    webView.setDrawingCacheEnabled(true);
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    webView.setWebChromeClient(new WebChromeClient());
    // Lets page media, including camera streams, start without a tap.
    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setBuiltInZoomControls(true);

    webView.getSettings().setAllowFileAccessFromFileURLs(false);
    webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setAllowFileAccess(true);

    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // load all url as inside links
        view.loadUrl(url);
        return true;
      }
    });

    // progressBar is passed as found in onCreate, which runs that lookup before initView.
    WebViewUtil.setWebViewDownloadListener(webView, this, this, progressBar,
        this);
  }

  private void resetWebview() {
    // Because webView is static, another instance may have replaced it; comparing it with this
    // layout's view keeps one activity from destroying another's WebView. Setting it to null turns
    // later calls here, in webViewPauseResume and in setLocalStorageToken into no-ops, so calling
    // this on back navigation and again in onDestroy does no harm.
    if (webView != null && webView == findViewById(R.id.webView)) {
      webView.clearCache(true);
      webView.destroy();
      webView = null;
    }
  }

  /**
   * Adds the tokens inside the localStorage of the webview.
   */
  private void setLocalStorageToken() {
    try {
      // A missing or empty token is skipped. The value goes inside a single-quoted JavaScript
      // string under the key mToken for whatever page is currently loaded.
      String token = AppSharedPref.getString(this, "apiToken", "");
      if (webView != null && token != null && !token.isEmpty()) {
        webView.evaluateJavascript("localStorage.setItem('mToken','" + token + "');", null);
      }
    } catch (Exception e) {
      LogManager.printStackTrace(e);
    }

    // Each token has its own try block, so a failure with the first does not stop the second.
    try {
      String viexToken = AppUtils.getVassToken(LinkedInActivity.this);
      if (webView != null && viexToken != null && !viexToken.isEmpty()) {
        webView.evaluateJavascript("localStorage.setItem('viexToken','" + viexToken + "');", null);
      }
    } catch (Exception e) {
      LogManager.printStackTrace(e);
    }
  }

  //set total metCoin into textview
  private void setMetCoinOnUI() {
    // Passing false lets the preference checks decide visibility instead of forcing the view
    // hidden.
    tvMetCoin.setText(totalUserMetCoin);
    showHideMetcoin(false);
  }

  //confirmation dialog for leave/exit prompts coming from the page
  private void showJSDialog(String s) {
    // Reuses the delete_all_dialog layout with the page's own prompt text, relabelled as Cancel
    // and OK.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    LayoutInflater inflater = getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.delete_all_dialog, null);
    TextView tv = dialogView.findViewById(R.id.dialogText);
    TextView cancel = dialogView.findViewById(R.id.no_button);
    TextView ok = dialogView.findViewById(R.id.deleteIt);
    cancel.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("cancel"), getString(R.string.cancel)));
    ok.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
    tv.setText(s);

    // Not cancelable, so the user must choose one of the two buttons.
    builder.setCancelable(false);

    // Cancel only closes the dialog; the page stays open, and its confirm() has already returned
    // false.
    cancel.setOnClickListener(new View.OnClickListener() {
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

    // OK destroys the WebView before finishing and always returns RESULT_OK, even when
    // showShareExp is set.
    ok.setOnClickListener(new View.OnClickListener() {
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

    builder.setView(dialogView);
    deleteDialog = builder.create();
    deleteDialog.show();

    try {
      // Button colours come from a stored preference, with the theme colour as fallback, and are
      // applied to the inflated views after show().
      int defaultColorPrimary =
          ContextCompat.getColor(this, R.color.btnBgColorPrimary);
      int primaryColor = AppSharedPref.getInt(this, "btnBgColorPrimary",
          defaultColorPrimary);
      ok.setTextColor(primaryColor);
      cancel.setTextColor(primaryColor);
    } catch (Exception e) {
      LogManager.printStackTrace(e);
    }
  }

  //webview permission dialog
  private void showWebViewPermissionDialog() {
    // Does nothing when no page request is pending.
    if (mPermissionRequest != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      // The title is the requesting origin followed by the localised message.
      builder.setTitle(mPermissionRequest.getOrigin() + AppUtils.getStringResource(DAPApplication.getStringByKey("camera_and_record_audio_permission_are_needed_to_access"), getString(R.string.camera_audio_permission)));
      builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("allow"), getString(R.string.allow)), (dialog, which) -> {
        // Grants every resource the page asked for, including any that were not mapped to an
        // Android permission.
        mPermissionRequest.grant(mPermissionRequest.getResources());
        Log.d(TAG, "Granted");
        dialog.dismiss();
      });

      builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("deny"), getString(R.string.deny)), (dialog, which) -> {
        mPermissionRequest.deny();
        Log.d(TAG, "Denied");
        dialog.dismiss();
      });

      // The dialog can be cancelled by default, so closing it with back gives the page neither a
      // grant nor a deny.
      AlertDialog alertDialog = builder.create();
      alertDialog.show();
    }
  }

  private void unreadMetCoinObserver() {
    Observer<Resource<MetCoinCountResponse>> observerMetCoin = notifResource -> {
      // A total of 25, for example, becomes the text "25" and refreshes the view; any other
      // emission leaves the view as it was.
      totalUserMetCoin = "0";
      if (notifResource != null && notifResource.status == 0
          && notifResource.data != null) {

        totalUserMetCoin = String.valueOf
            (notifResource.data.getTotalMetcoins());
        setMetCoinOnUI();
      }
    };

    // Observing with the activity as lifecycle owner stops delivery once it is destroyed.
    mUnreadChatCountViewModel.initMetCoin().observe(this, observerMetCoin);
  }


  @Override
  protected void attachBaseContext(Context newBase) {
    // Applies the app's chosen locale before any resources are read. Locale.setDefault changes the
    // default for the whole process, and if anything fails the unmodified context is attached.
    Configuration configuration;
    try {
      configuration = newBase.getResources().getConfiguration();
      // Update the config with locale and context
      Locale.setDefault(DAPApplication.getInstance().getLocale());
      configuration.setLocale(DAPApplication.getInstance().getLocale());
      //create context with updated configurations
      Context context = newBase.createConfigurationContext(configuration);
      newBase = context;
    } catch (Exception e) {
      LogManager.printStackTrace(e);
    }
    super.attachBaseContext(newBase);
  }

  /**
   * The argument is replaced by the stored token whenever that is not null, so onResume's call
   * with null still works when one is stored. The request is sent only with a network, a non-empty
   * apiToken, a logged-in user name and a non-empty token; otherwise nothing happens and the count
   * stays unchanged.
   */
  public void getUserMetCoins(String viexTokenValue) {
    if (NetworkManager.isNetworkAvailable(this)) {
      String apiToken = AppSharedPref.getString(this, "apiToken", "");
      if (!apiToken.isEmpty()) {
        if (AppUtils.getVassToken(this) != null) {
          viexTokenValue = AppUtils.getVassToken(this);
        }
        String authTokenValue = AppSharedPref.getString(this, "apiToken", "");
        if (loginEntity != null && loginEntity.getUserName() != null
            && !loginEntity.getUserName().isEmpty() && authTokenValue != null &&
            !authTokenValue.isEmpty() && viexTokenValue != null && !viexTokenValue.isEmpty()) {
          mUnreadChatCountViewModel.getUserMetCoins(viexTokenValue, authTokenValue, loginEntity.getUserName());
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    resetWebview();
    // In share-experience mode the activity finishes without setting a result, so the caller gets
    // the default RESULT_CANCELED; otherwise it returns RESULT_OK.
    if (showShareExp)
      finish();
    else
      finishActivityWithCallBack();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Re-applies the app locale after a system configuration change, so resources keep the chosen
    // language instead of the device's.
    super.onConfigurationChanged(newConfig);
    try {
      Configuration config;
      config = getResources().getConfiguration();
      // Update the config with locale and context
      Locale.setDefault(DAPApplication.getInstance().getLocale());
      config.setLocale(DAPApplication.getInstance().getLocale());
      //apply the updated configuration to the resources
      getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    } catch (Exception e) {
      LogManager.printStackTrace(e);
    }
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reward_work);

    // Found before initView, because initView passes it on.
    progressBar = findViewById(R.id.webviewProgress);
    // The ViewModel is scoped to this activity, so it survives configuration changes.
    mUnreadChatCountViewModel = new ViewModelProvider(LinkedInActivity.this).get(UnreadChatListViewModel.class);
    loginEntity = LoginRepository.getInstance().getLoggedInUser();

    if (getIntent().hasExtra("url_path")) {
      filePath = getIntent().getStringExtra("url_path");
    } else {
      filePath = "";
    }

    // Each optional extra keeps its default when absent: false for both flags and null for
    // cookies.
    if (getIntent().hasExtra("extra_show_metcoin")) {
      shoulShowMetCoin = getIntent().getBooleanExtra("extra_show_metcoin", false);
    }

    if (getIntent().hasExtra("extra_open_share_exp")) {
      showShareExp = getIntent().getBooleanExtra("extra_open_share_exp", false);
    }

    if (getIntent().hasExtra("cookies")) {
      cookies = getIntent().getStringExtra("cookies");
    }

    // Order matters: initView applies the settings and temporary clients, the observer exists
    // before onResume triggers a fetch, and ascommViewer installs the real clients and loads the
    // page last.
    initView();
    unreadMetCoinObserver();
    // No page is loaded yet at this point; localStorage is kept per origin, and onPageFinished
    // writes the tokens again once the starting host has loaded.
    setLocalStorageToken();
    ascommViewer(filePath);
  }


  @Override
  protected void onDestroy() {
    // Destroys the WebView only if this activity still owns it.
    resetWebview();
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public void onDownloadComplete(String filePath, String mimeType) {
    // Called through DownloadCompleteListener when a download finishes; the saved path and mime
    // type go to AppUtils.showFileOpenActions.
    AppUtils.showFileOpenActions(filePath, mimeType, LinkedInActivity.this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow behaves exactly like onBackPressed.
    if (item.getItemId() == android.R.id.home) {
      resetWebview();
      if (showShareExp)
        finish();
      else
        finishActivityWithCallBack();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    webViewPauseResume(true);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Handles only the request code that checkPermissions uses. For example, if CAMERA is granted
    // but RECORD_AUDIO is denied with no rationale, the settings dialog opens and the pending page
    // request is denied. Each such denial opens its own dialog, so two of them give two dialogs.
    if (requestCode == AppConstants.PermissionRequestCode.REQUEST_WEB_AUDIO_VIDEO_PERMISSION) {
      boolean allPermissionsGranted = true;
      for (int i = 0; i < permissions.length; i++) {
        String permission = permissions[i];
        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
          allPermissionsGranted = false;
          // A false rationale after a denial means the system will not ask again, so only the
          // settings page can change it.
          boolean showRationale = shouldShowRequestPermissionRationale(permission);
          if (!showRationale) {
            showDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("camera_permission_is_required_for_this_proceed._do_you_want_to_try_again?"), getString(R.string.camera_audio_permission)));
          }
        }

      }
      // When every result is granted, which includes an empty result array, the grant dialog asks
      // the user about this page; otherwise the page request is denied at once.
      if (allPermissionsGranted) {
        if (mPermissionRequest != null) {
          showWebViewPermissionDialog();
        }
      } else if (mPermissionRequest != null) {
        mPermissionRequest.deny();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The coin count is fetched only when this screen was asked to show it and the key_is_viex
    // preference is "1", and it is fetched again on every resume.
    if (shoulShowMetCoin && AppSharedPref.getString(this, "key_is_viex", "").equalsIgnoreCase("1")) {
      getUserMetCoins(null);
    }
    webViewPauseResume(false);
  }

  public void showDialog(String msg) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(msg);
    builder.setCancelable(false);
    // Yes opens the app settings; No only shows a toast. onRequestPermissionsResult denies the
    // page request in either case.
    builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        goToSettings();
      }
    });
    builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        ToastUtils.shortToast(LinkedInActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("permission_were_not_granted_for_camera_or_audio_recording"), getString(R.string.audio_or_camera_permission_not_granted)));
      }
    });
    AlertDialog alert = builder.create();
    alert.show();
  }

  public void showHideMetcoin(boolean isClickedOnViewMetCoin) {
    // A count that is null, empty or "0" always hides the coin view.
    if (totalUserMetCoin != null && !totalUserMetCoin.equals("0") && !totalUserMetCoin.isEmpty()) {
      String isViex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
      String isDirectJourney = AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
      FragmentManager fragmentManager = getSupportFragmentManager();
      // A visible JourneyHomeFragment found while the back stack is non-empty hides the coin view
      // and overrides every other rule.
      if (fragmentManager.getBackStackEntryCount() > 0) {
        try {
          Fragment fragment = fragmentManager.findFragmentByTag(JourneyHomeFragment.class.getName());
          if (fragment != null && fragment instanceof JourneyHomeFragment) {
            if (fragment.isVisible()) {
              llMetcoinParent.setVisibility(View.GONE);
              return;
            }
          }
        } catch (Exception e) {
          LogManager.printStackTrace(e);
        }
      }
      if (isClickedOnViewMetCoin) {
        llMetcoinParent.setVisibility(View.GONE);
      } else {
        // Shown only when key_is_viex is "1" and pref_direct_journey is "0". With a count of "25",
        // those values give VISIBLE, while pref_direct_journey set to "1" gives GONE.
        if (isViex.equalsIgnoreCase("1") && isDirectJourney.equalsIgnoreCase("0") && totalUserMetCoin != null && !totalUserMetCoin.isEmpty()) {
          llMetcoinParent.setVisibility(View.VISIBLE);
        } else {
          llMetcoinParent.setVisibility(View.GONE);
        }
      }
    } else {
      llMetcoinParent.setVisibility(View.GONE);
    }
  }

  /**
   * to resume and pause webview
   */
  public void webViewPauseResume(boolean isPause) {
    // pauseTimers and resumeTimers act on every WebView in the process, not only this one. The
    // null check skips a WebView that resetWebview has already destroyed.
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
}
