package com.calrilin.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.TestServer;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.login.LoginRepository;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.utils.sharedpreference.AppSharedPref;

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
        TestServer.start();
    }

    private static Resource<LoginEntity> login(String user, String password) throws Exception {
        AtomicReference<Resource<LoginEntity>> last = new AtomicReference<>();
        LiveData<Resource<LoginEntity>> result = LoginRepository.getInstance()
                .login(new LoginRequest(user, password, "device-1", "android", "dap", "10"));
        result.observeForever(last::set);
        TestServer.waitUntil(() -> last.get() != null && last.get().status != 6);
        return last.get();
    }

    @Test
    public void loginWithTheRightPasswordStoresTheUserAndTokens() throws Exception {
        Resource<LoginEntity> result = login("john.doe", "Passw0rd!");

        assertEquals(0, result.status);
        assertEquals("john.doe", result.data.getUserName());
        String apiToken = AppSharedPref.getString(DAPApplication.getInstance(), "apiToken", "");
        assertFalse(apiToken.isEmpty());
        assertEquals(apiToken, LoginRepository.getInstance().getLoggedInUser().getApiToken());
    }

    @Test
    public void loginWithAWrongPasswordFails() throws Exception {
        Resource<LoginEntity> result = login("john.doe", "wrong");

        assertEquals(1, result.status);
        assertEquals("", AppSharedPref.getString(DAPApplication.getInstance(), "apiToken", ""));
    }

    @Test
    public void anExpiredSessionAsksForLoginAgain() throws Exception {
        AtomicReference<String> message = new AtomicReference<>();
        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                message.set(intent.getStringExtra("message"));
            }
        }, new IntentFilter("action_navigate_to_login"));
        AtomicReference<Resource<?>> reply = new AtomicReference<>();

        ApiServiceManager.getToDo("no-such-session", "todo_list");
        LoginRepository.getInstance().logout("john.doe", "no-such-session").observeForever(reply::set);
        TestServer.waitUntil(() -> message.get() != null);

        assertEquals("data", message.get());
        assertTrue(reply.get() == null || reply.get().status == 6);
    }
}
