package com.calrilin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.HomeContentListFragment;
import com.calrilin.home.model.MainMenuItem;
import com.calrilin.home.model.SubMenuItem;
import com.calrilin.login.LoginRepository;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.network.Resource;
import com.calrilin.network.RetrofitConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in backend (stubs/server) and points the app's base-URL setting at it; waits for replies, which arrive on the network threads. Each test runs
 * in a fresh app, but the app's database singleton outlives it: clearData() empties it.
 */
public final class TestApp {
    private static StubServer server;
    private static OkHttpClient earlierClient;

    private TestApp() {
    }

    /** A stand-in backend in its seeded state (the previous one stops), for one test class. */
    public static StubServer start() throws Exception {
        return start(Paths.get("stubs/server/seed.json"));
    }

    public static synchronized StubServer start(Path seed) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0, seed);
        System.setProperty("calrilin.base_url", server.getBaseUrl());
        System.setProperty("calrilin.speedtest_url", server.getBaseUrl());
        return server;
    }

    /**
     * Empties the database that the app's singleton keeps from an earlier test's app, and the file
     * provider's cached folders, which belong to an earlier test's file system. It also drops the
     * local broadcast manager, whose receivers are an earlier test's screens: they would redraw
     * those screens here, with that test's app. An earlier test's requests still on their way finish first, so
     * that they do not reach the server during this test.
     */
    public static void clearData() {
        AppDatabase.getAppDatabase().clearAllTables();
        try {
            long end = System.currentTimeMillis() + 10_000;
            while (earlierClient != null && earlierClient.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            Field retrofit = RetrofitConfig.class.getDeclaredField("mRetrofit");
            retrofit.setAccessible(true);
            earlierClient = (OkHttpClient) ((Retrofit) retrofit.get(RetrofitConfig.getInstance())).callFactory();
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the app's LoginRepository, as LoginActivity does, and returns the result. */
    public static Resource<LoginEntity> login(String user, String password) throws InterruptedException {
        AtomicReference<Resource<LoginEntity>> last = new AtomicReference<>();
        LiveData<Resource<LoginEntity>> result = LoginRepository.getInstance()
                .login(new LoginRequest(user, password, "device-1", "android", "dap", "10"));
        result.observeForever(last::set);
        waitUntil(() -> last.get() != null && last.get().status != 6);
        return last.get();
    }

    /** Logs in and opens Home as the app does after login, once it has started (see started). */
    public static HomeActivity openHome(String user, String password) throws InterruptedException {
        login(user, password);
        return started(Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("caller_type", 101)).setup().get());
    }

    /**
     * Waits until Home's drawer menu and start screen have arrived, and a start list has shown its rows or its
     * empty view: a start screen arriving after a tap would not give way to the tapped screen, and rows laid out
     * after the test ends would be inflated in the next test's app, where this activity's resources may be gone.
     */
    public static HomeActivity started(HomeActivity home) throws InterruptedException {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        waitUntil(() -> menu.getExpandableListAdapter().getGroupCount() > 0
                && home.getSupportFragmentManager().findFragmentById(R.id.frame_container) != null);
        Fragment start = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        if (start instanceof HomeContentListFragment) {
            RecyclerView rows = start.getView().findViewById(R.id.recycler_list);
            View empty = start.getView().findViewById(R.id.emptyView);
            waitUntil(() -> rows.getChildCount() > 0 || empty.getVisibility() == View.VISIBLE);
        }
        return home;
    }

    /** Taps the drawer entry with this template code, or its sub-entry of this name. */
    public static void clickMenu(HomeActivity home, String templateCode, String subMenuName) {
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            MainMenuItem item = (MainMenuItem) adapter.getGroup(i);
            for (int j = 0; subMenuName != null && j < adapter.getChildrenCount(i); j++) {
                if (subMenuName.equals(((SubMenuItem) adapter.getChild(i, j)).getSubMenuName())) {
                    menu.expandGroup(i);
                    menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, j)), j);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
            if (subMenuName == null && templateCode.equals(item.getTemplateCode())) {
                menu.performItemClick(null, menu.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(i)), i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + templateCode + " " + subMenuName);
    }

    /** Gives the device a camera app that records videos (the host's part; the test writes the recording). */
    public static void installCamera() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Record");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter videoCapture = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        videoCapture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, videoCapture);
    }

    /** Plays the camera app for a capture the activity started: writes the recording where asked, then returns OK. */
    public static void record(Activity activity, byte[] recording) throws IOException {
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        try (OutputStream out = activity.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(recording);
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** The screen Home shows in its content frame. */
    public static Fragment shown(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** Waits until the screen's list has this many rows, then lays them out. */
    public static RecyclerView listOf(Fragment screen, int id, int rows) throws InterruptedException {
        RecyclerView list = screen.getView().findViewById(id);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of a content list whose title is this. */
    public static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_header)).getText().toString())
                    || title.equals(((TextView) row.findViewById(R.id.tvVILTTitle)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The dialog on screen that holds this view, once it shows (a progress dialog may come first). */
    public static Dialog dialogWith(int viewId) throws InterruptedException {
        AtomicReference<Dialog> shown = new AtomicReference<>();
        waitUntil(() -> {
            shown.set(ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null)
                    .reduce((first, second) -> second).orElse(null));
            return shown.get() != null;
        });
        return shown.get();
    }

    /** The last body the stand-in backend received on this route. */
    public static JsonObject last(String route) {
        List<JsonObject> calls = server.received(route);
        return calls.get(calls.size() - 1);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most ten seconds or the given time. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitUntil(condition, 10_000);
    }

    public static void waitUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
