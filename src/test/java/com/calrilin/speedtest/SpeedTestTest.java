/*
 * Subscribes the test instance to the default EventBus, opens Home and waits for the first
 * click_stream request. That body must be a bandwidthData event for the logged-in user with
 * positive download and upload speeds. The captured EventSpeedTest must carry the same values the
 * server received, both as read afterwards and as they were at delivery.
 */
package com.calrilin.speedtest;

import static com.calrilin.TestApp.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrilin.TestApp;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Home measures the network against the stand-in's test point and reports the bandwidth.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {
    private static StubServer server;
    /**
     * volatile because onSpeedTest may run on a thread other than the test thread that reads these
     * fields.
     */
    private volatile EventSpeedTest event;
    private volatile String downloadSpeedWhenPosted;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Subscribe
    public void onSpeedTest(EventSpeedTest e) {
        event = e;
        // Captured at delivery, so a later change to the request object would show up as a
        // mismatch with the value sent.
        downloadSpeedWhenPosted = e.getmSpeedTestRequest().getDownloadSpeed();
    }

    @After
    public void unregister() {
        // Unregistering after each test keeps the default bus from holding on to this instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void openingHomeMeasuresTheNetworkAndReportsIt() throws Exception {
        TestApp.clearData();
        // Registered before Home opens, so an event posted during start-up is not missed.
        EventBus.getDefault().register(this);

        TestApp.openHome("john.doe", "Passw0rd!");
        TestApp.waitUntil(() -> !server.received("click_stream").isEmpty());

        JsonObject sent = last("click_stream");
        assertEquals("bandwidthData", sent.get("event_code").getAsString());
        assertEquals("john.doe", sent.get("username").getAsString());
        // The isp text expected when the measurement runs against the loopback server.
        assertEquals("127.0.0.1 - localhost access", sent.get("isp").getAsString());
        assertTrue(Double.parseDouble(sent.get("dwnld_spd").getAsString()) > 0);
        assertTrue(Double.parseDouble(sent.get("upld_spd").getAsString()) > 0);
        assertEquals(sent.get("dwnld_spd").getAsString(), event.getmSpeedTestRequest().getDownloadSpeed());
        assertEquals(sent.get("dwnld_spd").getAsString(), downloadSpeedWhenPosted);
        assertEquals(sent.get("upld_spd").getAsString(), event.getmSpeedTestRequest().getUploadSpeed());
    }
}
