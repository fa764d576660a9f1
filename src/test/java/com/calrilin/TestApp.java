package com.calrilin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.login.LoginRepository;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.network.Resource;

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

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
