/*
 * Converts between epoch times and display strings. Every helper takes epoch seconds except
 * getTimeDifference, which takes milliseconds, so callers must pass the right unit.
 * unixToNormalDate formats in UTC and getFormattedTime in the device zone. The small integer
 * helpers chain in tempMtd (seconds to minutes to hours to days), and getMaxDate finds the latest
 * date by sorting.
 */
package com.calrilin.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {


    public static long getCurrMilisec10Digit() {
        // Integer division drops the milliseconds; present-day epoch seconds have 10 digits.
        long unixTime = System.currentTimeMillis() / 1000L;
        return unixTime;
    }

    public interface DateFormats {
        String NOTE_DATE_FORMAT = "dd MMM , yyyy hh:mm a";
    }

    public static String unixToNormalDate(long unix, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // The input is in seconds; for example 0 with pattern "yyyy" formats as "1970".
        calendar.setTimeInMillis(unix * 1000);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // Setting the zone on the calendar does not move the instant; this formatter zone is what
        // decides the printed fields.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String getFormattedTime(Long time) {
        // Unboxing a null Long throws NullPointerException. Month names are English whatever the
        // device locale.
        Date date = new Date(time * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Takes epoch milliseconds: 90,000 ms ago gives diffInSeconds 90, diffInMins 1, so the result
     * is "1m ago".
     */
    public static String getTimeDifference(Long time) {
        final long now = System.currentTimeMillis();
        final long diff = now - time;
        final long diffInSeconds = diff / 1000; // difference in seconds
        final long diffInMins = diff / 60000; // difference in minutes
        final long diffInHours = diff / 3600000; // difference in hours
        final long diffInDays = diff / (24 * 3600000); // difference in days
        final long diffInWeeks = diff / (7 * 24 * 3600000); // difference in weeks
        // A month counts as 28 days and a year as 336 days. For 30 days, diffInWeeks is 4, which
        // is not below 4, so the month branch gives "1months ago".
        final long diffInMonths = diff / (28L * 86400000); // difference in months
        final long diffInYears = diff / (12 * 28L * 86400000); // difference in years
        String result;
        // A future time makes diff negative, which is below 60, so it prints something like "-5s
        // ago".
        if (diffInSeconds < 60) {
            result = diffInSeconds + "s ago";
        } else if (diffInMins < 60) {
            result = diffInMins + "m ago";
        } else if (diffInHours < 24) {
            result = diffInHours + "h ago";
        } else if (diffInDays < 7) {
            result = diffInDays + "days ago";
        } else if (diffInWeeks < 4) {
            result = diffInWeeks + "weeks ago";
        } else if (diffInMonths < 12) {
            result = diffInMonths + "months ago";
        } else {
            result = diffInYears + "years ago";
        }
        return result;

    }

    public static String getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Returns the short standard-time name, not the daylight-saving name, even while DST is in
        // effect.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }

    public static int getHours(int mins) {
        return mins / 60;
    }

    public static int getMins(Long secs) {
        return (int) (secs / 60);
    }


    public static int getDays(int hours) {
        return hours / 24;
    }

    //returns maximum date in list
    public static Date getMaxDate(List<Date> dates) {
        // An empty list yields the epoch, Date(0), as the fallback maximum.
        if (CollectionsUtils.isEmpty(dates)) {
            return new Date(0);
        }
        try {
            // Sorts the caller's list in place; a null element throws, is caught, and the method
            // returns Date(0).
            Collections.sort(dates);
            return dates.get(dates.size() - 1);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        return new Date(0);
    }

    public static String tempMtd(Long secs) {
        // Secs 90,000 gives 1500 minutes, 25 hours and 1 day, so the result is "1 Days 25"; the
        // second number is total hours, not the remainder.
        return getDays(getHours(getMins(secs))) + " Days " + getHours(getMins(secs));

    }
}
