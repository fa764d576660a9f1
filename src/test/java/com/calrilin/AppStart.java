/*
 * Runs the whole app once under Robolectric as a scripted walkthrough and prints the visible texts
 * of each screen it reaches. A class-level setup starts the stub backend. The single test launches
 * the splash screen, follows each activity it starts, signs in, and then walks Home's drawer,
 * lists, player, search, a download and the chat screen. The helpers share one pattern: act
 * through TestApp (tap a menu entry, wait, read the fragment in the content frame), then print.
 * Robolectric records started activities instead of launching them, so follow builds each one from
 * its recorded intent. The run ends by drawing Home's window into a PNG file.
 */
package com.calrilin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.audio.MediaPlayerService;
import com.calrilin.database.AppDatabase;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.MainMenuItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

/**
 * The start command's runner (README: Start): the stand-in backend, then the app from its
 * launcher intent. It does the host's and the user's part only (grants the storage permission,
 * reports free space, binds the player service, types the seeded user's credentials and taps
 * what a user would) and prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void startServer() throws Exception {
        // TestApp.start stops any earlier server, starts one from the seed file and puts its URL
        // in the system properties, so it has to run before any activity is built.
        System.out.println("Backend stand-in: " + TestApp.start().getBaseUrl());
    }

    @Test
    public void start() throws Exception {
        // With the permission granted up front, the splash screen continues instead of requesting
        // it; StartTest shows that a denial starts an ACTION_REQUEST_PERMISSIONS intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers the files directory with 100,000 blocks in all and 50,000 free and available,
        // so a free-space check on that path reads these figures.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100_000, 50_000, 50_000);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup() runs create, start, post-create, resume and visible, so the splash screen's
        // startup logic has already run when it is printed.
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        print(screen);

        // follow waits for whatever activity the splash screen starts; the fields typed below are
        // looked up on that screen.
        screen = follow();
        print(screen);
        ((TextView) screen.findViewById(R.id.et_user_name)).setText("john.doe");
        ((TextView) screen.findViewById(R.id.et_user_pass)).setText("Passw0rd!");
        System.out.println("  typed john.doe / ******** and tapped Sign in");
        // The click only starts the sign-in; the reply and the start of Home arrive later, which
        // is why follow polls.
        screen.findViewById(R.id.btn_login).performClick();

        HomeActivity home = (HomeActivity) follow();
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        // The drawer's groups arrive after Home starts, so the loop below would print nothing if
        // it ran before this wait.
        TestApp.waitUntil(() -> menu.getExpandableListAdapter().getGroupCount() > 0);
        print(home);
        System.out.println("  drawer menu:");
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            System.out.println("    - " + ((MainMenuItem) menu.getExpandableListAdapter().getGroup(i)).getMenuName());
        }
        // Each visit taps a drawer entry by template code (and, when given, a sub-entry by name),
        // waits and prints the content frame; open then taps a row in the list the previous visit
        // left on screen, so that order matters.
        visit(home, "100", "Trending");
        open(home, "Handling Objections");
        visit(home, "106", null);
        visit(home, "105", null);
        visit(home, "103", null);
        visit(home, "108", null);
        visit(home, "100", "My assigned courses");
        open(home, "Compliance Essentials");
        listen(home);
        // Back leaves the player, and shown idles the main looper so the transaction is done
        // before the search action is selected.
        home.onBackPressed();
        TestApp.shown(home);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Fragment search = TestApp.shown(home);
        EditText box = search.getView().findViewById(R.id.searchEditText);
        box.setText("Compliance");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for exactly two result rows; any other count times out after ten seconds instead
        // of printing a partial screen.
        TestApp.listOf(search, R.id.recycler1, 2);
        System.out.println("Screen: SearchFragment (searched \"Compliance\")");
        printTexts(search.getView());
        TestApp.clickMenu(home, "100", "Trending");
        // Lays out the Trending list's five rows at 1080 by 4000 pixels so the row views exist to
        // be found by title, then taps that row's download icon.
        TestApp.row(TestApp.listOf(TestApp.shown(home), R.id.recycler_list, 5), "Handling Objections").findViewById(R.id.imageDownload).performClick();
        // Polls the downloads table until the status for this video id and 0 reads 4; the wait
        // fails after ten seconds.
        TestApp.waitUntil(() -> AppDatabase.getAppDatabase().myDownloadsDao().getDownloadStatus("vid-102", 0) == 4);
        System.out.println("  downloaded Handling Objections for offline use");
        visit(home, "104", null);
        visit(home, "102", null);
        visit(home, "112", null);
        // This entry starts an activity rather than swapping the content frame, so it is tapped
        // directly and the new activity is followed instead of read through visit.
        TestApp.clickMenu(home, "111", null);
        print(follow());
        visit(home, "107", null);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_chat));
        print(follow());

        // The native graphics mode set on the class lets drawing into the Canvas produce real
        // pixels; createBitmap throws if the view has not been laid out to a non-zero size.
        View root = home.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(shot));
        // FileOutputStream does not create the target directory; try-with-resources closes the
        // file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: target/home.png");
    }

    /** Taps a drawer entry (or sub-entry) and prints the screen Home shows for it. */
    private static void visit(HomeActivity home, String templateCode, String subMenu) throws InterruptedException {
        // clickMenu idles the main looper once after the tap, which may not be enough for content
        // loaded from the network.
        TestApp.clickMenu(home, templateCode, subMenu);
        try {
            // A condition that is never true makes waitUntil run the main looper in 50 ms steps
            // for 1.5 seconds and then throw, and that AssertionError is taken as the end of the
            // wait.
            TestApp.waitUntil(() -> false, 1500);
        } catch (AssertionError settled) {
            // the screen has had its time to load
        }
        Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The title is read from Home's toolbar text view, not from the fragment.
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " (" + ((TextView) home.findViewById(R.id.tvTitle)).getText() + ")");
        printTexts(screen.getView());
    }

    /** Opens a podcast; the system's part (the player service it binds, the audio it plays) is played here. */
    private static void listen(HomeActivity home) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow player knows only URLs registered with addMediaInfo; this one is given a
        // duration of 720,000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(System.getProperty("calrilin.base_url") + "files/market-insights.mp3"),
                new ShadowMediaPlayer.MediaInfo(720_000, 0));
        ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class).create();
        // Routes the fragment's bind call to the binder of the service built here, so the player
        // it connects to is this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
        visit(home, "100", "Customer and market insights");
        open(home, "Weekly Market Insights");
        // The fragment's startService call is only recorded; delivering that intent to
        // onStartCommand here is what starts playback.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        TestApp.waitUntil(() -> service.get().isPlaying());
        // 720,000 ms divided by 1000 prints 720 s.
        System.out.println("  playing: " + service.get().getDuration() / 1000 + " s");
    }

    /** Taps a row of the list on screen and prints the viewer it opens. */
    private static void open(HomeActivity home, String title) throws InterruptedException {
        Fragment list = TestApp.shown(home);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_list);
        // The row count is read from the adapter as it stands, so listOf returns at once and only
        // lays the list out; the row is found by title and its header is tapped.
        TestApp.row(TestApp.listOf(list, R.id.recycler_list, rows.getAdapter().getItemCount()), title).findViewById(R.id.tv_header).performClick();
        Fragment viewer = TestApp.shown(home);
        System.out.println("Screen: " + viewer.getClass().getSimpleName() + " (" + title + ")");
        printTexts(viewer.getView());
    }

    private static Activity follow() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda, and the condition both polls
        // for the next started activity and stores it.
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(classOf(next[0]), next[0]).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that is not on the test classpath surfaces as IllegalStateException;
            // the unchecked cast is not checked at runtime.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so hidden screens print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  \"" + ((TextView) view).getText() + "\"");
        }
        // The drawer's ExpandableListView is not descended into, since its group names are printed
        // separately.
        if (view instanceof ViewGroup && !(view instanceof ExpandableListView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
