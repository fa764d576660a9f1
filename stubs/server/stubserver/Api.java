/*
 * Holds backend state and answers each request through the synchronized call. call sends a bare
 * videoID body to item_detail, answers chat_group_info without a session, gives 404 for unknown
 * routes, 403 for a logged-out token and a status "4" reply when a non-open route lacks a session,
 * then dispatches through route or, for a menu type name, menuItems. find hides other users'
 * unshared uploads and view renders items without x_ keys, adding ratings, history, watch-later
 * and VILT state. The constructor loads the seed, times VILT sessions from server start and builds
 * zips and files in a temp directory that close deletes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The routes of the stand-in backend and the state they read and change. Seed items are
 * content objects in the app's RecomendedVideoResponse shape; keys starting with "x_" are
 * server-side attributes (menus, process/category, password, prerequisite ...) and are never sent.
 */
final class Api {
    static final class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final class Session {
        JsonObject user;
        String apiToken, token, vaasToken = "";
    }

    private static final class Upload {
        String channelId;
        JsonObject user, meta;
        int total, done;
        Path file;
        final TreeMap<Integer, byte[]> pending = new TreeMap<>();
        boolean complete;
    }

    /** Routes the app calls without a live session (before login, or with no token in the body). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "latest_version",
            "save_notification_id", "update_notification", "theme", "click_stream", "global_dynamic_string"));
    private static final Set<String> ROUTES = new HashSet<>(Arrays.asList("login", "logout", "change_password",
            "get_data", "courses_list_by_category", "process_list_by_category", "get_content_info", "item_detail",
            "search_list", "auto_suggest_list", "notes_list", "post_notes", "watch_later_list", "update_watch_later",
            "watch_later_clear_all", "view_history", "update_history", "empty_history", "theme", "get_menu",
            "save_course_progress", "get_course_progress", "course_pdf_complete", "save_notification_id",
            "save_user_vilt_registration", "notification_count", "notifications", "update_notification",
            "global_dynamic_string", "course_certificate", "authenticate_vaas_core", "get_ics_data",
            "share_expertise", "share_expertise_list", "post_expertise", "upload_expert_videos", "latest_version",
            "check_user_term_cond", "get_password", "app_navigation", "update_welcome_screen", "group_info",
            "podcast_last_time_spent", "post_rating", "play_pause_event_tracking", "click_stream",
            "get_user_metcoins", "get_chat_metcoins", "get_isocode", "update_disclaimer", "get_connect_group_info",
            "sales_list", "todo_list"));
    /** AppConstants.CREDENTIAL_REGEX: a letter, a digit, one of $@#!%*?& and at least six characters. */
    private static final String CREDENTIAL_REGEX = "^(?=.*[A-Za-z])(?=.*[$@$#!%*?&])(?=.*[0-9])[A-Za-z\\d$@$#!%*?&\\d0-9]{6,}";
    private static final int PAGE_SIZE = 10, NOTIFICATION_PAGE_SIZE = 5;
    private static final SecureRandom RND = new SecureRandom();

    private final JsonObject seed;
    private final Path dir;
    private final Map<String, Object> files = new ConcurrentHashMap<>(); // name under /files/ -> byte[] or Path
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Set<String> ended = new HashSet<>(); // tokens of logged-out sessions: HTTP 403 from then on
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Set<String>> watchLater = new HashMap<>(), completed = new HashMap<>(), assigned = new HashMap<>();
    private final Map<String, Map<String, Long>> history = new HashMap<>();
    private final Map<String, Map<String, Integer>> ratings = new HashMap<>(); // item -> user -> stars
    private final Map<String, List<JsonObject>> notes = new HashMap<>(), notifications = new HashMap<>();
    private final Map<String, String> progress = new HashMap<>(), audio = new HashMap<>(), vilt = new HashMap<>(),
            pushIds = new HashMap<>();
    private final Map<String, Integer> groups = new HashMap<>();
    private final Map<String, Set<String>> chatGroupsSeen = new HashMap<>();
    private final List<JsonObject> clickStream = new ArrayList<>();
    private final long startSec = System.currentTimeMillis() / 1000;
    private int nextGroup = 7001;

    Api(Path seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        dir = Files.createTempDirectory("stubserver");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            String id = str(u, "id");
            users.put(id, u);
            assigned.put(id, strings(u, "assigned"));
            completed.put(id, strings(u, "completed"));
            watchLater.put(id, strings(u, "watchLater"));
            List<JsonObject> list = new ArrayList<>();
            if (u.has("notifications")) for (JsonElement n : u.getAsJsonArray("notifications")) list.add(n.getAsJsonObject());
            list.sort(Comparator.comparing((JsonObject n) -> str(n, "notificationDateTime")).reversed()); // newest first
            notifications.put(id, list);
        }
        for (JsonElement e : seed.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            if (it.has("x_startInHours")) { // VILT sessions are placed relative to server start
                long st = startSec + Math.round(it.get("x_startInHours").getAsDouble() * 3600);
                long en = st + Math.round(it.get("x_durationHours").getAsDouble() * 3600);
                it.addProperty("startDate", st);
                it.addProperty("endDate", en);
                it.addProperty("startDateDisplay", fmt("dd MMM, yyyy HH:mm 'UTC'", st));
                it.addProperty("endDateDisplay", fmt("dd MMM, yyyy HH:mm 'UTC'", en));
            }
            items.put(str(it, "_id"), it);
        }
        try {
            for (JsonObject it : items.values()) {
                String zip = fileName(str(it, "downloadUrl"));
                if (zip.endsWith(".zip")) buildItemZip(it, zip);
            }
        } catch (Exception ex) {
            throw new IOException("could not build course zips", ex);
        }
        addReferencedFiles(seed);
    }

    void close() {
        try (Stream<Path> walk = Files.walk(dir)) {
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
            // temp files only
        }
    }

    /** Content served under /files/name: seed files, course zips, finished uploads and certificates. */
    synchronized Object file(String name) {
        if (name.startsWith("cert/") && name.endsWith(".png")) { // cert/<userId>/<itemId>.png
            String[] p = name.substring(5, name.length() - 4).split("/");
            return p.length == 2 && done(p[0]).contains(p[1]) ? Gen.png(240, 160, (p[0] + p[1]).hashCode()) : null;
        }
        return files.get(name);
    }

    synchronized Reply call(String route, JsonObject b, String headerToken) throws IOException {
        if (route.isEmpty() && b.has("videoID")) route = "item_detail"; // getRecomendedVideoDetail posts "./" without _r
        if (route.equals("chat_group_info")) return new Reply(200, chatGroup(b)); // asked by the chat stand-in, not the app
        boolean menuRoute = !ROUTES.contains(route) && !route.isEmpty() && !menuItems(route, b, null).isEmpty();
        if (!ROUTES.contains(route) && !menuRoute) return new Reply(404, fail("Unknown route '" + route + "'"));
        String tok = b.has("token") ? str(b, "token") : headerToken == null ? "" : headerToken;
        Session s = sessions.get(tok);
        if (s == null && ended.contains(tok)) return new Reply(403, fail("This session has ended"));
        if (s == null && !OPEN.contains(route)) return new Reply(200, expired());
        JsonObject u = s == null ? null : s.user;
        return new Reply(200, menuRoute ? ok(list(menuItems(route, b, u), u)) : route(route, b, s, u));
    }

    private JsonObject route(String route, JsonObject b, Session s, JsonObject u) throws IOException {
        String uid = u == null ? "" : str(u, "id");
        switch (route) {
            case "login":
                return login(b);
            case "logout":
                sessions.remove(s.apiToken);
                sessions.remove(s.token);
                ended.add(s.apiToken);
                ended.add(s.token);
                return ok("Logged out successfully");
            case "change_password": {
                String name = str(b, "username"), np = str(b, "new_password");
                if (!name.isEmpty() && !name.equalsIgnoreCase(str(u, "username"))) return fail("User name does not match the session");
                if (!str(u, "password").equals(str(b, "old_password"))) return status(fail("Old password does not match"), "2");
                if (!np.matches(CREDENTIAL_REGEX)) return fail("New password needs a letter, a digit, one of $@#!%*?& and 6 or more characters");
                if (np.equals(str(u, "password"))) return fail("New password must differ from the old one");
                u.addProperty("password", np);
                u.getAsJsonObject("flags").addProperty("cpwd", 0);
                return ok("Password changed successfully");
            }
            case "get_data":
                return ok(list(menuItems(str(b, "type"), b, u), u));
            case "courses_list_by_category":
            case "process_list_by_category": {
                String proc = str(b, "process_id"), cat = str(b, "category_id");
                return ok(list(catalog(u).filter(it -> str(it, "x_process").equals(proc)
                        && (cat.isEmpty() || str(it, "x_category").equals(cat))).collect(Collectors.toList()), u));
            }
            case "get_content_info":
            case "item_detail": {
                JsonObject it = find(str(b, route.equals("item_detail") ? "videoID" : "mid"), u);
                return it == null ? fail("Content not found") : ok(view(it, u));
            }
            case "search_list":
                return search(b, u);
            case "auto_suggest_list": {
                String term = str(b, "term").trim().toLowerCase();
                List<String> titles = term.isEmpty() ? new ArrayList<>() : catalog(u).map(it -> str(it, "title"))
                        .filter(t -> t.toLowerCase().contains(term)).distinct()
                        .sorted(Comparator.comparing((String t) -> !t.toLowerCase().startsWith(term)))
                        .limit(10).collect(Collectors.toList());
                JsonArray a = new JsonArray();
                titles.forEach(a::add);
                return ok(a);
            }
            case "notes_list": {
                if (find(str(b, "courseID"), u) == null) return fail("Course not found");
                JsonArray a = new JsonArray();
                List<JsonObject> list = notes.getOrDefault(uid + "|" + str(b, "courseID"), new ArrayList<>());
                for (int i = list.size() - 1; i >= 0; i--) a.add(list.get(i));
                JsonObject d = new JsonObject();
                d.add("notes", a);
                return ok(d);
            }
            case "post_notes": {
                JsonObject it = find(str(b, "videoId"), u);
                if (it == null) return fail("Course not found");
                if (str(b, "note").trim().isEmpty()) return fail("Note is empty");
                JsonObject n = new JsonObject();
                n.addProperty("note", str(b, "note").trim());
                n.addProperty("date", fmt("dd MMM , yyyy hh:mm a", now()));
                notes.computeIfAbsent(uid + "|" + str(it, "_id"), k -> new ArrayList<>()).add(n);
                return ok("Note saved successfully");
            }
            case "watch_later_list":
                return ok(list(ids(watchLater.get(uid), u), u));
            case "update_watch_later": {
                JsonObject it = find(str(b, "vId"), u);
                if (it == null) return fail("Content not found");
                boolean add = "true".equalsIgnoreCase(str(b, "isWL")) || "1".equals(str(b, "isWL"));
                if (add) watchLater.get(uid).add(str(it, "_id"));
                else watchLater.get(uid).remove(str(it, "_id"));
                return ok(add ? "Added to watch later" : "Removed from watch later");
            }
            case "watch_later_clear_all": {
                String list = str(b, "videoId").trim();
                int before = watchLater.get(uid).size();
                if (list.isEmpty()) watchLater.get(uid).clear();
                else for (String id : list.split(",")) watchLater.get(uid).remove(id.trim());
                return ok((before - watchLater.get(uid).size()) + " item(s) removed from watch later");
            }
            case "view_history":
                return ok(list(historyItems(uid, u), u));
            case "update_history":
                return updateHistory(b, uid, u);
            case "empty_history":
                history.remove(uid);
                return ok("History cleared successfully");
            case "theme": {
                JsonObject r = new JsonObject();
                r.addProperty("status", "1");
                r.addProperty("message", "");
                r.add("output", seed.get("theme").deepCopy());
                return r;
            }
            case "get_menu":
                return ok(localized(seed.getAsJsonArray("menu"), lang(str(b, "iso_code"), u)));
            case "app_navigation":
                return ok(localized(seed.getAsJsonObject("startScreen"), lang(str(b, "iso_code"), u)));
            case "save_course_progress": {
                JsonObject it = find(str(b, "mid"), u);
                if (it == null) return fail("Course not found");
                if (str(b, "progress").isEmpty()) return fail("Progress is empty");
                progress.put(uid + "|" + str(it, "_id"), str(b, "progress"));
                return ok("Progress saved");
            }
            case "get_course_progress": {
                JsonObject it = find(str(b, "mid"), u);
                String p = it == null ? null : progress.get(uid + "|" + str(it, "_id"));
                if (p == null) return put(fail(it == null ? "Course not found" : "No progress saved for this course"), "data", "");
                return ok(p);
            }
            case "course_pdf_complete": {
                JsonObject it = find(str(b, "mid"), u);
                if (it == null) it = find(str(b, "vId"), u);
                if (it == null) return fail("Course not found");
                done(uid).add(str(it, "_id"));
                if (!str(b, "api_scormpool").isEmpty()) progress.put(uid + "|" + str(it, "_id"), str(b, "api_scormpool"));
                return ok("Course marked as completed");
            }
            case "course_certificate": {
                JsonObject it = find(str(b, "vId"), u);
                if (it == null) return fail("Course not found");
                if (!done(uid).contains(str(it, "_id"))) return fail("Certificate is available after the course is completed");
                JsonObject d = new JsonObject();
                d.addProperty("cert_img_path", "{base}files/cert/" + uid + "/" + str(it, "_id") + ".png");
                d.addProperty("certName", str(it, "title") + " - " + str(u, "full_name"));
                return ok(d);
            }
            case "get_password": {
                JsonObject it = find(str(b, "vId"), u);
                if (it == null || !it.has("x_password")) return fail("No downloadable package for this item");
                JsonObject d = new JsonObject();
                d.addProperty("pass", str(it, "x_password"));
                return ok(d);
            }
            case "save_notification_id":
                if (str(b, "device_id").isEmpty() || str(b, "notification_id").isEmpty()) return fail("device_id and notification_id are required");
                pushIds.put(str(b, "device_id"), str(b, "notification_id"));
                return ok("Notification id saved");
            case "notification_count": {
                long unread = notifications.get(uid).stream().filter(n -> !"read".equals(str(n, "isRead"))).count();
                JsonObject out = new JsonObject();
                out.addProperty("count", String.valueOf(unread));
                JsonObject r = status(new JsonObject(), "1");
                r.addProperty("message", "");
                r.add("output", out);
                return r;
            }
            case "notifications": {
                List<JsonObject> all = notifications.get(uid);
                int page = Math.max(1, num(str(b, "page"), 1)), from = (page - 1) * NOTIFICATION_PAGE_SIZE;
                JsonArray a = new JsonArray();
                for (int i = from; i < Math.min(all.size(), from + NOTIFICATION_PAGE_SIZE); i++) a.add(all.get(i).deepCopy());
                return notificationReply(all.isEmpty() ? "No notifications" : "", page,
                        from + NOTIFICATION_PAGE_SIZE < all.size() ? page + 1 : 0, a);
            }
            case "update_notification": {
                JsonObject owner = byName(str(b, "user_id"));
                if (owner == null) owner = users.get(str(b, "user_id"));
                if (owner == null) return put(fail("Unknown user"), "status", 0);
                for (JsonObject n : notifications.get(str(owner, "id"))) {
                    if (str(n, "notificationId").equals(str(b, "notification_id"))) {
                        n.addProperty("isRead", "read");
                        JsonArray a = new JsonArray();
                        a.add(n.deepCopy());
                        return notificationReply("Notification marked as read", 1, 0, a);
                    }
                }
                return put(fail("Notification not found"), "status", 0);
            }
            case "global_dynamic_string": {
                JsonObject table = seed.getAsJsonObject("strings").getAsJsonObject(lang(str(b, "iso_code"), u));
                JsonArray a = new JsonArray();
                for (Map.Entry<String, JsonElement> e : table.entrySet()) {
                    JsonObject r = new JsonObject();
                    r.addProperty("userId", uid);
                    r.addProperty("ResourceKey", e.getKey());
                    r.addProperty("Value", e.getValue().getAsString());
                    a.add(r);
                }
                return ok(a);
            }
            case "authenticate_vaas_core": {
                s.vaasToken = token();
                JsonObject d = new JsonObject();
                d.addProperty("vaasToken", s.vaasToken);
                return ok(d);
            }
            case "get_ics_data": // a plan's activity (activities_id) when no item is named
                return ics(find(str(b, "videoId").isEmpty() ? str(b, "activities_id") : str(b, "videoId"), u));
            case "save_user_vilt_registration":
                return viltAction(b, u);
            case "share_expertise": {
                JsonObject it = find(str(b, "mid"), u);
                if (it == null || !it.has("x_upload")) return fail("Uploaded video not found");
                if (!str(it, "x_owner").equals(uid)) return fail("Only the uploader can share this video");
                it.addProperty("is_shared", "true");
                return ok("Video shared successfully");
            }
            case "share_expertise_list":
                return ok(list(expertise(u), u));
            case "post_expertise":
                return postExpertise(b, u);
            case "upload_expert_videos":
                return packet(b, s);
            case "latest_version": {
                JsonElement v = seed.getAsJsonObject("appVersions").get(str(b, "device_type").toLowerCase());
                if (v == null) return fail("Unknown device_type '" + str(b, "device_type") + "'");
                JsonObject r = ok(null);
                r.add("appVersion", v.deepCopy());
                return r;
            }
            case "check_user_term_cond": {
                JsonObject d = new JsonObject();
                d.addProperty("consentFormEnabled", bool(u, "consentFormEnabled"));
                return ok(d);
            }
            case "update_disclaimer": {
                boolean accepted = "true".equalsIgnoreCase(str(b, "atmp"));
                u.addProperty("disclaimerAccepted", accepted);
                if (accepted) u.addProperty("consentFormEnabled", false);
                return ok(accepted ? "Disclaimer accepted" : "Disclaimer declined");
            }
            case "update_welcome_screen": {
                boolean video = "1".equals(str(b, "is_wlcm_video_complete"));
                u.getAsJsonObject("flags").addProperty(video ? "is_wlcm_video" : "wlcm", "1");
                return ok(video ? "Welcome video marked as watched" : "Welcome screen marked as seen");
            }
            case "get_isocode": {
                JsonObject d = new JsonObject();
                d.addProperty("iso_code", str(u, "iso_code"));
                d.addProperty("username", str(u, "username"));
                return ok(d);
            }
            case "group_info": {
                JsonObject it = find(str(b, "videoId"), u);
                if (it == null) return fail("Content not found");
                String id = str(it, "_id");
                chatGroupsSeen.computeIfAbsent(uid, k -> new HashSet<>()).add(id);
                JsonObject d = new JsonObject();
                d.addProperty("groupId", group("item:" + id));
                d.addProperty("clientGroupId", "grp-" + id);
                d.addProperty("groupName", str(it, "title"));
                d.addProperty("calledFrom", 0);
                d.add("_id", oid("item:" + id));
                d.add("beltabex", beltabex(u));
                return ok(d);
            }
            case "get_connect_group_info": {
                String team = str(u, "channelCode");
                JsonObject d = new JsonObject();
                d.addProperty("chGroupId", group("team:" + team));
                d.addProperty("chClientGroupId", "team-" + team);
                d.addProperty("chGroupName", str(u, "uChannelName") + " team");
                d.addProperty("calledFrom", 0);
                d.add("_id", oid("team:" + team));
                d.add("beltabex", beltabex(u));
                return ok(d);
            }
            case "podcast_last_time_spent": {
                JsonObject it = find(str(b, "videoId"), u);
                if (it == null) return fail("Content not found");
                JsonObject d = new JsonObject();
                d.addProperty("timeSpent", audio.getOrDefault(uid + "|" + str(it, "_id"), "0"));
                return ok(d);
            }
            case "play_pause_event_tracking": {
                JsonObject it = find(str(b, "videoId"), u);
                if (it == null) return fail("Content not found");
                String ev = str(b, "event_type"), spent = str(b, "tspent");
                if (!Arrays.asList("start", "resume", "pause", "end").contains(ev)) return fail("Unknown event_type '" + ev + "'");
                double t = dbl(spent), total = dbl(str(b, "vd"));
                boolean finished = "end".equals(ev) && total > 0 && t >= total - 1;
                audio.put(uid + "|" + str(it, "_id"), finished || t <= 0 ? "0" : spent);
                return ok("Event '" + ev + "' recorded");
            }
            case "post_rating": {
                JsonObject it = find(str(b, "videoID"), u);
                if (it == null) return fail("Content not found");
                int stars = (int) Math.round(dbl(str(b, "rating")));
                if (stars < 1 || stars > 5) return fail("Rating must be between 1 and 5");
                ratings.computeIfAbsent(str(it, "_id"), k -> new HashMap<>()).put(uid, stars);
                JsonObject v = view(it, u), d = new JsonObject();
                d.addProperty("avgRating", str(v, "avgRating"));
                d.addProperty("rating", String.valueOf(stars));
                d.addProperty("TotalUsersRated", str(v, "TotalUsersRated"));
                return ok(d);
            }
            case "click_stream": {
                if (str(b, "event_code").isEmpty()) return fail("event_code is required");
                JsonObject rec = b.deepCopy();
                rec.addProperty("receivedAt", now());
                clickStream.add(rec);
                return ok("Bandwidth data saved (" + clickStream.size() + " record(s))");
            }
            case "get_user_metcoins":
            case "get_chat_metcoins": {
                String viex = str(b, "viexToken");
                if (!viex.isEmpty() && !viex.equals(s.vaasToken)) return fail("Invalid viexToken");
                if (!str(b, "username").isEmpty() && !str(b, "username").equalsIgnoreCase(str(u, "username"))) return fail("User name does not match the session");
                JsonObject d = new JsonObject();
                d.addProperty("totalMetcoins", route.equals("get_chat_metcoins") ? num(str(u, "chatMetcoins"), 0)
                        + 2 * chatGroupsSeen.getOrDefault(uid, new HashSet<>()).size() : metcoins(u));
                return ok(d);
            }
            case "sales_list": {
                String proc = str(b, "processid");
                JsonArray a = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject();
                    if (!proc.isEmpty() && !proc.equals(str(c, "process_id"))) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("category_id", str(c, "id"));
                    r.addProperty("categoryName", str(c, "name"));
                    r.addProperty("categoryImg", str(c, "img"));
                    r.addProperty("totalCourses", String.valueOf(catalog(u).filter(it -> str(it, "x_category").equals(str(c, "id"))).count()));
                    a.add(r);
                }
                return ok(a);
            }
            case "todo_list":
                return ok(list(ids(assigned.get(uid), u).stream().filter(it -> !done(uid).contains(str(it, "_id")))
                        .collect(Collectors.toList()), u));
            default:
                return fail("Unknown route '" + route + "'");
        }
    }

    // ---- routes with more logic -------------------------------------------------------------

    private JsonObject login(JsonObject b) {
        JsonObject u = byName(str(b, "username"));
        if (u == null || !str(u, "password").equals(str(b, "password"))) return fail("Incorrect user name or password");
        if (str(u, "email").isEmpty()) return status(fail("No valid email id is registered for this user, please contact your administrator"), "2");
        Session s = new Session();
        s.user = u;
        s.apiToken = token();
        s.token = token();
        sessions.put(s.apiToken, s);
        sessions.put(s.token, s);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"username", "full_name", "email", "iso_code", "countryCode", "channelCode", "uRoleName", "uChannelName"})
            d.addProperty(k, str(u, k));
        d.addProperty("isFirstTimeLoggedIn", !bool(u, "disclaimerAccepted"));
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("flags").entrySet()) d.add(e.getKey(), e.getValue().deepCopy());
        d.add("beltabex", beltabex(u));
        JsonObject r = ok(d);
        r.addProperty("apiToken", s.apiToken);
        r.addProperty("token", s.token);
        return r;
    }

    private JsonObject search(JsonObject b, JsonObject u) {
        String kw = str(b, "keyword").trim().toLowerCase(), type = str(b, "searchType").trim();
        int page = Math.max(1, num(str(b, "page"), 1));
        List<JsonObject> hits = catalog(u).filter(it -> type.isEmpty() || type.equalsIgnoreCase(it.has("x_search") ? str(it, "x_search") : "video"))
                .filter(it -> (str(it, "title") + " " + str(it, "description") + " " + str(it, "keywords")).toLowerCase().contains(kw))
                .collect(Collectors.toList());
        int from = Math.min(hits.size(), (page - 1) * PAGE_SIZE);
        JsonObject d = new JsonObject();
        d.addProperty("total", String.valueOf(hits.size()));
        d.addProperty("page", String.valueOf(page));
        d.add("data", list(hits.subList(from, Math.min(hits.size(), from + PAGE_SIZE)), u));
        return ok(d);
    }

    private JsonObject updateHistory(JsonObject b, String uid, JsonObject u) {
        JsonArray arr;
        try {
            arr = JsonParser.parseString(str(b, "data")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("data must be a JSON list of {videoID, launchTime, timeZone}");
        }
        int saved = 0;
        for (JsonElement e : arr) {
            JsonObject rec = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject it = find(str(rec, "videoID"), u);
            if (it == null) continue;
            long t = (long) dbl(str(rec, "launchTime"));
            if (t > 99_999_999_999L) t /= 1000; // offline queue stores milliseconds, online sends seconds
            Map<String, Long> h = history.computeIfAbsent(uid, k -> new LinkedHashMap<>());
            h.remove(str(it, "_id"));
            h.put(str(it, "_id"), t > 0 ? t : now());
            saved++;
        }
        if (saved == 0 && arr.size() > 0) return fail("No known content in history data");
        return ok(saved + " history record(s) saved");
    }

    private JsonObject ics(JsonObject it) {
        if (it == null) return fail("No event found for this item");
        long st = num(str(it, "startDate"), 0);
        if (st <= 0) st = (now() / 86400 + 1) * 86400 + 9 * 3600; // plain content: reminder tomorrow 09:00 UTC
        long en = Math.max(num(str(it, "endDate"), 0), st + 3600);
        JsonObject d = new JsonObject();
        d.addProperty("subject", str(it, "title"));
        d.addProperty("desc", str(it, "description"));
        d.addProperty("location", str(it, "CBTPath").isEmpty() ? "Online" : str(it, "CBTPath"));
        d.addProperty("sDate", fmt("yyyy-MM-dd", st));
        d.addProperty("startTime", fmt("HH:mm", st));
        d.addProperty("endDate", fmt("yyyy-MM-dd", en));
        d.addProperty("endTime", fmt("HH:mm", en));
        d.addProperty("duration", String.valueOf((en - st) / 60));
        d.addProperty("notify_before_time", "15");
        d.addProperty("repeat", "none");
        d.addProperty("sso_authentication_url", str(it, "CBTPath").isEmpty() ? str(it, "filePath") : str(it, "CBTPath"));
        return ok(d);
    }

    private JsonObject viltAction(JsonObject b, JsonObject u) {
        JsonObject it = find(str(b, "videoId"), u);
        if (it == null || !"VILT".equalsIgnoreCase(str(it, "source"))) return fail("Session not found");
        String key = str(u, "id") + "|" + str(it, "_id"), button = viltButton(it, str(u, "id")), action = str(b, "action_type");
        if ("vilt_register".equals(action)) {
            if (!"enroll".equals(button)) return fail("Registration is not open (state: " + button + ")");
            vilt.put(key, "registered");
            return ok("Registered for " + str(it, "title"));
        }
        if ("vilt_join".equals(action)) {
            if (!"join".equals(button)) return fail("Session cannot be joined now (state: " + button + ")");
            vilt.put(key, "joined");
            return ok("Joined " + str(it, "title"));
        }
        return fail("Unknown action_type '" + action + "'");
    }

    private JsonObject postExpertise(JsonObject b, JsonObject u) throws IOException {
        int total = num(str(b, "totalNoOfPackets"), 0);
        if (str(b, "tit").trim().isEmpty() || total < 1) return fail("tit and totalNoOfPackets (>= 1) are required");
        Upload up = new Upload();
        up.channelId = hex(24);
        up.user = u;
        up.meta = b.deepCopy();
        up.meta.remove("token");
        up.total = total;
        String kind = (str(b, "type") + " " + str(b, "source")).toLowerCase();
        up.file = dir.resolve(up.channelId + (kind.contains("audio") ? ".mp3" : ".mp4"));
        Files.write(up.file, new byte[0]);
        uploads.put(up.channelId, up);
        JsonObject d = new JsonObject();
        d.addProperty("channelId", up.channelId);
        d.addProperty("packetNo", "0");
        return ok(d);
    }

    /**
     * One packet of an upload. Packets may arrive out of order (UploadService sends five at a
     * time); they are appended to the file in order. The reply's packetNo is the highest packet
     * number up to which everything has been received, which is what the app stores and resumes
     * after; a repeated packet is acknowledged the same way.
     */
    private JsonObject packet(JsonObject b, Session s) throws IOException {
        Upload up = uploads.get(str(b, "channelId"));
        if (up == null) return fail("Unknown channelId '" + str(b, "channelId") + "'");
        if (up.user != s.user) return fail("This upload belongs to another user");
        int n = num(str(b, "packetNo"), 0);
        if (n < 1 || n > up.total) return fail("packetNo must be between 1 and " + up.total);
        String note = "Packet " + n + " received";
        if (up.complete || n <= up.done || up.pending.containsKey(n)) {
            note = "Packet " + n + " was already received";
        } else {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(str(b, "bytes"));
            } catch (IllegalArgumentException e) {
                return fail("bytes is not valid Base64");
            }
            if (bytes.length == 0) return fail("bytes is empty");
            up.pending.put(n, bytes);
            try (OutputStream os = Files.newOutputStream(up.file, StandardOpenOption.APPEND)) {
                while (up.pending.containsKey(up.done + 1)) os.write(up.pending.remove(++up.done));
            }
            if (up.done == up.total) finishUpload(up);
        }
        JsonObject d = new JsonObject();
        d.addProperty("channelId", up.channelId);
        d.addProperty("packetNo", String.valueOf(up.done));
        if (!up.complete) d.addProperty("nextPacketNo", String.valueOf(up.done + 1));
        JsonObject r = ok(d);
        r.addProperty("apiToken", s.apiToken);
        r.addProperty("message", up.complete ? note + "; upload complete" : note);
        return r;
    }

    /** Last packet in: the file becomes a listed share-expertise item with a download zip. */
    private void finishUpload(Upload up) throws IOException {
        up.complete = true;
        JsonObject m = up.meta;
        String id = oid("upload:" + up.channelId).get("$oid").getAsString(), ch = up.channelId;
        String raw = "uploads/" + up.file.getFileName();
        files.put(raw, up.file);
        byte[] img = new byte[0];
        try {
            img = str(m, "img").isEmpty() ? img : Base64.getMimeDecoder().decode(str(m, "img"));
        } catch (IllegalArgumentException ignored) {
            // not Base64 (e.g. a device path): a generated thumbnail is used instead
        }
        files.put("uploads/" + ch + ".png", img.length > 0 ? img : Gen.png(96, 64, ch.hashCode()));
        JsonObject it = new JsonObject();
        it.addProperty("_id", id);
        it.addProperty("channelId", ch);
        it.addProperty("title", str(m, "tit"));
        it.addProperty("description", str(m, "des"));
        it.addProperty("tags", str(m, "tags").isEmpty() ? str(m, "tag") : str(m, "tags"));
        it.addProperty("VideoDuration", str(m, "dur"));
        it.addProperty("source", str(m, "source").isEmpty() ? "video" : str(m, "source"));
        it.addProperty("type", str(m, "type"));
        for (String k : new String[]{"tz", "ssc_token", "mapId"}) it.addProperty(k, str(m, k));
        it.addProperty("tm", num(str(m, "tm"), 0));
        it.addProperty("userId", str(up.user, "id"));
        it.addProperty("channelTitle", str(up.user, "full_name"));
        it.addProperty("is_shared", "false");
        it.addProperty("publishedAt", fmt("yyyy-MM-dd'T'HH:mm:ss'Z'", now()));
        it.addProperty("imgDefault", "{base}files/uploads/" + ch + ".png");
        it.addProperty("filePath", "{base}files/" + raw);
        it.addProperty("videoSrc", "{base}files/" + raw);
        it.addProperty("downloadUrl", "{base}files/uploads/" + ch + ".zip");
        it.addProperty("totalSize", String.valueOf(Files.size(up.file)));
        it.addProperty("totalNoOfPackets", up.total);
        it.addProperty("packetNo", up.total);
        it.addProperty("uploadedStatus", 1);
        it.addProperty("x_upload", true);
        it.addProperty("x_owner", str(up.user, "id"));
        it.addProperty("x_password", hex(12));
        Path stage = Files.createDirectories(dir.resolve("stage-" + ch));
        Files.copy(up.file, stage.resolve(up.file.getFileName()));
        try {
            Gen.zip(dir.resolve(ch + ".zip"), str(it, "x_password"), stage);
        } catch (Exception e) {
            throw new IOException("could not zip upload " + ch, e);
        }
        files.put("uploads/" + ch + ".zip", dir.resolve(ch + ".zip"));
        items.put(id, it);
    }

    // ---- content lists and per-user views ----------------------------------------------------

    /** Items for a menu type (get_data "type", or a route named after a menu type). */
    private List<JsonObject> menuItems(String type, JsonObject b, JsonObject u) {
        String uid = u == null ? "" : str(u, "id");
        switch (type) {
            case "FRC":
                return ids(assigned.get(uid), u);
            case "MCC":
                return ids(completed.get(uid), u);
            case "WLC":
                return ids(watchLater.get(uid), u);
            case "view_history":
                return historyItems(uid, u);
            case "EXV":
                return expertise(u);
            default:
                String comp = str(b, "competency_id"), level = str(b, "level_id");
                return catalog(u).filter(it -> strings(it, "x_menus").stream().anyMatch(type::equalsIgnoreCase))
                        .filter(it -> comp.isEmpty() || strings(it, "competency").contains(comp))
                        .filter(it -> level.isEmpty() || !it.has("levels") || it.getAsJsonArray("levels").toString().contains("\"levelId\":\"" + level + "\""))
                        .collect(Collectors.toList());
        }
    }

    /** Catalogue content: seed items, without share-expertise videos and uploads. */
    private Stream<JsonObject> catalog(JsonObject u) {
        return items.values().stream().filter(it -> !it.has("x_upload") && !bool(it, "x_expertise"));
    }

    private List<JsonObject> expertise(JsonObject u) {
        String uid = str(u, "id");
        return items.values().stream().filter(it -> bool(it, "x_expertise")
                        || it.has("x_upload") && (str(it, "x_owner").equals(uid) || "true".equals(str(it, "is_shared"))))
                .sorted(Comparator.comparing((JsonObject it) -> str(it, "publishedAt")).reversed()).collect(Collectors.toList());
    }

    private List<JsonObject> historyItems(String uid, JsonObject u) {
        return history.getOrDefault(uid, new HashMap<>()).entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .map(e -> find(e.getKey(), u)).filter(it -> it != null).collect(Collectors.toList());
    }

    private List<JsonObject> ids(Collection<String> ids, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        if (ids != null) for (String id : ids) {
            JsonObject it = find(id, u);
            if (it != null) out.add(it);
        }
        return out;
    }

    /** An item by _id, videoId, mid or (for uploads) channelId, if the user may see it. */
    private JsonObject find(String id, JsonObject u) {
        if (id == null || id.isEmpty()) return null;
        JsonObject it = items.get(id);
        if (it == null) for (JsonObject c : items.values()) {
            if (id.equals(str(c, "videoId")) || id.equals(str(c, "mid")) || id.equals(str(c, "channelId"))) {
                it = c;
                break;
            }
        }
        if (it != null && it.has("x_upload") && !"true".equals(str(it, "is_shared")) && !str(it, "x_owner").equals(str(u, "id"))) return null;
        return it;
    }

    private JsonArray list(List<JsonObject> its, JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject it : its) a.add(view(it, u));
        return a;
    }

    /** The item as the app sees it: server keys removed, per-user and computed fields filled in. */
    private JsonObject view(JsonObject it, JsonObject u) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : it.entrySet()) if (!e.getKey().startsWith("x_")) o.add(e.getKey(), e.getValue().deepCopy());
        String id = str(it, "_id"), uid = str(u, "id");
        Map<String, Integer> rs = ratings.getOrDefault(id, new HashMap<>());
        double sum = dbl(str(it, "avgRating")) * num(str(it, "TotalUsersRated"), 0);
        int count = num(str(it, "TotalUsersRated"), 0) + rs.size();
        for (int r : rs.values()) sum += r;
        o.addProperty("avgRating", count == 0 ? "0" : String.format(Locale.US, "%.1f", sum / count));
        o.addProperty("TotalUsersRated", String.valueOf(count));
        o.addProperty("usrRating", String.valueOf(rs.getOrDefault(uid, 0)));
        Object zip = files.get(fileName(str(it, "downloadUrl")));
        if (zip instanceof Path) {
            try {
                o.addProperty("fileSize", String.valueOf(Files.size((Path) zip)));
            } catch (IOException ignored) {
                // leave the seed value
            }
        }
        o.addProperty("groupId", String.valueOf(group("item:" + id)));
        o.addProperty("viewCount", String.valueOf(history.values().stream().filter(h -> h.containsKey(id)).count()));
        if (u == null) return o;
        boolean wl = watchLater.get(uid).contains(id);
        o.addProperty("isWatchLater", wl ? "1" : "0");
        o.addProperty("edWatchLater", true); // every item can be bookmarked
        Long launched = history.getOrDefault(uid, new HashMap<>()).get(id);
        if (launched != null) o.addProperty("launchTime", launched);
        o.addProperty("is_viewed_medipedia", launched != null);
        if (audio.containsKey(uid + "|" + id)) o.addProperty("tspent", audio.get(uid + "|" + id));
        if (it.has("x_prereq")) o.addProperty("course_is_lock", !done(uid).contains(str(it, "x_prereq")));
        if ("VILT".equalsIgnoreCase(str(it, "source"))) o.addProperty("buttonValue", viltButton(it, uid));
        return o;
    }

    private String viltButton(JsonObject it, String uid) {
        long now = now(), st = num(str(it, "startDate"), 0), en = num(str(it, "endDate"), 0);
        if (bool(it, "x_cancelled")) return "cancelled";
        if (now > en) return "registration_closed";
        if (vilt.containsKey(uid + "|" + str(it, "_id"))) return now >= st - 15 * 60 ? "join" : "registered";
        return now >= st ? "registration_closed" : "enroll";
    }

    private long metcoins(JsonObject u) {
        String uid = str(u, "id");
        long shared = items.values().stream().filter(it -> uid.equals(str(it, "x_owner")) && "true".equals(str(it, "is_shared"))).count();
        long rated = ratings.values().stream().filter(m -> m.containsKey(uid)).count();
        return num(str(u, "metcoins"), 0) + 10L * done(uid).size() + 5 * shared + 2 * rated;
    }

    // ---- seed-derived content ----------------------------------------------------------------

    /** Builds the encrypted download zip of a seed item (SCORM: one course folder; others: one file). */
    private void buildItemZip(JsonObject it, String zipName) throws Exception {
        if (!it.has("x_password")) it.addProperty("x_password", hex(12));
        Path stage = Files.createDirectories(dir.resolve("stage-" + str(it, "_id")));
        String title = str(it, "title");
        if ("SCORM".equalsIgnoreCase(str(it, "source"))) {
            Path course = Files.createDirectories(stage.resolve(str(it, "_id")));
            Files.write(course.resolve("index.html"), it.has("x_scormValues") ? Gen.scormPage(title, it.get("x_scormValues").toString()) : Gen.content("index.html", title));
            Files.write(course.resolve("imsmanifest.xml"), Gen.content("imsmanifest.xml", it.has("x_scormItem") ? str(it, "x_scormItem") : str(it, "_id")));
        } else {
            String media = fileName(str(it, "audioURL").isEmpty() ? str(it, "filePath") : str(it, "audioURL"));
            String name = media.isEmpty() ? str(it, "_id") + ".bin" : media.substring(media.lastIndexOf('/') + 1);
            Files.write(stage.resolve(name), Gen.content(name, title));
        }
        Path zip = dir.resolve(zipName.replace('/', '_'));
        Gen.zip(zip, str(it, "x_password"), stage);
        files.put(zipName, zip);
    }

    /** Every "{base}files/<name>" the seed mentions that is not a zip gets a generated file. */
    private void addReferencedFiles(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) addReferencedFiles(c.getValue());
        else if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) addReferencedFiles(c);
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String name = fileName(e.getAsString());
            if (!name.isEmpty() && !files.containsKey(name)) {
                String label = name.replaceAll(".*/|\\.[^.]*$", "").replace('-', ' ');
                files.put(name, Gen.content(name, label.isEmpty() ? name : label));
            }
        }
    }

    private static String fileName(String url) {
        return url.startsWith("{base}files/") ? url.substring("{base}files/".length()) : "";
    }

    /** Copies a menu / start-screen tree, taking menuName/subMenuName from "x_names" for the language. */
    private static JsonElement localized(JsonElement e, String lang) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement c : e.getAsJsonArray()) a.add(localized(c, lang));
            return a;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject src = e.getAsJsonObject(), o = new JsonObject();
        for (Map.Entry<String, JsonElement> c : src.entrySet()) if (!c.getKey().startsWith("x_")) o.add(c.getKey(), localized(c.getValue(), lang));
        JsonObject names = src.has("x_names") ? src.getAsJsonObject("x_names") : new JsonObject();
        if (names.has(lang)) o.addProperty(src.has("subMenuName") ? "subMenuName" : "menuName", names.get(lang).getAsString());
        return o;
    }

    /** Language for strings/menus: the request's iso_code, else the user's, reduced to a seeded table. */
    private String lang(String iso, JsonObject u) {
        String l = (iso.isEmpty() ? str(u, "iso_code") : iso).toLowerCase();
        if (l.length() > 2) l = l.substring(0, 2);
        if (l.equals("cs")) l = "es"; // the app maps es-CL to "cs"
        return seed.getAsJsonObject("strings").has(l) ? l : "en";
    }

    private JsonObject beltabex(JsonObject u) {
        String name = str(u, "username");
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "id"));
        o.addProperty("userKey", "uk-" + uuid("key:" + name).substring(0, 12));
        o.addProperty("deviceKey", "dk-" + uuid("device:" + name).substring(0, 12));
        o.addProperty("password", uuid("chat:" + name).substring(0, 16));
        return o;
    }

    /** The chat service's part, asked by the chat stand-in (stubs/chat): a group by its id, for one of its members. */
    private JsonObject chatGroup(JsonObject b) {
        String key = "", name = "";
        for (Map.Entry<String, Integer> e : groups.entrySet()) if (String.valueOf(e.getValue()).equals(str(b, "groupId"))) key = e.getKey();
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (key.equals("team:" + str(u, "channelCode"))) {
                members.add(u);
                name = str(u, "uChannelName") + " team";
            } else if (key.startsWith("item:") && chatGroupsSeen.getOrDefault(str(u, "id"), new HashSet<>()).contains(key.substring(5))) {
                members.add(u);
                name = str(items.get(key.substring(5)), "title");
            }
        }
        JsonObject me = byName(str(b, "userId"));
        if (me == null || !members.contains(me)) return fail("Not a member of this group");
        JsonArray a = new JsonArray();
        for (JsonObject u : members) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", str(u, "username"));
            m.addProperty("displayName", str(u, "full_name"));
            a.add(m);
        }
        JsonObject d = new JsonObject();
        d.addProperty("groupId", groups.get(key));
        d.addProperty("groupName", name);
        d.add("members", a);
        return ok(d);
    }

    private int group(String key) {
        return groups.computeIfAbsent(key, k -> nextGroup++);
    }

    private JsonObject byName(String name) {
        for (JsonObject u : users.values()) if (str(u, "username").equalsIgnoreCase(name.trim())) return u;
        return null;
    }

    private Set<String> done(String uid) {
        return completed.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    // ---- replies and small helpers ---------------------------------------------------------

    static JsonObject ok(Object data) {
        return put(status(new JsonObject(), "1"), "data", data);
    }

    /** A failure: status "0" and error "0" (the code the repositories compare against), text in "message". */
    static JsonObject fail(String message) {
        JsonObject r = status(new JsonObject(), "0");
        r.addProperty("error", "0");
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject expired() {
        JsonObject r = status(new JsonObject(), "4");
        r.addProperty("error", "0");
        r.addProperty("message", "Session expired, please log in again");
        return r;
    }

    private static JsonObject notificationReply(String message, int page, int next, JsonArray data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.addProperty("message", message);
        r.addProperty("curr_page", page);
        r.addProperty("next_page", next);
        r.add("data", data);
        return r;
    }

    private static JsonObject status(JsonObject r, String status) {
        r.addProperty("status", status);
        return r;
    }

    private static JsonObject put(JsonObject o, String k, Object v) {
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v != null) o.addProperty(k, v.toString());
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String k) {
        return "true".equalsIgnoreCase(str(o, k)) || "1".equals(str(o, k));
    }

    private static Set<String> strings(JsonObject o, String k) {
        Set<String> out = new LinkedHashSet<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    private static int num(String s, int def) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String fmt(String pattern, long epochSec) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(epochSec * 1000));
    }

    private static String token() {
        return hex(32);
    }

    private static String hex(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(Integer.toHexString(RND.nextInt(16)));
        return sb.toString();
    }

    private static String uuid(String key) {
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** {"$oid": 24 hex digits}, stable for the key. */
    private static JsonObject oid(String key) {
        JsonObject o = new JsonObject();
        o.add("$oid", new JsonPrimitive(uuid(key).substring(0, 24)));
        return o;
    }
}
