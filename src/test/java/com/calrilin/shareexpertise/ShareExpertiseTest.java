/*
 * Covers the shared-videos list reached from the side menu, sharing one of the user's own uploads,
 * recording and uploading a new video through UploadService, and downloading a shared video to
 * play it. Before each test, app data is cleared, storage and camera permissions are granted, and
 * the files directory is given free space. The upload tests build and bind the service themselves,
 * take the intent the app tried to start, and deliver it with startCommand. Results are read from
 * the server's recorded requests, the uploaded file and the Room database.
 */
package com.calrilin.shareexpertise;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.services.UploadService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Random;

import stubserver.StubServer;

/**
 * Share expertise: the list of shared videos, recording one and its upload in packets, sharing
 * one's own upload, and playing a downloaded one.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExpertiseTest {
    private static StubServer server;
    /**
     * The Robolectric application, used here for permissions, storage stats and service binding.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
        // Granting both permissions up front lets recording and downloading run without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // ShadowStatFs reports 100,000 blocks for the files directory, 50,000 of them free and
        // available, so free-space checks there find room.
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 50_000, 50_000);
    }

    private static RecyclerView shareList(HomeActivity home) throws InterruptedException {
        // Menu entry "102" opens the list, which is expected to hold four rows.
        TestApp.clickMenu(home, "102", null);
        return listOf(shown(home), R.id.SharedVideoView, 4);
    }

    private static View row(RecyclerView list, String title) {
        // Only rows currently attached as children are searched, and the match is on the exact
        // videoName text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(((TextView) list.getChildAt(i).findViewById(R.id.videoName)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Failing with the title makes a missing row show which one was wanted.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void theListShowsTheSharedVideosAndTheUsersOwnToShare() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        RecyclerView list = shareList(home);

        // Two rows are expected without the share action and one with it.
        assertEquals(View.GONE, row(list, "My Best Closing Tip").findViewById(R.id.shareVideo).getVisibility());
        assertEquals(View.GONE, row(list, "Role-play: First Meeting").findViewById(R.id.shareVideo).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Pricing Questions Drill").findViewById(R.id.shareVideo).getVisibility());
    }

    @Test
    public void anOwnUploadIsSharedWithEveryone() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(shareList(home), "Discount Requests Drill").findViewById(R.id.shareVideo).performClick();
        // The confirmation dialog is found by its deleteIt view, which here confirms the share.
        TestApp.dialogWith(R.id.deleteIt).findViewById(R.id.deleteIt).performClick();

        TestApp.waitUntil(() -> !server.received("share_expertise").isEmpty());
        // The share request names the upload by its mid, se-904.
        assertEquals("se-904", last("share_expertise").get("mid").getAsString());
        TestApp.waitUntil(() -> {
            ShareExpertiseEntity upload = AppDatabase.getAppDatabase().getUploadMediaDao().getFileById("se-904");
            // The local record keeps isShared as text, so the wait compares against the string
            // "true".
            return upload != null && "true".equals(upload.getIsShared());
        });
        // After the local record changes, the row no longer offers the share action.
        assertEquals(View.GONE, row(listOf(shown(home), R.id.SharedVideoView, 4), "Discount Requests Drill").findViewById(R.id.shareVideo).getVisibility());
    }

    /** Records into the file the app hands the camera, captions it and submits; returns the upload's start. */
    private static Intent recordAndSubmit(HomeActivity home, byte[] recording) throws Exception {
        shareList(home);
        shown(home).getView().findViewById(R.id.fabIcon).performClick();
        TestApp.record(home, recording);

        ShareExpertiseFragment share = (ShareExpertiseFragment) shown(home);
        ((TextView) share.getView().findViewById(R.id.addCaption)).setText("Handling a price objection");
        ((TextView) share.getView().findViewById(R.id.addTags)).setText("pricing");
        // Submits the captioned video, then confirms in the dialog found by its deleteIt view.
        share.getView().findViewById(R.id.submit_video).performClick();
        TestApp.dialogWith(R.id.deleteIt).findViewById(R.id.deleteIt).performClick();

        shown(home);
        // getNextStartedService returns the intent passed to startService without running the
        // service, so each test decides when UploadService handles it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    private ServiceController<UploadService> uploadService() {
        // The created service's binder is registered for its component, so when the app binds to
        // UploadService it reaches the same instance the test later starts.
        ServiceController<UploadService> uploads = Robolectric.buildService(UploadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class), uploads.get().onBind(null));
        return uploads;
    }

    @Test
    public void aRecordedVideoIsCaptionedAndUploadedInPackets() throws Exception {
        TestApp.installCamera();
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        ServiceController<UploadService> uploads = uploadService();

        // The camera records 1.2 MB into the file the app handed it.
        byte[] recording = new byte[1_200_000];
        // A fixed seed of 7 gives the same bytes on every run, and random content makes the
        // byte-for-byte check below able to catch misordered packets, which a zero-filled file
        // would hide.
        new Random(7).nextBytes(recording);
        // Delivering the captured intent runs the upload with start id 1.
        uploads.withIntent(recordAndSubmit(home, recording)).startCommand(0, 1);
        // The share_exp queue entry exists right after the start and must clear within 20 s.
        assertTrue(home.isMediaUploadingInQueue("share_exp", 1));
        TestApp.waitUntil(() -> !home.isMediaUploadingInQueue("share_exp", 1), 20_000);

        assertEquals("Handling a price objection", last("post_expertise").get("tit").getAsString());
        assertEquals("pricing", last("post_expertise").get("tags").getAsString());
        // The 1,200,000 recorded bytes must arrive in exactly three upload_expert_videos requests.
        assertEquals(3, server.received("upload_expert_videos").size());
        String channel = last("upload_expert_videos").get("channelId").getAsString();
        // The file is fetched back from the server by the channelId of the last packet and
        // compared with what was recorded.
        try (InputStream in = new URL(System.getProperty("calrilin.base_url") + "files/uploads/" + channel + ".mp4").openStream()) {
            assertArrayEquals(recording, in.readAllBytes());
        }
        assertTrue(AppDatabase.getAppDatabase().getUploadMediaDao().isMediaInQueue(2, 1).isEmpty());
    }

    @Test
    public void aLongRecordingThatCannotBeCompressedFreesTheUploadSlot() throws Exception {
        TestApp.installCamera();
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        ServiceController<UploadService> uploads = uploadService();

        // Over the 20 MB at which uploads are compressed, and not a video the device can read.
        Intent start = recordAndSubmit(home, new byte[21_000_000]);
        // The entity the app put into the intent's "video" extra gives the path of the recorded
        // file.
        ShareExpertiseEntity video = start.getParcelableExtra("video");
        // The metadata retriever throws for that path, so reading the recording as a video fails.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.getFilePath()), new IllegalArgumentException("not a video"));
        uploads.withIntent(start).startCommand(0, 1);

        // The queue slot must still be freed, and post_expertise is never sent.
        TestApp.waitUntil(() -> !home.isMediaUploadingInQueue("share_exp", 1));
        assertTrue(server.received("post_expertise").isEmpty());
    }

    @Test
    public void aSharedVideoDownloadsAndPlaysOffline() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(shareList(home), "My Best Closing Tip").findViewById(R.id.downloadedVideoLayout).performClick();
        // Waits until the download row for se-901 reaches status 4.
        TestApp.waitUntil(() -> AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus("se-901", 1) == 4);

        // Tapping the same layout again, now that the video is downloaded, opens the player.
        row(listOf(shown(home), R.id.SharedVideoView, 4), "My Best Closing Tip").findViewById(R.id.downloadedVideoLayout).performClick();
        shown(home);
        // The player is a dialog fragment, so it is searched for among Home's fragments rather
        // than taken as the shown screen.
        VideoPlayerFragmentDialog player = (VideoPlayerFragmentDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoPlayerFragmentDialog).findFirst().orElse(null);
        assertTrue(player != null && player.isVisible());
        // The downloaded record must point at a non-empty file path.
        assertFalse(AppDatabase.getAppDatabase().myDownloadsDao().getFileById("se-901", 1).getFilePath().isEmpty());
    }
}
