/*
 * Tests the podcast screen with the media player service played by hand. Each test signs in, opens
 * Home and taps a row of the Customer and market insights list, then drives the AudioFragment and
 * the service. ShadowMediaPlayer is told the durations of the two audio URLs; play routes the bind
 * call to a service it builds and delivers the start command itself. Play and pause events are
 * read back from what the stub server received on play_pause_event_tracking, and main-looper time
 * is advanced with idleFor to stand for listening.
 */
package com.calrilin.audio;

import static com.calrilin.TestApp.last;
import static com.calrilin.TestApp.listOf;
import static com.calrilin.TestApp.row;
import static com.calrilin.TestApp.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.home.HomeActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * The podcast player opened from a list row: its bound service plays the row's audio and the
 * screen reports where the listener is.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Shared by the class; it records each body the app posts, per route.
     */
    private static StubServer server;
    /**
     * Replaced by each play call, so after a second play it refers to the newer service.
     */
    private ServiceController<MediaPlayerService> service;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Before
    public void freshData() {
        TestApp.clearData();
        // The media info is keyed by the exact URL, so the base URL property that TestApp.start
        // sets must be in place first.
        String files = System.getProperty("calrilin.base_url") + "files/";
        // Durations of 720,000 ms and 585,000 ms let a test tell the two podcasts apart by
        // getDuration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files + "market-insights.mp3"), new ShadowMediaPlayer.MediaInfo(720_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(files + "customer-stories-2.mp3"), new ShadowMediaPlayer.MediaInfo(585_000, 0));
    }

    /** Taps the row; the system's part (creating, binding and starting the service) is played here. */
    private AudioFragment play(HomeActivity home, String title) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Creating the service and routing the bind to it must happen before the tap, or the
        // fragment would bind to nothing.
        service = Robolectric.buildService(MediaPlayerService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class), service.get().onBind(null));
        TestApp.clickMenu(home, "100", "Customer and market insights");
        // Waits for the list's three rows, then taps the title's header.
        row(listOf(shown(home), R.id.recycler_list, 3), title).findViewById(R.id.tv_header).performClick();
        AudioFragment audio = (AudioFragment) shown(home);
        // The fragment's startService is only recorded; handing its intent to onStartCommand
        // starts playback, which the wait below confirms.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        TestApp.waitUntil(() -> service.get().isPlaying());
        return audio;
    }

    /** The kind of the last play/pause event the server has received, if any (they are sent as the player goes). */
    private static String lastEvent() {
        List<JsonObject> events = server.received("play_pause_event_tracking");
        // Returns null while nothing has been received, so polls can call it before the first
        // event.
        return events.isEmpty() ? null : events.get(events.size() - 1).get("event_type").getAsString();
    }

    @Test
    public void aPodcastResumesWhereTheListenerPaused() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        AudioFragment audio = play(home, "Weekly Market Insights");

        // Advancing the main looper by 42 seconds is the time listened, which the pause event must
        // report as 42.0 seconds spent with a duration of 720 (720,000 ms / 1000).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        audio.getView().findViewById(R.id.mediaActions).performClick();
        TestApp.waitUntil(() -> "pause".equals(lastEvent()));
        List<JsonObject> events = server.received("play_pause_event_tracking");
        // The event just before the pause has to be the start.
        assertEquals("start", events.get(events.size() - 2).get("event_type").getAsString());
        assertEquals("42.0", last("play_pause_event_tracking").get("tspent").getAsString());
        assertEquals("720", last("play_pause_event_tracking").get("vd").getAsString());
        assertFalse(service.get().isPlaying());

        home.onBackPressed();
        shown(home);
        // A fresh service is built; a position within 1,000 ms of 42,000 shows playback resumed at
        // the paused point, and the event sent is resume.
        play(home, "Weekly Market Insights");
        assertEquals(42_000, service.get().getCurrentPosition(), 1_000);
        TestApp.waitUntil(() -> "resume".equals(lastEvent()));
    }

    @Test
    public void theNextButtonEndsThisPodcastAndPlaysTheNext() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        AudioFragment audio = play(home, "Weekly Market Insights");

        audio.getView().findViewById(R.id.imgNext).performClick();
        // A duration of 585,000 ms shows the second podcast is the one now playing.
        TestApp.waitUntil(() -> service.get().isPlaying() && service.get().getDuration() == 585_000);
        // Ending the first podcast sends a pause, and the next one a start.
        TestApp.waitUntil(() -> "start".equals(lastEvent())
                && server.received("play_pause_event_tracking").stream().anyMatch(e -> e.get("event_type").getAsString().equals("pause")));
    }

    @Test
    public void leavingBeforeThePlayerConnectsStopsIt() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        Application app = RuntimeEnvironment.getApplication();
        TestApp.clickMenu(home, "100", "Customer and market insights");
        // The row is tapped without building or binding a service, so the player never connects.
        row(listOf(shown(home), R.id.recycler_list, 3), "Weekly Market Insights").findViewById(R.id.tv_header).performClick();
        // Commits the fragment transaction so that back pops the player screen.
        home.getSupportFragmentManager().executePendingTransactions();

        home.onBackPressed();
        // Leaving must stop the service even though it never connected.
        assertEquals(MediaPlayerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void losingTheNetworkPausesUntilItIsBack() throws Exception {
        HomeActivity home = TestApp.openHome("john.doe", "Passw0rd!");
        AudioFragment audio = play(home, "Weekly Market Insights");
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Calls onLost on every network callback the app registered, as when the connection drops.
        shadowOf(connectivity).getNetworkCallbacks().forEach(c -> c.onLost(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.get().isPlaying());
        // The play/pause control is hidden while offline.
        assertEquals(View.GONE, audio.getView().findViewById(R.id.mediaActions).getVisibility());

        // onAvailable on the same callbacks must resume playback.
        shadowOf(connectivity).getNetworkCallbacks().forEach(c -> c.onAvailable(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.get().isPlaying());
    }
}
