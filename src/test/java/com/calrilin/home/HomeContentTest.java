/*
 * Checks the screens that Home's drawer opens by driving them as a user would under Robolectric,
 * then reading both the views and the requests the server received. Each test signs in through
 * TestApp.openHome and picks a menu entry by its template code and, where needed, a sub-menu
 * title. It then finds rows by title and checks which fragment is shown, what a list holds, or
 * which request fields were sent. The server starts once for the class while app data is cleared
 * before each test, so request checks read bodies on a route through last().
 */
package com.calrilin.home;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.row;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.aboutus.AboutUsFragment;
import com.calrilin.application.DAPApplication;
import com.calrilin.audio.AudioFragment;
import com.calrilin.audio.MediaPlayerService;
import com.calrilin.database.AppDatabase;
import com.calrilin.dialog.WelcomeDialog;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.myhistory.MyHistory;
import com.calrilin.myhistory.model.UpdateHistoryRequest;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.sales.SalesFragment;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;
import com.calrilin.video.VideoPlayerFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The content screens Home opens from its drawer: lists, watch later, history, sales, about, and
 * the welcome sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {
    /**
     * Started once for the class in startServer and reused by every test.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    private static String title(RecyclerView list, int row) {
        // getChildAt indexes the views the RecyclerView has laid out, not adapter positions, so
        // row works only for rows currently on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_header)).getText().toString();
    }

    @Test
    public void theStartScreenListsTheUsersAssignedCourses() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");

        RecyclerView list = listOf(shown(home), R.id.recycler_list, 3);
        // The request type shows which list the screen asked for; the sub-menu test below expects
        // TRN instead.
        assertEquals("FRC", last("get_data").get("type").getAsString());
        assertEquals("Compliance Essentials", title(list, 0));
    }

    @Test
    public void aSubMenuOpensItsList() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");

        TestApp.clickMenu(home, "100", "Trending");
        RecyclerView list = listOf(shown(home), R.id.recycler_list, 5);
        assertEquals("TRN", last("get_data").get("type").getAsString());
        assertEquals("Trending", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aBookmarkedRowAppearsInWatchLater() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        RecyclerView list = listOf(shown(home), R.id.recycler_list, 3);

        // The bookmark icon on the first row sends update_watch_later, and the flag arrives as the
        // string true, so it is read with getAsString.
        list.getChildAt(0).findViewById(R.id.ivWatchLater).performClick();
        TestApp.waitUntil(() -> !server.received("update_watch_later").isEmpty());
        assertEquals("true", last("update_watch_later").get("isWL").getAsString());

        // The watch-later entry must then list the bookmarked course as its first row.
        TestApp.clickMenu(home, "106", null);
        RecyclerView later = listOf(shown(home), R.id.recycler_list, 1);
        assertEquals("Compliance Essentials", title(later, 0));
    }

    @Test
    public void historyListsViewedItemsAndClearsThemAfterConfirming() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        int[] saved = new int[1];
        // Records a viewed item by calling the history repository directly with the api token
        // stored at sign-in, so the history screen has something to list.
        MyHistoryRepository.getInstance().updateHistoryOnServer(AppSharedPref.getString(DAPApplication.getInstance(), "apiToken", ""),
                "update_history", "john.doe", Collections.singletonList(new UpdateHistoryRequest("vid-101", 1700000000L)), false)
                .observeForever(r -> saved[0] = r.status);
        TestApp.waitUntil(() -> saved[0] == 0 && !server.received("update_history").isEmpty());

        TestApp.clickMenu(home, "105", null);
        MyHistory history = (MyHistory) shown(home);
        RecyclerView list = history.getView().findViewById(R.id.rvNotification);
        // The history list fills after the screen opens, so it is polled for items before Clear
        // All is used.
        TestApp.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        history.getView().findViewById(R.id.clear_all_ll).performClick();
        // Clear All asks for confirmation first, and deleteIt in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteIt).performClick();

        // Both the empty_history request and an empty adapter are required, so the history must be
        // cleared on screen as well as on the server.
        TestApp.waitUntil(() -> !server.received("empty_history").isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRowOpensTheViewerOfItsSource() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        TestApp.clickMenu(home, "100", "Trending");
        RecyclerView list = listOf(shown(home), R.id.recycler_list, 5);

        MediaPlayerService player = Robolectric.buildService(MediaPlayerService.class).create().get();
        // Robolectric does not start real services, so a created MediaPlayerService is registered
        // by component name, and the app's bindService call receives its binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(home, MediaPlayerService.class), player.onBind(new Intent(home, MediaPlayerService.class)));
        tapRow(list, "Weekly Market Insights");
        assertTrue(shown(home) instanceof AudioFragment);
        // The audio screen is popped so that the list is back on screen for the second row.
        home.getSupportFragmentManager().popBackStackImmediate();

        tapRow(listOf(shown(home), R.id.recycler_list, 5), "Handling Objections");
        assertTrue(shown(home) instanceof VideoPlayerFragment);
    }

    @Test
    public void aScormCourseOpensInTheItemViewer() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        RecyclerView list = listOf(shown(home), R.id.recycler_list, 3);

        tapRow(list, "Compliance Essentials");

        // The detail screen appears after the click has returned, so it is awaited rather than
        // checked at once.
        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
    }

    @Test
    public void anUnpackedDownloadedCourseOpensOfflineFromTheList() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        // Lays out a downloaded, unpacked course at the path AppFileManager gives for its id: an
        // html folder with its launch page, plus package files beside it, all created empty.
        File dir = new File(AppFileManager.getInstance(home).getDownloadsPath("scorm-401"));
        File html = new File(dir, "html");
        html.mkdirs();
        new File(html, "dap_launch.html").createNewFile();
        for (String name : new String[]{"content.zip", "imsmanifest.xml", "adlcp_rootv1p2.xsd", "ims_xml.xsd", "imscp_rootv1p1p2.xsd"}) {
            new File(dir, name).createNewFile();
        }
        RecomendedVideoResponse course = new RecomendedVideoResponse();
        course.setId("scorm-401");
        course.setSource("SCORM");
        course.setFilePath(dir.getPath());
        // Saved with status 4 and the folder path, so tapping the row finds the local copy instead
        // of fetching the course.
        course.setDownloadStatus(4);
        AppDatabase.getAppDatabase().myDownloadsDao().saveDownloadFile(course);

        tapRow(listOf(shown(home), R.id.recycler_list, 3), "Compliance Essentials");

        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
        WebView web = shown(home).getView().findViewById(R.id.webView);
        TestApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The web view must load the local launch page as a file URL built from that folder.
        assertEquals("file://" + new File(html, "dap_launch.html").getPath(), shadowOf(web).getLastLoadedUrl());
    }

    private static void tapRow(RecyclerView list, String title) {
        // Taps a row's title, which opens the item itself; the chat layout on the same row opens
        // its group instead.
        row(list, title).findViewById(R.id.tv_header).performClick();
    }

    @Test
    public void salesCategoriesOpenTheirCourses() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");

        TestApp.clickMenu(home, "103", null);
        SalesFragment sales = (SalesFragment) shown(home);
        RecyclerView categories = listOf(sales, R.id.recycler_list, 2);
        // Clicking the first of the two categories opens its course list, and that request must
        // name category c-11.
        categories.getChildAt(0).findViewById(R.id.parent).performClick();

        listOf(shown(home), R.id.recycler_list, 3);
        assertEquals("c-11", last("courses_list_by_category").get("category_id").getAsString());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");

        TestApp.clickMenu(home, "108", null);

        AboutUsFragment about = (AboutUsFragment) shown(home);
        // The text includes its label, so the whole string is compared.
        assertEquals("Version: 1.9", ((TextView) about.getView().findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aNewUserSeesTheWelcomeSheetUntilContinuing() throws Exception {
        TestApp.openHome("ana.lopez", "Ana#2024");

        // get() throws if no WelcomeDialog was shown, which fails the test.
        WelcomeDialog sheet = (WelcomeDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof WelcomeDialog).findFirst().get();
        sheet.findViewById(R.id.btn_continue).performClick();

        TestApp.waitUntil(() -> !sheet.isShowing());
        // Continuing stores 1 under pref_show_welcome_screen and tells the server which user has
        // seen the sheet.
        assertEquals("1", AppSharedPref.getString(DAPApplication.getInstance(), "pref_show_welcome_screen", ""));
        assertEquals("ana.lopez", last("update_welcome_screen").get("username").getAsString());
    }
}
