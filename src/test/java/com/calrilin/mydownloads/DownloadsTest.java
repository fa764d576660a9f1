/*
 * Exercises downloads end to end against the StubServer that TestApp.start brings up once per
 * class. Before each test, app data is cleared and free storage is registered. Tests drive the
 * home screen through TestApp helpers, or call DownloadsRepository.downloadMedia directly. They
 * then poll the downloads table through MyDownloadDao until an entry's status reaches 4, and check
 * the files under AppFileManager's downloads path. Menu "104" opens My downloads, where the
 * remaining tests play, delete and open items offline.
 */
package com.calrilin.mydownloads;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.row;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.dao.MyDownloadDao;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * Downloads for offline use: started from a list row, queued one at a time, kept in the downloads
 * table and listed, opened and deleted in My downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private static StubServer server;
    /**
     * Tests read and poll download state straight from the database on the test thread, rather
     * than through the UI.
     */
    private final MyDownloadDao downloads = AppDatabase.getAppDatabase().myDownloadsDao();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
        // 100,000 total blocks with 50,000 free and available leaves room for every download.
        // aDownloadNeedsRoomOnTheDevice re-registers the same directory with zero free blocks.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100_000, 50_000, 50_000);
    }

    /**
     * Expected file locations are built from the same per-id folder the app uses.
     */
    private static String dir(String id) {
        return AppFileManager.getInstance(RuntimeEnvironment.getApplication()).getDownloadsPath(id);
    }

    private void waitUntilDownloaded(String id) throws InterruptedException {
        // Status 4 is the point after which the tests read the saved file path. The second
        // argument 0 is used in every lookup in this class.
        TestApp.waitUntil(() -> downloads.getDownloadStatus(id, 0) == 4);
    }

    private static RecyclerView trending(HomeActivity home) throws InterruptedException {
        TestApp.clickMenu(home, "100", "Trending");
        return listOf(shown(home), R.id.recycler_list, 5);
    }

    @Test
    public void videosDownloadOneAtATimeAndAreKeptForOfflineUse() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        RecyclerView list = trending(home);

        // Two taps in quick succession. The second entry, vid-101, already shows status 3 along
        // with the queued toast, which shows the downloads run one at a time.
        row(list, "Handling Objections").findViewById(R.id.imageDownload).performClick();
        row(list, "Consultative Selling Basics").findViewById(R.id.imageDownload).performClick();
        assertEquals(3, downloads.getDownloadStatus("vid-101", 0));
        assertEquals(home.getString(R.string.added_to_queue), ShadowToast.getTextOfLatestToast());

        // Waits in tap order: first vid-102 (the Handling Objections row), then vid-101.
        waitUntilDownloaded("vid-102");
        waitUntilDownloaded("vid-101");
        RecomendedVideoResponse saved = downloads.getFileById("vid-102", 0);
        assertEquals(dir("vid-102") + File.separator + "handling-objections.mp4", saved.getFilePath());
        // The extracted video must be 256 × 1024 = 262,144 bytes, and the downloaded zip must be
        // gone from the folder.
        assertEquals(256 * 1024, new File(saved.getFilePath()).length());
        assertFalse(new File(dir("vid-102"), "vid-102.zip").exists());
        // The most recent get_password request names vid-101, the second download, so a password
        // is requested for each queued item.
        assertEquals("vid-101", last("get_password").get("vId").getAsString());
    }

    @Test
    public void aDownloadNeedsRoomOnTheDevice() throws Exception {
        // Zero free and available blocks. The 262 KB in the expected message lines up with the
        // 262,144-byte file checked in the first test.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100_000, 0, 0);
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");

        row(trending(home), "Handling Objections").findViewById(R.id.imageDownload).performClick();

        // Status stays 0, so the item never entered the queue.
        assertEquals(0, downloads.getDownloadStatus("vid-102", 0));
        assertEquals("Unable to download package, as 262 KB space is required to download it!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInterruptedDownloadResumesFromThePartOnDisk() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        // The whole zip is fetched from the server first, so that exactly half of it can be
        // written as a partial file.
        String url = System.getProperty("calrilin.base_url") + "files/vid-101.zip";
        byte[] whole;
        try (InputStream in = new URL(url).openStream()) {
            whole = in.readAllBytes();
        }
        // Integer division, so an odd length rounds the partial file down. It sits at the folder
        // and name the download itself uses.
        Files.write(new File(dir("vid-101"), "vid-101.zip").toPath(), Arrays.copyOf(whole, whole.length / 2));
        RecomendedVideoResponse part = new RecomendedVideoResponse();
        part.setId("vid-101");
        part.setSource("video");
        part.setDownloadUrl(url);
        // The existing status-3 row with its URL is what the download picks up and resumes.
        part.setDownloadStatus(3);
        downloads.saveDownloadFile(part);

        // The tap on vid-102's row starts the queue. The test then waits on vid-101, and the full
        // 262,144-byte length shows the partial file was completed to exactly the full size.
        row(trending(home), "Handling Objections").findViewById(R.id.imageDownload).performClick();

        waitUntilDownloaded("vid-101");
        assertEquals(256 * 1024, new File(downloads.getFileById("vid-101", 0).getFilePath()).length());
    }

    @Test
    public void aDownloadCutOffByTheNetworkDoesNotHoldUpTheNext() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        RecomendedVideoResponse lost = new RecomendedVideoResponse();
        lost.setId("vid-lost");
        lost.setSource("video");
        // Port 1 on loopback, so the connection to this URL fails.
        lost.setDownloadUrl("http://127.0.0.1:1/files/vid-lost.zip");
        DownloadsRepository.getInstance().downloadMedia(lost, AppSharedPref.getString(home, "apiToken", ""));
        // Waits for the failed entry to show status 3 before starting a real download.
        TestApp.waitUntil(() -> downloads.getDownloadStatus("vid-lost", 0) == 3);

        row(trending(home), "Handling Objections").findViewById(R.id.imageDownload).performClick();

        // The new download still completes after the failure.
        waitUntilDownloaded("vid-102");
    }

    @Test
    public void myDownloadsOpensAnItemOfflineAndDeletesTheSelected() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(trending(home), "Handling Objections").findViewById(R.id.imageDownload).performClick();
        waitUntilDownloaded("vid-102");

        TestApp.clickMenu(home, "104", null);
        RecyclerView list = listOf(shown(home), R.id.downloadedRecyclerView, 1);
        // Tapping the item opens VideoDetailFragment, whose VideoView must point at the saved
        // local file rather than a server URL.
        list.getChildAt(0).findViewById(R.id.downloadedVideoLayout).performClick();
        VideoDetailFragment viewer = (VideoDetailFragment) shown(home);
        assertEquals(downloads.getFileById("vid-102", 0).getFilePath(), shadowOf((android.widget.VideoView) viewer.getView().findViewById(R.id.videoView)).getVideoPath());

        // Back returns to the list, where the row is selected by checkbox and deleted through the
        // confirm dialog's deleteIt button. Both the table row and the mp4 must then be gone.
        home.onBackPressed();
        list = listOf(shown(home), R.id.downloadedRecyclerView, 1);
        list.getChildAt(0).findViewById(R.id.chkBox).performClick();
        shown(home).getView().findViewById(R.id.deleteImage).performClick();
        TestApp.dialogWith(R.id.deleteIt).findViewById(R.id.deleteIt).performClick();

        assertNull(downloads.getFileById("vid-102", 0));
        assertFalse(new File(dir("vid-102"), "handling-objections.mp4").exists());
    }

    @Test
    public void aDownloadedCourseOpensOfflineOnItsLaunchPage() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        RecomendedVideoResponse course = new RecomendedVideoResponse();
        course.setId("scorm-401");
        course.setTitle("Compliance Essentials");
        course.setSource("SCORM");
        course.setDownloadUrl(System.getProperty("calrilin.base_url") + "files/scorm-401.zip");
        // Started directly through the repository with source "SCORM", so no list row is needed.
        DownloadsRepository.getInstance().downloadMedia(course, AppSharedPref.getString(home, "apiToken", ""));
        waitUntilDownloaded("scorm-401");

        TestApp.clickMenu(home, "104", null);
        listOf(shown(home), R.id.downloadedRecyclerView, 1).getChildAt(0).findViewById(R.id.downloadedVideoLayout).performClick();

        // Opening is asynchronous, so the test polls first for the fragment and then for the
        // WebView's first load.
        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
        WebView web = shown(home).getView().findViewById(R.id.webView);
        TestApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        File html = new File(dir("scorm-401"), "html");
        assertEquals("file://" + new File(html, "dap_launch.html").getPath(), shadowOf(web).getLastLoadedUrl());
        assertTrue(new File(html, "index.html").exists());
        assertTrue(new File(html, "player.zip").exists());
        assertTrue(new File(dir("scorm-401"), "content.zip").exists());
    }

    @Test
    public void aCoursePreparedEarlierOpensOfflineAgain() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        // Builds by hand a folder with an html directory and five empty files. The status-4 row
        // pointing at that folder then opens without any download or server call for the content.
        File folder = new File(dir("scorm-401"));
        assertTrue(new File(folder, "html").mkdir());
        for (String name : new String[]{"content.zip", "imsmanifest.xml", "index.html", "scormdriver.js", "metadata.xml"}) {
            assertTrue(new File(folder, name).createNewFile());
        }
        RecomendedVideoResponse course = new RecomendedVideoResponse();
        course.setId("scorm-401");
        course.setTitle("Compliance Essentials");
        course.setSource("SCORM");
        course.setFilePath(folder.getPath());
        course.setDownloadStatus(4);
        downloads.saveDownloadFile(course);

        TestApp.clickMenu(home, "104", null);
        listOf(shown(home), R.id.downloadedRecyclerView, 1).getChildAt(0).findViewById(R.id.downloadedVideoLayout).performClick();

        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
    }
}
