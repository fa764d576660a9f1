/*
 * Attaches a download handler to a WebView that hides the loading bar and falls back to a MIME
 * type derived from the URL. It passes the download to AppUtils.downloadPDF only while the
 * lifecycle owner is at least RESUMED.
 */
package com.calrilin.utils;

import android.content.Context;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.interfaces.DownloadCompleteListener;

public class WebViewUtil {
    public static void setWebViewDownloadListener(WebView mWebView, DownloadCompleteListener listener, final Context context,
                                                  final ProgressBar pbLoading, final LifecycleOwner mLifecycleOwner) {

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition
                    , String mimeType, long contentLength) {
                if (pbLoading != null)
                    pbLoading.setVisibility(View.GONE);

                if (mimeType == null || mimeType.isEmpty())
                    mimeType = AppUtils.getMimeType(url);

                // mimeType can still be null after the fallback, and any missing value shows an
                // error toast instead. A download started while the screen is paused or stopped is
                // dropped with no message.
                if (url == null || userAgent == null || mimeType == null)
                    ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication
                            .getStringByKey("oops!_some_thing_went_wrong._please_try_again"), context.getString(R.string.server_error)));
                else if (mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                    AppUtils.downloadPDF(url, userAgent, mimeType, context, listener);
            }
        });
    }
}
