package com.calrilin.utils.customview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.calrilin.R;
import com.calrilin.SplashActivity;
import com.calrilin.TestApp;
import com.calrilin.utils.AppFileManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;

/**
 * The logo at the top of the start screen is the theme's logo once it has been downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestApp.start();
    }

    @Test
    public void theStartScreenShowsTheDownloadedLogo() throws Exception {
        TestApp.clearData();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The theme's logo where the app's download of it puts it (see README: the download itself
        // is refused on Android 10 and later).
        String path = AppFileManager.getInstance(RuntimeEnvironment.getApplication()).getLogoPath();
        try (InputStream in = new URL(server.getBaseUrl() + "files/logo.png").openStream()) {
            Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
        }

        int logoColour = BitmapFactory.decodeFile(path).getPixel(1, 1);

        ImageView logo = Robolectric.buildActivity(SplashActivity.class).setup().get().findViewById(R.id.top_image);

        TestApp.waitUntil(() -> logo.getDrawable() instanceof BitmapDrawable);
        assertEquals(logoColour, ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(1, 1));
    }
}
