/*
 * Downloads one URL to mFilePath/fileName on a background thread while a non-cancelable wait
 * dialog is shown, then hands the saved path and MIME type to a DownloadCompleteListener. The
 * constructor starts the work itself. onPreExecute shows the dialog. doInBackground sends a GET
 * with cookies, user agent and content type, and copies the body into the file. onPostExecute
 * calls the listener only on success, then dismisses the dialog.
 */
package com.calrilin.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.CookieManager;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.interfaces.DownloadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {

    private static final String TAG = "DownloadTask";
    private Context mContext;
    private String mFilePath;
    private String mDownloadURL;
    private DownloadCompleteListener mListener;
    private ProgressDialog progressDialog;
    private File outputFile;
    private String fileName;
    private String mUserAgent;
    private String mMimeType;

    public DownloadTask(String url, String filePath, Context context, String fileName, String userAgent, String mimeType, DownloadCompleteListener downloadCompleteListener) {
        this.mDownloadURL = url;
        this.mFilePath = filePath;
        this.mContext = context;
        this.fileName = fileName;
        this.mUserAgent = userAgent;
        this.mMimeType = mimeType;
        this.mListener = downloadCompleteListener;
        // The download starts as soon as the object is built, so every field must be assigned
        // before this line; AsyncTask requires execute to be called on the main thread.
        new DownloadingTask().execute();
    }

    /**
     * Runs the work off the main thread and reports its outcome through the outer outputFile field
     * rather than a result value.
     */
    private class DownloadingTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mContext != null) {
                // The dialog exists only when a context was given, which onPostExecute checks
                // again before dismissing.
                progressDialog = ProgressDialog.show(mContext, "", AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"),
                        mContext.getString(R.string.please_wait)), false);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // A null outputFile marks a failed download, so the listener hears only about
                // completed ones.
                if (outputFile != null && mListener != null) {
                    mListener.onDownloadComplete(mFilePath + File.separator + fileName, mMimeType);
                }
            } catch (Exception exception) {
                LogManager.printStackTrace(exception);
            }
            try {
                if (mContext != null && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception exception) {
                LogManager.printStackTrace(exception);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                URL url = new URL(mDownloadURL);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                // Each limit is 15000 ms, one for connecting and one for any single read, so a
                // stalled transfer fails instead of hanging.
                c.setConnectTimeout(15000);
                c.setReadTimeout(15000);
                CookieManager cookieManager = CookieManager.getInstance();
                // Cookies come from the WebView cookie store for the same URL, so the request
                // carries what the app's web pages hold.
                String cookie = cookieManager.getCookie(mDownloadURL);

                c.setRequestProperty("cookie", cookie);
                c.setRequestProperty("Content-Type", mMimeType);
                c.setRequestProperty("User-Agent", mUserAgent);
                c.setRequestMethod("GET");
                c.connect();

                // Reading the status forces the request to complete before the file is touched;
                // for codes of 400 and above, getInputStream below throws and control lands in the
                // catch.
                c.getResponseCode();

                outputFile = new File(mFilePath, fileName);
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                    Log.d(TAG, "File Created");
                }
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = null;
                try {
                    is = c.getInputStream();
                    int len1;
                    byte[] buffer = new byte[1024];

                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    // Nested finally blocks let each close run even if an earlier one throws:
                    // first the file stream, then the input stream, then the connection.
                    try {
                        fos.close();
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } finally {
                            c.disconnect();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Cleared so onPostExecute skips the listener.
                outputFile = null;
                Log.e(TAG, "Download Error Exception " + e.getMessage());
            }

            return null;
        }
    }

}
