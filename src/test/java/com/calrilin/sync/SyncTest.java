/*
 * Checks the sync account and adapter. After login, Home must have registered an account with
 * automatic sync on; a stored unsent view and an offline-completed course are then sent when
 * onPerformSync runs, and the sent views are marked synced. The course progress comes from the
 * launch page's localStorage, answered through Robolectric's WebView shadow. A second test calls
 * the history repository with a read taken before a newer view was stored and expects that newer
 * view to stay unsynced.
 */
package com.calrilin.sync;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.dao.UpdateHistoryDao;
import com.calrilin.database.entities.UpdateHistoryEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.myhistory.model.UpdateHistoryRequest;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The background sync: the account the app registers at start, and the adapter's run as the
 * system's sync manager makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    /** The pool the offline launch page keeps once Compliance Essentials has run (as headless Chromium left it). */
    private static final String POOL = "{\"organizations\":{\"id1\":{\"cmi\":{\"CreateGlobalProcessAndEquipment\":"
            + "{\"cmi.core.lesson_status\":{\"value\":\"completed\"},\"cmi.suspend_data\":{\"value\":\"1,1,1\"}}}}}}";

    @Test
    public void theSyncSendsUnsentViewsAndCompletedOfflineCourses() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        // The account must be among those AccountManager knows and must sync automatically for the
        // adapter's authority.
        Account account = AuthenticatorService.getAccount();
        assertTrue(Arrays.asList(AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts()).contains(account));
        assertTrue(ContentResolver.getSyncAutomatically(account, "com.niitcontent.sync"));

        // A stored view that getAllUnSyncedDownloads returns until it has been sent.
        AppDatabase.getAppDatabase().updateHistoryDao().insert(new UpdateHistoryEntity("vid-101", 1_700_000_000_000L, false));
        RecomendedVideoResponse course = new RecomendedVideoResponse();
        course.setId("scorm-401");
        course.setSource("SCORM");
        course.setDownloadUrl(System.getProperty("calrilin.base_url") + "files/scorm-401.zip");
        // Downloads the course with the stored apiToken, then waits for its download row to reach
        // status 4.
        DownloadsRepository.getInstance().downloadMedia(course, AppSharedPref.getString(home, "apiToken", ""));
        TestApp.waitUntil(() -> AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus("scorm-401", 0) == 4);

        // Offline, the course opens from My downloads, its page completes it, and the learner leaves.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Offline from here until the pool has been answered, so the course runs from the
        // downloaded copy.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Menu "104" lists the single download, and tapping it opens the course.
        TestApp.clickMenu(home, "104", null);
        listOf(shown(home), R.id.downloadedRecyclerView, 1).getChildAt(0).findViewById(R.id.downloadedVideoLayout).performClick();
        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
        WebView web = shown(home).getView().findViewById(R.id.webView);
        // Waits until the WebView has been asked to load a URL.
        TestApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        home.onBackPressed();
        // The pending script callback is answered with "null", the JSON text for no value.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        // The script now waiting reads api_scormpool; JSONObject.quote is needed because
        // evaluateJavascript hands back a JSON-encoded result, so a string arrives wrapped in
        // quotes.
        assertEquals("localStorage.getItem('api_scormpool');", shadowOf(web).getLastEvaluatedJavascript());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(POOL));
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // Runs the adapter directly, as the sync manager would, with empty extras, no provider
        // client and a fresh SyncResult.
        new SyncAdapter(RuntimeEnvironment.getApplication(), true)
                .onPerformSync(account, new Bundle(), "com.niitcontent.sync", null, new SyncResult());

        TestApp.waitUntil(() -> !server.received("update_history").isEmpty() && !server.received("save_course_progress").isEmpty());
        // The history data is a JSON string that must include the stored view vid-101.
        assertTrue(last("update_history").get("data").getAsString().contains("\"videoID\":\"vid-101\""));
        // Once sent, the view leaves the unsynced set.
        TestApp.waitUntil(() -> AppDatabase.getAppDatabase().updateHistoryDao().getAllUnSyncedDownloads().isEmpty());
        // Exactly one progress save is expected, for scorm-401, carrying the pool unchanged.
        assertEquals(1, server.received("save_course_progress").size());
        assertEquals("scorm-401", last("save_course_progress").get("mid").getAsString());
        assertEquals(POOL, last("save_course_progress").get("progress").getAsString());
    }

    @Test
    public void aViewStoredWhileTheSyncIsSendingStaysForTheNextSync() throws Exception {
        TestApp.login("john.doe", "Passw0rd!");
        UpdateHistoryDao history = AppDatabase.getAppDatabase().updateHistoryDao();
        history.insert(new UpdateHistoryEntity("vid-101", 1_700_000_000_000L, false));
        // The request lists only vid-101, the state read before vid-102 is stored 60,000 ms later.
        List<UpdateHistoryRequest> read = Collections.singletonList(new UpdateHistoryRequest("vid-101", 1_700_000_000_000L));
        history.insert(new UpdateHistoryEntity("vid-102", 1_700_000_060_000L, false));

        MyHistoryRepository.getInstance().updateHistoryOnServer(AppSharedPref.getString(RuntimeEnvironment.getApplication(), "apiToken", ""),
                "update_history", "john.doe", read, true);

        // Only what was sent gets marked, so vid-102 remains the single unsynced view for the next
        // run.
        TestApp.waitUntil(() -> history.getAllUnSyncedDownloads().size() == 1);
        assertEquals("vid-102", history.getAllUnSyncedDownloads().get(0).getId());
    }
}
