/*
 * Downloads one URL into dirPath/fileName on a background thread, resuming from the existing
 * file's length with an HTTP Range request. doInBackground runs downloadFile, which streams the
 * body in 1 MB chunks and publishes progress each time the whole percent changes. It returns
 * either the byte count or a negative code, and onPostExecute maps those codes to listener error
 * numbers or reports completion. The connection, streams, byte counter and expected length are
 * instance fields, so the cancel callbacks and progress updates can read or close what the worker
 * thread opened.
 */
package com.calrilin.network.downloads;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ProgressBar;

import com.calrilin.network.listener.DownloadListener;
import com.calrilin.utils.LogManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.SSLException;

public class GetFileAsync extends AsyncTask<String, Integer, Long> {

    private String url;
    private String dirPath;
    private String fileName = "";
    private ProgressBar progressBar;
    private DownloadListener downloadListener;
    /**
     * Expected total size: on resume, the existing file length plus the length the server reports
     * for the remaining range.
     */
    private volatile long contentLength = 0;
    private InputStream inputStream;
    private FileOutputStream fileOutputStream;
    private HttpURLConnection urlConnection;
    /**
     * Bytes written so far. After a failure it is replaced by a negative code, except that a
     * FileNotFoundException after some bytes keeps the count.
     */
    private long downloaded = 0;
    private static final int MB = 1024 * 1024;

    public GetFileAsync(String url, String dirPath, String fileName,
                        DownloadListener downloadListener) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.downloadListener = downloadListener;
    }

    /**
     * download the file from url
     * several checks if they are already exist or not
     * checks file if exist and resume download
     *
     * @param url which goes for download
     * @return Object Long
     */
    private synchronized long downloadFile(String url) {
        File destFile = new File(dirPath + "/" + fileName);
        try {
            urlConnection = (HttpURLConnection) new URL(url)
                    .openConnection();
            // check if exist the resume download from that file
            if (destFile.exists()) {
                // Resume example: a 400-byte file sends Range bytes=400- and counts those 400
                // bytes as both downloaded and part of the total.
                downloaded = destFile.length();
                // it is important to update length if file not finish to download at first time
                contentLength = destFile.length();
                urlConnection.setRequestProperty("Range",
                        "bytes=" + destFile.length() + "-");
                urlConnection.setRequestProperty("Connection", "Close");
            } else {
                destFile.createNewFile();
                // For a new file downloaded is still 0, so this asks for the whole body from byte
                // zero.
                urlConnection.setRequestProperty("Range", "bytes=" + downloaded
                        + "-");
            }
            urlConnection.connect();
            int HttpResponseCode = urlConnection.getResponseCode();
            // HttpURLConnection throws here for error status codes; for example, a 404 surfaces as
            // the FileNotFoundException caught below.
            inputStream = urlConnection.getInputStream();
            fileOutputStream = null;
            // A 200 reply means the range was ignored, so the file is truncated and rewritten from
            // the start. A 206 reply appends to what is already on disk.
            if (HttpResponseCode == HttpURLConnection.HTTP_OK) {
                // The whole body is sent again, so the counts start from zero.
                downloaded = 0;
                contentLength = 0;
                fileOutputStream = new FileOutputStream(destFile);
            } else if (HttpResponseCode == HttpURLConnection.HTTP_PARTIAL) {
                fileOutputStream = new FileOutputStream(destFile,
                        true);
            }
            // Example: resuming a 1000-byte file at 400 bytes, a 206 reply with length 600 makes
            // contentLength 400 + 600 = 1000.
            contentLength += urlConnection.getContentLength();
            Log.d("Content-length", contentLength + "");
            byte buffer[] = new byte[MB];
            int bufferLength = 0;
            int percent, lastPercent = 0;
            // Reading stops at end of stream or once the counted bytes equal the expected total.
            while ((bufferLength = inputStream.read(buffer)) > 0
                    && downloaded != contentLength) {
                // Cancellation is checked once per chunk, so up to 1 MB more is read before
                // stopping. The partial file stays on disk, which a later run resumes from.
                if (isCancelled()) {
                    fileOutputStream.close();
                    inputStream.close();
                    urlConnection.disconnect();
                    Log.d("AsyncTask", "Cancelled");
                    return downloaded;
                } else {
                    downloaded += bufferLength;
                    if (contentLength != 0) {
                        // Example: 250 of 1000 bytes gives 25. Progress is published only when
                        // this whole percent changes, and any value of 100 or more is published
                        // once as 100.
                        percent = (int) ((downloaded * 100) / contentLength);
                        if (percent >= 100) {
                            if (lastPercent != percent) {
                                lastPercent = 100;
                                publishProgress(100);
                            }
                        } else {
                            if (lastPercent != percent) {
                                lastPercent = percent;
                                publishProgress(percent);
                            }
                        }
                    }
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
            }
            fileOutputStream.close();
            inputStream.close();
            urlConnection.disconnect();
        } catch (FileNotFoundException e) {
            // Negative results are codes that onPostExecute translates: -1 and -2 become errors 1
            // and 2, and -8, -9 and -10 become error 4.
            downloaded = downloaded > 0 ? downloaded : -1;
            LogManager.printStackTrace(e);
        } catch (MalformedURLException e) {
            downloaded = -2;
            LogManager.printStackTrace(e);
        } catch (ConnectException e) {
            downloaded = -8;
            LogManager.printStackTrace(e);
        } catch (SSLException e) {
            downloaded = -9;
            LogManager.printStackTrace(e);
        } catch (IOException e) {
            // Reached only for IOExceptions other than the file-not-found, connect and SSL cases,
            // which are subclasses caught above.
            downloaded = -10;
            LogManager.printStackTrace(e);
        } catch (Exception e) {
            downloaded = -2;
            LogManager.printStackTrace(e);
        } finally {
            // Runs on every path, including after the normal close and the early return on cancel,
            // so each stream that was opened gets closed here too.
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                LogManager.printStackTrace(e);
            }
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                LogManager.printStackTrace(e);
            }
            if (urlConnection != null) urlConnection.disconnect();
        }

        return downloaded;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        downloadListener.downloadStarted();
        if (progressBar != null)
            progressBar.setMax(100);
    }

    @Override
    protected Long doInBackground(String... params) {
        // The params are ignored; the URL comes from the constructor.
        return downloadFile(url);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        try {
            LogManager.d("AsyncTask", "Inside onCancelled.");
            // Reports the bytes and the expected total reached so far.
            downloadListener.onDownloadCancel(downloaded, contentLength);
            fileOutputStream.close();
            inputStream.close();
            urlConnection.disconnect();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    @Override
    protected void onPostExecute(Long result) {
        super.onPostExecute(result);
        Log.d("AsyncTask", "Inside post execute");
        try {
            Log.d("BYTES", result + " content-length: " + contentLength);
            if (downloadListener == null) {
                downloadListener.onDownloadError(0);
                return;
            } else if (result == null || result == -1) {
                downloadListener.onDownloadError(1);
                return;
            } else if (result == -2) {
                downloadListener.onDownloadError(2);
                return;
            } else if (result == -8 ||
                    result == -9 || result == -10) {
                // Codes -8, -9 and -10 report error 4.
                downloadListener.onDownloadError(4);
                return;
            }
            // Any non-negative result reaches this call, including a partial count kept after a
            // FileNotFoundException, and is reported together with the current expected total.
            downloadListener.onDownloadComplete(result, contentLength);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            // An exception thrown by any listener call above is turned into error 3.
            downloadListener.onDownloadError(3);
        }

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The listener's percentage is recomputed from the live counters rather than taken from
        // values[0], so it can be ahead of the published value.
        downloadListener.publishProgress((int)((downloaded * 100) / contentLength));
        Log.d("progress", downloaded + " : " + contentLength);
        if (progressBar != null)
            progressBar.setProgress(values[0]);

    }

    @Override
    protected void onCancelled(Long aLong) {
        super.onCancelled();
        try {
            Log.d("AsyncTask", "Inside onCancelled.");
            // The framework calls this overload when the task was cancelled, passing
            // doInBackground's result, which is not used here.
            downloadListener.onDownloadCancel(downloaded, contentLength);
            urlConnection.disconnect();
            fileOutputStream.close();
            inputStream.close();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }
}
