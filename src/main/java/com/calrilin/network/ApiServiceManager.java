/*
 * Builds the request parameters for each server call and hands them to the Retrofit ApiService. It
 * returns the Call, Observable or Single without running it, so nothing is sent until the caller
 * executes or enqueues the Call, or subscribes. Every method except downloadFile first loads the
 * service from the RetrofitConfig singleton into the static mApiService field. It then fills a
 * fresh HashMap with the token and call-specific keys, sometimes passing a type or module argument
 * outside the map. Some values come from DAPApplication rather than from parameters, such as the
 * Android ID and the stored ISO code. downloadFile instead clears old theme images and queues a
 * file with the system DownloadManager.
 */
package com.calrilin.network;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.calrilin.application.DAPApplication;
import com.calrilin.apptheme.model.ThemeParentResponse;
import com.calrilin.audio.data.AudioTimeSpentResponse;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.home.model.ConnectWithTeamResponse;
import com.calrilin.home.model.ConsentFormResponse;
import com.calrilin.home.model.ConversationGroupInfo;
import com.calrilin.home.model.DownloadCertificateResponse;
import com.calrilin.home.model.IsoCodeResponse;
import com.calrilin.home.model.MainMenuItem;
import com.calrilin.home.model.MetCoinCountResponse;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.model.StartScreenResponse;
import com.calrilin.login.model.ChangePasswordRequest;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.login.model.LoginResponse;
import com.calrilin.mydownloads.model.ZipExtractionInfo;
import com.calrilin.notes.model.NoteRequest;
import com.calrilin.notes.model.Notes;
import com.calrilin.notification.model.NotificationCountResponse;
import com.calrilin.notification.model.NotificationParentResponse;
import com.calrilin.sales.model.SalesResponse;
import com.calrilin.search.model.SearchVideoResponse;
import com.calrilin.shareexpertise.model.Data;
import com.calrilin.shareexpertise.model.UploadResponse;
import com.calrilin.speedtest.SpeedTestRequest;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.LogManager;
import com.calrilin.video.model.RatingResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

import retrofit2.Call;

/**
 * Holds only static methods; the private constructor prevents creating instances.
 */
public class ApiServiceManager {

    /**
     * Shared by all methods and reassigned from RetrofitConfig on every call.
     */
    private static ApiService mApiService;

    private ApiServiceManager() {
    }

    /**
     * Passes the LoginRequest body through unchanged; no parameter map is built here.
     */
    public static Call<GenericResponse<LoginResponse>> login(LoginRequest loginRequest) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.login(loginRequest);
    }

    /**
     * Sends the session token together with the fixed device type, the Android ID from
     * DAPApplication and a literal appversion string, and returns the response for the Viex token.
     */
    public static Call<GenericResponse> getViexToken(String token) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("devicetype", NetworkConstants.DEVICE_TYPE);
        map.put("deviceid", DAPApplication.getInstance().getAndroidId());
        map.put("appversion", "1.9");
        return mApiService.getViexToken(map);

    }

    /**
     * Sends the session token and viexToken under separate keys, plus username to pick the user
     * whose count is returned.
     */
    public static Call<GenericResponse<MetCoinCountResponse>> getUserMetCoins(String viexToken, String token, String username) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("viexToken", viexToken);
        map.put("username", username);
        return mApiService.getUserMetCoins(map);
    }

    /**
     * Sends the same pair of tokens as getUserMetCoins, but without a username.
     */
    public static Call<GenericResponse> getChatMetCoins(String viexToken, String token) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("viexToken", viexToken);
        return mApiService.getChatMetCoins(map);
    }

    /**
     * The caller builds the whole packet map and it is forwarded as is; the Observable sends
     * nothing until it is subscribed.
     */
    public static Observable<UploadResponse> uploadVideoFilePacket(Map<String, String> map) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.uploadVideoFilePacket(map);
    }

    /**
     * saveVideo and saveVideoObservable forward the same caller-built map, to uploadVideo and
     * uploadVideoObservable respectively; they differ only in returning a Call or a Single.
     */
    public static Call<GenericResponse<Data>> saveVideo(Map<String, String> map) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.uploadVideo(map);
    }

    public static Single<GenericResponse<Data>> saveVideoObservable(Map<String, String> map) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.uploadVideoObservable(map);
    }


    /**
     * The username goes under the camel-cased key userName, unlike the username key used by
     * getUserMetCoins and the consent and welcome calls.
     */
    public static Call<GenericResponse> logout(String token, String user_name) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userName", user_name);
        return mApiService.logout(map);

    }

    /**
     * Sends no token, only device_type.
     */
    public static Call<GenericResponse> getAppUpdate() {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("device_type", NetworkConstants.DEVICE_TYPE);
        return mApiService.getAppUpdate(map);
    }

    public static Call<GenericResponse> changePasswordApi(ChangePasswordRequest request) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.changePasswordApi(request);

    }

    public static Call<GenericResponse<List<RecomendedVideoResponse>>> getRecomendedVideo(String token, String type, boolean isRcallApi) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("type", type);
        // Flags are added only when isRcallApi is true, and type is then compared
        // case-insensitively. With true and "frc", call_api=1 is added; with true and "MCC",
        // is_transcript=1 is added; any other type, or false, adds neither. type must be non-null
        // whenever isRcallApi is true, because equalsIgnoreCase is called on it.
        if (isRcallApi && type.equalsIgnoreCase("FRC")) {
            map.put("call_api", "1");
        } else if (isRcallApi && type.equalsIgnoreCase("MCC")) {
            map.put("is_transcript", "1");
        }
        return mApiService.getRecomendedVideo(map);
    }

    /**
     * type selects the operation and goes to ApiService apart from the map, which holds only the
     * token; getMyHistoryDetail, deleteAllHistoryDetail, getToDo and getWatchLaterList have the
     * same shape.
     */
    public static Call<GenericResponse<List<RecomendedVideoResponse>>> getKAPData(String token, String type) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.getKAPData(type, map);
    }

    public static Call<GenericResponse<List<RecomendedVideoResponse>>> getMyHistoryDetail(String token, String type) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.getMyHistory(type, map);
    }

    public static Call<GenericResponse> updateMeetingStatus(String token, String videoId, String startDate, String actionType) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("videoId", videoId);
        map.put("startDate", startDate);
        map.put("action_type", actionType);
        return mApiService.updateMeetingStatus(map);
    }

    /**
     * term is sent with the token, while type travels outside the map as in getKAPData.
     */
    public static Call<GenericResponse<List<String>>> getAutoSuggest(String token, String type, String term) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("term", term);
        return mApiService.getAutoSuggest(type, map);
    }

    /**
     * data goes into the map as a single string, so any encoding of its contents is up to the
     * caller.
     */
    public static Call<GenericResponse<String>> updateHistoryOnServer(String token, String type, String data, String user_name) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("data", data);
        map.put("userName", user_name);

        return mApiService.updateHistoryOnServer(type, map);
    }
    /**
     * vid and isWlc go under the keys vId and isWL; isWlc is a string, so the caller picks its
     * exact value.
     */
    public static Call<GenericResponse> updateWatchLater(String token, String type, String vid, String isWlc) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("vId", vid);
        map.put("isWL", isWlc);

        return mApiService.updateWatchLater(type, map);
    }
    public static Call<GenericResponse<String>> updateCourseCompleteOnServer(String token, String mid, String vId, String isComplete, String http_cookie) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("mid", mid);
        map.put("vId", vId);
        // The cookie travels inside the parameter map under the key HTTP_COOKIE, and isComplete
        // goes under api_scormpool.
        map.put("HTTP_COOKIE", http_cookie);
        map.put("api_scormpool", isComplete);
        return mApiService.updateCourseCompleteOnServer(map);
    }

    /**
     * type is sent under the key from, and the ID key is videoID with a capital D, unlike the
     * videoId used by other calls.
     */
    public static Call<GenericResponse<RecomendedVideoResponse>> getRecomendedVideoDetail(String token, String type, String videoId) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("from", type);
        map.put("videoID", videoId);
        return mApiService.getRecomendedVideoDetail(map);
    }

    public static Call<GenericResponse<SearchVideoResponse>> getSearchVideoDetail(String token, String module_type, String pageNo, String searchString, String expertID) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("page", pageNo);
        map.put("keyword", searchString);
        // expertID is sent under the key searchType, and module_type goes outside the map; pageNo
        // is a string, so the caller formats the page number.
        map.put("searchType", expertID);
        return mApiService.getSearchVideoDetail(module_type, map);
    }

    /**
     * All six values are strings sent as given; the video ID key here is videoID.
     */
    public static Call<GenericResponse<RatingResponse>> saveRating(String token, String rating, String videoId, String source, String userName, String videoTitle) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("videoID", videoId);
        map.put("source", source);
        map.put("rating", rating);
        map.put("userName", userName);
        map.put("videoTitle", videoTitle);
        return mApiService.saveRating(map);
    }

    public static Call<GenericResponse> shareVideo(String token, String videoId) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // The video ID is sent under mid here, while getConversationGroupInfo does the reverse and
        // sends its mid argument as videoId.
        map.put("mid", videoId);
        return mApiService.shareVideo(map);
    }

    public static Call<GenericResponse<String>> deleteAllHistoryDetail(String token, String type) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.deleteAllHistory(type, map);
    }

    /**
     * The arguments come in the order token, vId, type, whereas most methods here take type
     * second; vId is sent as videoId.
     */
    public static Call<GenericResponse> clearWatchLater(String token, String vId, String type) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("videoId", vId);
        return mApiService.clearWatchLater(type, map);
    }

    public static Call<GenericResponse<List<RecomendedVideoResponse>>> getCourseByProcessId(String token, String type, String process_id, String category_id) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("process_id", process_id);
        map.put("category_id", category_id);
        // The ISO code is read from DAPApplication when the request is built rather than passed
        // in. getDrawerMenu, getSalesData and getCourseMediPedia do the same.
        map.put("iso_code", DAPApplication.getInstance().getStringIsoCode());
        return mApiService.getCourseByProcessId(type, map);
    }

    /**
     * Unlike getCourseByProcessId, isoCode comes from the caller; getStringResource sends the same
     * four keys to a different endpoint.
     */
    public static Call<GenericResponse<StartScreenResponse>> getStartScreenResponse(String token, String countryCode, String channelCode, String isoCode) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("countryCode", countryCode);
        map.put("channelCode", channelCode);
        map.put("iso_code", isoCode);
        return mApiService.getStartScreenResponse(map);
    }

    public static Call<GenericResponse<List<ShareExpertiseEntity>>> getShareExpertise(String token, String typeInc) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.getShareExpertise(typeInc, map);
    }

    /**
     * Only the type string is passed: no token and no map.
     */
    public static Call<ThemeParentResponse> getTheme(String typeThemeInc) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.getTheme(typeThemeInc);
    }

    public static Call<GenericResponse<List<MainMenuItem>>> getDrawerMenu(String token, String typeMenu) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("iso_code", DAPApplication.getInstance().getStringIsoCode());
        return mApiService.getDrawerMenu(typeMenu, map);
    }

    /**
     * isoCode is taken from the caller here, not from DAPApplication.
     */
    public static Call<GenericResponse<DownloadCertificateResponse>> getCertificateData(String token, String vId, String isoCode) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("vId", vId);
        map.put("iso_code", isoCode);
        return mApiService.getCertificateData(map);
    }

    /**
     * The arguments come as vId then token, the reverse of most methods here.
     */
    public static Call<GenericResponse<ZipExtractionInfo>> getPassword(String vId, String token) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("vId", vId);
        return mApiService.getPassword(map);
    }

    /**
     * Carries no session token. The device goes as device_id and the push token as
     * "notification_id", and the result is Single rather than a Call.
     */
    public static Single<GenericResponse<String>> saveFCMTokenToServer(String deviceId, String deviceToken) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);
        map.put("notification_id", deviceToken);
        return mApiService.saveFCMTokenToServer(map);
    }

    public static Call<GenericResponse<ConnectWithTeamResponse>> connectWithTeam(String token) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.connectWithTeam(map);
    }

    /**
     * The key processid has no underscore, unlike process_id in getCourseByProcessId.
     */
    public static Call<GenericResponse<List<SalesResponse>>> getSalesData(String token, String type, String processid) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("processid", processid);
        map.put("iso_code", DAPApplication.getInstance().getStringIsoCode());
        return mApiService.getSalesData(type, map);
    }

    /**
     * Returns a NotificationCountResponse that is not wrapped in GenericResponse; the arguments
     * are user_id first, then token.
     */
    public static Call<NotificationCountResponse> getNotifCount(String user_id, String token) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        return mApiService.getNotificationCount(map);


    }

    /**
     * page is a string the caller supplies for paging through the list.
     */
    public static Call<NotificationParentResponse> getNotificationList(String user_id, String token, String page) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        map.put("page", page);
        return mApiService.getNotificationList(map);
    }

    /**
     * Sends no token, only the notification ID and the user ID.
     */
    public static Call<NotificationParentResponse> updateNotification(String user_id, String noti_id) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("notification_id", noti_id);
        map.put("user_id", user_id);
        return mApiService.updateNotification(map);
    }

    public static Call<GenericResponse<Notes>> getNotes(String token, String type, String courseID) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("courseID", courseID);
        return mApiService.getNotes(type, map);
    }

    /**
     * The NoteRequest body is sent unchanged, and type selects the operation.
     */
    public static Call<GenericResponse<String>> saveNotes(String type, NoteRequest request) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.saveNote(type, request);
    }

    public static Call<GenericResponse<List<RecomendedVideoResponse>>> getToDo(String token, String type) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.getToDo(type, map);
    }

    public static Call<GenericResponse<List<RecomendedVideoResponse>>> getWatchLaterList(String token, String type) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.getWatchLaterList(type, map);
    }

    public static Call<GenericResponse<List<StringResourceModel>>> getStringResource(String token, String countryCode, String channelCode, String isoCode) {

        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("countryCode", countryCode);
        map.put("channelCode", channelCode);
        map.put("iso_code", isoCode);
        return mApiService.getStringResource(map);
    }

    /**
     * Refreshes mApiService before use, so it does not depend on an earlier call.
     */
    public static Single<GenericResponse> saveBandwidthData(SpeedTestRequest request) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        return mApiService.saveBandwidthData(request);
    }

    public static Call<GenericResponse<IsoCodeResponse>> getISOCode(String token) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        return mApiService.getISOCode(map);
    }

    public static Call<GenericResponse<List<RecomendedVideoResponse>>> getCourseMediPedia(String token, String type, String compid, String levelid) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("competency_id", compid);
        map.put("level_id", levelid);
        map.put("type", type);
        map.put("iso_code", DAPApplication.getInstance().getStringIsoCode());
        // Reuses the getRecomendedVideo endpoint with competency_id, level_id, type and the stored
        // ISO code, and never adds the call_api or is_transcript flags.
        return mApiService.getRecomendedVideo(map);
    }

    public static Call<GenericResponse> getCourseProgress(String token, String mid) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("mid", mid);
        return mApiService.getCourseProgress(map);
    }

    public static Call<GenericResponse> saveCourseProgress(String token, String mid, String complete_percentage) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("mid", mid);
        // complete_percentage is sent as a string under the key progress.
        map.put("progress", complete_percentage);
        return mApiService.saveCourseProgress(map);
    }

    public static Call<GenericResponse<ConversationGroupInfo>> getConversationGroupInfo(String token, String mid) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("videoId", mid);
        return mApiService.getConversationGroupInfo(map);
    }

    public static Call<GenericResponse<RecomendedVideoResponse>> getContentInfo(String token, String mid) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("mid", mid);
        return mApiService.getContentInfo(map);
    }

    /**
     * username comes before token in the arguments.
     */
    public static Call<GenericResponse<ConsentFormResponse>> getConsentFormData(String username, String token) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("token", token);
        return mApiService.getConsentFormData(map);
    }

    public static Call<GenericResponse<CalenderEventResponse>> getICSEvent(String token, String mid, String username, String activity, String plan, String from, String isoCode) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("videoId", mid);
        map.put("username", username);
        map.put("activities_id", activity);
        map.put("plan", plan);
        // Of the seven values, the mid argument goes as videoId, activity as activities_id and
        // from as clicked_from.
        map.put("clicked_from", from);
        map.put("iso_code", isoCode);
        return mApiService.getICSEvent(map);
    }

    public static Call<GenericResponse<String>> updateWelcomeVideo(String token, String username) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("username", username);
        // Both welcome methods call the same updateWelcomeScreen endpoint; this one adds
        // is_wlcm_video_complete=1, which updateWelcomeScreen leaves out.
        map.put("is_wlcm_video_complete", "1");
        return mApiService.updateWelcomeScreen(map);
    }

    public static Call<GenericResponse<String>> updateWelcomeScreen(String token, String username) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("username", username);
        return mApiService.updateWelcomeScreen(map);
    }

    /**
     * module, token and atmp are all forwarded exactly as given.
     */
    public static Call<GenericResponse> updateDesclaimer(String module, String token, String atmp) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("module", module);
        map.put("token", token);
        map.put("atmp", atmp);
        return mApiService.updateDesclaimer(map);
    }

    /**
     * vd, time and tspent carry the caller's strings untouched, and event_type names the event.
     */
    public static Call<GenericResponse<String>> audioFileEventTracking(String token, String videoId, String eventType, String vd, String time, String tspent) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("videoId", videoId);
        map.put("event_type", eventType);
        map.put("vd", vd);
        map.put("time", time);
        map.put("tspent", tspent);

        return mApiService.audioFileEventTracking(map);
    }

    public static Call<GenericResponse<AudioTimeSpentResponse>> getAudioTimeSpent(String token, String videoId) {
        mApiService = RetrofitConfig.getInstance().getAppSrevice();
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("videoId", videoId);
        return mApiService.getAudioTimeSpent(map);
    }

    /**
     * Does nothing without storage permission. Otherwise it clears old theme files and queues the
     * new one with the system DownloadManager, which downloads it in the background; the ID that
     * enqueue returns is not kept, and the method returns nothing.
     */
    public static void downloadFile(String fileUrl,String fileName) {

        if (!DAPApplication.getInstance().isStoragePermission()){
            return;
        }

        // getThemePath is used only for clearing old files; the download destination is set
        // separately below.
        String path = AppFileManager.getInstance(DAPApplication.getInstance()).getThemePath();
        File file = null;
        try {
            file = new File(path + File.separator + fileName);

            // Any file already at path/fileName is removed first, whatever its extension.
            if (file.exists()) {
                file.delete();
            }

            // Remove previously downloaded theme images
            File[] files = new File(path).listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {
                    // Example: with logo.png, bg.png and colors.json in the folder, both PNG files
                    // are deleted and colors.json stays.
                    if (file1.getName().endsWith(".png")) {
                        file1.delete();
                    }
                }
            }
        } catch (Exception e) {
            // Cleanup failures are only logged, and the download is still attempted.
            LogManager.printStackTrace(e);
        }

        try {

            DownloadManager downloadManager = (DownloadManager) DAPApplication.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);

            // file stays null only if the cleanup block threw before assigning it; that case, or a
            // null or empty URL, skips the download without any message.
            if (fileUrl != null && fileUrl.length() > 0 && file != null) {

                // Without a download service the method returns without logging.
                if (downloadManager == null) {
                    return;
                }
                Uri uri = Uri.parse(fileUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri);

                // The file is written under DAP/theme_folder in the public external storage with
                // the given name; enqueue only queues the request and returns at once.
                request.setAllowedNetworkTypes(3)
                        .setNotificationVisibility(2).setDestinationInExternalPublicDir("DAP" + File.separator + "theme_folder", fileName);
                downloadManager.enqueue(request);

            }

        } catch (Exception e) {
            // Failures while building or queuing the request are logged and not rethrown.
            LogManager.printStackTrace(e);
        }
    }
}
