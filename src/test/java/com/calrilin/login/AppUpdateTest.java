/*
 * Starts the stub server with a copy of its seed in which the Android version is raised from 1.9
 * to 2.0, then checks that LoginActivity offers the update and that its button opens the update
 * link.
 */
package com.calrilin.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.calrilin.R;
import com.calrilin.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The update check LoginActivity makes when the server has a newer version than 1.9.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void startServerWithANewerVersion() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")));
        Path newer = Files.createTempFile("seed", ".json");
        // The replace matches the exact text, spacing included; if the seed's formatting differed
        // nothing would change and the server would still report 1.9.
        Files.write(newer, seed.replace("\"android\": {\"version\": \"1.9\"", "\"android\": {\"version\": \"2.0\"").getBytes());
        // Writing to a temporary file leaves the shared seed untouched for the other test classes.
        TestApp.start(newer);
    }

    @Test
    public void aNewerVersionOffersTheUpdateLink() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // dialogWith returns the dialog that holds the given view; the message names the server's
        // version.
        Dialog update = TestApp.dialogWith(R.id.dialogText);
        assertEquals("A new version 2.0 is available. Please update the app.",
                ((TextView) update.findViewById(R.id.dialogText)).getText().toString());
        update.findViewById(R.id.deleteIt).performClick();

        // The link is started from the application context, so it is read from the application's
        // shadow.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(System.getProperty("calrilin.base_url") + "files/app-latest.html", store.getDataString());
    }
}
