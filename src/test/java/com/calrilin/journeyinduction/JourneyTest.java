/*
 * Drives the journey screens of Home under Robolectric, against a stub server started once per
 * class, and clears stored data before each test. journeyHome logs a journey user in, exchanges
 * the stored API token for a second token, waits until that token is stored and only then starts
 * Home, so every screen it opens sees both tokens. The tests then act on whatever fragment
 * shown(home) returns. They check the URLs and JavaScript handed to WebView shadows, the request
 * bodies the server recorded through last(...), and which fragment or activity comes next.
 */
package com.calrilin.journeyinduction;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.home.HomeActivity;
import com.calrilin.journeyinduction.dialogs.WantChallengeDialog;
import com.calrilin.journeyinduction.qrcodereader.BarcodeScannerFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;

import nl.dionsegijn.konfetti.KonfettiView;
import stubserver.StubServer;

/**
 * The journey screens of a journey user (ana.lopez): the journey web app, the QR scanner and the
 * leaderboard.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {
    /**
     * Base URL of the journey web app; expected URLs are built by appending to it, so the order of
     * the appended query parameters matters.
     */
    private static final String JOURNEY = "https://learning-uat.example/courses/MVI/";
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // TestApp.start returns the server, which is kept so tests can count or read the requests
        // it received.
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        // Login state, tokens and preferences would otherwise carry over from one test to the
        // next.
        TestApp.clearData();
    }

    /** Logs ana.lopez in with her journey token, as LoginActivity does, and opens Home for this caller type. */
    public static HomeActivity journeyHome(int callerType) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        TestApp.login("ana.lopez", "Ana#2024");
        // Exchanges the API token that login stored for the second token, which getVassToken later
        // returns.
        LoginRepository.getInstance().getViexToken(AppSharedPref.getString(app, "apiToken", ""));
        // Polls because the second token is not yet stored when the exchange call returns; Home
        // started earlier would see an empty token.
        TestApp.waitUntil(() -> !AppUtils.getVassToken(app).isEmpty());
        // setup runs the activity through create, start and resume; the caller type reaches Home
        // as the caller_type extra.
        return TestApp.started(Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("caller_type", callerType)).setup().get());
    }

    @Test
    public void theJourneyOpensFromTheFooterWithTheTokensAndItsLinksOpenContentAndPages() throws Exception {
        HomeActivity home = journeyHome(103);
        String token = AppSharedPref.getString(home, "apiToken", "");
        // The footer's location icon replaces Home's content with the journey fragment.
        home.findViewById(R.id.ivLocation).performClick();
        JourneyHomeFragment journey = (JourneyHomeFragment) shown(home);
        WebView web = journey.getView().findViewById(R.id.webView);
        // The first load carries the API token as mToken, while the second token is written into
        // the page's localStorage by the evaluated script.
        assertEquals(JOURNEY + "?mToken=" + token, shadowOf(web).getLastLoadedUrl());
        assertEquals("localStorage.setItem('viexToken','" + AppUtils.getVassToken(home) + "');", shadowOf(web).getLastEvaluatedJavascript());

        // Taking the client from the shadow lets the test feed links exactly as the web app would
        // navigate to them.
        WebViewClient links = shadowOf(web).getWebViewClient();
        links.shouldOverrideUrlLoading(web, JOURNEY + "step.php?id=7");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(RewardWorkWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The link's own query is kept and both tokens follow with &, e.g. step.php?id=7 becomes
        // step.php?id=7&mToken=<apiToken>&viexToken=<second token>.
        assertEquals(JOURNEY + "step.php?id=7&mToken=" + token + "&viexToken=" + AppUtils.getVassToken(home), page.getStringExtra("url_path"));

        // A map.php link with type=sumtotal is opened as content inside Home rather than in a new
        // page; its v value is the content id.
        String course = JOURNEY + "map.php?type=sumtotal&v=scorm-401";
        links.shouldOverrideUrlLoading(web, course);
        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
        // The v value scorm-401 from the link is sent as mid in the get_content_info request.
        assertEquals("scorm-401", last("get_content_info").get("mid").getAsString());
        WebView viewer = shown(home).getView().findViewById(R.id.webView);
        // The content viewer loads the same link, with only &token= and the API token appended.
        assertEquals(course + "&token=" + token, shadowOf(viewer).getLastLoadedUrl());

        home.onBackPressed();
        // Back press asks the viewer to run JavaScript first; the test completes that callback
        // with null itself, and only then does Home go back.
        shadowOf(viewer).getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        assertTrue(shown(home) instanceof JourneyHomeFragment);
        // After returning, Home tells the journey page about the back step by evaluating
        // backClickM.
        assertEquals("javascript:backClickM();", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void aDirectJourneyIsHomesFirstScreen() throws Exception {
        TestApp.login("ana.lopez", "Ana#2024");
        // Set before Home is built, so Home reads it during its own startup.
        AppSharedPref.setString(RuntimeEnvironment.getApplication(), "pref_direct_journey", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("caller_type", 102)).setup().get();
        // The app_navigation request marks that Home has finished its startup calls.
        TestApp.waitUntil(() -> !server.received("app_navigation").isEmpty());

        assertTrue(shown(home) instanceof JourneyHomeFragment);
        // With no back stack entry the journey fragment is the root screen, not a screen pushed on
        // top of another.
        assertEquals(0, home.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.llFooter).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ivQRCode).getVisibility());
    }

    @Test
    public void aScannedQrCodeOpensItsCourse() throws Exception {
        HomeActivity home = journeyHome(103);
        home.findViewById(R.id.ivQRCode).performClick();
        BarcodeScannerFragment scanner = (BarcodeScannerFragment) shown(home);
        // The scanner hides Home's toolbar while it is shown.
        assertEquals(View.GONE, home.findViewById(R.id.toolbar).getVisibility());

        // The host's part: the camera frame, here a QR code image made and decoded by zxing.
        BitMatrix code = new QRCodeWriter().encode("pdf-301", BarcodeFormat.QR_CODE, 240, 240);
        // Turns the matrix into ARGB pixels row by row: index i maps to x = i % 240 and y = i /
        // 240, e.g. i = 241 gives (1, 1); set modules become opaque black.
        int[] pixels = new int[240 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = code.get(i % 240, i / 240) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // Decoding with the scanner library's default decoder yields the same kind of Result a
        // camera frame would give.
        Result decoded = new DefaultDecoderFactory().createDecoder(new HashMap<>()).decode(new RGBLuminanceSource(240, 240, pixels));
        DecoratedBarcodeView camera = scanner.getView().findViewById(R.id.zxing_barcode_scanner);
        // Reads the view's field named resultHandler by reflection; posting zxing_decode_succeeded
        // to it delivers the result along the same path the decoder thread uses.
        Handler decoderResults = ReflectionHelpers.getField(camera.getBarcodeView(), "resultHandler");
        Message.obtain(decoderResults, com.google.zxing.client.android.R.id.zxing_decode_succeeded, new BarcodeResult(decoded, null)).sendToTarget();

        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
        // The scanned text pdf-301 is used as the content id of the course that opens, and the
        // toolbar comes back.
        assertEquals("pdf-301", last("get_content_info").get("mid").getAsString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void theMetcoinCountOpensTheLeaderboardAndAchievements() throws Exception {
        HomeActivity home = journeyHome(103);
        View metcoins = home.findViewById(R.id.llMetcoinParent);
        // The count appears only after the get_user_metcoins reply arrives, so the test waits for
        // it before clicking.
        TestApp.waitUntil(() -> metcoins.getVisibility() == View.VISIBLE);
        assertEquals("ana.lopez", last("get_user_metcoins").get("username").getAsString());
        metcoins.performClick();

        // Building the leaderboard from the intent Home started keeps whatever extras Home passed.
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewPager pager = board.findViewById(R.id.viewpagerhome);
        assertTrue(board.findViewById(R.id.tvLeaderBoard).isSelected());
        RecyclerView leaders = board.findViewById(R.id.recyclerLeaderBoard);
        // RecyclerView creates rows only during layout; exact 1080 by 4000 bounds leave room for
        // all ten rows, and a shorter height would bind fewer children.
        leaders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        leaders.layout(0, 0, 1080, 4000);
        assertEquals(10, leaders.getChildCount());
        assertEquals("0", ((TextView) leaders.getChildAt(0).findViewById(R.id.tvCount)).getText().toString());

        board.findViewById(R.id.tvAchievements).performClick();
        // The achievements tab moves the pager to page 1 and takes the selected state.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(board.findViewById(R.id.tvAchievements).isSelected());
        // The achievements page is found among the board's fragments by type, since the pager owns
        // it.
        View achievements = board.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof AchievementFragment).findFirst().get().getView();
        achievements.findViewById(R.id.btnRedeem).performClick();
        // Redeeming starts the confetti animation and opens a dialog.
        assertTrue(((KonfettiView) achievements.findViewById(R.id.viewKonfetti)).isActive());
        Dialog abandon = ShadowDialog.getLatestDialog();
        abandon.findViewById(R.id.tvYes).performClick();
        // Confirming the first dialog closes it and opens a WantChallengeDialog, which its own yes
        // button closes.
        assertFalse(abandon.isShowing());
        Dialog want = ShadowDialog.getLatestDialog();
        assertTrue(want instanceof WantChallengeDialog && want.isShowing());
        want.findViewById(R.id.tvYes).performClick();
        assertFalse(want.isShowing());
    }
}
