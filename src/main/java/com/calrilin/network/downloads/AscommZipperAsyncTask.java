/*
 * Prepares a downloaded content folder in the background while a non-cancelable progress dialog is
 * shown. onPreExecute tells the listener that work began and replaces any dialog left by an
 * earlier task. doInBackground renames a lone subfolder to html, copies content.zip into the
 * folder, then copies player.zip and dap_launch.html into html. onPostExecute dismisses the dialog
 * and hands the response object back to the listener. The dialog field is static, so all instances
 * share it.
 */
package com.calrilin.network.downloads;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.network.listener.AscomZipperCompleteListener;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;

import java.io.File;

/**
 * An {@link AsyncTask} subclass that prepares a downloaded content folder
 * and copies the bundled player assets into it.
 */

public class AscommZipperAsyncTask extends AsyncTask<String, Integer, Boolean> {
    private Context mContext;
    private AscomZipperCompleteListener mListener;
    private RecomendedVideoResponse recomendedVideoResponse;
    /**
     * Static, so a later task can dismiss a dialog that an earlier task left open.
     */
    private static ProgressDialog progressDialog;

    public AscommZipperAsyncTask(RecomendedVideoResponse recomendedVideoResponse, Context context,
                                 AscomZipperCompleteListener mListener) {
        this.recomendedVideoResponse = recomendedVideoResponse;
        this.mContext = context;
        this.mListener = mListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mListener != null) {
            mListener.onStartCompressProgress();
        }
        try {
            if (mContext != null) {

                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }

                // The message text comes from AppUtils.getStringResource, given the keyed app
                // string and the bundled please_wait resource.
                progressDialog = ProgressDialog.show(mContext, "", AppUtils.getStringResource(
                        DAPApplication.getStringByKey("please_wait"),
                        mContext.getString(R.string.please_wait)), false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Renames a single nested folder to "html" and copies the bundled
     * content and player assets into the content folder
     * @param params
     * @return Boolean
     */
    protected Boolean doInBackground(String... params) {
        boolean check = false;
        File dir = new File(recomendedVideoResponse.getFilePath());
        File to;
        // The rename happens only when the folder holds exactly one entry. With zero or several
        // entries nothing is renamed, but the copies below still run.
        if(dir.isDirectory() && dir.listFiles() != null && dir.listFiles().length == 1){
            for (File file : dir.listFiles()) {
                try {
                    // The target is always filePath/html, so a lone entry of any name becomes
                    // html. A failed rename is only printed.
                    File outputFile = new File(recomendedVideoResponse.getFilePath() + File.separator + "html");
                    boolean b = file.renameTo(outputFile);

                    if (b) System.out.println("Rename succesful");
                    else System.out.println("Rename failed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        dir = new File(recomendedVideoResponse.getFilePath());
        AppFileManager.getInstance(DAPApplication.getInstance()).copyAssets("content.zip", dir.toString());
        // player.zip and dap_launch.html go into the html folder, whose presence depends on the
        // rename above.
        to = new File(recomendedVideoResponse.getFilePath() + File.separator + "html");
        AppFileManager.getInstance(DAPApplication.getInstance()).copyAssets("player.zip", to.toString());
        AppFileManager.getInstance(DAPApplication.getInstance()).copyAssets("dap_launch.html", to.toString());
        // The result is false on every path, and onPostExecute does not read it.
        check = false;
        return check;
    }

    /**
     * After the completion on backgorund task this method take care of the
     * user view
     * @param result
     */
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        // The listener receives the same response object given to the constructor; its file path
        // now points at the prepared folder.
        if (mListener != null) {
            mListener.onCompressDone(recomendedVideoResponse);
        }
    }

}
