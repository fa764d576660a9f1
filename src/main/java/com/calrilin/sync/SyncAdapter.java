/*
 * Runs the background sync pass: onPerformSync first pushes locally recorded history entries to
 * the server, then uploads progress for downloaded SCORM courses whose stored pool JSON counts as
 * completed. getUpdateHistoryList turns history rows from MyHistoryRepository into request
 * objects. They are sent only when there is at least one row and a logged-in user with a non-empty
 * user name, and both branches then ask ContentResolver to cancel sync for the authority. The
 * SCORM step runs whatever the history step did, and each step catches and logs its own
 * exceptions, so a failure in one does not skip the other. Both uploads read the API token from
 * shared preferences under "apiToken", defaulting to an empty string.
 */
package com.calrilin.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.util.Log;

import com.calrilin.database.entities.LoginEntity;
import com.calrilin.database.entities.UpdateHistoryEntity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.login.LoginRepository;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.myhistory.model.UpdateHistoryRequest;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ScormJsonParser;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.repository.CourseProgressRepository;

import java.util.ArrayList;
import java.util.List;

public class SyncAdapter extends AbstractThreadedSyncAdapter {
    /**
     * Kept from the constructor and used only to read the API token from shared preferences during
     * a sync pass.
     */
    private Context mContext;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        mContext = context;
    }

    /**
     * Copies each entity's id and launched timestamp into a request, keeping input order. A null
     * or empty input gives an empty list, and an exception part way through returns the entries
     * built so far, so the result is never null.
     */
    private List<UpdateHistoryRequest> getUpdateHistoryList(List<UpdateHistoryEntity> list) {
        List<UpdateHistoryRequest> updateHistoryRequestArrayList = new ArrayList<>();
        try {
            if (null != list && !list.isEmpty()) {
                for (UpdateHistoryEntity entity : list) {
                    updateHistoryRequestArrayList.add(new UpdateHistoryRequest(entity.getId(), entity.getLaunchedTimeStamp()));
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return updateHistoryRequestArrayList;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras,
                              String authority, ContentProviderClient provider, SyncResult syncResult) {
        Log.d("DAP Sync", "onPerformSync");
        List<UpdateHistoryEntity> allunsyncedData = MyHistoryRepository.getInstance().getAllUnSyncData();
        LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
        List<UpdateHistoryRequest> unSynList = getUpdateHistoryList(allunsyncedData);
        // All conditions must hold: for example, three unsynced rows with no logged-in user means
        // nothing is sent in this pass.
        if (unSynList != null && !unSynList.isEmpty() && loginEntity != null && loginEntity.getUserName() != null && !loginEntity.getUserName().isEmpty()) {
            try {
                // Exceptions from the upload are logged and swallowed, and the finally block still
                // issues the cancel.
                MyHistoryRepository.getInstance().updateHistoryOnServer(AppSharedPref.getString(mContext, "apiToken", ""),
                        "update_history", loginEntity.getUserName(), unSynList, true);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            } finally {
                try {
                    // The authority literal must match CONTENT_AUTHORITY in SyncUtils, or the
                    // cancel targets a different authority than the one the account was registered
                    // with.
                    ContentResolver.cancelSync(AuthenticatorService.getAccount(), "com.niitcontent.sync");
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        } else {
            try {
                // Same cancel as the upload branch, so the cancel is issued on every path through
                // the history step.
                ContentResolver.cancelSync(AuthenticatorService.getAccount(), "com.niitcontent.sync");
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        // The try wraps the whole loop, so an exception on one response stops the remaining
        // responses for this pass.
        try {
            List<RecomendedVideoResponse> allUnsyncedScormJson = DownloadsRepository.getInstance().getAllUnsyncedScormJson();
            Log.d("DAP Sync", "SCORm pool list");
            if (allUnsyncedScormJson != null && !allUnsyncedScormJson.isEmpty()) {
                Log.d("DAP Sync", "SCORm pool if block");
                for (RecomendedVideoResponse videoResponse : allUnsyncedScormJson) {
                    // A response is sent only if its pool JSON is non-empty and ScormJsonParser
                    // reports the course completed; the rest are skipped without logging.
                    if (videoResponse.getAscomPoolJSON() != null && !videoResponse.getAscomPoolJSON().isEmpty() && ScormJsonParser.isCoursesCompleted(videoResponse.getAscomPoolJSON()))
                        CourseProgressRepository.getInstance().saveCourseProgress(AppSharedPref.getString(mContext, "apiToken", ""),
                                videoResponse.getId(), videoResponse.getAscomPoolJSON());
                }
            }
        } catch (Exception e) {
            Log.d("DAP Sync", "SCORm pool catch block");
            LogManager.printStackTrace(e);
        }
    }
}
