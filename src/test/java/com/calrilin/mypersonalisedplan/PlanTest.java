/*
 * Tests the personalised plan screen (menu "112"), how its WebView routes links, calendar
 * reminders, and a course page that hands off to a separate activity. Robolectric's WebView shadow
 * gives direct access to WebViewClient callbacks and JavaScript interfaces, so the tests call them
 * with crafted URLs instead of loading real pages. They then check started intents, server
 * requests through TestApp.last, dialogs and evaluated JavaScript. calendar() registers
 * DeviceCalendar under CalendarContract.AUTHORITY with a list of accounts, so tests can see which
 * calendar an inserted event went to.
 */
package com.calrilin.mypersonalisedplan;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.row;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.journeyinduction.nativerecording.DialogActivity;
import com.calrilin.journeyinduction.JourneyTest;
import com.calrilin.utils.EventFileUploadStatus;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/**
 * My personalised plan (drawer template 112) with its links and calendar reminders, and the
 * LinkedIn course screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    /**
     * Kept so the calendar test can check received requests for get_ics_data.
     */
    private static StubServer server;

    /** The host's part: the device's calendar provider, with its calendar accounts and the events added. */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Must be set before any query. calendar() sets it right after the provider is created.
         */
        List<String> accounts;
        /**
         * A CopyOnWriteArrayList lets the test thread poll and read the list while inserts arrive
         * from another thread, without a ConcurrentModificationException.
         */
        final List<ContentValues> events = new CopyOnWriteArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uses the app's own projection and fills two values per row, an id from 1 upward and
            // the account name. MatrixCursor.addRow throws IllegalArgumentException if the
            // projection has any other number of columns. With accounts [a, b] the rows are (1, a)
            // and (2, b), so choosing b gives CALENDAR_ID 2.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < accounts.size(); i++) {
                cursor.addRow(new Object[]{i + 1, accounts.get(i)});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only inserts into the events table are recorded. The returned id is the event count,
            // so the first event gets id 1, and other URIs get the current count unchanged.
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                events.add(values);
            }
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    private static WebView openPlan(HomeActivity home) {
        TestApp.clickMenu(home, "112", null);
        return shown(home).getView().findViewById(R.id.webView);
    }

    private static DeviceCalendar calendar(String... accounts) {
        // Both calendar permissions are granted before the provider is registered, so the app's
        // calendar access is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        DeviceCalendar calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        calendar.accounts = Arrays.asList(accounts);
        return calendar;
    }

    @Test
    public void thePlanOpensFromTheDrawerAndItsLinksGoByKind() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        String token = AppSharedPref.getString(home, "apiToken", "");
        String plan = System.getProperty("calrilin.base_url") + "files/plan.html";
        WebView web = openPlan(home);
        assertTrue(shown(home) instanceof MyPersonalisedPlanHome);
        assertEquals("My personalised plan", ((TextView) home.findViewById(R.id.tvTitle)).getText().toString());
        // Only the prefix is checked, since the userDt value that follows varies from run to run.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(plan + "?view=plan&mToken=" + token + "&userDt="));

        WebViewClient links = shadowOf(web).getWebViewClient();
        // A host other than the plan's opens the system browser with ACTION_VIEW and the same URL.
        links.shouldOverrideUrlLoading(web, "https://meetings.webex.example/j/42");
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://meetings.webex.example/j/42", browser.getDataString());

        // A plan URL with an activity parameter opens the detail activity, with the token appended
        // in the url_path extra.
        links.shouldOverrideUrlLoading(web, plan + "?activity=a-7");
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(MyPersonalisedPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(plan + "?activity=a-7&mToken=" + token, detail.getStringExtra("url_path"));

        // type=sumtotal fetches content info for the v parameter and shows VideoDetailFragment.
        links.shouldOverrideUrlLoading(web, plan + "?type=sumtotal&v=scorm-402");
        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
        assertEquals("scorm-402", last("get_content_info").get("mid").getAsString());
    }

    @Test
    public void aPlanDetailPageOpensTheSalesCoachingUploadAndIsToldWhenItIsDone() throws Exception {
        HomeActivity home = JourneyTest.journeyHome(103);
        String plan = System.getProperty("calrilin.base_url") + "files/plan.html";
        WebView list = openPlan(home);
        shadowOf(list).getWebViewClient().shouldOverrideUrlLoading(list, plan + "?activity=ssc-2");
        // Robolectric records started activities without launching them, so the detail page is
        // built from the recorded intent.
        MyPersonalisedPlanDetailActivity page = Robolectric.buildActivity(MyPersonalisedPlanDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals(plan + "?activity=ssc-2&mToken=" + AppSharedPref.getString(home, "apiToken", ""), shadowOf(web).getLastLoadedUrl());
        TestApp.waitUntil(() -> page.findViewById(R.id.llMetcoinParent).getVisibility() == View.VISIBLE);

        // A gpsAction link opens a dialog. Its ll2 option starts DialogActivity for a result, with
        // ssc_token taken from the URL, open_for 2 and is_from_gallery true.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, plan + "?gpsAction=ssc-token-9");
        TestApp.dialogWith(R.id.ll2).findViewById(R.id.ll2).performClick();
        Intent hook = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(DialogActivity.class.getName(), hook.getComponent().getClassName());
        assertEquals("ssc-token-9", hook.getStringExtra("ssc_token"));
        assertEquals(2, hook.getIntExtra("open_for", 0));
        assertTrue(hook.getBooleanExtra("is_from_gallery", false));

        // What the upload service announces once the recording is uploaded.
        ShareExpertiseEntity uploaded = new ShareExpertiseEntity();
        // recordVideoFor matches the open_for value of 2 sent above, and the page reacts by
        // evaluating saveReloadForm('true').
        uploaded.setRecordVideoFor(2);
        EventBus.getDefault().post(new EventFileUploadStatus(uploaded, "1"));
        assertEquals("saveReloadForm('true')", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void aPlanActivityGoesIntoTheCalendarTheUserChooses() throws Exception {
        DeviceCalendar calendar = calendar("john.doe@example.test", "john.work@example.test");
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        WebView web = openPlan(home);

        ((MyPersonalisedPlanHome.WebViewJavaScriptInterface) shadowOf(web).getJavascriptInterface("icsNativeMethodHandler"))
                .postMessage("https://plans.example/ics?activities_id=vilt-502&plan=p-9");
        TestApp.waitUntil(() -> !server.received("get_ics_data").isEmpty());
        assertEquals("vilt-502", last("get_ics_data").get("activities_id").getAsString());
        assertEquals("p-9", last("get_ics_data").get("plan").getAsString());
        assertEquals("mpp_today", last("get_ics_data").get("clicked_from").getAsString());

        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.llAccountParent) != null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The RecyclerView is found as the grandparent of the first titleDialog view, which relies
        // on each row nesting that view exactly one level deep.
        RecyclerView accounts = (RecyclerView) chooser.findViewById(R.id.titleDialog).getParent().getParent();
        // Child 1 is the second account. Choosing it closes the chooser and inserts the event with
        // CALENDAR_ID 2.
        View work = accounts.getChildAt(1).findViewById(R.id.titleDialog);
        assertEquals("john.work@example.test", ((TextView) work).getText().toString());
        work.performClick();

        assertFalse(chooser.isShowing());
        TestApp.waitUntil(() -> !calendar.events.isEmpty());
        assertEquals("Kick-off Webinar", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals(2L, (long) calendar.events.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
    }

    @Test
    public void withOneCalendarAnIcsLinkAddsItsEventWithoutAsking() throws Exception {
        DeviceCalendar calendar = calendar("john.doe@example.test");
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        WebView web = openPlan(home);

        // With a single account there is no chooser, and the event goes to id 1. The videoId
        // parameter is forwarded to get_ics_data.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://plans.example/ics_file?videoId=vilt-501");
        TestApp.waitUntil(() -> !calendar.events.isEmpty());
        assertEquals("vilt-501", last("get_ics_data").get("videoId").getAsString());
        assertEquals("Live Coaching Session", calendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        assertEquals(1L, (long) calendar.events.get(0).getAsLong(CalendarContract.Events.CALENDAR_ID));
    }

    @Test
    public void anIcsLinkWithoutAVideoLeavesNoWaitDialogOpen() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        WebView web = openPlan(home);

        // With no videoId, the most recent dialog must already be closed by the time the call
        // returns.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://plans.example/ics_file");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLinkedInCourseOpensWithTheCapturedCookiesAndTheMetcoins() throws Exception {
        // Storage permission is granted up front for the PDF download later in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = JourneyTest.journeyHome(101);
        TestApp.clickMenu(home, "100", "Mis cursos asignados");
        row(listOf(shown(home), R.id.recycler_list, 4), "Compliance Essentials").findViewById(R.id.tv_header).performClick();
        WebView course = shown(home).getView().findViewById(R.id.webView);
        WebViewClient page = shadowOf(course).getWebViewClient();
        // The cookie is set before onPageFinished, so it is present when the page finishes. The
        // test later expects it on the launch URL as well, a different address.
        CookieManager.getInstance().setCookie(shadowOf(course).getLastLoadedUrl(), "lms_session=s-401");
        page.onPageFinished(course, shadowOf(course).getLastLoadedUrl());
        String aicc = "https://www.linkedin.com/learning/aicc/launch?course=negotiation";
        // Loading the aicc launch resource is what makes the home screen start the next activity.
        page.onLoadResource(course, aicc);

        Intent intent = shadowOf(home).getNextStartedActivity();
        LinkedInActivity linkedIn = Robolectric.buildActivity(LinkedInActivity.class, intent).setup().get();
        WebView web = linkedIn.findViewById(R.id.webView);
        assertEquals(aicc, shadowOf(web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(aicc).contains("lms_session=s-401"));
        TestApp.waitUntil(() -> linkedIn.findViewById(R.id.llMetcoinParent).getVisibility() == View.VISIBLE);
        assertEquals("ana.lopez", last("get_user_metcoins").get("username").getAsString());

        // The download listener receives a PDF URL. The viewer intent is started later, so the
        // test polls and stores it in a one-element array, which the lambda can assign to.
        shadowOf(web).getDownloadListener().onDownloadStart(System.getProperty("calrilin.base_url") + "files/product-guide.pdf",
                "Mozilla/5.0", "", "application/pdf", 0);
        Intent[] opened = new Intent[1];
        TestApp.waitUntil(() -> (opened[0] = shadowOf(linkedIn).getNextStartedActivity()) != null);
        assertEquals("application/pdf", opened[0].getType());

        // Back finishes the activity. Handing RESULT_OK to the home screen must leave the static
        // flag on VideoDetailFragment false.
        linkedIn.onBackPressed();
        assertTrue(linkedIn.isFinishing());
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertFalse(VideoDetailFragment.isLinkedInLoaded);
    }
}
