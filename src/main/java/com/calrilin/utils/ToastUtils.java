/*
 * Shows toasts through one static Toast that every call reuses, so a new message updates that
 * instance instead of creating another. The string overloads use the standard toast view. The
 * boolean overload inflates layout_custom_toast and writes the message into its
 * android.R.id.message view. Failures are caught and logged rather than thrown.
 */
package com.calrilin.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import com.calrilin.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class to show custom toast message
 */
public class ToastUtils {

    /**
     * Single toast instance reused for all messages
     */
    private static Toast toast;

    /**
     * Restricts the duration argument of showToast to LENGTH_LONG or LENGTH_SHORT for build-time
     * annotation checks; SOURCE retention keeps it out of the class file.
     */
    @IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    @Retention(RetentionPolicy.SOURCE)
    @interface Duration {

    }

    public static void longToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * Method for showing short length toast messages
     *
     * @param context {@link Context}.
     * @param resId       the resId to the message to show on the toast
     */

    public static void shortToast(Context context, @StringRes int resId) {
        // A null context passes "" on, which showToast rejects and logs instead of showing.
        shortToast(context, context != null ? context.getString(resId) : "");
    }

    public static void showToast(Context context, String message, @Duration int duration) {
        try {
            // Empty here means isEmpty, so a message of "null" or only spaces is logged and not
            // shown.
            if (context != null && StringUtils.isNotEmpty(message)) {
                if (toast == null) {
                    toast = Toast.makeText(context, message, duration);
                    toast.show();
                } else {
                    toast.setText(message);
                    toast.setDuration(duration);
                    toast.show();
                }
            } else {
                LogManager.printStackTrace(new NullPointerException("context is null or msg is empty"));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Method for showing short length toast messages
     *
     * @param context {@link Context}.
     * @param message the message to show on the toast
     */

    public static void shortToast(Context context, String message) {
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String message, boolean isShortDuration) {
        try {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with no parent, so the layout parameters of the layout's root are not
            // applied.
            View layout = inflater.inflate(R.layout.layout_custom_toast, null);

            TextView text = layout.findViewById(android.R.id.message);
            text.setText(message);

            if (toast == null) {
                toast = new Toast(context);
                toast.setView(layout);
            } else {
                toast.setView(layout);
                toast.setText(message);
            }
            // Stretches the toast across the screen width and centres it vertically. The duration
            // set first is replaced by the branch below.
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);

            if (!isShortDuration) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


}
