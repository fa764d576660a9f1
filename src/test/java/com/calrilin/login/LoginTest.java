/*
 * Tests logging in through LoginActivity. signIn types the credentials and clicks login without
 * waiting, and nextScreen polls the application for the next started activity. Request counts
 * taken before acting pick out this test's own requests, since the server is shared by all tests
 * of the class. Checks cover the stored user, local validation, prefilled credentials, the
 * disclaimer, wiping other users' downloads and the stored theme colour.
 */
package com.calrilin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Logging in on LoginActivity against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
        // Granted before each test, since clearData runs first and the login flow may need
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns right after the click; callers wait for the result themselves.
     */
    static LoginActivity signIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_user_name)).setText(user);
        ((TextView) login.findViewById(R.id.et_user_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Assignment inside the condition keeps the intent that ended the wait, since each read
        // removes it from the queue.
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theRightPasswordStoresTheUserAndOpensHome() throws Exception {
        // The count before signing in is the index of this test's login request.
        int logins = server.received("login").size();

        signIn("john.doe", "Passw0rd!");

        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("john.doe", server.received("login").get(logins).get("username").getAsString());
        assertEquals("john.doe", LoginRepository.getInstance().getLoggedInUser().getUserName());
        // The user name is kept both in the repository and in shared preferences.
        assertEquals("john.doe", AppSharedPref.getUserName(DAPApplication.getInstance(), "user_name", ""));
    }

    @Test
    public void aWrongPasswordIsReported() throws Exception {
        LoginActivity login = signIn("john.doe", "nope");
        TextView alert = login.findViewById(R.id.alert_msg);

        TestApp.waitUntil(() -> alert.getText().length() > 0);
        assertEquals("Incorrect user name or password", alert.getText().toString());
        // A rejected login leaves no logged-in user.
        assertNull(LoginRepository.getInstance().getLoggedInUser());
    }

    @Test
    public void anEmptyUserNameIsNotSent() {
        int logins = server.received("login").size();

        LoginActivity login = signIn("", "Passw0rd!");

        assertEquals(login.getString(R.string.enter_user_name), ((TextView) login.findViewById(R.id.alert_msg)).getText().toString());
        // An empty user name is caught locally, so the server receives no login request.
        assertEquals(logins, server.received("login").size());
    }

    @Test
    public void savedCredentialsArePrefilled() {
        AppSharedPref.setUserName(DAPApplication.getInstance(), "user_name", "john.doe");
        AppSharedPref.setPass(DAPApplication.getInstance(), "user_password", "Passw0rd!");

        // The saved name and password are read when the activity starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals("john.doe", ((TextView) login.findViewById(R.id.et_user_name)).getText().toString());
        assertEquals("Passw0rd!", ((TextView) login.findViewById(R.id.et_user_pass)).getText().toString());
    }

    @Test
    public void aFirstSpanishLoginAcceptsTheDisclaimerThenPlaysTheWelcomeVideo() throws Exception {
        int accepted = server.received("update_disclaimer").size();
        signIn("ana.lopez", "Ana#2024");

        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree) != null);
        // The disclaimer appears for this user's first login; agreeing sends update_disclaimer
        // once.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAgree).performClick();

        assertEquals(AudioVideoPlayerActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(accepted + 1, server.received("update_disclaimer").size());
        // Afterwards the first-time flag is cleared and the welcome video opens instead of Home.
        assertTrue(!LoginRepository.getInstance().getLoggedInUser().isFirstTimeLoggedIn());
    }

    @Test
    public void otherUsersOfflineDataIsWipedAfterConfirming() throws Exception {
        RecomendedVideoResponse download = new RecomendedVideoResponse();
        download.setId("vid-101");
        download.setUserId("someone-else");
        // A download saved under another user id triggers the wipe prompt on login.
        AppDatabase.getAppDatabase().myDownloadsDao().saveDownloadFile(download);

        signIn("john.doe", "Passw0rd!");
        TestApp.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.deleteIt) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.deleteIt).performClick();

        assertEquals(HomeActivity.class.getName(), nextScreen().getComponent().getClassName());
        // After confirming, no other users' downloads remain relative to user id u1002.
        assertTrue(AppDatabase.getAppDatabase().myDownloadsDao().getOtherUsersData("u1002").isEmpty());
    }

    @Test
    public void theServersThemeColoursAreStored() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();

        // The theme is fetched in the background; the flag is set once its colours are stored.
        TestApp.waitUntil(() -> AppSharedPref.getBoolean(DAPApplication.getInstance(), "is_theme_downloaded", false));
        // parseColor turns the hex text into an ARGB int; the default 0 would show that nothing
        // was stored.
        assertEquals(Color.parseColor("#00529B"), AppSharedPref.getInt(DAPApplication.getInstance(), "colorPrimary", 0));
    }
}
