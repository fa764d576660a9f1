/*
 * Drives the app's item viewers end to end under Robolectric against a stub server: each test logs
 * in, opens a content list row or a menu entry, acts in the viewer and then checks the requests
 * the server received, the URL loaded in the web view or the activity that was started. The server
 * starts once for the whole class, while app data is cleared before every test. Loading and
 * network calls are asynchronous, so assertions are preceded by waitUntil polling.
 */
package com.calrilin.video;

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
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.CalendarContract;
import android.webkit.CookieManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.customview.FabView;
import com.calrilin.customview.PDFViewerActivity;
import com.calrilin.database.AppDatabase;
import com.calrilin.home.CertificateViewerActivity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.notes.NoteFragment;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.AppUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The item viewers opened from a content list row, and what they send.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    /**
     * Opens the Trending menu entry and returns its list, passing 5 to listOf as the row count;
     * both video-playing tests start from this list.
     */
    private static RecyclerView trending(HomeActivity home) throws InterruptedException {
        TestApp.clickMenu(home, "100", "Trending");
        return listOf(shown(home), R.id.recycler_list, 5);
    }

    /**
     * Fills in and submits an open rating dialog; the stars are set before the click because the
     * click submits.
     */
    private static void rate(Dialog dialog, float stars) {
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.btn_sub_rating).performClick();
    }

    @Test
    public void aVideoPlaysInItsPlayerAndIsRecordedInHistory() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(trending(home), "Handling Objections").findViewById(R.id.tv_header).performClick();

        VideoPlayerFragment player = (VideoPlayerFragment) shown(home);
        // Opening the video records it in history; the request's data field is a JSON string, so
        // the match looks for the encoded videoID text.
        TestApp.waitUntil(() -> server.received("update_history").stream()
                .anyMatch(history -> history.get("data").getAsString().contains("\"videoID\":\"vid-102\"")));
        WebView web = player.getView().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("files/handling-objections.mp4"));

        // imgPre steps to the previous item, which the player loads into the same web view.
        player.getView().findViewById(R.id.imgPre).performClick();
        TestApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl().endsWith("files/consultative-selling.mp4"));
    }

    @Test
    public void aDocumentOpensInTheItemViewerWithTheFloatingMenu() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        TestApp.clickMenu(home, "100", "Know your product");
        row(listOf(shown(home), R.id.recycler_list, 1), "Product Guide 2024").findViewById(R.id.tv_header).performClick();

        VideoDetailFragment viewer = (VideoDetailFragment) shown(home);
        WebView web = viewer.getView().findViewById(R.id.webView);
        // The page loads asynchronously, so the last URL stays null until loading starts.
        TestApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("product-guide.pdf"));
        // The floating menu belongs to the home activity, not the fragment, so it is looked up
        // there.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fabView).getVisibility());
    }

    @Test
    public void theFloatingMenuRatesTheItem() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        TestApp.clickMenu(home, "100", "Know your product");
        row(listOf(shown(home), R.id.recycler_list, 1), "Product Guide 2024").findViewById(R.id.tv_header).performClick();
        shown(home);

        FabView fab = home.findViewById(R.id.fabView);
        // The floating menu's rating icon opens a dialog with the same rating bar the list rows
        // use.
        fab.findViewById(R.id.ivRating).performClick();
        rate(TestApp.dialogWith(R.id.ratingBar), 4);

        TestApp.waitUntil(() -> !server.received("post_rating").isEmpty());
        // The rating travels as a float rendered as text, hence 4.0 for four stars; the id is the
        // document's, pdf-301.
        assertEquals("pdf-301", last("post_rating").get("videoID").getAsString());
        assertEquals("4.0", last("post_rating").get("rating").getAsString());
    }

    @Test
    public void anOfflineRatingFromTheFloatingMenuClosesItsProgressDialog() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        TestApp.clickMenu(home, "100", "Know your product");
        row(listOf(shown(home), R.id.recycler_list, 1), "Product Guide 2024").findViewById(R.id.tv_header).performClick();
        shown(home);
        // Connectivity is removed only after the viewer is shown, so just the rating submission
        // runs offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        home.findViewById(R.id.fabView).findViewById(R.id.ivRating).performClick();
        rate(TestApp.dialogWith(R.id.ratingBar), 4);

        // No progress dialog may be left showing once the offline submit has returned.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void aRowIsRatedFromTheList() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        RecyclerView list = listOf(shown(home), R.id.recycler_list, 3);

        row(list, "Handling Objections").findViewById(R.id.imgRating).performClick();
        rate(TestApp.dialogWith(R.id.ratingBar), 5);

        // Waits for the vid-102 rating in particular rather than for any rating request.
        TestApp.waitUntil(() -> server.received("post_rating").stream().anyMatch(r -> r.get("videoID").getAsString().equals("vid-102")));
        assertEquals("vid-102", last("post_rating").get("videoID").getAsString());
    }

    @Test
    public void aRatingSubmittedOfflineClosesTheWaitDialog() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(listOf(shown(home), R.id.recycler_list, 3), "Handling Objections").findViewById(R.id.imgRating).performClick();
        Dialog dialog = TestApp.dialogWith(R.id.ratingBar);

        // The dialog is opened while online and the network removed just before submitting, so the
        // offline path of the submit itself is what gets checked.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        rate(dialog, 5);

        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    @Test
    public void aNoteIsAddedAndListed() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(listOf(shown(home), R.id.recycler_list, 3), "Handling Objections").findViewById(R.id.imgNotes).performClick();

        NoteFragment notes = (NoteFragment) shown(home);
        ((TextView) notes.getView().findViewById(R.id.et_notes)).setText("Ask open questions");
        notes.getView().findViewById(R.id.sendBtn).performClick();

        TestApp.waitUntil(() -> !server.received("post_notes").isEmpty());
        assertEquals("Ask open questions", last("post_notes").get("note").getAsString());
        // After sending, the same fragment's notes list is expected to show the single new note.
        listOf(notes, R.id.rvNotes, 1);
    }

    @Test
    public void aCompletedCourseGivesItsCertificate() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(listOf(shown(home), R.id.recycler_list, 3), "Compliance Essentials").findViewById(R.id.imgDownloadCertificate).performClick();

        // A one-element array holds the intent because the lambda can only capture effectively
        // final locals and cannot assign one.
        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CertificateViewerActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("extra_url").endsWith(".png"));

        // Storage permission is granted before the viewer is built so its download action is
        // allowed to write.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertificateViewerActivity viewer = Robolectric.buildActivity(CertificateViewerActivity.class, next[0]).setup().get();
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.action_download));
        // The saved name joins the course title and the user's name, with spaces turned into
        // underscores.
        File saved = new File(AppFileManager.getInstance(viewer).getCertificatesPath(), "Compliance_Essentials_-_John_Doe.jpg");
        // Saving is asynchronous; a non-empty file shows it finished.
        TestApp.waitUntil(() -> saved.length() > 0);
    }

    @Test
    public void enrollingInALiveSessionAddsItToTheCalendar() throws Exception {
        // Calendar permissions are granted before login so enrolling can write the event.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        row(listOf(shown(home), R.id.recycler_list, 3), "Kick-off Webinar").findViewById(R.id.btnJoinSession).performClick();

        // Enrolling sends the registration and fetches the session's calendar data; the event
        // insert is awaited separately.
        TestApp.waitUntil(() -> !server.received("get_ics_data").isEmpty());
        assertEquals("vilt_register", last("save_user_vilt_registration").get("action_type").getAsString());
        ShadowContentResolver calendar = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Only inserts into the events table count; other inserts into the resolver are skipped by
        // the filter.
        TestApp.waitUntil(() -> calendar.getInsertStatements().stream().anyMatch(i -> i.getUri().equals(CalendarContract.Events.CONTENT_URI)));
        assertEquals("Kick-off Webinar", calendar.getInsertStatements().stream().filter(i -> i.getUri().equals(CalendarContract.Events.CONTENT_URI))
                .findFirst().get().getContentValues().getAsString(CalendarContract.Events.TITLE));
    }

    @Test
    public void aDownloadedVideoPlaysFromItsFile() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "handling-objections.mp4");
        // Three placeholder bytes are enough, since only the path handed to the video view is
        // checked.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // A download record for vid-102 with status 4 and this file's path makes the player use
        // the local file instead of the network address.
        RecomendedVideoResponse download = new RecomendedVideoResponse();
        download.setId("vid-102");
        download.setDownloadStatus(4);
        download.setFilePath(file.getPath());
        AppDatabase.getAppDatabase().myDownloadsDao().saveDownloadFile(download);

        row(trending(home), "Handling Objections").findViewById(R.id.tv_header).performClick();

        MyVideoView video = ((VideoPlayerFragment) shown(home)).getView().findViewById(R.id.videoView);
        // The local path goes to the native video view, not to the web view.
        assertEquals(file.getPath(), shadowOf(video).getVideoPath());
    }

    @Test
    public void leavingADocumentCourseReportsItsCompletion() throws Exception {
        // Uses a second account whose menu lists assigned courses.
        HomeActivity home = TestApp.openHome("ana.lopez", "Ana#2024");
        TestApp.clickMenu(home, "100", "Mis cursos asignados");
        row(listOf(shown(home), R.id.recycler_list, 4), "Compliance Essentials").findViewById(R.id.tv_header).performClick();
        VideoDetailFragment viewer = (VideoDetailFragment) shown(home);
        WebView web = viewer.getView().findViewById(R.id.webView);
        TestApp.waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);

        // The course page says what it holds, keeps its state and has its session cookie.
        VideoDetailFragment.getCourseContent();
        // The fragment asked the page for its content type through JavaScript; answering with the
        // JSON-quoted string Document, the form evaluateJavascript hands back, marks the course as
        // a document.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"Document\"");
        CookieManager.getInstance().setCookie(shadowOf(web).getLastLoadedUrl(), "session=ana");
        // Leaving the viewer makes it read the course state from the page's localStorage before
        // reporting.
        home.onBackPressed();
        assertEquals("localStorage.getItem('api_scormpool');", shadowOf(web).getLastEvaluatedJavascript());
        // The callback value is a JSON string literal wrapping the stored JSON; the report must
        // carry it unwrapped.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"lesson\\\":\\\"done\\\"}\"");

        // Waits for the viewer to close before reading the completion report.
        TestApp.waitUntil(() -> !(shown(home) instanceof VideoDetailFragment));
        assertEquals("scorm-401", last("course_pdf_complete").get("mid").getAsString());
        assertEquals("{\"lesson\":\"done\"}", last("course_pdf_complete").get("api_scormpool").getAsString());
    }

    @Test
    public void aDocumentLinkedInAPageDownloadsAndOpensInAnotherApp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        TestApp.clickMenu(home, "100", "Know your product");
        row(listOf(shown(home), R.id.recycler_list, 1), "Product Guide 2024").findViewById(R.id.tv_header).performClick();
        WebView web = shown(home).getView().findViewById(R.id.webView);

        // Simulates the page starting a download of the PDF from the stub server's base URL, with
        // an empty content disposition and zero length.
        shadowOf(web).getDownloadListener().onDownloadStart(System.getProperty("calrilin.base_url") + "files/product-guide.pdf",
                "Mozilla/5.0", "", "application/pdf", 0);

        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, next[0].getAction());
        assertEquals("application/pdf", next[0].getType());
        // The file is handed to the other app through a content URI rather than a file path.
        assertTrue(next[0].getData().toString().startsWith("content://"));
    }

    @Test
    public void thePdfViewerShowsTheFileInItsPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Any activity can start the viewer; the intent it started is replayed into a real
        // PDFViewerActivity.
        AppUtils.openPDFViewerActivity("/sdcard/DAP/pdf/guide.pdf", caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();

        // The viewer loads the bundled pdf.js page, with the file path URL-encoded into its file
        // parameter and the zoom set to page width.
        assertEquals("file:///android_asset/pdfjs-1/web/viewer.html?file=%2Fsdcard%2FDAP%2Fpdf%2Fguide.pdf#zoom=page-width",
                shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
