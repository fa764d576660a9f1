/*
 * Checks where SplashActivity sends the user at start. Each test begins with emptied data and
 * storage granted, launches the splash screen from a launcher or deep-link intent, and reads the
 * next activity Robolectric recorded. Login state is set through TestApp.login, a rooted build by
 * overwriting Build.TAGS through reflection, and permission answers by calling
 * onRequestPermissionsResult directly. Build.TAGS is saved before each test and put back after it,
 * because the rooted-device test changes that static field for every test that follows.
 */
package com.calrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calrilin.application.DAPApplication;
import com.calrilin.home.HomeActivity;
import com.calrilin.login.LoginActivity;
import com.calrilin.utils.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start: DAPApplication, then the launcher's SplashActivity and where it routes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Build.TAGS as it was before the test, for restoreBuild to put back.
     */
    private String tags;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.start();
    }

    @Before
    public void freshData() {
        // The database singleton outlives each test's app, so without this a login from an earlier
        // test would send the launcher to Home.
        TestApp.clearData();
    }

    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tags = Build.TAGS;
    }

    @After
    public void restoreBuild() {
        ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
    }

    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Waits up to ten seconds; the array carries the recorded intent out of the lambda.
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void withNobodyLoggedInTheLauncherOpensLogin() throws Exception {
        launch();

        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserGetsTheServersStringsAndHome() throws Exception {
        // The session is saved through the app's repository before launch, so the splash screen
        // finds a signed-in user.
        TestApp.login("john.doe", "Passw0rd!");

        launch();

        Intent home = nextScreen();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The same caller_type extra TestApp.openHome gives Home.
        assertEquals(101, home.getIntExtra("caller_type", 0));
        // The server's string for this key is in the application's store once the splash screen
        // has routed to Home.
        assertEquals("Distribution Advantage Platform", DAPApplication.getStringByKey("distribution_advantage_platform"));
    }

    @Test
    public void serverStringsInTheUsersLanguageReplaceTheBundledOnes() throws Exception {
        TestApp.login("ana.lopez", "Ana#2024");

        launch();
        Intent next = nextScreen();
        // The splash screen goes to LoginActivity here, and building that screen shows whether the
        // server's strings in this user's language replaced the bundled label.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();

        assertEquals("Ingresar", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
    }

    @Test
    public void aDeepLinkIsHandedOnToTheNextScreen() throws Exception {
        // The link's query parameters videoId and clicked_from are expected on the next intent as
        // string extras.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("calrilin://open?videoId=vid-101&clicked_from=mail"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);

        Robolectric.buildActivity(SplashActivity.class, link).setup();

        Intent next = nextScreen();
        assertEquals("vid-101", next.getStringExtra("videoId"));
        assertEquals("mail", next.getStringExtra("clicked_from"));
    }

    @Test
    public void aDeviceReportingATestKeysBuildIsTreatedAsRootedAndStopped() throws Exception {
        // A build tagged test-keys is what the splash screen's root check reacts to; restoreBuild
        // puts the previous value back.
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "test-keys");

        SplashActivity splash = launch();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.root_device_msg), ((TextView) dialog.findViewById(R.id.dialogText)).getText().toString());
        // Tapping no must finish the splash screen without starting any activity.
        dialog.findViewById(R.id.no_button).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static SplashActivity launchAndDenyStorage() throws InterruptedException {
        // With storage denied, the splash screen requests it, and Robolectric records that request
        // as a started activity with ACTION_REQUEST_PERMISSIONS.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = launch();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextScreen().getAction());
        // Nothing answers the request, so the denial is delivered by hand with the same request
        // code the splash screen uses.
        splash.onRequestPermissionsResult(AppConstants.PermissionRequestCode.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        return splash;
    }

    @Test
    public void aFirstStorageRefusalStillContinuesToLogin() throws Exception {
        // Rationale true marks a refusal the user can still be asked about again; without it the
        // splash screen offers the app settings instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        launchAndDenyStorage();

        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void comingBackFromTheAppSettingsContinuesToLogin() throws Exception {
        SplashActivity splash = launchAndDenyStorage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextScreen();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Coming back is delivered through receiveResult with RESULT_CANCELED, and the route must
        // still reach login.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
