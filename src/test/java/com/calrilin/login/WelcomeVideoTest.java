/*
 * Tests the welcome video screen by calling its player callbacks directly: after the video ends,
 * or after it fails to load, the continue button opens Home. The first test also checks that the
 * video is marked as watched locally and on the server.
 */
package com.calrilin.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calrilin.R;
import com.calrilin.TestApp;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.HomeActivity;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import stubserver.StubServer;

/**
 * The welcome video a new user watches before Home.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeVideoTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Test
    public void afterTheVideoEndsContinueMarksItWatchedAndOpensHome() throws Exception {
        // No @Before here, so each test clears data and logs in itself.
        TestApp.clearData();
        TestApp.login("ana.lopez", "Ana#2024");
        AudioVideoPlayerActivity player = Robolectric.buildActivity(AudioVideoPlayerActivity.class).setup().get();

        // The device's player reports the end of the video.
        player.onPlayerStateChanged(true, Player.STATE_ENDED);
        // The continue button becomes usable once the player has reported the end.
        player.findViewById(R.id.dummy_button).performClick();

        Intent[] next = new Intent[1];
        // Assignment inside the condition keeps the intent, since each read removes it from the
        // queue.
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        // Watching is marked both in preferences and in the last update_welcome_screen request.
        assertEquals("1", AppSharedPref.getString(DAPApplication.getInstance(), "is_welcome_video", ""));
        List<JsonObject> calls = server.received("update_welcome_screen");
        assertEquals("1", calls.get(calls.size() - 1).get("is_wlcm_video_complete").getAsString());
    }

    @Test
    public void whenTheVideoCannotBeLoadedContinueStillOpensHome() throws Exception {
        TestApp.clearData();
        TestApp.login("ana.lopez", "Ana#2024");
        AudioVideoPlayerActivity player = Robolectric.buildActivity(AudioVideoPlayerActivity.class).setup().get();

        // The device's player reports that the video could not be loaded.
        player.onPlayerError(ExoPlaybackException.createForSource(new IOException("no network")));
        // createForSource wraps the IOException as a source error; continue must still lead on.
        player.findViewById(R.id.dummy_button).performClick();

        Intent[] next = new Intent[1];
        TestApp.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
