/*
 * Drives the app's chat features under Robolectric by signing in through the real login screen,
 * then checking the chat SDK's logged-in user, which group a chat screen is opened for, and unread
 * counts on list rows and in the conversations list. One server is started for the whole class in
 * startServer, and app data is cleared before each test. Screens the app starts are read by
 * next(), which takes intents from Robolectric's queue of started activities. Robolectric removes
 * each intent it hands back, so the order of next() and conversation() calls decides which intent
 * each one sees.
 */
package com.calrilin.chat;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.row;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltabex.mobicomkit.Beltabex;
import com.beltabex.mobicomkit.api.conversation.Message;
import com.beltabex.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.beltabex.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;
import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.home.HomeActivity;
import com.calrilin.login.LoginActivity;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import stubserver.StubServer;

/**
 * Chat: the chat login that comes with signing in, the team's group, an item's group and its
 * unread messages, over the chat stand-in (stubs/chat).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Shared by every test in the class; it is started once in startServer, not once per test.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
        // Granted right after the data is cleared, so the flows under test find storage-write
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Signs john.doe in on the login screen and opens the Home it leads to. */
    private static HomeActivity signIn() throws InterruptedException {
        // Signs in through the real login screen rather than presetting a session, so everything a
        // sign-in sets off, the chat login included, runs as it does in the app.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_user_name)).setText("john.doe");
        ((TextView) login.findViewById(R.id.et_user_pass)).setText("Passw0rd!");
        login.findViewById(R.id.btn_login).performClick();
        // The click starts Home asynchronously, so next() waits for that intent and Home is built
        // from it.
        return TestApp.started(Robolectric.buildActivity(HomeActivity.class, next()).setup().get());
    }

    private static Intent next() throws InterruptedException {
        // The one-element array lets the lambda hand the intent out, since a lambda cannot assign
        // a local variable; the loop ends on the first non-null intent.
        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The chat screen the app asked for, opened as Android would. */
    private static ConversationActivity conversation() throws InterruptedException {
        Intent intent = next();
        // Fails as soon as the next started screen is not the chat screen, for example if an
        // earlier intent was left unconsumed.
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        // Building the activity from that intent carries its extras, such as groupId, into the
        // chat screen.
        return Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
    }

    @Test
    public void signingInLogsInToChatAndLoggingOutLogsOut() throws Exception {
        HomeActivity home = signIn();
        assertEquals("john.doe", Beltabex.getLoggedInUserId(home));

        TestApp.clickMenu(home, "109", null);
        TestApp.dialogWith(R.id.deleteIt).findViewById(R.id.deleteIt).performClick();

        // The chat session's end is awaited because it completes after the confirm click has
        // returned.
        TestApp.waitUntil(() -> Beltabex.getLoggedInUserId(home) == null);
    }

    @Test
    public void anExpiredSessionAlsoEndsTheChatSession() throws Exception {
        HomeActivity home = signIn();
        assertEquals("john.doe", Beltabex.getLoggedInUserId(home));
        // Replaces the real token with one the server rejects, so the next list request ends the
        // session and the chat user id must go to null.
        AppSharedPref.setString(home, "apiToken", "expired");

        TestApp.clickMenu(home, "100", "Trending");

        TestApp.waitUntil(() -> Beltabex.getLoggedInUserId(home) == null);
    }

    @Test
    public void theChatActionOpensTheTeamsGroup() throws Exception {
        HomeActivity home = signIn();
        // The team group's id arrives after sign-in; opening the chat action before it is above 0
        // would race that load.
        TestApp.waitUntil(() -> AppUtils.getGlobalChatGroupId(home) > 0);

        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_chat));

        ConversationActivity chat = conversation();
        assertEquals("Brokers team", chat.getTitle().toString());
        // The chat screen must receive the same group id Home stored, not merely a matching title.
        assertEquals(AppUtils.getGlobalChatGroupId(home), chat.getIntent().getIntExtra("groupId", 0));
    }

    @Test
    public void aRowsChatOpensTheItemsGroup() throws Exception {
        HomeActivity home = signIn();
        TestApp.clickMenu(home, "100", "Trending");

        // The row's chat layout is clicked rather than its title, and the group_info request must
        // name the item's id, tying the group to that item.
        row(listOf(shown(home), R.id.recycler_list, 5), "Handling Objections").findViewById(R.id.rlChatLayout).performClick();

        assertEquals("Handling Objections", conversation().getTitle().toString());
        assertEquals("vid-102", last("group_info").get("videoId").getAsString());
    }

    @Test
    public void theFloatingMenuOpensTheGroupOfTheItemOnScreen() throws Exception {
        HomeActivity home = signIn();
        TestApp.clickMenu(home, "100", "Trending");
        row(listOf(shown(home), R.id.recycler_list, 5), "Handling Objections").findViewById(R.id.tv_header).performClick();
        // Tapping the title opens the item, and waiting for HomeActivity's static group id to be
        // set keeps the floating-menu click from running before the id is known.
        TestApp.waitUntil(() -> HomeActivity.getGroupId() > 0);

        home.findViewById(R.id.fabView).findViewById(R.id.ivConver).performClick();

        assertEquals("Handling Objections", conversation().getTitle().toString());

        // Moving to another list and item checks that the floating menu follows the item now on
        // screen instead of keeping the first group.
        TestApp.clickMenu(home, "100", "Know your product");
        row(listOf(shown(home), R.id.recycler_list, 1), "Product Guide 2024").findViewById(R.id.tv_header).performClick();
        shown(home);
        home.findViewById(R.id.fabView).findViewById(R.id.ivConver).performClick();

        assertEquals("Product Guide 2024", conversation().getTitle().toString());
        assertEquals("pdf-301", last("group_info").get("videoId").getAsString());
    }

    @Test
    public void aNewMessageIsCountedOnTheRowAndInTheConversationsUntilRead() throws Exception {
        HomeActivity home = signIn();
        TestApp.clickMenu(home, "100", "Trending");
        row(listOf(shown(home), R.id.recycler_list, 5), "Handling Objections").findViewById(R.id.rlChatLayout).performClick();
        // next() consumes the chat intent only to read its groupId; the chat screen is never
        // opened, so the message created below stays unread.
        int group = next().getIntExtra("groupId", 0);

        new MessageDatabaseService(home).createMessage(new Message(group, "ana.lopez", "Hola")); // another member writes
        TextView badge = row(listOf(shown(home), R.id.recycler_list, 5), "Handling Objections").findViewById(R.id.tv_chat_count);
        assertEquals("1", badge.getText().toString());

        TestApp.clickMenu(home, "107", null);
        View conversation = listOf(shown(home), R.id.rvConversation, 1).getChildAt(0);
        assertEquals("Handling Objections", ((TextView) conversation.findViewById(R.id.header)).getText().toString());
        TextView count = conversation.findViewById(R.id.count);
        assertEquals("1", count.getText().toString());
        conversation.performClick();
        // Opening the conversation marks it read; the row is fetched again afterwards and its
        // count must be hidden rather than show 0.
        conversation();
        count = listOf(shown(home), R.id.rvConversation, 1).getChildAt(0).findViewById(R.id.count);
        assertEquals(View.INVISIBLE, count.getVisibility());
    }
}
