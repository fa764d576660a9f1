/*
 * Shows a course page in a single WebView inside HomeActivity. The page is loaded with the saved
 * API token as an mToken query parameter, and a second token is copied into the page's
 * localStorage. Link clicks are intercepted: links whose type parameter is sumtotal or
 * mashup-videos go to the activity's content-info call, and other links go to its next-web-view
 * call, gaining mToken and viexToken when they point at the course host. The WebView sits in a
 * static field so the static back-key helper can reach it; onCreateView creates it and
 * resetWebview destroys it. Two shared-preference flags decide drawer, footer and menu state
 * across the lifecycle callbacks.
 */
package com.calrilin.journeyinduction;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.HomeActivity;
import com.calrilin.interfaces.ExitJourneyListener;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import okhttp3.HttpUrl;

/**
 * Most callbacks cast mContext to HomeActivity, so the fragment expects to be attached to that
 * activity; several casts are wrapped in try blocks that only log the failure.
 */
public class JourneyHomeFragment extends Fragment implements View.OnClickListener, ExitJourneyListener
{

	private final static String TAG = "JourneyHomeFragment";

	private Context mContext;
	/**
	 * Static so callJSMethod can reach it without an instance; the most recent initView wins, and
	 * resetWebview sets it back to null.
	 */
	private static WebView webView;
	private ProgressBar progressBar;
	/**
	 * Read from the "apiToken" preference in onCreateView; when it is empty the course page is
	 * never loaded and intercepted links get no mToken.
	 */
	private String token;
	/**
	 * Holds the dialog most recently built by showJSDialog, so its button listeners can dismiss it
	 * through this field.
	 */
	private AlertDialog deleteDialog;
	/**
	 * Cached so a second onCreateView returns the same layout without rebuilding or reloading the
	 * WebView.
	 */
	private View mRootView;
	private String filePath;
	/**
	 * One-shot flag that lets onPageFinished trigger exactly one reload per fragment instance.
	 */
	private boolean isReloaded;

	public static JourneyHomeFragment getInstance()
	{
		return new JourneyHomeFragment();
	}

	//for the java script call when back key press
	public static void callJSMethod()
	{
		if(webView != null)
		{
			try
			{
				// Calls the page's backClickM function; evaluateJavascript must run on the UI
				// thread, and the returned value is only logged.
				webView.evaluateJavascript(
						"javascript:backClickM();",
						new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String s) {
							LogManager.d("backClickM() method onReceive", s);
							}
						});
			}catch (Exception e){
				LogManager.printStackTrace(e);
			}
		}
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		mContext=context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The options menu is enabled only when key_is_viex is "1" and pref_direct_journey is "0";
		// the same pair of flags gates drawer locking in onResume, setUpToolbar and onDestroy.
		String jOnBoard = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
		String pref_direct_journey =  AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
		if(jOnBoard.equalsIgnoreCase("1") && pref_direct_journey.equalsIgnoreCase("0"))
		{
			setHasOptionsMenu(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Assigned before the cached-view return, so isCourseHost and refreshCurrentWebView have a
		// base address even when the view is reused.
		filePath = "https://learning-uat.example/courses/MVI/";

		if (mRootView != null)
		{
			return mRootView;
		}

		mRootView = inflater.inflate(R.layout.fragment_journey_home, container, false);

		filePath = "https://learning-uat.example/courses/MVI/";
		// initView must run first because it assigns webView; ascommViewer then replaces the
		// WebViewClient and WebChromeClient that initView installed.
		initView();

		token = AppSharedPref.getString(mContext, "apiToken", "");
		// Loads the course page only if the token just read is non-empty.
		ascommViewer(filePath);

		((HomeActivity)mContext).setFabView(false, null, 0);

		setUpToolbar();

		return mRootView;
	}

	private void initView()
	{
		progressBar = (ProgressBar) mRootView.findViewById(R.id.webviewProgress);
		webView = (WebView) mRootView.findViewById(R.id.webView);
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		webSettings.setDomStorageEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);

		// A scale of 1 together with overview mode and a wide viewport starts the page zoomed out
		// to fit its width.
		webView.setInitialScale(1);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		webView.setDrawingCacheEnabled(true);
		webSettings.setLoadsImagesAutomatically(true);

		// Blocks http subresources on an https page.
		webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

		webSettings.setPluginState(WebSettings.PluginState.ON);

		webView.setWebChromeClient(new WebChromeClient());
		webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

		webSettings.setSupportZoom(true);

		webSettings.setDisplayZoomControls(false);
		webSettings.setBuiltInZoomControls(true);

		webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		// No page is loaded yet at this point; onPageFinished repeats the same write once a
		// course-host page has finished loading.
		setLocalStorageToken();

		// This client only applies until ascommViewer installs its own, which routes links to the
		// activity instead of loading them here.
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	public void onDestroy()
	{
		// Each HomeActivity call has its own try block, so a failure in the first does not skip
		// the second.
		try {
			((HomeActivity) mContext).showHideMetcoin(false);
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
		try {
			((HomeActivity) mContext).getUserMetCoins(null);
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}

		String jOnBoard = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
		String pref_direct_journey =  AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
		if(mContext instanceof HomeActivity){
			((HomeActivity)mContext).updateUIForJourney(false);
		}
		// Unlocks the drawer only under the same flag combination that locked it in onResume and
		// setUpToolbar.
		if(mContext != null && (jOnBoard.equalsIgnoreCase("1") && pref_direct_journey.equalsIgnoreCase("0")))
		{
			((HomeActivity) mContext).lockUnlockDrawer(false);
		}
		// Destroys the shared WebView before the fragment itself is torn down.
		resetWebview();
		super.onDestroy();

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// pauseTimers is process-wide in WebView, so JavaScript timers of every WebView stop while
		// this fragment is paused.
		webViewPauseResume(true);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		webViewPauseResume(false);
		((HomeActivity)mContext).changeButtonSelector(R.id.ivLocation);

		String jOnBoard = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
		String pref_direct_journey =  AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
		try {
			// In the flagged onboarding mode the footer is hidden and the drawer locked; otherwise
			// the footer is shown and enableViews(false) is called.
			if (jOnBoard.equalsIgnoreCase("1") && pref_direct_journey.equalsIgnoreCase("0"))
			{
				((HomeActivity) mContext).setFooterVisibilty(false);
				((HomeActivity) mContext).lockUnlockDrawer(true);
			} else {
				((HomeActivity) mContext).setFooterVisibilty(true);
				((HomeActivity) mContext).enableViews(false);
			}
		}catch (Exception e){
			LogManager.printStackTrace(e);
		}
		if(mContext instanceof HomeActivity){
			try {
				((HomeActivity) mContext).updateUIForJourney(true);
			}catch (Exception e){
				LogManager.printStackTrace(e);
			}
		}
	}

	private void setUpToolbar()
	{
		try {
			((HomeActivity) mContext).showHideMetcoin(true);
		} catch (Exception e) {
			LogManager.printStackTrace(e);
		}
		try
		{
			String jOnBoard = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
			String pref_direct_journey =  AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
			// The instanceof test also rejects a null context, so the casts below cannot fail on
			// type.
			if(mContext != null && mContext instanceof HomeActivity)
			{
				if(jOnBoard.equalsIgnoreCase("1") && pref_direct_journey.equalsIgnoreCase("0"))
				{
					((HomeActivity)mContext).enableViews(true);
					((HomeActivity)mContext).lockUnlockDrawer(true);
				}else{
					((HomeActivity)mContext).enableViews(false);
				}

				((HomeActivity)mContext).setFabView(false, null, 0);
			}
		}catch (Exception e){
			LogManager.printStackTrace(e);
		}
	}

	private void setLocalStorageToken()
	{
		String viexToken = AppUtils.getVassToken(mContext);
		if(webView != null && (viexToken != null && !viexToken.isEmpty()))
		{
			// Writes viexToken into localStorage of whatever document the WebView currently holds;
			// skipped when there is no WebView or the token is null or empty.
			String url = "localStorage.setItem('viexToken','"+viexToken+"');";
			webView.evaluateJavascript(url, null);
		}
	}

	private void ascommViewer(String coursePath)
	{
		webView.setVisibility(View.VISIBLE);
		// Cookies, including third-party cookies for this WebView, are accepted so the course
		// site's session survives navigation.
		CookieManager mCookieManager = CookieManager.getInstance();
		mCookieManager.setAcceptCookie(true);
		mCookieManager.setAcceptThirdPartyCookies(webView, true);

		webView.setWebViewClient(new WebViewClient()
		{

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.i(TAG, "Finished loading URL: " +url);
				// Only pages whose scheme and host match filePath receive viexToken in their
				// localStorage.
				if (isCourseHost(url))
				{
					setLocalStorageToken();
				}

				// reload once after the first page load
				try
				{
					// The first finished load triggers one reload; when the reload finishes,
					// isReloaded is already true, so the sequence is load, reload, stop.
					if(!isReloaded)
					{
						isReloaded = true;
						webView.reload();
					}
				}catch (Exception e)
				{
					LogManager.printStackTrace(e);
				}

				if (progressBar != null)
				{
					progressBar.setVisibility(View.GONE);
				}

				// Hides any global progress dialog as well as the inline bar on every finished
				// load.
				ProgressUtils.hideProgressDialog(mContext);
			}

			@Override
			public void onPageStarted(WebView view, final String urll, Bitmap favicon)
			{
				super.onPageStarted(view, urll, favicon);
				// If the field is null, the bar is looked up inside the WebView's own view tree.
				if (progressBar == null)
						progressBar = (ProgressBar)view.findViewById(R.id.webviewProgress);
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				LogManager.e(TAG, "onReceivedError < M");
				super.onReceivedError(view, errorCode, description, failingUrl);

			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// HttpUrl.parse returns null for URLs that are not http or https, so type stays ""
				// and such links fall through to the last branch.
				String type = "";
				String arId = "";
				HttpUrl parser;
				if (url != null)
				{
					parser = HttpUrl.parse(url);
					if (parser != null) {

						// queryParameter returns null when the parameter is absent, which the
						// checks below allow for.
						type = parser.queryParameter("type");
						arId = parser.queryParameter("v");
					}
				}

				// Example: a link ending in ?type=sumtotal&v=123 becomes the content call with id
				// "123", kind "sumtotal" and the URL with &token=T appended, where T is the API
				// token.
				if (type != null && type.equalsIgnoreCase("sumtotal") && arId != null && !arId.isEmpty())
				{
					url = url + "&" + "token"+"="+token;
					if ((url != null && !url.isEmpty()) && (url != null && !url.isEmpty()))
					{
						((HomeActivity)mContext).callGetContentInfoAPI(arId, "sumtotal", url, true);
					}
				} else if (type != null && type.equalsIgnoreCase("mashup-videos") && arId != null && !arId.isEmpty())
				{
					// The v parameter is Base64 text here; its decoded form, built with the
					// platform default charset, is the id passed to the content call.
					byte[] decodedBytes = Base64.decode(arId.getBytes(), Base64.DEFAULT);
					String decodedString = new String(decodedBytes);
					url = url + "&" + "token"+"="+token;
					if ((url != null && !url.isEmpty()) && (url != null && !url.isEmpty()))
					{
						((HomeActivity)mContext).callGetContentInfoAPI(decodedString, "mashup-videos", url, true);
					}
				} else
				{
					try
					{
						Log.i(TAG, "Processing webview url click...");
						String uri = url;
						String viexToken = AppUtils.getVassToken(mContext);
						// Links off the course host pass through unchanged and still go to
						// callNextWebView.
						if (!isCourseHost(uri)) {
							// links outside the course host are opened without the session tokens
						} else if (uri != null && (!uri.isEmpty() && (uri.split("\\?").length > 1 || uri.split("&").length > 1)) && (token != null && !token.isEmpty())) {
							// This branch runs for course-host links that already carry a query (a
							// ? or &) while a token is set; both tokens are appended with &, each
							// only if absent. Example: page?id=5 becomes
							// page?id=5&mToken=T&viexToken=V.
							if (uri.contains("mToken")) {
								if (!uri.contains("viexToken")) {
									uri = uri + "&viexToken=" + viexToken;
								}
							} else {
								uri = uri + "&mToken=" + token;
								if (!uri.contains("viexToken")) {
									uri = uri + "&viexToken=" + viexToken;
								}
							}
						} else if(token != null && !token.isEmpty() && (uri != null))
						{
							// Course-host links without a query start one with ?; for example,
							// page becomes page?mToken=T&viexToken=V, while a link already holding
							// mToken gets only &viexToken=V appended.
							if (uri.contains("mToken")) {
								uri = uri + "&viexToken=" + viexToken;
							}else {
								uri = uri + "?mToken="+token;
								if (!uri.contains("viexToken")) {
									uri = uri + "&viexToken=" + viexToken;
								}
							}
						}

						((HomeActivity)mContext).callNextWebView(uri, true, false , false);
					} catch (Exception e)
					{
						LogManager.printStackTrace(e);
					}
				}

				// Every branch ends here, so the WebView never navigates by itself; each click is
				// handed to HomeActivity.
				return true;
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
			{
				LogManager.e(TAG, "onReceivedError >= M");
				super.onReceivedError(view, request, error);
			}

		});

		webView.setWebChromeClient(new WebChromeClient()
		{

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				// Alerts are cancelled without showing anything; returning true tells the WebView
				// the alert was handled.
				if(result != null)
					result.cancel();
				return true;
			}

			@Override
			public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
				return super.onJsBeforeUnload(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				// The message is matched by case-sensitive substring against leave, exit and close
				// words in several languages; on a match, a native dialog replaces the page's
				// confirm and the JavaScript result is cancelled, so the page's confirm() call
				// reports false.
				try
				{
					// leave/exit confirmations in several languages get the native dialog
					if(message != null && (message.contains("leave")||message.contains("exit") || message.contains("abandonar")|| message.contains("salir") || message.contains("p\u0103r\u0103si" )||
							message.contains("cerca") || message.contains("Ie\u0219ire") || message.contains("close") ||
							message.contains("\u00eenchide") || message.contains("ie\u0219i\u021bi") ||
							message.contains("veda") || message.contains("\u00e7\u0131k\u0131\u015f")|| message.contains("kapat")|| message.contains("Sa\u00edda")
							|| message.contains("sair") || message.contains("perto") || message.contains("aproape") || message.contains("l\u0103sa") || message.contains("moarte"))){
						showJSDialog(message);
						result.cancel();
						return true;
					}
				}catch (Exception e){
					LogManager.printStackTrace(e);
					// If the check or the dialog throws, the default confirm handling takes over.
					return super.onJsConfirm(view, url, message, result);
				}
				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}
		});
		// Example: a token T loads filePath followed by ?mToken=T; with no token nothing is
		// loaded.
		if(token != null && !token.isEmpty()){
			webView.loadUrl(coursePath + "?mToken=" + token );
		}
	}

	/**
	 * Compares only scheme and host, case-insensitively, ignoring port and path. An https URL with
	 * the same host in capitals matches, while an http URL for that host does not.
	 */
	private boolean isCourseHost(final String url)
	{
		if (url == null || filePath == null)
		{
			return false;
		}
		Uri base = Uri.parse(filePath);
		Uri target = Uri.parse(url);
		return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
				&& base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme());
	}

	/**
	 * True for any non-null URL that does not end in one of the listed document extensions; the
	 * check is case-sensitive, so a name ending in .PDF also returns true.
	 */
	private boolean isOpenInExternalBrowserURL(final String url)
	{
		return url != null && (!url.endsWith(".pdf") && (!url.endsWith(".xlsx") && (!url.endsWith(".xls") && (!url.endsWith(".doc") && (!url.endsWith(".docx"))))));

	}

	/**
	 * Opens the URL with an ACTION_VIEW intent; a failure such as no activity to handle it is
	 * caught and logged.
	 */
	private void openBrowser(final String url)
	{
		try
		{
			if (url != null && !url.isEmpty())
			{
				Intent launchWebActivity = new Intent(Intent.ACTION_VIEW);
				launchWebActivity.setData(Uri.parse(url));
				startActivity(launchWebActivity);
			}
		} catch(Exception e)
		{
			LogManager.printStackTrace(e);
		}
	}

	/**
	 * Setting the field to null after destroy makes callJSMethod, webViewPauseResume and later
	 * resetWebview calls do nothing.
	 */
	private void resetWebview()
	{
		if(webView != null) {
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
	}

	/**
	 * The back button destroys the WebView before delegating to the activity's back handling.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_back:
				resetWebview();
				getActivity().onBackPressed();
				break;
		}
	}

	/**
	 * Reloads the base address without the mToken parameter that ascommViewer added.
	 */
	public void refreshCurrentWebView()
	{
		if (webView != null && filePath != null && !filePath.isEmpty())
		{
			webView.loadUrl(filePath);
		}
	}

	/**
	 * Pausing stops timers before onPause; resuming runs the same two steps in reverse order.
	 */
	public void webViewPauseResume(final boolean goingToPause)
	{
		if (goingToPause)
		{
			if (webView != null)
			{
				webView.pauseTimers();
				webView.onPause();
			}
		}
		else
		{
			if (webView != null)
			{
				webView.onResume();
				webView.resumeTimers();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
		settingOnConfigurationChange(orientation);
	}

	/**
	 * In landscape the height is the screen height minus the activity's frame height plus 10 px,
	 * so 1080 − 200 + 10 gives 890; the width is the full screen width. Portrait restores
	 * match-parent in both directions.
	 */
	private void settingOnConfigurationChange(int orientation)
	{
		try {
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				int screenHeight = getScreenHeight();
				int frameHeight = ((HomeActivity) mContext).getFrameHeight();
				int screenWidthCal = getScreenWidth();
				int screenHeightCal = screenHeight - frameHeight + 10;
				webView.setLayoutParams(new FrameLayout.LayoutParams(screenWidthCal, screenHeightCal));

			} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
			}
		}catch (Exception e){
			LogManager.printStackTrace(e);
		}
	}

	/**
	 * Uses the system display metrics, which describe the whole screen rather than this window.
	 */
	public int getScreenHeight()
	{
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	public int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	/**
	 * Reuses the delete_all_dialog layout as a confirm box. Labels come from
	 * AppUtils.getStringResource, with local string resources passed as the second argument. The
	 * dialog cannot be cancelled from outside, so only its two buttons close it.
	 */
	private void showJSDialog(String message){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater = getLayoutInflater();
		View dialogView = inflater.inflate(R.layout.delete_all_dialog, null);

		TextView dialogText = (TextView) dialogView.findViewById(R.id.dialogText);
		TextView noDeleteBtn = (TextView) dialogView.findViewById(R.id.no_button);
		TextView deleteIT = (TextView) dialogView.findViewById(R.id.deleteIt);

		noDeleteBtn.setText(AppUtils.getStringResource(DAPApplication.getStringByKey(""),getString(R.string.cancel)));
		deleteIT.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.btn_ok)));
		dialogText.setText(message);
		builder.setCancelable(false);

		noDeleteBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (deleteDialog != null) {
						deleteDialog.dismiss();
					}
				}catch (Exception e){
					LogManager.printStackTrace(e);
				}
			}
		});

		// OK dismisses the dialog, destroys the shared WebView and finishes the host activity.
		deleteIT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (deleteDialog != null) {
						deleteDialog.dismiss();
					}
					resetWebview();
					getActivity().finish();
				}catch (Exception e){
					LogManager.printStackTrace(e);
				}
			}
		});

		builder.setView(dialogView);
		deleteDialog = builder.create();
		deleteDialog.show();

		try {
			// Both buttons take the color saved in preferences, falling back to the app's primary
			// button color resource.
			int clr = AppSharedPref.getInt(mContext, "btnBgColorPrimary", ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));
			deleteIT.setTextColor(clr);
			noDeleteBtn.setTextColor(clr);
		}catch (Exception e){
			LogManager.printStackTrace(e);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// If an item is missing, findItem returns null and the NullPointerException is caught, so
		// the remaining items keep their visibility.
		if(menu != null){
			try {
				MenuItem notifyItem = menu.findItem(R.id.action_notification);
				notifyItem.setVisible(false);
				MenuItem itemSearch = menu.findItem(R.id.action_search);
				itemSearch.setVisible(false);
				MenuItem itemChatWindow = menu.findItem(R.id.action_chat);
				itemChatWindow.setVisible(false);
			}catch (Exception e){
				LogManager.printStackTrace(e);
			}
		}
	}

	@Override
	public void onExitJourney() {}

}
