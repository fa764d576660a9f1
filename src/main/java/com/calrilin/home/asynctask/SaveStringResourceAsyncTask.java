/*
 * Saves a list of string resource models on a background thread while a wait dialog is shown, then
 * tells a listener the save is done. AsyncTask runs the steps in order: onPreExecute shows the
 * dialog on the UI thread, doInBackground hands the list to the application's saveStringResource,
 * and onPostExecute hides the dialog and fires onSaveComplete. A null context skips both the
 * dialog and its hiding, and a null listener skips the callback.
 */
package com.calrilin.home.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.interfaces.OnStringResCompleteListener;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.ProgressUtils;

import java.util.List;

public class SaveStringResourceAsyncTask extends AsyncTask<Void,Void,Void>{

    private List<StringResourceModel> mStringList ;
    private Context mContext;
    private OnStringResCompleteListener mListener ;

    public SaveStringResourceAsyncTask(Context context,List<StringResourceModel> list,OnStringResCompleteListener listener) {
        mStringList = list ;
        mContext = context ;
        mListener = listener ;
    }

    @Override
    protected void onPreExecute() {
        // The dialog text comes from AppUtils.getStringResource, given the value stored under the
        // please_wait key and the bundled please_wait string.
        if(mContext != null)ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"),mContext.getString(R.string.please_wait)));
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The list is passed on as given, so a null or empty list reaches saveStringResource
        // unchecked.
        DAPApplication.getInstance().saveStringResource(mStringList);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if(mContext != null) ProgressUtils.hideProgressDialog(mContext);
        // The dialog is hidden before the callback runs, so the listener never sees it still on
        // screen.
        if(mListener != null) mListener.onSaveComplete();
        super.onPostExecute(aVoid);
    }
}
