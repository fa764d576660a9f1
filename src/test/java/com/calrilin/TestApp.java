package com.calrilin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.MainMenuItem;
import com.calrilin.home.model.SubMenuItem;
import com.calrilin.login.LoginRepository;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.network.Resource;

import org.robolectric.Robolectric;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stand-in backend (stubs/server) and points the app's base-URL setting at it; waits for replies, which arrive on the network threads. Each test runs
 * in a fresh app, but the app's database singleton outlives it: clearData() empties it.
 */
public final class TestApp {
    private static StubServer server;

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
        return server;
    }

    /** Empties the database that the app's singleton keeps from an earlier test's app. */
    public static void clearData() {
        AppDatabase.getAppDatabase().clearAllTables();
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

    /** Logs in and opens Home as the app does after login, once its drawer menu has arrived. */
    public static HomeActivity openHome(String user, String password) throws InterruptedException {
        login(user, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("caller_type", 101)).setup().get();
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        waitUntil(() -> menu.getExpandableListAdapter().getGroupCount() > 0);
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
