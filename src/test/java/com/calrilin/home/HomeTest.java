/*
 * Tests Home's shell: the drawer menu built from the server's answer, the start fragment and
 * stored flags, language, password change, logout, and two ways a server-side session end sends
 * the user back to login. Tests sign in through TestApp, act on views or call repositories
 * directly, then check views, toasts, preferences and the requests the server recorded. The server
 * runs once for the whole class, so the password-change test restores the seeded password. Request
 * checks use the newest entry or a count taken beforehand instead of expecting a fixed total.
 */
package com.calrilin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.model.MainMenuItem;
import com.calrilin.login.ChangePasswordFragment;
import com.calrilin.login.LoginActivity;
import com.calrilin.login.LoginRepository;
import com.calrilin.login.model.ChangePasswordRequest;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.Resource;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * The Home shell: its drawer menu from the server and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    private static HomeActivity openHome(String user, String password) throws Exception {
        // Waits until the drawer adapter reports 12 menu groups, so callers can read groups or
        // click entries without racing the menu load.
        HomeActivity home = TestApp.openHome(user, password);
        ExpandableListView menu = home.findViewById(R.id.expandableListView);
        TestApp.waitUntil(() -> menu.getExpandableListAdapter().getGroupCount() == 12);
        return home;
    }

    private static void clickMenu(HomeActivity home, String templateCode) {
        // Shorthand for a top-level entry: no sub-menu title is passed.
        TestApp.clickMenu(home, templateCode, null);
    }

    private static JsonObject last(String route) {
        List<JsonObject> calls = server.received(route);
        // Returns the body of the newest request on a route; if none was recorded, get(-1) throws
        // IndexOutOfBoundsException.
        return calls.get(calls.size() - 1);
    }

    @Test
    public void aDeepLinkedLiveSessionIsMarkedInTheFirstList() throws Exception {
        // Signs in without opening Home, so the deep-link intent is the one Home is created with.
        TestApp.login("john.doe", "Passw0rd!");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("caller_type", 101).putExtra("videoId", "l502")).setup().get();
        TestApp.waitUntil(() -> TestApp.shown(home) != null);

        View session = TestApp.row(TestApp.listOf(TestApp.shown(home), R.id.recycler_list, 3), "Kick-off Webinar");
        // The deep-linked session is told apart by the drawable its parent layout's background was
        // created from, compared by resource id.
        assertEquals(R.drawable.rounded_border_primary, shadowOf(session.findViewById(R.id.llVILTParent).getBackground()).getCreatedFromResId());
    }

    @Test
    public void homeShowsTheUsersMenuAndStoresTheStartScreenFlags() throws Exception {
        HomeActivity home = openHome("john.doe", "Passw0rd!");

        MainMenuItem first = (MainMenuItem) ((ExpandableListView) home.findViewById(R.id.expandableListView))
                .getExpandableListAdapter().getGroup(0);
        assertEquals("Courses", first.getMenuName());
        assertTrue(TestApp.shown(home) instanceof HomeContentListFragment);
        assertEquals(View.GONE, home.findViewById(R.id.llFooter).getVisibility()); // not a journey user
        // The upload size limit is stored some time after Home loads, so it is polled; the search
        // flag is read once it is there.
        TestApp.waitUntil(() -> AppSharedPref.getString(DAPApplication.getInstance(), "max_video_upload_size", "").equals("60"));
        assertTrue(AppSharedPref.getBoolean(DAPApplication.getInstance(), "search_by_course", false));
    }

    @Test
    public void theMenuFollowsTheUsersLanguage() throws Exception {
        HomeActivity home = openHome("ana.lopez", "Ana#2024");

        MainMenuItem first = (MainMenuItem) ((ExpandableListView) home.findViewById(R.id.expandableListView))
                .getExpandableListAdapter().getGroup(0);
        assertEquals("Cursos", first.getMenuName());
        // The app's own locale switches for this user, not only the menu text.
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void changingThePasswordSendsTheUsersNameAndReturns() throws Exception {
        HomeActivity home = openHome("john.doe", "Passw0rd!");

        clickMenu(home, "110");
        // Idling the main looper runs the pending fragment transaction, so findFragmentById sees
        // the password screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ChangePasswordFragment screen = (ChangePasswordFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((TextView) screen.getView().findViewById(R.id.et_user_pass)).setText("Passw0rd!");
        ((TextView) screen.getView().findViewById(R.id.et_user_new_pass)).setText("N3w#pass");
        ((TextView) screen.getView().findViewById(R.id.et_user_cnfrm_pass)).setText("N3w#pass");
        screen.getView().findViewById(R.id.btn_login).performClick();

        // A successful change replaces the password screen, so leaving it signals that the
        // request, toast and new login can be checked.
        TestApp.waitUntil(() -> !(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ChangePasswordFragment));
        assertEquals("john.doe", last("change_password").get("username").getAsString());
        assertEquals(home.getString(R.string.pass_change_success), ShadowToast.getTextOfLatestToast());
        // A fresh login with the new password must come back with status 0, showing the server
        // took the change.
        assertEquals(0, TestApp.login("john.doe", "N3w#pass").status);
        // Put the seeded password back for the other tests.
        Resource<?>[] back = new Resource<?>[1];
        LoginRepository.getInstance().changePasswordApi(new ChangePasswordRequest(
                AppSharedPref.getString(DAPApplication.getInstance(), "apiToken", ""), "john.doe", "N3w#pass", "Passw0rd!"))
                .observeForever(r -> back[0] = r);
        TestApp.waitUntil(() -> back[0] != null && back[0].status == 0);
    }

    @Test
    public void aPasswordChangeTheServerAsksForComesFirstUntilItIsDone() throws Exception {
        HomeActivity home = TestApp.openHome("lee.wong", "Lee#2024");

        // The server's demand makes the password screen the first thing shown, before any list.
        ChangePasswordFragment screen = (ChangePasswordFragment) TestApp.shown(home);
        ((TextView) screen.getView().findViewById(R.id.et_user_pass)).setText("Lee#2024");
        ((TextView) screen.getView().findViewById(R.id.et_user_new_pass)).setText("L33#wong");
        ((TextView) screen.getView().findViewById(R.id.et_user_cnfrm_pass)).setText("L33#wong");
        screen.getView().findViewById(R.id.btn_login).performClick();
        TestApp.waitUntil(() -> TestApp.shown(home) instanceof HomeContentListFragment);

        // A second sign-in with the new password lands on the list, so the demand is gone once it
        // has been met.
        assertTrue(TestApp.shown(TestApp.openHome("lee.wong", "L33#wong")) instanceof HomeContentListFragment);
    }

    @Test
    public void aWeakNewPasswordIsRefusedBeforeSending() throws Exception {
        HomeActivity home = openHome("john.doe", "Passw0rd!");
        // Counted before acting, because requests from earlier tests stay recorded on the
        // class-wide server.
        int sent = server.received("change_password").size();

        clickMenu(home, "110");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ChangePasswordFragment screen = (ChangePasswordFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        ((TextView) screen.getView().findViewById(R.id.et_user_pass)).setText("Passw0rd!");
        ((TextView) screen.getView().findViewById(R.id.et_user_new_pass)).setText("abcdefg");
        ((TextView) screen.getView().findViewById(R.id.et_user_cnfrm_pass)).setText("abcdefg");
        screen.getView().findViewById(R.id.btn_login).performClick();

        // A seven-letter password with no symbol is rejected on the device with the special-symbol
        // message.
        assertEquals(home.getString(R.string.password_contain_special_symbol),
                ((TextView) screen.getView().findViewById(R.id.alert_msg)).getText().toString());
        // An unchanged request count shows that validation stopped the change before anything was
        // sent.
        assertEquals(sent, server.received("change_password").size());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        HomeActivity home = openHome("john.doe", "Passw0rd!");

        clickMenu(home, "109");
        // The logout entry asks for confirmation, and deleteIt in the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteIt).performClick();

        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("john.doe", last("logout").get("userName").getAsString());
        // The repository's logged-in user is cleared, as well as the screen being switched.
        assertNull(LoginRepository.getInstance().getLoggedInUser());
    }

    @Test
    public void aSessionTheServerRejectsSendsTheUserToLogin() throws Exception {
        TestApp.login("john.doe", "Passw0rd!");
        // Overwrites the stored token with one the server does not accept.
        AppSharedPref.setString(DAPApplication.getInstance(), "apiToken", "expired-session");

        sentToLogin();
    }

    @Test
    public void aSessionEndedElsewhereIsForbiddenAndSendsTheUserToLogin() throws Exception {
        TestApp.login("john.doe", "Passw0rd!");
        // The same session is logged out on another device; the server answers HTTP 403 from then on.
        ApiServiceManager.logout(AppSharedPref.getString(DAPApplication.getInstance(), "apiToken", ""), "john.doe").execute();

        sentToLogin();
    }

    private static void sentToLogin() throws Exception {
        // Home is opened without extras; its server calls with the rejected session bring up the
        // dialog found next.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // android.R.id.button1 is an AlertDialog's positive button, found here through the dialog
        // window's decor view.
        Dialog expired = TestApp.dialogWith(android.R.id.button1);
        expired.getWindow().getDecorView().findViewById(android.R.id.button1).performClick();

        Intent[] next = new Intent[1];
        // After confirming, Login must be the next activity started, and no user may remain
        // stored.
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(LoginRepository.getInstance().getLoggedInUser());
    }
}
