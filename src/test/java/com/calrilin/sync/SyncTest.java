package com.calrilin.sync;

import static com.calrilin.TestApp.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.SyncResult;
import android.os.Bundle;

import com.calrilin.TestApp;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.UpdateHistoryEntity;
import com.calrilin.home.model.RecomendedVideoResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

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

    /** A course's SCORM state whose suspend data lists every lesson as done (no "-1"). */
    private static String coursePool(String suspendData) throws Exception {
        JSONObject course = new JSONObject()
                .put("cmi.suspend_data", new JSONObject().put("value", suspendData))
                .put("cmi.core.total_time", new JSONObject().put("value", "100"))
                .put("cmi.core.session_time", new JSONObject().put("value", "00:01:00"))
                .put("cmi.core.exit", new JSONObject().put("value", ""));
        return new JSONObject().put("organizations", new JSONObject().put("id1", new JSONObject()
                .put("cmi", new JSONObject().put("CreateGlobalProcessAndEquipment", course)))).toString();
    }

    private static void saveCourse(String id, String pool) {
        RecomendedVideoResponse course = new RecomendedVideoResponse();
        course.setId(id);
        course.setSource("SCORM");
        course.setDownloadStatus(4);
        course.setAscomPoolJSON(pool);
        AppDatabase.getAppDatabase().myDownloadsDao().saveDownloadFile(course);
    }

    @Test
    public void theSyncSendsUnsentViewsAndCompletedOfflineCourses() throws Exception {
        TestApp.login("john.doe", "Passw0rd!");
        Account account = AuthenticatorService.getAccount();
        assertTrue(Arrays.asList(AccountManager.get(RuntimeEnvironment.getApplication()).getAccounts()).contains(account));
        assertTrue(ContentResolver.getSyncAutomatically(account, "com.niitcontent.sync"));

        AppDatabase.getAppDatabase().updateHistoryDao().insert(new UpdateHistoryEntity("vid-101", 1_700_000_000_000L, false));
        saveCourse("scorm-401", coursePool("1,2,3"));
        saveCourse("scorm-402", coursePool("1,-1"));

        new SyncAdapter(RuntimeEnvironment.getApplication(), true)
                .onPerformSync(account, new Bundle(), "com.niitcontent.sync", null, new SyncResult());

        TestApp.waitUntil(() -> !server.received("update_history").isEmpty() && !server.received("save_course_progress").isEmpty());
        assertTrue(last("update_history").get("data").getAsString().contains("\"videoID\":\"vid-101\""));
        TestApp.waitUntil(() -> AppDatabase.getAppDatabase().updateHistoryDao().getAllUnSyncedDownloads().isEmpty());
        assertEquals(1, server.received("save_course_progress").size());
        assertEquals("scorm-401", last("save_course_progress").get("mid").getAsString());
        assertTrue(last("save_course_progress").get("progress").getAsString().contains("1,2,3"));
    }
}
