package com.calrilin.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;

/**
 * Calendar events get their start and end from the server's date and 24-hour time.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Test
    public void anEventAtMiddayStartsAtMidday() {
        assertEquals(Instant.parse("2024-05-02T12:30:00Z").toEpochMilli(), AppUtils.milliseconds("2024-05-02", "12:30"));
    }
}
