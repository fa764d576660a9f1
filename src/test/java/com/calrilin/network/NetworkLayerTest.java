/*
 * Checks login and session expiry against the server TestApp.start brings up, with app data
 * cleared before each test. TestApp.login returns the Resource the login call produced. Its status
 * and data are checked together with the token stored in AppSharedPref and the one LoginRepository
 * holds. Session expiry is observed through a LocalBroadcastManager receiver for
 * action_navigate_to_login.
 */
package com.calrilin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.TestApp;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.login.LoginRepository;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's network layer (Retrofit, WebServiceCallBack, the repositories) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    @Test
    public void loginWithTheRightPasswordStoresTheUserAndTokens() throws Exception {
        Resource<LoginEntity> result = TestApp.login("john.doe", "Passw0rd!");

        // Status 0 here and 1 for a wrong password. The stored apiToken must be non-empty and
        // identical to the logged-in user's token.
        assertEquals(0, result.status);
        assertEquals("john.doe", result.data.getUserName());
        String apiToken = AppSharedPref.getString(DAPApplication.getInstance(), "apiToken", "");
        assertFalse(apiToken.isEmpty());
        assertEquals(apiToken, LoginRepository.getInstance().getLoggedInUser().getApiToken());
    }

    @Test
    public void loginWithAWrongPasswordFails() throws Exception {
        Resource<LoginEntity> result = TestApp.login("john.doe", "wrong");

        assertEquals(1, result.status);
        // A failed login leaves apiToken at its default "", so nothing was written.
        assertEquals("", AppSharedPref.getString(DAPApplication.getInstance(), "apiToken", ""));
    }

    @Test
    public void anExpiredSessionAsksForLoginAgain() throws Exception {
        AtomicReference<String> message = new AtomicReference<>();
        // Registered before any request, so the broadcast sent on the server's reply is not
        // missed.
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                message.set(intent.getStringExtra("message"));
            }
        }, new IntentFilter("action_navigate_to_login"));
        AtomicReference<Resource<?>> reply = new AtomicReference<>();

        // Both calls use a session token the server does not know. The test waits only for the
        // broadcast, whose message extra must be "data".
        ApiServiceManager.getToDo("no-such-session", "todo_list");
        LoginRepository.getInstance().logout("john.doe", "no-such-session").observeForever(reply::set);
        TestApp.waitUntil(() -> message.get() != null);

        assertEquals("data", message.get());
        // The logout reply may not have arrived yet, so either no value or status 6 is accepted.
        assertTrue(reply.get() == null || reply.get().status == 6);
    }
}
