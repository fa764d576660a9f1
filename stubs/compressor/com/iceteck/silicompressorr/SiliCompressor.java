package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

/**
 * Stand-in for the SiliCompressor video compressor, which no registry serves. It does not
 * re-encode: the video is copied unchanged into the destination folder, and the copy's path is
 * returned as the compressed file's path.
 */
public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        return compressVideo(videoFilePath, destinationDir, 0, 0, 0);
    }

    public String compressVideo(String videoFilePath, String destinationDir, int outWidth, int outHeight, int bitrate)
            throws URISyntaxException {
        File dir = new File(destinationDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(videoFilePath); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new URISyntaxException(videoFilePath, e.getMessage());
        }
        return out.getAbsolutePath();
    }
}
