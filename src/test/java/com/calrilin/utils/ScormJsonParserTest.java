/*
 * Checks the SCORM state helpers against JSON built in the nested shape they read: organizations,
 * then id1, cmi and the course key, with each field held as an object under "value". state builds
 * that JSON and value reads one field back along the same path, so each result can be checked
 * field by field. The version-name comparison in AppUtils is tested here as well.
 */
package com.calrilin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SCORM runtime state the app stores for offline courses and reports once a course is complete.
 */
@RunWith(RobolectricTestRunner.class)
public class ScormJsonParserTest {

    private static String state(String suspendData, String totalTime, String sessionTime) throws Exception {
        JSONObject course = new JSONObject()
                .put("cmi.suspend_data", new JSONObject().put("value", suspendData))
                .put("cmi.core.total_time", new JSONObject().put("value", totalTime))
                .put("cmi.core.session_time", new JSONObject().put("value", sessionTime))
                .put("cmi.core.exit", new JSONObject().put("value", ""));
        return new JSONObject().put("organizations", new JSONObject().put("id1", new JSONObject()
                .put("cmi", new JSONObject().put("CreateGlobalProcessAndEquipment", course)))).toString();
    }

    private static String value(String json, String key) throws Exception {
        return new JSONObject(json).getJSONObject("organizations").getJSONObject("id1").getJSONObject("cmi")
                .getJSONObject("CreateGlobalProcessAndEquipment").getJSONObject(key).getString("value");
    }

    @Test
    public void sessionTimeIsAddedToTotalSecondsAndAColonTotalNeedsUpdate() throws Exception {
        // The total of 100 is plain seconds, so no pool update is flagged; 01:02:03 is 3723
        // seconds, giving 100 + 3723 = 3823.
        String json = state("1,2", "100", "01:02:03");
        assertFalse(ScormJsonParser.isUpdateScormPoolNeeded(json));
        assertEquals("3823", value(ScormJsonParser.updateDuration(json), "cmi.core.total_time"));

        // A total written with colons flags an update and is turned into seconds: 00:10:00 is 600,
        // plus 30 gives 630.
        String colonTotal = state("1,2", "00:10:00", "00:00:30");
        assertTrue(ScormJsonParser.isUpdateScormPoolNeeded(colonTotal));
        assertEquals("630", value(ScormJsonParser.updateDuration(colonTotal), "cmi.core.total_time"));
    }

    @Test
    public void courseIsCompleteWhenNoPartIsStillMinusOne() throws Exception {
        assertTrue(ScormJsonParser.isCoursesCompleted(state("1,2,3", "0", "")));
        // Any -1 part of the suspend data means unfinished, and text that is not JSON gives false
        // rather than an exception.
        assertFalse(ScormJsonParser.isCoursesCompleted(state("1,-1", "0", "")));
        assertFalse(ScormJsonParser.isCoursesCompleted("not json"));
        assertEquals("suspend", value(ScormJsonParser.setSuspended(state("1", "0", "")), "cmi.core.exit"));
    }

    @Test
    public void versionNamesCompareNumericallyPartByPart() {
        // Parts compare as numbers, so 10 beats 9 where text order would not; a missing trailing
        // part counts as lower.
        assertEquals(1, AppUtils.compareVersionNames("1.10", "1.9"));
        assertEquals(-1, AppUtils.compareVersionNames("1.9", "1.9.1"));
        assertEquals(0, AppUtils.compareVersionNames("1.9", "1.9"));
    }
}
