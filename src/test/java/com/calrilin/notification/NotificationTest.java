/*
 * Drives Home through Robolectric against a local server started once for the class, with app data
 * cleared before each test. The single test waits for the bell badge to read four and opens the
 * notification list, letting it page. It then taps the newest entry and checks that the content
 * list it opens highlights the linked item. Finally it goes back, expects the badge to drop to
 * three, and expects the server to have received the read mark.
 */
package com.calrilin.notification;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.HomeContentListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The notifications: the unread count on Home's bell, the paged list, and opening one.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Shared by the class; set once in startServer and not stopped here.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
    }

    private static String bell(HomeActivity home) {
        TextView count = home.findViewById(R.id.tvNotificationCount);
        // An absent or hidden badge yields an empty string, so the waitUntil polls compare against
        // "" instead of failing on null or reading text left in a hidden view.
        return count == null || count.getVisibility() != View.VISIBLE ? "" : count.getText().toString();
    }

    @Test
    public void theBellCountsUnreadOnesAndOpeningOneMarksItReadAndShowsItsItem() throws Exception {
        HomeActivity home = TestApp.openHome("ana.lopez", "Ana#2024");
        TestApp.waitUntil(() -> bell(home).equals("4"));

        ((View) home.findViewById(R.id.tvNotificationCount).getParent()).performClick();
        listOf(shown(home), R.id.rvNotification, 5); // all five rows of the first page on screen: the next page follows
        // The list returned here is the one read below; a sixth row means the second page has been
        // appended after the five of the first.
        RecyclerView list = listOf(shown(home), R.id.rvNotification, 6);
        View live = list.getChildAt(0);
        assertEquals("Sesion en vivo", ((TextView) live.findViewById(R.id.tvNotificationTitle)).getText().toString());
        assertEquals("06 May, 2024", ((TextView) live.findViewById(R.id.tvDate)).getText().toString());
        live.findViewById(R.id.notificationParentLayout).performClick();

        HomeContentListFragment opened = (HomeContentListFragment) shown(home);
        // The opened fragment records that it was reached from a notification.
        assertTrue(opened.isClickFromNotification());
        RecyclerView items = listOf(opened, R.id.recycler_list, 4);
        View session = TestApp.row(items, "Live Coaching Session").findViewById(R.id.llVILTParent);
        // The linked session's card is checked by the drawable resource its background was created
        // from, read through Robolectric's shadow, since two Drawable instances cannot be compared
        // directly.
        assertEquals(R.drawable.rounded_border_primary, shadowOf(session.getBackground()).getCreatedFromResId());

        home.onBackPressed();
        // Back returns to Home, whose badge must fall from four to three once the opened
        // notification counts as read.
        TestApp.waitUntil(() -> bell(home).equals("3"));
        // The latest update_notification body names the notification that was opened.
        assertEquals("n-5", last("update_notification").get("notification_id").getAsString());
    }
}
