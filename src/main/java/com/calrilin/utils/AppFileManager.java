/*
 * Resolves and creates the app's folders under the external storage root, offers helpers for URL
 * file names, MIME types and the paths of picked files, and deletes or copies files. The static
 * helpers need no instance. The folder, delete and copy methods run on an instance, and copyAssets
 * also needs the context that getInstance or the one-argument constructor stores.
 */
package com.calrilin.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the app keeps its files: everything lives under the DAP folder of the external storage
 * (theme_folder, pdf, documents, certificates, and downloads with one folder per content id).
 * Upload files are sent in packets of PACKET_SIZE bytes.
 */
public class AppFileManager {
    /**
     * 512 × 1024 = 524,288 bytes per packet.
     */
    public static final int PACKET_SIZE = 512 * 1024;
    private static AppFileManager sInstance;
    private Context mContext;

    public AppFileManager() {
    }

    public AppFileManager(Context context) {
        mContext = context;
    }

    public static AppFileManager getInstance(Context context) {
        if (sInstance == null) {
            // The application context is stored rather than the caller's, so the shared instance
            // doesn't hold on to an Activity. Later calls ignore their argument.
            sInstance = new AppFileManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The last path segment of a URL, without its query: ".../media/a.pdf?x=1" gives "a.pdf".
     */
    public static String getFileNameWithExtensionFromURL(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String path = Uri.parse(url).getLastPathSegment();
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The extension of the URL's file name without the dot, or "" when it has none.
     */
    public static String getFileExtensionFromURL(String url) {
        String name = getFileNameWithExtensionFromURL(url);
        // The extension is the text after the last dot: "a.tar.gz" gives "gz", and a null or empty
        // URL gives "".
        if (name == null || name.lastIndexOf('.') < 0) {
            return "";
        }
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static long getInternalMenoryAvailableSpace(Context context) {
        StatFs statFs = new StatFs(context.getFilesDir().getPath());
        return statFs.getAvailableBytes();
    }

    /**
     * The file system path of a picked file: the path of a file URI, or the data column of a
     * content URI.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // A null cursor, no row, a missing data column or any exception yields null, and the
        // try-with-resources closes the cursor in each case.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return null;
    }

    public static String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            // When the resolver knows no type, the type is guessed from the URI's extension,
            // lowercased to match the map's entries. An unknown extension ends as "".
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return type == null ? "" : type;
    }

    private String getFolder(String name) {
        // Every folder getter goes through here, so each call creates the folder if it is missing.
        // The mkdirs result is not checked, and the path is returned either way.
        File dir = new File(Environment.getExternalStorageDirectory(), "DAP" + File.separator + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public String getPDFPath() {
        return getFolder("pdf");
    }

    public String getDocFilePath() {
        return getFolder("documents");
    }

    public String getThemePath() {
        return getFolder("theme_folder");
    }

    public String getLogoPath() {
        // Only the folder is created here; the logo file itself may not exist.
        return getThemePath() + File.separator + "dap_logo.png";
    }

    public String getCertificatesPath() {
        return getFolder("certificates");
    }

    public String getDownloadsPath(String id) {
        return getFolder("downloads" + File.separator + id);
    }

    public boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public void deleteDownloadDirectory(String id) {
        deleteRecursively(new File(getDownloadsPath(id)));
    }

    public boolean deleteFile(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. Only the
        // top-level result is returned, and listFiles is null for a plain file.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    /**
     * Copies the asset of the given name into destDir under the same name.
     */
    public void copyAssets(String asset, String destDir) {
        File dir = new File(destDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = mContext.getAssets().open(asset);
             OutputStream out = new FileOutputStream(new File(dir, asset))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            LogManager.printStackTrace(e);
        }
    }

    public long getFileSize(File file) {
        return file.length();
    }

    public int getTotalPackets(File file) {
        // This is ceiling division: 1,048,577 bytes give (1,048,577 + 524,287) / 524,288 = 3
        // packets, and an empty or missing file gives 0.
        return (int) ((getFileSize(file) + PACKET_SIZE - 1) / PACKET_SIZE);
    }
}
