/*
 * Wraps android.util.Log behind one static switch and reports throwables to Firebase Crashlytics.
 * The d, e, i, v and w methods forward to Log only while isDebugToBeLogged is true.
 * printStackTrace records to Crashlytics whatever the switch holds. diskLog chooses a Log level
 * from an ErrorType value, and init captures the app's external files directory.
 */
package com.calrilin.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.IntDef;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LogManager {


    private static File sExternalStorageDirectory;
    /**
     * Gates every Log call in this class; it starts true and nothing here changes it.
     */
    private static boolean isDebugToBeLogged = true;

    private LogManager() {
    }

    /**
     * Platform line separator placed after each line of the stack trace summary.
     */
    public static final String LINE_SEPRATOR = System.getProperty("line.separator");


    public static void d(String tag, String message) {
        if (isDebugToBeLogged) {
            // Only d drops a null message; the other level methods pass it to Log unchanged.
            if (message == null) {
                return;
            }
            Log.d(tag, message);
        }
    }

    public static void diskLog(String tag, String message) {
        diskLog(tag, message, ErrorType.DEBUG);
    }

    public static void e(String tag, String message) {
        if (isDebugToBeLogged) {
            Log.e(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (isDebugToBeLogged) {
            Log.i(tag, message);
        }
    }

    public static void init(Context context) {
        if (context != null) {
            // Skipped for a null context; getExternalFilesDir may also return null when shared
            // storage is unavailable.
            sExternalStorageDirectory = context.getExternalFilesDir(null);

        }
    }

    /**
     * Reports the throwable to Crashlytics, or a NullPointerException if the
     * throwable is null.
     */
    public static void printStackTrace(Throwable throwable) {

        if (throwable != null) {
            // Recorded regardless of isDebugToBeLogged, so crash reporting works even when console
            // logging is off.
            FirebaseCrashlytics.getInstance().recordException(throwable);
            StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            StringBuilder sb = new StringBuilder();
            // The four fixed indexes are read only when at least four frames exist, so they cannot
            // go out of bounds; with fewer frames, the full trace string is built instead.
            if (stackTraceElements != null && stackTraceElements.length >= 4) {
                sb.append(throwable.getClass().getName())
                        .append(" ")
                        .append(throwable.getMessage())
                        .append(LINE_SEPRATOR)
                        .append(stackTraceElements[0])
                        .append(LINE_SEPRATOR)
                        .append(stackTraceElements[1])
                        .append(LINE_SEPRATOR)
                        .append(stackTraceElements[2])
                        .append(LINE_SEPRATOR)
                        .append(stackTraceElements[3])
                        .append(LINE_SEPRATOR)
                        .toString();
            } else {
                Log.getStackTraceString(throwable);
            }

        } else {
            // A null argument is still reported, as a NullPointerException with the message
            // "null".
            FirebaseCrashlytics.getInstance().recordException(new NullPointerException("null"));
        }
    }

    public static void v(String tag, String message) {
        if (isDebugToBeLogged) {
            Log.v(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (isDebugToBeLogged) {
            Log.w(tag, message);
        }
    }

    /**
     * WARNING (0) maps to Log.w and "warnings", and ERROR (1) maps to Log.e and "error". Any other
     * value, including DEBUG (2) and INTERNAL_SERVER_ERROR (4), falls to Log.d and "debug". For
     * example, the two-argument diskLog passes DEBUG and lands in the last branch.
     */
    public static void diskLog(String tag, String message, int errorType) {
        if (isDebugToBeLogged) {
            if (errorType == ErrorType.WARNING) {
                Log.w(tag, message);
                writeToStorage(tag, message, "warnings");
            } else if (errorType == ErrorType.ERROR) {
                Log.e(tag, message);
                writeToStorage(tag, message, "error");
            } else {
                Log.d(tag, message);
                writeToStorage(tag, message, "debug");
            }
        }
    }

    private static void writeToStorage(String tag, String message, String directory) {
    }

    /**
     * SOURCE retention limits this to lint checks on int arguments; at run time the values are
     * plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ErrorType.ERROR, ErrorType.DEBUG, ErrorType.WARNING, ErrorType.INTERNAL_SERVER_ERROR})
    public @interface ErrorType {
        int WARNING = 0;
        int ERROR = 1;
        int DEBUG = 2;
        int INTERNAL_SERVER_ERROR = 4;
    }

}
