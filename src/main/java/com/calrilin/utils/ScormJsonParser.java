/*
 * Reads and edits a SCORM-style progress record held as JSON, where the tracking data sits under
 * the keys organizations, id1, cmi and CreateGlobalProcessAndEquipment, in that nesting, and each
 * tracked field is an object with a "value" key. The two checks and updateDuration walk that path
 * by reading each level with getString and parsing it again, so a level may be either a nested
 * object or JSON text. They then read cmi.suspend_data, cmi.core.total_time and
 * cmi.core.session_time. updateDuration and setSuspended write back through getJSONObject on the
 * first parsed tree and return it serialized. A missing key anywhere sends control to the
 * JSONException handler, which leaves the method's default result.
 */
package com.calrilin.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScormJsonParser {

    /**
     * Returns true only when the total_time value still contains a colon: "00:10:00" gives true
     * and "630" gives false. All three tracked fields must exist, even though only total_time
     * decides the result. Any missing key, or null or empty input, gives false.
     */
    public static boolean isUpdateScormPoolNeeded(String jsonString) {
        boolean result = false;
        if (jsonString == null || jsonString.isEmpty()) {
            return result;
        }

        try {
            JSONObject topLevelJson = new JSONObject(jsonString);
            // Each getString throws JSONException for a missing key, so these log calls are also
            // where a broken path first fails.
            Log.d("organizations_json>>>", topLevelJson.getString("organizations"));

            JSONObject organizationsJson = new JSONObject(topLevelJson.getString("organizations"));
            Log.d("id_json>>>", organizationsJson.getString("id1"));

            JSONObject idJson = new JSONObject(organizationsJson.getString("id1"));
            Log.d("cmi_json>>>", idJson.getString("cmi"));

            JSONObject cmiJson = new JSONObject(idJson.getString("cmi"));
            Log.d("CreateGlobal_json>>>", cmiJson.getString("CreateGlobalProcessAndEquipment"));

            JSONObject createGlobalJsonJson = new JSONObject(cmiJson.getString("CreateGlobalProcessAndEquipment"));
            Log.d("cmi_suspend_json>>>", createGlobalJsonJson.getString("cmi.suspend_data"));

            JSONObject suspendJson = new JSONObject(createGlobalJsonJson.getString("cmi.suspend_data"));
            Log.d("cmi_suspend_value>>>", suspendJson.getString("value"));

            Log.d("cmi_total_time>>>", createGlobalJsonJson.getString("cmi.core.total_time"));
            JSONObject totalTimeJson = new JSONObject(createGlobalJsonJson.getString("cmi.core.total_time"));
            Log.d("cmi_total_time_value>>>", totalTimeJson.getString("value"));

            Log.d("cmi_session_time>>>", createGlobalJsonJson.getString("cmi.core.session_time"));
            JSONObject sessionTimeJson = new JSONObject(createGlobalJsonJson.getString("cmi.core.session_time"));
            Log.d("cmi_session_time_value", sessionTimeJson.getString("value"));

            String sessionTime = sessionTimeJson.getString("value");
            String totalTime = totalTimeJson.getString("value");

            if (totalTime.contains(":")) {
                result = true;
            }


        } catch (JSONException e) {
            LogManager.printStackTrace(e);
        }

        return result;
    }

    /**
     * Adds the session time to the stored total and writes the sum into total_time.value as a
     * string of whole seconds, then returns the whole document re-serialized. Null or empty input,
     * or any JSONException, gives null. Example: total "600" and session "00:01:05" give "665".
     */
    public static String updateDuration(String jsonString) {
        String updatedJsonString = null;
        if (jsonString == null || jsonString.isEmpty()) {
            return updatedJsonString;
        }

        try {
            JSONObject topLevelJson = new JSONObject(jsonString);
            Log.d("organizations_json>>>", topLevelJson.getString("organizations"));

            JSONObject organizationsJson = new JSONObject(topLevelJson.getString("organizations"));
            Log.d("id_json>>>", organizationsJson.getString("id1"));

            JSONObject idJson = new JSONObject(organizationsJson.getString("id1"));
            Log.d("cmi_json>>>", idJson.getString("cmi"));

            JSONObject cmiJson = new JSONObject(idJson.getString("cmi"));
            Log.d("CreateGlobal_json>>>", cmiJson.getString("CreateGlobalProcessAndEquipment"));

            JSONObject createGlobalJsonJson = new JSONObject(cmiJson.getString("CreateGlobalProcessAndEquipment"));
            Log.d("cmi_suspend_json>>>", createGlobalJsonJson.getString("cmi.suspend_data"));

            JSONObject suspendDataJson = new JSONObject(createGlobalJsonJson.getString("cmi.suspend_data"));
            Log.d("cmi_suspend_value>>>", suspendDataJson.getString("value"));

            Log.d("cmi_total_time>>>", createGlobalJsonJson.getString("cmi.core.total_time"));
            JSONObject totalTimeJson = new JSONObject(createGlobalJsonJson.getString("cmi.core.total_time"));
            Log.d("cmi_total_time_value>>>", totalTimeJson.getString("value"));

            Log.d("cmi_session_time>>>", createGlobalJsonJson.getString("cmi.core.session_time"));
            JSONObject sessionTimeJson = new JSONObject(createGlobalJsonJson.getString("cmi.core.session_time"));
            Log.d("cmi_session_time_value", sessionTimeJson.getString("value"));

            String sessionTimeString = sessionTimeJson.getString("value");
            String totalTimeString = totalTimeJson.getString("value");

            // Stays 0 when the total is empty or cannot be parsed, so the written result is then
            // the session time alone.
            long totalTimeInSecond = 0;

            if (totalTimeString != null && !totalTimeString.isEmpty()) {
                String tempStrTotalTime = totalTimeString;
                if (tempStrTotalTime.contains(":")) {
                    // A total still in colon form is converted to seconds, so "00:10:00" plus
                    // session "00:00:30" gives "630".
                    tempStrTotalTime = String.valueOf(timespanToSeconds(tempStrTotalTime));
                }

                try {
                    totalTimeInSecond = Long.parseLong(tempStrTotalTime);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (sessionTimeString != null && !sessionTimeString.isEmpty()) {
                // Exactly three parts are required. Otherwise the session adds nothing and the
                // existing total is written back.
                String[] timeParts = sessionTimeString.split(":");
                if (timeParts.length == 3) {
                    String hour = timeParts[0];
                    String minute = timeParts[1];
                    String second = timeParts[2];

                    long hourSeconds = 0;
                    try {
                        // A part that fails to parse counts as 0 on its own. Fractional seconds are
                        // dropped, so "00:00:05.5" gives 5 seconds for the last part.
                        hourSeconds = Long.parseLong(hour) * 3600;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    long minuteSeconds = 0;
                    try {
                        minuteSeconds = Long.parseLong(minute) * 60;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    long seconds = 0;
                    try {
                        seconds = (long) Double.parseDouble(second);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Example: "01:02:03" gives 3600 + 120 + 3 = 3723 seconds, which are added to
                    // the total.
                    long totalSessionTIme = hourSeconds + minuteSeconds + seconds;

                    totalTimeInSecond = totalSessionTIme + totalTimeInSecond;

                    Log.d("Total_Time_after_cal", String.valueOf(totalTimeInSecond));


                }
            }

            // The write goes through getJSONObject on topLevelJson because the objects parsed
            // above are separate objects built from strings, and changing them would not reach the
            // returned text. These lookups need real nested objects, so a level stored as JSON
            // text throws here and the method returns null.
            JSONObject cmiJson1 = topLevelJson.getJSONObject("organizations");
            JSONObject id1Json = cmiJson1.getJSONObject("id1");
            JSONObject cmiJson2 = id1Json.getJSONObject("cmi");
            JSONObject createGlobalJson = cmiJson2.getJSONObject("CreateGlobalProcessAndEquipment");
            JSONObject totalTimeJson1 = createGlobalJson.getJSONObject("cmi.core.total_time");
            totalTimeJson1.put("value", String.valueOf(totalTimeInSecond));

            Log.d("main_string>>>", topLevelJson.toString());
            updatedJsonString = topLevelJson.toString();


        } catch (JSONException e) {
            LogManager.printStackTrace(e);
        }

        return updatedJsonString;
    }

    /**
     * Converts "h:m:s" to seconds: "00:10:00" gives 600 and "01:00:30.9" gives 3630. Any count of
     * parts other than three, such as "10:00", or a part that fails to parse, gives 0, which
     * updateDuration then treats as a zero total.
     */
    private static long timespanToSeconds(String timespan) {
        String[] parts = timespan.split(":");
        if (parts.length != 3) {
            return 0;
        }
        try {
            return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60
                    + (long) Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Sets cmi.core.exit.value to "suspend" in place and returns the re-serialized document. The
     * path is read with getJSONObject, so every level must be a real nested object and
     * cmi.core.exit must already exist. Otherwise, or for null or empty input, the result is null.
     */
    public static String setSuspended(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        String updatedJsonString = null;
        try {

            JSONObject topLevelJson = new JSONObject(jsonString);

            JSONObject cmiJson1 = topLevelJson.getJSONObject("organizations");
            JSONObject id1Json = cmiJson1.getJSONObject("id1");
            JSONObject cmiJson2 = id1Json.getJSONObject("cmi");
            JSONObject createGlobalJson = cmiJson2.getJSONObject("CreateGlobalProcessAndEquipment");
            JSONObject totalTimeJson1 = createGlobalJson.getJSONObject("cmi.core.exit");
            totalTimeJson1.put("value", "suspend");

            Log.d("JSON_String_Suspended", topLevelJson.toString());

            updatedJsonString = topLevelJson.toString();
        } catch (JSONException e) {
            LogManager.printStackTrace(e);
        }
        return updatedJsonString;
    }


    /**
     * Treats suspend_data.value as a comma-separated list and returns true only when no item
     * equals exactly "-1": "1,2,3" gives true and "1,-1,2" gives false. Items are not trimmed, so
     * "1, -1" gives true.
     */
    public static boolean isCoursesCompleted(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            return false;
        }

        boolean result = false;
        try {
            JSONObject topLevelJson = new JSONObject(jsonString);
            Log.d("organizations_json>>>", topLevelJson.getString("organizations"));

            JSONObject organizationsJson = new JSONObject(topLevelJson.getString("organizations"));
            Log.d("id_json>>>", organizationsJson.getString("id1"));

            JSONObject idJson = new JSONObject(organizationsJson.getString("id1"));
            Log.d("cmi_json>>>", idJson.getString("cmi"));

            JSONObject cmiJson = new JSONObject(idJson.getString("cmi"));
            Log.d("CreateGlobal_json>>>", cmiJson.getString("CreateGlobalProcessAndEquipment"));

            JSONObject createGlobalJsonJson = new JSONObject(cmiJson.getString("CreateGlobalProcessAndEquipment"));
            Log.d("cmi_suspend_json>>>", createGlobalJsonJson.getString("cmi.suspend_data"));

            JSONObject suspendJson = new JSONObject(createGlobalJsonJson.getString("cmi.suspend_data"));
            Log.d("cmi_suspend_value>>>", suspendJson.getString("value"));

            String value = suspendJson.getString("value");
            if (value != null && !value.isEmpty()) {
                // split drops trailing empty strings, so a value made only of commas, such as
                // ",,", yields no items and the result stays false.
                String[] items = value.split(",");
                if (items.length > 0) {
                    List<String> itemList = Arrays.asList(items);
                    if (!itemList.isEmpty() && !itemList.contains("-1")) {
                        result = true;
                    }
                }

            }

        } catch (JSONException e) {
            LogManager.printStackTrace(e);
        }

        return result;
    }


}
