/*
 * Tests RewardWorkWebViewActivity as reached from the journey page. openFromJourney clicks the
 * footer, hands a link to the journey WebView's client and builds the page activity from the
 * intent Home started. One test records a roleplay through DialogActivity, runs UploadService by
 * hand and waits for the page's JavaScript callback. The other answers the page's file chooser and
 * then starts a PDF download.
 */
package com.calrilin.journeyinduction;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.home.HomeActivity;
import com.calrilin.journeyinduction.nativerecording.DialogActivity;
import com.calrilin.services.UploadService;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Random;

/**
 * The journey's web pages (RewardWorkWebViewActivity): tokens and metcoins, the recording hook,
 * the page's callback after the upload, its file chooser and document downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardWorkTest {
    private static final String JOURNEY = "https://learning-uat.example/courses/MVI/";
    /**
     * Robolectric gives each test a fresh application, so this field is taken per instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    /** Opens this link of the journey, as the journey web app sends it, and the page it leads to. */
    private static RewardWorkWebViewActivity openFromJourney(HomeActivity home, String link) {
        home.findViewById(R.id.ivLocation).performClick();
        WebView journey = shown(home).getView().findViewById(R.id.webView);
        // The journey's client turns the link into a started activity rather than loading it in
        // place.
        shadowOf(journey).getWebViewClient().shouldOverrideUrlLoading(journey, link);
        // The intent is read from Home's shadow and used to build the page, so the page gets
        // exactly the extras Home set.
        return Robolectric.buildActivity(RewardWorkWebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aRoleplayRecordedFromTheJourneysPageIsUploadedAndHandedBackToThePage() throws Exception {
        // A camera must be present for the capture button to record.
        TestApp.installCamera();
        HomeActivity home = JourneyTest.journeyHome(103);
        ServiceController<UploadService> uploads = Robolectric.buildService(UploadService.class).create();
        // The service is created but not started; binding the UploadService component returns this
        // instance's binder, so the app talks to the controlled service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class), uploads.get().onBind(null));
        RewardWorkWebViewActivity page = openFromJourney(home, JOURNEY + "roleplay/task.php?map_id=m-3");
        WebView web = page.findViewById(R.id.webView);
        assertEquals(JOURNEY + "roleplay/task.php?map_id=m-3&mToken=" + AppSharedPref.getString(app, "apiToken", "")
                + "&viexToken=" + AppUtils.getVassToken(app), shadowOf(web).getLastLoadedUrl());
        // The page fetches the metcoin count on its own, so the test waits for it before checking
        // the request.
        TestApp.waitUntil(() -> page.findViewById(R.id.llMetcoinParent).getVisibility() == View.VISIBLE);
        assertEquals("ana.lopez", last("get_user_metcoins").get("username").getAsString());

        // rp_title is URL-encoded here; the decoded text "First meeting" later becomes the tit
        // field of post_expertise.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, JOURNEY + "record_local.php?rp_title=First%20meeting");
        TestApp.dialogWith(R.id.ll1).findViewById(R.id.ll1).performClick();
        // The option in the dialog starts DialogActivity for a result, which is why the intent
        // comes from the for-result queue.
        Intent hook = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(DialogActivity.class.getName(), hook.getComponent().getClassName());
        DialogActivity screen = Robolectric.buildActivity(DialogActivity.class, hook).setup().get();
        screen.findViewById(R.id.capture).performClick();
        // 600,000 bytes from a Random seeded with 5, so every run records the same content.
        byte[] recording = new byte[600_000];
        new Random(5).nextBytes(recording);
        TestApp.record(screen, recording);
        screen.findViewById(R.id.submit_video).performClick();
        // Confirming the submit dialog is what starts the upload service.
        TestApp.dialogWith(R.id.deleteIt).findViewById(R.id.deleteIt).performClick();
        // The started service intent is replayed on the controller by hand, with flags 0 and start
        // id 1, because Robolectric does not run it.
        uploads.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);

        // String.valueOf keeps the check from failing on null before any script has run; the
        // upload may take up to 30,000 ms.
        TestApp.waitUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("recordedVideoAppend"), 30_000);
        assertEquals("First meeting", last("post_expertise").get("tit").getAsString());
        assertEquals("roleplay", last("post_expertise").get("source").getAsString());
        // The map_id of the page link, m-3, is sent as mapId, and source is roleplay.
        assertEquals("m-3", last("post_expertise").get("mapId").getAsString());
        // The page is called back with the channel id returned by upload_expert_videos and the
        // user name.
        assertEquals("recordedVideoAppend('" + last("upload_expert_videos").get("channelId").getAsString() + "','ana.lopez')",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void aPagesFileChooserGetsThePickedFileAndItsDocumentsOpenInAnotherApp() throws Exception {
        // Granting storage permission up front lets the download proceed without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = JourneyTest.journeyHome(103);
        RewardWorkWebViewActivity page = openFromJourney(home, JOURNEY + "coaching/evidence.php");
        WebView web = page.findViewById(R.id.webView);

        // One-slot array so the callback lambda can hand its result back.
        Uri[][] picked = new Uri[1][];
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, files -> picked[0] = files, null);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri evidence = Uri.parse("content://media/external/file/77");
        // Delivering RESULT_OK to the chooser intent passes the picked URI to the page's callback.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(evidence));
        assertArrayEquals(new Uri[]{evidence}, picked[0]);

        // The download URL points at the server's files, content length is 0 and the content
        // disposition is empty.
        shadowOf(web).getDownloadListener().onDownloadStart(System.getProperty("calrilin.base_url") + "files/product-guide.pdf",
                "Mozilla/5.0", "", "application/pdf", 0);
        Intent[] opened = new Intent[1];
        // Polls because the downloaded file opens in another app only after it has been fetched.
        TestApp.waitUntil(() -> (opened[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
    }
}
