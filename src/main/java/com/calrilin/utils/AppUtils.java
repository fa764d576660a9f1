/*
 * Static helpers used across the app: they write calendar events with reminders, compress videos,
 * clear WebView data, open links, files, PDFs and chat screens, and read or write settings through
 * AppSharedPref. The upload and download size limits are stored as megabyte strings and turned
 * into bytes, with a fixed fallback when a value is missing, unparsable or not positive. Theme
 * colours are checked by isValidColor, parsed by parseColor and saved by saveThemColorOnPref, then
 * read back by the colour getters for spans and chat intents. Labels prefer a cached string from
 * DAPApplication.getStringByKey and fall back to a resource through getStringResource. Deep links
 * pass through two steps: getDeepLinkingIntent turns URI query parameters into extras, and
 * getIntentData later copies those extras onto the next intent.
 */
package com.calrilin.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.beltabex.mobicomkit.uiwidgets.DAPThemePreference;
import com.beltabex.mobicomkit.uiwidgets.async.AlGroupInformationAsyncTask;
import com.beltabex.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;
import com.beltabex.mobicommons.people.channel.Channel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.customview.PDFViewerActivity;
import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.interfaces.DownloadCompleteListener;
import com.calrilin.interfaces.UploadVideoDialogClick;
import com.calrilin.network.NetworkManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.iceteck.silicompressorr.SiliCompressor;

import org.apache.commons.io.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member is static except getFileName, which needs an instance. The class has no fields, so
 * it keeps no state of its own, and every persisted value goes through AppSharedPref.
 */
public class AppUtils {

    /**
     * Writes into the calendar with id 1 by passing through to the three-argument overload; see
     * that overload for the threading and permission rules.
     */
    public static void addEvent(final Context context, final CalenderEventResponse
            obj) {
        addEvent(context, obj, 1);
    }

    /**
     * As addEvent(context, obj), into the device calendar with this id.
     */
    public static void addEvent(final Context context, final CalenderEventResponse
            obj, final long calendarId) {
        // A null context returns at once, before any background work is scheduled.
        if (context == null) {
            return;
        }
        // The insert runs on an io thread through Completable.fromAction, and the observer ignores
        // every callback, so the caller gets no result and this method returns before the event
        // exists. Each exception inside the action is caught and logged, so none of them reaches
        // onError.
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Throwable {
                try {
                    ContentResolver cr = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                    values.put(CalendarContract.Events.TITLE, obj.getSubject());
                    values.put(CalendarContract.Events.DESCRIPTION, getContentDesc(obj.getDesc(),
                            obj.getSsoAuthenticationUrl(), obj.getSubject(), context));
                    values.put(CalendarContract.Events.EVENT_LOCATION, obj.getLocation());
                    values.put(CalendarContract.Events.AVAILABILITY, CalendarContract.Events
                            .AVAILABILITY_FREE);
                    // Start and end come from milliseconds(), which reads each date and time as
                    // UTC. Unparsable parts give 0, so the event is placed at the epoch instead of
                    // the insert failing.
                    values.put(CalendarContract.Events.DTSTART, milliseconds(obj.getsDate(), obj
                            .getStartTime()));
                    values.put(CalendarContract.Events.DTEND, milliseconds(obj.getEndDate(), obj
                            .getEndTime()));
                    // The device default zone is stored with the event; the start and end values
                    // above are already absolute instants.
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID()
                    );
                    values.put(CalendarContract.Events.ACCESS_LEVEL,
                            CalendarContract.Events.ACCESS_PRIVATE);
                    values.put(CalendarContract.Events.ALL_DAY, false);
                    Uri event = null;


                    // Without WRITE_CALENDAR granted, the insert is skipped, event stays null and
                    // no reminder is added; nothing tells the caller.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission
                            .WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                        event = cr.insert(CalendarContract.Events.CONTENT_URI, values);
                    }

                    // The provider returns a content URI whose last segment is the new row id, so
                    // a URI ending in /42 gives 42. A non-numeric segment throws and lands in the
                    // catch below.
                    int id = 0;
                    if (event != null && event.getLastPathSegment() != null) {
                        id = Integer.parseInt(event.getLastPathSegment());
                    }
                    // A reminder is added only for a real row and a non-empty lead time. Text such
                    // as "15" is parsed to 15 minutes. Text that is not a number throws after the
                    // event is already saved, which leaves the event without a reminder.
                    if (id > 0 && obj.getNotifyBeforeTime() != null && !obj.getNotifyBeforeTime()
                            .isEmpty()) {
                        setReminder(context, cr, id, Integer.parseInt(obj
                                .getNotifyBeforeTime()));
                    }

                } catch (Exception ex) {
                    LogManager.printStackTrace(ex);
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    /**
     * Asks the package manager for a camera of any kind. A failure is logged and reported as no
     * camera.
     */
    public static boolean checkCameraHardware() {
        boolean hasCamera = false;
        try {
            hasCamera = DAPApplication.getInstance().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return hasCamera;
    }

    /**
     * Formats higher/lower with at most one decimal. For 1536 and 1024 the float quotient 1.5
     * formats as 1.5; the digits after the dot are 5, which is above zero, so 1.5 is returned.
     * Otherwise the quotient from integer division is returned as text. A zero lower ends in an
     * exception.
     */
    private static String checkFormat(long higher, long lower) {
        DecimalFormat decimalFormat = new DecimalFormat(".#");
        String s = decimalFormat.format(higher / (float) lower);
        int pos = s.indexOf(".");
        s = s.substring(pos + 1);
        if (Integer.parseInt(s) > 0) {
            return (decimalFormat.format(higher / (float) lower));
        } else {
            return (higher / lower) + "";
        }
    }

    /**
     * Clears WebView data once at least 24 whole hours have passed since the stored clear time.
     * The fallback is the current time, so with no stored time the gap is 0 and nothing is cleared
     * on that call. A value stored 25 hours ago gives 25 and triggers a clear.
     */
    public static void checkWebViewCache(Context context) {
        Boolean isWebViewCleared = getHoursDifferenceFromTimestamp
                (AppSharedPref.getLong(context, "last_cache_clear_time", System.currentTimeMillis()),
                        System.currentTimeMillis()) >= 24L;
        if (isWebViewCleared) {
            clearWebViewCache(context);
            // clearWebViewCache already stamps the time when it starts; this second write moves
            // the stamp to after the clear has finished.
            AppSharedPref.setLong(context, "last_cache_clear_time", System.currentTimeMillis());
        }

    }

    /**
     * Cancels every notification this app has posted, through the compat manager.
     */
    public static void clearAllNotification(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancelAll();
    }

    /**
     * Stamps last_cache_clear_time first, so checkWebViewCache counts 24 hours from this call even
     * if a later step throws. Cookies, the WebView database files and Web Storage are removed,
     * then a temporary WebView clears its cache, history and form data. Call it on the main
     * thread, because it builds a WebView.
     */
    public static void clearWebViewCache(Context context) {
        try {
            AppSharedPref.setLong(context, "last_cache_clear_time", System.currentTimeMillis());
            CookieManager cookieManager = CookieManager.getInstance();
            // Passing null callbacks means the removals run without reporting when they finish.
            cookieManager.removeAllCookies(null);
            cookieManager.removeSessionCookies(null);
            if (context != null) {
                context.deleteDatabase("webview.db");
                context.deleteDatabase("webviewCache.db");
            }

            WebStorage.getInstance().deleteAllData();

            //Clear cache, history and form data through a throwaway WebView.
            WebView webView = new WebView(context);
            webView.clearMatches();
            webView.clearHistory();
            webView.clearFormData();
            // Passing true also deletes the cache files on disk. The cache belongs to the whole
            // app, so clearing it through one throwaway instance affects every WebView.
            webView.clearCache(true);


            // Destroying the temporary view frees its resources; it must not be used afterwards.
            webView.destroy();

        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Compares dotted numeric versions part by part and returns 1 when newVersion is higher, -1
     * when it is lower and 0 when they are equal. "1.10" against "1.9" gives 1, since 10 > 9
     * numerically. "1.2" against "1.2.0" has an equal shared prefix, so the longer one is higher
     * and the result is -1. Null input or a non-numeric part is caught and gives 0.
     */
    public static int compareVersionNames(String newVersion, String oldVersion) {
        int res = 0;
        try {
            String[] gCloudVersion = newVersion.split("\\.");
            String[] playVersion = oldVersion.split("\\.");
            int len = Math.min(gCloudVersion.length, playVersion.length);
            for (int i = 0; i < len; i++) {
                // playVer holds the newVersion part and gVer the oldVersion part, so playVer <
                // gVer means the new version is lower.
                int playVer = Integer.valueOf(gCloudVersion[i]);
                int gVer = Integer.valueOf(playVersion[i]);
                if (playVer < gVer) {
                    res = -1;
                    break;
                } else if (playVer > gVer) {
                    res = 1;
                    break;
                }
            }
            if (res == 0 && (gCloudVersion.length != playVersion.length)) {
                res = gCloudVersion.length > playVersion.length ? 1 : -1;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return res;
    }

    /**
     * Reads height, width and bitrate from the input, clamps them to the
     * AppConstants.StandardVideoSize limits and compresses into the public Downloads folder,
     * returning the compressor's output path. Null arguments and any failure give null.
     */
    public static String compressVideo(Context context, String inputPath) {
        String destinationPath = null;
        if (context == null || inputPath == null) {
            return destinationPath;
        }
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String keyHeight;
            String keyWidth;
            String keyBitrate;
            try {
                // The retriever is released in finally, so its resources are freed even when the
                // source cannot be opened. Any metadata value may be null.
                retriever.setDataSource(inputPath);
                keyHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                keyWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                keyBitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            } finally {
                retriever.release();
            }
            if (keyHeight != null && keyWidth != null && keyBitrate != null) {
                LogManager.e("Video Data>>>", keyHeight + "::" + keyWidth + "::" + keyBitrate);
            }
            int keyWidthInt = 0;
            int keyHeightInt = 0;
            int keyBitrateInt = 0;
            // A missing or non-numeric width stays 0, which the clamp below turns into the
            // standard width; height works the same way.
            if (keyWidth != null && !keyWidth.isEmpty()) {
                try {
                    keyWidthInt = Integer.parseInt(keyWidth);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
            if (keyHeight != null && !keyHeight.isEmpty()) {
                try {
                    keyHeightInt = Integer.parseInt(keyHeight);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
            // The bitrate is only capped when the video reports one; otherwise 0 is passed on.
            if (keyBitrate != null && !keyBitrate.isEmpty()) {
                try {
                    keyBitrateInt = Integer.parseInt(keyBitrate);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                // A zero, negative or too high bitrate becomes the standard one; a clip reporting
                // more than BITRATE is sent at BITRATE.
                if (keyBitrateInt <= 0 || keyBitrateInt > AppConstants.StandardVideoSize.BITRATE) {
                    keyBitrateInt = AppConstants.StandardVideoSize.BITRATE;
                }
            }

            // Each axis is checked on its own: a height above HEIGHT or not positive becomes
            // HEIGHT, whatever happens to the width.
            if (keyHeightInt > AppConstants.StandardVideoSize.HEIGHT || keyHeightInt <= 0) {
                keyHeightInt = AppConstants.StandardVideoSize.HEIGHT;
            }

            if (keyWidthInt > AppConstants.StandardVideoSize.WIDTH || keyWidthInt <= 0) {
                keyWidthInt = AppConstants.StandardVideoSize.WIDTH;
            }

            // The compressor writes a new file into the public Downloads directory and returns its
            // path; this method leaves the input file in place.
            destinationPath = SiliCompressor.with(context).compressVideo(inputPath,
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                    keyWidthInt, keyHeightInt, keyBitrateInt);
            return destinationPath;
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
        return destinationPath;
    }

    /**
     * Returns true only when the file existed and delete() succeeded. A missing file gives false,
     * and a null path throws inside the try, which also gives false.
     */
    public static boolean deleteFileIfExist(String path) {
        boolean isFileDeleted = false;
        try {
            File fileToDelete = new File(path);
            if (fileToDelete.exists()) {
                isFileDeleted = fileToDelete.delete();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return isFileDeleted;
    }

    /**
     * Needs a network first, then storage permission; each missing one shows a toast and stops. A
     * PDF, known by its MIME type or by a pdf URL extension, goes to the PDF folder after any old
     * PDF there is deleted; other files go to the document folder. A DownloadTask is then built
     * with the URL, folder, name, header, MIME type and listener.
     */
    public static void downloadPDF(String fileUrl, String header, String mimeType, Context context, DownloadCompleteListener downloadCompleteListener) {
        if (NetworkManager.isNetworkAvailable(context)) {
            if (DAPApplication.getInstance().isStoragePermission()) {
                String fileName = AppFileManager.getFileNameWithExtensionFromURL(fileUrl);
                String fileExtension = AppFileManager.getFileExtensionFromURL(fileUrl);
                String pathToSave = null;

                // Both tests ignore case, so "PDF" and "application/PDF" both take the PDF branch.
                if ((mimeType != null && mimeType.equalsIgnoreCase("application/pdf")) || (fileExtension != null && !fileExtension.isEmpty() && fileExtension.equalsIgnoreCase("pdf"))) {
                    //if pdf file, remove older file.
                    String pdfFileString = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
                    if (pdfFileString != null && !pdfFileString.isEmpty()) {
                        File pdffile = new File(pdfFileString);
                        if (pdffile.exists()) {
                            try {
                                // forceDelete removes a directory with its contents as well as a
                                // single file. A failure is printed and the download goes on.
                                FileUtils.forceDelete(pdffile);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Asked again: the folder is made anew once the old one is gone.
                    pathToSave = AppFileManager.getInstance(DAPApplication.getInstance()).getPDFPath();
                } else {
                    pathToSave = AppFileManager.getInstance(DAPApplication.getInstance()).getDocFilePath();
                }
                // A missing folder or a URL without a usable file name ends the call silently,
                // with no toast and no listener call.
                if (pathToSave == null || fileName == null || fileName.isEmpty()) {
                    return;
                }
                DownloadTask downloadTask = new DownloadTask(fileUrl, pathToSave, context, fileName, header, mimeType, downloadCompleteListener);
            } else {
                ToastUtils.shortToast(context, getStringResource(DAPApplication.getStringByKey("permissions_were_not_granted_for_storage"), context.getString(R.string.storage_permission_not_granted)));
            }
        } else {
            ToastUtils.shortToast(context, getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), context.getString(R.string.please_check_internet)));
        }
    }

    /**
     * Only es-CL, in any case, is rewritten; null, empty and every other code come back unchanged.
     */
    public static String getAndroidSpecificISOCode(String isoCode) {
        if (isoCode != null && !isoCode.isEmpty()) {
            if (isoCode.equalsIgnoreCase("es-CL")) {
                isoCode = "cs";
            }
        }
        return isoCode;
    }

    /**
     * Returns a fixed string, not one read from the installed package.
     */
    public static String getAppVersionCode() {
        return "1.9";
    }

    /**
     * Joins the label with the audio limit in readable units from Commons IO, so the 15728640-byte
     * fallback shows as "15 MB". An empty label or size gives an empty string.
     */
    public static String getAudioFileSizeString(Context context) {
        String maxFileSizeString = getStringResource(DAPApplication.getStringByKey("max_file_size_limit:"), context.getString(R.string.max_file_size_limit));
        String fileSize = FileUtils.byteCountToDisplaySize(getMaxUploadAudioFileSize(context));
        if (maxFileSizeString != null && !maxFileSizeString.isEmpty() && fileSize != null && !fileSize.isEmpty()) {
            return maxFileSizeString + " " + fileSize;
        }
        return "";
    }

    /**
     * Appends each non-empty part in order: the content and a blank line, then the subject
     * followed by " - ", then the url. Content "Agenda", subject "Weekly" and url "u" give
     * "Agenda", a blank line, then "Weekly - u"; all parts empty give an empty string.
     */
    private static String getContentDesc(String content, String url, String subject, Context context) {
        StringBuilder stringBuilder = new StringBuilder();

        if (content != null && !content.isEmpty()) {
            stringBuilder.append(content);
            stringBuilder.append("\n");
            stringBuilder.append("\n");
        }

        try {
            if (subject != null && !subject.isEmpty()) {
                stringBuilder.append(subject);
                stringBuilder.append(" - ");
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        try {
            if (url != null && !url.isEmpty()) {

                stringBuilder.append(url);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        return stringBuilder.toString();
    }

    /**
     * Integer division drops the milliseconds, so 1700000000999 ms gives "1700000000".
     */
    public static String getCurrentTimeInSecond() {
        return System.currentTimeMillis() / 1000 + "";
    }

    /**
     * An epoch millisecond value does not depend on a zone, so the result equals the current
     * System.currentTimeMillis().
     */
    public static long getCurrentTimeMilisec() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar.getTime().getTime();
    }

    /**
     * Reads only a browsable VIEW intent that carries data. Each of nine query parameters is
     * copied to toIntent as a String extra of the same name, null when absent, and toIntent also
     * takes the VIEW action and the browsable category. toIntent is changed in place and returned;
     * getIntentData later copies the same nine extras onward.
     */
    public static Intent getDeepLinkingIntent(final Intent toIntent, final Intent fromIntent) {
        if (toIntent != null && fromIntent != null && fromIntent.getAction() != null && fromIntent.getAction().equals(Intent.ACTION_VIEW) && fromIntent.getCategories() != null && fromIntent.getCategories().contains(Intent.CATEGORY_BROWSABLE) && fromIntent.getData() != null) {
            Uri uri = fromIntent.getData();
            if (uri != null) {
                String username = uri.getQueryParameter("username");
                String videoId = uri.getQueryParameter("videoId");
                String clickedFrom = uri.getQueryParameter("clicked_from");
                String iso_code = uri.getQueryParameter("iso_code");
                String acl_sub_menu_name = uri.getQueryParameter("acl_sub_menu_name");
                String submenuType = uri.getQueryParameter("submenuType");
                String mpp_url = uri.getQueryParameter("mpp_url");
                String activities_id = uri.getQueryParameter("activities_id");
                String plan = uri.getQueryParameter("plan");
                toIntent.setAction(fromIntent.getAction());
                toIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                toIntent.putExtra("username", username);
                toIntent.putExtra("videoId", videoId);
                toIntent.putExtra("clicked_from", clickedFrom);
                toIntent.putExtra("iso_code", iso_code);
                toIntent.putExtra("acl_sub_menu_name", acl_sub_menu_name);
                toIntent.putExtra("submenuType", submenuType);
                toIntent.putExtra("mpp_url", mpp_url);
                toIntent.putExtra("activities_id", activities_id);
                toIntent.putExtra("plan", plan);
            }
        }
        return toIntent;
    }

    /**
     * Reads the Settings.Secure ANDROID_ID string; the annotation silences the lint warning about
     * hardware identifiers.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Builds one line from the Build fields and the camera check, logs it at error level and
     * returns it.
     */
    public static String getDeviceInfo() {
        String deviceInfo = "manufacturer : " + Build.MANUFACTURER +
                ", model : " + Build.MODEL +
                ", sdk_int : " + Build.VERSION.SDK_INT +
                ", version_release : " + Build.VERSION.RELEASE +
                ", brand : " + Build.BRAND + ", camera_available : " + checkCameraHardware();
        try {
            Log.e("Device Info: ", deviceInfo);
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
        return deviceInfo;
    }

    /**
     * Reads video_download_size_warning as whole megabytes and converts it at 1048576 bytes each,
     * so "250" gives 262144000. Missing, empty, non-numeric, zero or negative values fall back to
     * 104857600 bytes, which is 100 of those megabytes.
     */
    private static long getDownloadFileMaxSize(Context context) {
        long maxFileSize = 0;
        String strMaxFileSize = AppSharedPref.getString(context, "video_download_size_warning", "0");
        int maxFileSizeInMB = 0;
        if (strMaxFileSize != null) {
            try {
                if (!strMaxFileSize.isEmpty()) {
                    maxFileSizeInMB = Integer.parseInt(strMaxFileSize);
                }
            } catch (Exception ex) {
                LogManager.printStackTrace(ex);
            }
        }
        // The long constant makes the product a long, so a large int megabyte count cannot
        // overflow.
        maxFileSize = 1048576L * maxFileSizeInMB;
        if (maxFileSize <= 0) {
            maxFileSize = 104857600L;
        }

        return maxFileSize;
    }

    /**
     * Picks a fixed name by exact, case-sensitive MIME match: PDF, the two spreadsheet types or
     * the two word-processing types. Anything else keeps the .unknown name, and a null contentType
     * throws.
     */
    private String getFileName(String contentType) {
        String fileName = "dap.unknown";

        if (contentType.equals("application/pdf")) {
            fileName = "dap.pdf";
        } else if (contentType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") || contentType.equals("application/vnd.ms-excel")) {
            fileName = "dap.xlsx";
        } else if (contentType.equals("application/msword") || contentType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            fileName = "dap.docx";
        }

        return fileName;
    }

    /**
     * Shows size in whole units, truncating: 1572864 bytes give kb 1536 and mb 1, so "1 MB"; 1500
     * bytes give "1 KB"; 1023 give "1023 B". A null file or empty path gives a single space, and a
     * missing file has length 0, so "0 B".
     */
    public static String getFileSize(File f) {
        if (f == null || f.getPath() == null || f.getPath().isEmpty()) {
            return " ";
        }
        long length = f.length();
        long kb = length / 1024;
        long mb = kb / 1024;
        if (mb >= 1)
            return mb + " MB";
        if (kb >= 1)
            return kb + " KB";
        return length + " B";
    }

    /**
     * Reads the id saved by setGlobalChatGroupId, or 0 when none was stored.
     */
    public static int getGlobalChatGroupId(Context context) {
        return AppSharedPref.getInt(context, "global_chat_group_id", 0);
    }

    /**
     * TimeUnit conversion truncates toward zero: 5400000 ms gives 1 hour, and an end before the
     * start gives a negative count.
     */
    public static long getHoursDifferenceFromTimestamp(long startTimestamp, long endTimestamp) {
        long diff = endTimestamp - startTimestamp;
        long hours =
                TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS);

        return hours;
    }

    /**
     * Second step of the deep-link relay: reads the nine extras that getDeepLinkingIntent stored
     * and copies them, with the VIEW action and browsable category, onto toIntent. Unlike that
     * method, it needs no data on the intent. A non-matching intent leaves toIntent as it was.
     */
    public static Intent getIntentData(final Intent toIntent, final Intent fromIntent) {
        String username, videoId, clickedFrom, iso_code, acl_sub_menu_name, submenuType, activities_id, plan, mpp_url;
        if (toIntent != null && fromIntent != null && fromIntent.getAction() != null &&
                fromIntent.getAction().equals(Intent.ACTION_VIEW)
                && fromIntent.getCategories() != null
                && fromIntent.getCategories().contains(Intent.CATEGORY_BROWSABLE)) {

            username = fromIntent.getStringExtra("username");
            videoId = fromIntent.getStringExtra("videoId");
            clickedFrom = fromIntent.getStringExtra("clicked_from");
            iso_code = fromIntent.getStringExtra("iso_code");
            acl_sub_menu_name = fromIntent.getStringExtra("acl_sub_menu_name");
            submenuType = fromIntent.getStringExtra("submenuType");
            mpp_url = fromIntent.getStringExtra("mpp_url");
            activities_id = fromIntent.getStringExtra("activities_id");
            plan = fromIntent.getStringExtra("plan");

            toIntent.setAction(fromIntent.getAction());
            toIntent.addCategory(Intent.CATEGORY_BROWSABLE);

            toIntent.putExtra("username", username);
            toIntent.putExtra("videoId", videoId);
            toIntent.putExtra("clicked_from", clickedFrom);
            toIntent.putExtra("iso_code", iso_code);
            toIntent.putExtra("acl_sub_menu_name", acl_sub_menu_name);
            toIntent.putExtra("submenuType", submenuType);
            toIntent.putExtra("mpp_url", mpp_url);
            toIntent.putExtra("activities_id", activities_id);
            toIntent.putExtra("plan", plan);
        }
        return toIntent;
    }

    /**
     * Returns the "accessToken" preference written by the setter below, or empty when it is unset.
     */
    public static String getLinkedInAccessToken(Context context) {
        return AppSharedPref.getString(context, "accessToken", "");
    }

    /**
     * Maps the four plan names, in any case, to the mpp_ type keys; null input or any other name
     * gives null.
     */
    public static String getMPPType(String strMPPPlan) {
        String type = null;

        if (strMPPPlan != null && strMPPPlan.equalsIgnoreCase("todays_plan")) {
            type = "mpp_today";

        } else if (strMPPPlan != null && strMPPPlan.equalsIgnoreCase("weekly_plan")) {
            type = "mpp_weekly";

        } else if (strMPPPlan != null && strMPPPlan.equalsIgnoreCase("monthly_plan")) {
            type = "mpp_month";

        } else if (strMPPPlan != null && strMPPPlan.equalsIgnoreCase("yearly_plan")) {
            type = "mpp_yearly";

        }

        return type;
    }

    /**
     * Reads max_audio_upload_size as megabytes, like getDownloadFileMaxSize, so "20" gives
     * 20971520 bytes. Missing, unparsable, zero or negative values fall back to 15728640 bytes,
     * which is 15 MB.
     */
    public static long getMaxUploadAudioFileSize(Context context) {
        String maxaudiofilesize = "";
        // If the preference read fails, the empty string stays and the fallback below applies.
        try {
            maxaudiofilesize = AppSharedPref.getString(context, "max_audio_upload_size", "0");
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        int audioFileSizeinMB = 0;

        if (maxaudiofilesize != null) {
            try {
                if (!maxaudiofilesize.isEmpty()) {
                    audioFileSizeinMB = Integer.parseInt(maxaudiofilesize);
                }
            } catch (Exception ex) {
                LogManager.printStackTrace(ex);
            }
        }

        long maxFileSize = 1048576L * audioFileSizeinMB;
        if (maxFileSize <= 0) {
            maxFileSize = 15728640L;
        }

        return maxFileSize;
    }

    /**
     * Follows the same rules with max_video_upload_size and a fallback of 62914560 bytes, which is
     * 60 MB. "-5" gives a negative product and therefore the fallback.
     */
    public static long getMaxUploadVideoFileSize(Context context) {
        String maxVideoSize = "";
        try {
            maxVideoSize = AppSharedPref.getString(context, "max_video_upload_size", "0");
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        int videoFileSizeinMB = 0;

        if (maxVideoSize != null) {
            try {
                if (!maxVideoSize.isEmpty()) {
                    videoFileSizeinMB = Integer.parseInt(maxVideoSize);
                }
            } catch (Exception ex) {
                LogManager.printStackTrace(ex);
            }
        }
        long maxFileSize = 1048576L * videoFileSizeinMB;
        if (maxFileSize <= 0) {
            maxFileSize = 62914560L;
        }

        return maxFileSize;
    }

    /**
     * Looks up the extension that MimeTypeMap finds in the URL, so "a/b/report.pdf" gives
     * application/pdf; an unknown extension gives null.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Walks the running processes of this app to find the one with the current pid and returns its
     * name, or null when none matches.
     */
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                return process.processName;
            }
        }
        return null;
    }

    /**
     * Reads max_record_time and falls back to AppConstants.MAX_DURATION_OF_RECORD_VIDEO when it is
     * unset, zero, negative or unreadable.
     */
    public static int getRecordingDuration(Context context) {
        int maxRedTime = 0;

        try {
            maxRedTime = AppSharedPref.getInt(context, "max_record_time", 0);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        if (maxRedTime <= 0) {
            maxRedTime = AppConstants.MAX_DURATION_OF_RECORD_VIDEO;
        }

        return maxRedTime;
    }

    /**
     * Prefers the cached string, then the default, and returns an empty string instead of null
     * when both are empty. Callers here pass a DAPApplication.getStringByKey result and a resource
     * string.
     */
    public static String getStringResource(String stringFromCache, String defaultString) {
        if (stringFromCache != null && !stringFromCache.isEmpty()) {
            return stringFromCache;
        } else if (defaultString != null && !defaultString.isEmpty()) {
            return defaultString;
        }
        return "";
    }

    /**
     * Returns the colour saved by saveThemColorOnPref, or the resource colour when nothing is
     * stored.
     */
    public static int getThemPrimaryColor(Context context) {
        return AppSharedPref.getInt(context, "colorPrimary", ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public static int getThemSecondaryColor(Context context) {
        return AppSharedPref.getInt(context, "colorSecondary", ContextCompat.getColor(context, R.color.colorSecondary));
    }

    /**
     * Wraps the icon with 100-pixel insets on the left and right and none on top and bottom,
     * widening its bounds.
     */
    public static Drawable getThreeDots(Context context) {
        Drawable threeDots = ContextCompat.getDrawable(context, R.drawable.sample_three_icons);
        threeDots = new InsetDrawable(threeDots, 100, 0, 100, 0);
        return threeDots;
    }

    /**
     * Returns the ID of the device default zone, such as UTC.
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Maps enroll and join, in any case, to action keys; any other value gives an empty string. A
     * null value throws inside the try and is logged before the same empty string is returned.
     */
    public static String getVILTAction(String vILTAction) {
        try {
            if (vILTAction.equalsIgnoreCase("enroll")) {
                return "vilt_register";
            } else if (vILTAction.equalsIgnoreCase("join")) {
                return "vilt_join";
            } else {
                return "";
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
        return "";
    }

    /**
     * Picks a label for five states, each a cached string with a resource fallback; null, empty or
     * other states give an empty string.
     */
    public static String getVILTButtonLable(Context context, String vILTAction) {
        try {
            if (vILTAction != null && !vILTAction.isEmpty()) {
                if (vILTAction.equalsIgnoreCase("enroll")) {
                    return getStringResource(DAPApplication.getStringByKey("enroll"), context.getString(R.string.btn_enroll));
                } else if (vILTAction.equalsIgnoreCase("join")) {
                    return getStringResource(DAPApplication.getStringByKey("join"), context.getString(R.string.btn_join));

                } else if (vILTAction.equalsIgnoreCase("registered")) {
                    return getStringResource(DAPApplication.getStringByKey("registered"), context.getString(R.string.btn_registered));

                } else if (vILTAction.equalsIgnoreCase("registration_closed")) {
                    return getStringResource(DAPApplication.getStringByKey("registration_closed"), context.getString(R.string.btn_reg_closed));

                } else if (vILTAction.equalsIgnoreCase("cancelled")) {
                    return getStringResource(DAPApplication.getStringByKey("cancelled"), context.getString(R.string.btn_meeting_cancelled));

                }
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
        return "";
    }

    /**
     * Returns the key_vass_token value saved by setVassToken, or empty when it is unset.
     */
    public static String getVassToken(Context context) {
        return AppSharedPref.getString(context, "key_vass_token", "");
    }

    /**
     * Works like getAudioFileSizeString but with the video limit, so the 60 MB fallback shows as
     * "60 MB".
     */
    public static String getVideoFileSizeString(Context context) {
        String maxFileSizeString = getStringResource(DAPApplication.getStringByKey("max_file_size_limit:"), context.getString(R.string.max_file_size_limit));
        String fileSize = FileUtils.byteCountToDisplaySize(getMaxUploadVideoFileSize(context));
        if (maxFileSizeString != null && !maxFileSizeString.isEmpty() && fileSize != null && !fileSize.isEmpty()) {
            return maxFileSizeString + " " + fileSize;
        }
        return "";
    }

    public static int getDefaultCameraQuality() {
        return 0;
    }

    /**
     * Fixed at 20971520 bytes, which is 20 MB by the 1048576-per-MB rule used above.
     */
    public static long getVideoCompressionSizeLimit() {
        return 20971520L;
    }

    /**
     * Valid means not larger than the original, so equal sizes pass. Two missing files both have
     * length 0 and also pass, and null files throw.
     */
    public static boolean isCompressedFileValid(File uncompressedFile, File compressedFile) {
        return compressedFile.length() <= uncompressedFile.length();
    }

    /**
     * True only for a positive size above getDownloadFileMaxSize; with the fallback limit,
     * 104857601 bytes is higher and 104857600 is not.
     */
    public static boolean isFileSizeHigher(long fileSize, Context context) {
        boolean isHigher = false;
        long maxFileSize = getDownloadFileMaxSize(context);
        if (fileSize > 0 && fileSize > maxFileSize) {
            isHigher = true;
        }

        return isHigher;
    }


    /**
     * Accepts #RGB, #RRGGBB or #AARRGGBB in either case; matches() needs the whole string to fit.
     * A null colour gives false.
     */
    public static boolean isValidColor(String color) {
        if (color == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
        Matcher matcher = pattern.matcher(color);
        return matcher.matches();
    }

    /**
     * The anonymous TypeToken subclass keeps the HashMap<String, String> type at runtime, so Gson
     * builds a string map. Null input gives null, and malformed JSON throws to the caller, since
     * nothing here catches it.
     */
    public static Map<String, String> jsonToMap(String jsonString) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, String>>() {
        }.getType();
        Map<String, String> myMap = gson.fromJson(jsonString, type);
        return myMap;
    }

    /**
     * Reads "date time" with the pattern yyyy-MM-dd HH:mm in UTC. Changing the calendar's zone
     * after setTime keeps the same instant, so the result is that text read as UTC. Any text that
     * fails to parse, including a null part that becomes "null", gives 0.
     */
    public static long milliseconds(String date, String time) {

        String fullDate = date + " " + time;
        // Parsing is lenient by default, so an out-of-range month or hour rolls over into the next
        // unit instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long timeInMilliseconds = 0;
        try {
            Date mDate = sdf.parse(fullDate);
            Calendar cal = Calendar.getInstance();
            if (mDate != null) {
                cal.setTime(mDate);
                cal.setTimeZone(TimeZone.getDefault());
                timeInMilliseconds = cal.getTimeInMillis();
            }
        } catch (ParseException e) {
            LogManager.printStackTrace(e);
        }
        return timeInMilliseconds;
    }

    /**
     * Hands the URL to any app that handles VIEW. With no such app, or with a non-activity context
     * and no new-task flag, the start throws and is only logged.
     */
    public static void openBrowser(String url, Context context) {
        try {
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    /**
     * Shows a progress dialog, then fetches the group on a background thread. Success hides the
     * dialog and opens the chat screen for the channel with the theme colours; failure only hides
     * it. An exception while starting also hides the dialog.
     */
    public static void openConversationScreen(final int groupId, final Context context) {
        try {
            ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), context.getString(R.string.please_wait)));
            AlGroupInformationAsyncTask.GroupMemberListener groupMemberListener = new AlGroupInformationAsyncTask.GroupMemberListener() {
                @Override
                public void onFailure(Channel channel, Exception e, Context context) {
                    ProgressUtils.hideProgressDialog(context);
                }

                @Override
                public void onSuccess(Channel channel, Context context) {
                    ProgressUtils.hideProgressDialog(context);
                    Intent intent = new Intent(context, ConversationActivity.class);
                    intent.putExtra("groupId", channel.getKey());
                    intent.putExtra("groupName", channel.getName());
                    intent.putExtra("takeOrder", true);
                    intent.putExtra("isDapApp", true);
                    intent.putExtra("dapAppPrimaryColor", getThemPrimaryColor(context));
                    intent.putExtra("dapAppSecondaryColor", getThemSecondaryColor(context));
                    context.startActivity(intent);
                }
            };
            AlGroupInformationAsyncTask task = new AlGroupInformationAsyncTask(context, groupId, groupMemberListener);
            task.execute();

        } catch (Exception ex) {
            ProgressUtils.hideProgressDialog(context);
            LogManager.printStackTrace(ex);
        }

    }

    /**
     * Puts the URL in extra_url; the start is skipped for a null context.
     */
    public static void openPDFViewerActivity(String url, Context context) {
        try {
            Intent pdfIntent = new Intent(context, PDFViewerActivity.class);
            pdfIntent.putExtra("extra_url", url);
            if (context != null) {
                context.startActivity(pdfIntent);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Validates first so that malformed text does not reach Color.parseColor, which throws on it;
     * null or invalid codes give defaultColor.
     */
    public static int parseColor(String colorCode, int defaultColor) {
        int color;
        if (isValidColor(colorCode)) {
            color = Color.parseColor(colorCode);
        } else {
            color = defaultColor;
        }
        return color;
    }

    /**
     * Saves the primary, secondary and two button colours as ints, each falling back to its
     * resource colour when the code is invalid. The chat theme gets the same primary colour, a
     * fixed white secondary colour and the logo path from AppFileManager.
     */
    public static void saveThemColorOnPref(Context context, String mPrimaryColor,
                                           String mSecondaryColor, String btnBgColor, String btnTextLabelColor) {
        AppSharedPref.setInt(context, "colorPrimary", parseColor(mPrimaryColor, context.getResources().getColor(R.color.colorPrimary)));
        AppSharedPref.setInt(context, "colorSecondary", parseColor(mSecondaryColor, context.getResources().getColor(R.color.colorSecondary)));
        DAPThemePreference.setPrimaryColor(context, parseColor(mPrimaryColor, context.getResources().getColor(R.color.colorPrimary)));
        DAPThemePreference.setSecondaryColor(context, context.getResources().getColor(R.color.white));
        DAPThemePreference.setAppLogoUrl(context, AppFileManager.getInstance(context).getLogoPath());
        AppSharedPref.setInt(context, "btnBgColorPrimary", parseColor(btnBgColor, context.getResources().getColor(R.color.btnBgColorPrimary)));
        AppSharedPref.setInt(context, "btnTextColorPrimary", parseColor(btnTextLabelColor, context.getResources().getColor(R.color.btnTextColorPrimary)));
    }

    public static void setFormatedNoDataString(String noDataText, TextView textView) {
        if (noDataText != null && !noDataText.isEmpty()) {

            if (noDataText.contains("@@")) {
                String[] tempNoDataText = noDataText.split("@@");
                // Replacing "@@" with two newlines keeps the length the same, so the split part
                // lengths still point at the right offsets.
                String formatedNoDataText = noDataText.replace("@@", "\n\n");

                // "Title@@" splits into one part, since trailing empty parts are dropped, and
                // takes the all-black branch. "@@" alone splits into no parts and leaves the view
                // unchanged.
                if (tempNoDataText.length >= 2) {
                    Spannable formatedNoDataSpannable = new SpannableString(formatedNoDataText);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    formatedNoDataSpannable.setSpan(new ForegroundColorSpan(AppUtils.getThemPrimaryColor(DAPApplication.getInstance())), 0, tempNoDataText[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    formatedNoDataSpannable.setSpan(boldSpan, 0, tempNoDataText[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    formatedNoDataSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), tempNoDataText[0].length() + 1, formatedNoDataText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(formatedNoDataSpannable);
                } else if (tempNoDataText.length == 1) {
                    Spannable formatedNoDataSpannable = new SpannableString(formatedNoDataText);
                    formatedNoDataSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, formatedNoDataText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(formatedNoDataSpannable);
                }
            } else {
                Spannable formatedNoDataSpannable = new SpannableString(noDataText);
                formatedNoDataSpannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, noDataText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(formatedNoDataSpannable);
            }
        }

    }

    /**
     * Read back by getGlobalChatGroupId.
     */
    public static void setGlobalChatGroupId(Context context, int id) {
        AppSharedPref.setInt(context, "global_chat_group_id", id);
    }

    public static void setLinkedInAccessToken(Context context, String accessToken) {
        AppSharedPref.setString(context, "accessToken", accessToken);
    }

    /**
     * Adds an alert reminder timeBefore minutes ahead of the event. The insert also needs
     * WRITE_CALENDAR and is skipped without it; failures are logged.
     */
    private static void setReminder(Context context, ContentResolver cr, long eventID, int
            timeBefore) {
        try {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.MINUTES, timeBefore);
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (ContextCompat.checkSelfPermission(context, Manifest.permission
                    .WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }

    public static void setVassToken(Context context, String token) {
        AppSharedPref.setString(context, "key_vass_token", token);
    }

    /**
     * Builds a non-cancellable dialog with up to three actions plus Cancel. Back presses and
     * outside touches are disabled, so only the four rows close it. Each row calls its listener
     * method before cancel(), so the listener runs while the dialog is still showing.
     */
    public static void showDialog(Context context, final UploadVideoDialogClick listener, boolean canRecord, boolean canUploadVideo, boolean canUploadAudio) {
        final Dialog dialog = new Dialog(context, R.style.UploadVideoAudioDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_attach_video_audio);

        LinearLayout llRecord = (LinearLayout) dialog.findViewById(R.id.ll1);
        LinearLayout llUploadVid = (LinearLayout) dialog.findViewById(R.id.ll2);
        LinearLayout llUploadAud = (LinearLayout) dialog.findViewById(R.id.ll3);
        LinearLayout llCancel = (LinearLayout) dialog.findViewById(R.id.ll4);
        View divider1 = dialog.findViewById(R.id.divider1);
        View divider2 = dialog.findViewById(R.id.divider2);

        llRecord.setVisibility(canRecord ? View.VISIBLE : View.GONE);
        llUploadVid.setVisibility(canUploadVideo ? View.VISIBLE : View.GONE);
        llUploadAud.setVisibility(canUploadAudio ? View.VISIBLE : View.GONE);
        // The first divider shows only when both the record and upload-video rows show.
        divider1.setVisibility(canRecord && canUploadVideo ? View.VISIBLE : View.GONE);
        // && binds tighter than ||, so this reads (video and audio) or (record and audio): record
        // plus audio without video shows only this divider.
        divider2.setVisibility(canUploadVideo && canUploadAudio || canRecord && canUploadAudio ? View.VISIBLE : View.GONE);

        TextView tvRecord = (TextView) dialog.findViewById(R.id.tvRecVid);
        TextView tvUploadVid = (TextView) dialog.findViewById(R.id.tvUploadVid);
        TextView tvUploadAud = (TextView) dialog.findViewById(R.id.tvUploadAud);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);

        tvRecord.setText(getStringResource(DAPApplication.getStringByKey("record_video"), context.getString(R.string.record_video)));
        tvUploadVid.setText(getStringResource(DAPApplication.getStringByKey("upload_video"), context.getString(R.string.upload_video)));
        tvUploadAud.setText(getStringResource(DAPApplication.getStringByKey("upload_audio"), context.getString(R.string.upload_audio)));
        tvCancel.setText(getStringResource(DAPApplication.getStringByKey("cancel"), context.getString(R.string.cancel)));

        llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onVideoRecordClick();
                dialog.cancel();
            }
        });

        llUploadVid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onVideoUploadClick();
                dialog.cancel();
            }
        });

        llUploadAud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAudioUploadClick();
                dialog.cancel();
            }
        });
        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCancel();
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Opens the file in another app through a FileProvider content URI with read access granted.
     * The authority must match a provider declared in the manifest and the file must lie under its
     * configured paths; otherwise getUriForFile throws, a toast is shown and false is returned.
     */
    public static boolean showFileOpenActions(String filePath, String mimeType, Context context) {
        boolean supported = true;
        try {
            if (filePath != null && !filePath.isEmpty() && context != null) {
                File file = new File(filePath);
                Uri fileUri = FileProvider.getUriForFile(context, "com.niit.engagedap.generic.file.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, mimeType);
                // The grant lets the receiving app read the content URI for this one intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            supported = false;
            if (context != null) {
                ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("no_application_available_to_view_this_file"), context.getString(R.string.no_app_available)));
            }
            LogManager.printStackTrace(ex);
        }
        return supported;
    }

    /**
     * Returns an extension, not a MIME type: a URI that the resolver types as application/pdf
     * gives pdf.
     */
    public static String getMimeType(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cr.getType(uri));
    }

    public interface EXTRAS {
        String PATH = "path";
    }
}
