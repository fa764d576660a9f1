/*
 * Tests DialogActivity started directly with the extras a page's hook would send. open copies the
 * given extras onto an explicit intent for that activity. The first test records, confirms, runs
 * the bound UploadService by hand, waits for Home's queue to clear and reads the uploaded file
 * back from the server to compare every byte. The second feeds gallery results and checks that
 * only an audio file is taken.
 */
package com.calrilin.journeyinduction.nativerecording;

import static com.calrilin.TestApp.last;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calrilin.R;
import com.calrilin.TestApp;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import stubserver.StubServer;

/**
 * The recording screen that a web page's hook opens by its intent: record or pick a file, title it
 * and hand it to Home's upload service.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    private static DialogActivity open(HomeActivity home, Intent extras) {
        // Only the extras of the given intent are copied; its action and component are ignored.
        return Robolectric.buildActivity(DialogActivity.class, new Intent(home, DialogActivity.class).putExtras(extras)).setup().get();
    }

    @Test
    public void aRecordingForAPlanTaskIsTitledAndUploaded() throws Exception {
        TestApp.installCamera();
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        ServiceController<UploadService> uploads = Robolectric.buildService(UploadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class), uploads.get().onBind(null));
        // These extras become the request fields checked below: extra_title to tit, source_type to
        // source and m_id to mapId.
        DialogActivity screen = open(home, new Intent().putExtra("source_type", "pyp").putExtra("open_for", 2)
                .putExtra("m_id", "task-7").putExtra("extra_title", "Week 1 pitch"));

        screen.findViewById(R.id.capture).performClick();
        // 700,000 bytes from a Random seeded with 3, a fixed recording compared byte for byte
        // after upload.
        byte[] recording = new byte[700_000];
        new Random(3).nextBytes(recording);
        TestApp.record(screen, recording);
        screen.findViewById(R.id.submit_video).performClick();
        TestApp.dialogWith(R.id.deleteIt).findViewById(R.id.deleteIt).performClick();
        // The screen finishes right after confirming; the upload itself runs in the service.
        assertTrue(screen.isFinishing());

        uploads.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        // Waits up to 20,000 ms until Home no longer reports an upload queued under "others" with
        // 2, the same value as open_for.
        TestApp.waitUntil(() -> !home.isMediaUploadingInQueue("others", 2), 20_000);
        assertEquals("Week 1 pitch", last("post_expertise").get("tit").getAsString());
        assertEquals("pyp", last("post_expertise").get("source").getAsString());
        assertEquals("task-7", last("post_expertise").get("mapId").getAsString());
        String channel = last("upload_expert_videos").get("channelId").getAsString();
        // The server serves each upload at files/uploads/<channelId>.mp4, so reading it back
        // proves the whole recording arrived unchanged.
        try (InputStream in = new URL(System.getProperty("calrilin.base_url") + "files/uploads/" + channel + ".mp4").openStream()) {
            assertArrayEquals(recording, in.readAllBytes());
        }
    }

    @Test
    public void onlyAnAudioFileIsTakenWhenAudioIsAsked() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        DialogActivity screen = open(home, new Intent().putExtra("source_type", "pyp").putExtra("open_for", 2)
                .putExtra("is_from_gallery", true).putExtra("is_audio", true));
        // The two files differ in their extension; their small contents matter only in that they
        // are not empty.
        File notes = new File(app.getFilesDir(), "notes.txt");
        File talk = new File(app.getFilesDir(), "talk.mp3");
        Files.write(notes.toPath(), new byte[]{1});
        Files.write(talk.toPath(), new byte[]{1, 2, 3});

        screen.findViewById(R.id.llGallery).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same chooser intent is answered twice, once with each file.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        assertEquals(screen.getString(R.string.please_select_an_audio_file), ShadowToast.getTextOfLatestToast());
        // A rejected file shows a toast and leaves the audio icon hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.imgAudioFile).getVisibility());

        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(talk)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgAudioFile).getVisibility());
        // An accepted audio file shows the audio icon and the select_audio label.
        assertEquals(screen.getString(R.string.select_audio), ((TextView) screen.findViewById(R.id.tvGallerySelection)).getText().toString());
    }
}
