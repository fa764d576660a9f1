/*
 * Builds a changed copy of the seed data before starting the server: course search is switched off
 * on the start screen, and twelve copies of the first item are appended so that a search for
 * "drill" spans two pages. Each test logs in, waits for Home to store the course-search flag,
 * opens search through the options menu and types into the search box. Assertions read the lists
 * the fragment shows and the request bodies the server received, such as keyword, searchType and
 * page. The tests cover suggestions after three letters, the no-results text, scope choice,
 * paging, and losing the network during paging or rating.
 */
package com.calrilin.search;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.home.HomeActivity;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Search, opened from Home's search action, against a catalogue with twelve more resources than
 * the seed so that results come in two pages, and a start screen that turns course search off.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Reads seed.json relative to the working directory as UTF-8 and parses it into a mutable
        // Gson tree.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // With is_access_course_search false the app is expected to store search_by_course as
        // false, which openSearch waits for.
        seed.getAsJsonObject("startScreen").addProperty("is_access_course_search", false);
        JsonArray items = seed.getAsJsonArray("items");
        for (int i = 1; i <= 12; i++) {
            // deepCopy keeps the edits below off items[0] itself; without it, the same object
            // would be changed and appended twelve times, ending with the last id and title.
            JsonObject drill = items.get(0).getAsJsonObject().deepCopy();
            // Ids drill-1 to drill-12 with titles "Objection drill 1" to "Objection drill 12" give
            // twelve extra hits for "drill".
            drill.addProperty("_id", "drill-" + i);
            drill.addProperty("title", "Objection drill " + i);
            items.add(drill);
        }
        // The server is started from this temp file, so the seed file on disk stays unchanged.
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        server = TestApp.start(file);
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    private static SearchFragment openSearch() throws InterruptedException {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        // Waiting for the stored flag keeps the search screen from reading the default true before
        // the start screen's answer has been saved.
        TestApp.waitUntil(() -> !AppSharedPref.getBoolean(home, "search_by_course", true));
        // Selects the search action through onOptionsItemSelected with a RoboMenuItem, so no
        // toolbar menu has to be laid out.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        return (SearchFragment) shown(home);
    }

    private static void search(SearchFragment search, String text) {
        EditText box = search.getView().findViewById(R.id.searchEditText);
        box.setText(text);
        // Sending IME_ACTION_SEARCH after setting the text acts like the keyboard's search key;
        // this, not the text change, submits the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Whether suggestions were asked for this term (an earlier test's typing may reach the server late). */
    private static boolean suggested(String term) {
        // Every recorded body is scanned, not just the last, so later requests for other terms
        // cannot hide a match.
        return server.received("auto_suggest_list").stream().anyMatch(body -> term.equals(body.get("term").getAsString()));
    }

    private static View firstRow(RecyclerView list) {
        // Child 0 is the top row currently attached to the RecyclerView, which is the first item
        // only while the list sits at its start.
        return list.getChildAt(0);
    }

    @Test
    public void threeLettersBringSuggestionsAndAPickedOneIsSearched() throws Exception {
        SearchFragment search = openSearch();
        EditText box = search.getView().findViewById(R.id.searchEditText);

        box.setText("Ha");
        // With two letters, the main looper is advanced 1.5 s of virtual time so any delayed
        // request would be posted, then the thread sleeps 300 ms of real time so a request made on
        // a background thread would reach the server before the assertion that none was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Thread.sleep(300);
        assertFalse(suggested("Ha"));

        box.setText("Han");
        // A third letter is expected to bring a suggestion request carrying the whole term.
        TestApp.waitUntil(() -> suggested("Han"));
        RecyclerView suggestions = listOf(search, R.id.recycler, 1);
        assertEquals("Handling Objections", ((TextView) firstRow(suggestions).findViewById(R.id.searchItemText)).getText().toString());

        // Picking a suggestion runs a full search whose keyword is the suggestion's text,
        // "Handling Objections", not the typed "Han".
        firstRow(suggestions).findViewById(R.id.searchItemCard).performClick();
        RecyclerView results = listOf(search, R.id.recycler1, 1);
        assertEquals("Handling Objections", last("search_list").get("keyword").getAsString());
        // With course search off, the scope in use sends searchType video.
        assertEquals("video", last("search_list").get("searchType").getAsString());
        assertEquals("Handling Objections", ((TextView) firstRow(results).findViewById(R.id.tv_header)).getText().toString());
    }

    @Test
    public void aSearchWithoutHitsSaysSo() throws Exception {
        SearchFragment search = openSearch();
        search(search, "quantum");

        TextView notFound = search.getView().findViewById(R.id.notFound);
        TestApp.waitUntil(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.alert_no_serach_result), notFound.getText().toString());
    }

    @Test
    public void onlyTheScopesTheStartScreenAllowsAreOfferedAndAResultOpensItsViewer() throws Exception {
        SearchFragment search = openSearch();
        // The box's hint names the resource scope, because course search is off.
        assertEquals(search.getString(R.string.resource), ((EditText) search.getView().findViewById(R.id.searchEditText)).getHint().toString());
        search.getView().findViewById(R.id.ivDropDown).performClick();
        Dialog scopes = ShadowDialog.getLatestDialog();
        // The scope dialog hides the courses row and keeps the other scope's row visible.
        assertEquals(View.GONE, scopes.findViewById(R.id.rlCourses).getVisibility());
        assertEquals(View.VISIBLE, scopes.findViewById(R.id.rlMediPedia).getVisibility());
        scopes.findViewById(R.id.tvMediPedia).performClick();
        search(search, "Handling");
        // Waits for at least one search_list body so that last has one to return.
        TestApp.waitUntil(() -> !server.received("search_list").isEmpty());
        assertEquals("medipedia", last("search_list").get("searchType").getAsString());

        search.getView().findViewById(R.id.ivDropDown).performClick();
        // Switching back to the resources scope: the same keyword is searched again and must now
        // go out as video.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvResources).performClick();
        search(search, "Handling");
        RecyclerView results = listOf(search, R.id.recycler1, 1);
        assertEquals("video", last("search_list").get("searchType").getAsString());

        firstRow(results).findViewById(R.id.tv_header).performClick();
        HomeActivity home = (HomeActivity) search.getActivity();
        // Tapping a result's header moves Home to the video detail screen.
        TestApp.waitUntil(() -> shown(home) instanceof VideoDetailFragment);
    }

    @Test
    public void theNextPageLoadsAtTheEndOfTheList() throws Exception {
        SearchFragment search = openSearch();
        search(search, "drill");

        // Ten rows are expected for page one, then twelve once page two adds the remaining two
        // drills.
        listOf(search, R.id.recycler1, 10);
        listOf(search, R.id.recycler1, 12);
        // The latest request asks for page "2" and keeps the keyword, and an earlier one must have
        // asked for page "1".
        assertEquals("2", last("search_list").get("page").getAsString());
        assertEquals("drill", last("search_list").get("keyword").getAsString());
        assertTrue(server.received("search_list").stream().anyMatch(r -> r.get("page").getAsString().equals("1")));
    }

    @Test
    public void aNewSearchReplacesTheListAfterTheNextPageWasAskedForOffline() throws Exception {
        SearchFragment search = openSearch();
        // The current NetworkInfo is kept so it can be restored after the offline step.
        ConnectivityManager connectivity = (ConnectivityManager) search.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        search(search, "drill");
        // The network is dropped right after the search is sent; the test then expects the ten
        // rows of the first page while the device reports no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        listOf(search, R.id.recycler1, 10);
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // A fresh search after reconnecting must replace the drill rows: its first row has to be
        // the expected hit, not a leftover drill.
        search(search, "Handling");
        RecyclerView results = listOf(search, R.id.recycler1, 1);
        assertEquals("Handling Objections", ((TextView) firstRow(results).findViewById(R.id.tv_header)).getText().toString());
    }

    @Test
    public void aRatingSubmittedOfflineDoesNotLeaveTheScreenWaiting() throws Exception {
        SearchFragment search = openSearch();
        search(search, "Handling");
        // Opens the rating dialog from the first result's rating icon.
        firstRow(listOf(search, R.id.recycler1, 1)).findViewById(R.id.imgRating).performClick();
        Dialog rating = TestApp.dialogWith(R.id.ratingBar);
        ConnectivityManager connectivity = (ConnectivityManager) search.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is off only while the rating is submitted, then restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.btn_sub_rating).performClick();
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // After the offline submit, no ProgressDialog may still be showing.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }
}
