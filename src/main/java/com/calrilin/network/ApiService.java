/*
 * Declares the Retrofit endpoints of one backend, each a POST whose route is picked by the _r
 * query parameter. Most routes are fixed in the annotation and resolved against the base URL; most
 * of the rest post to "./" and take the route at call time through a path argument. Request bodies
 * are mostly string maps, and the return type sets how a call runs: a Call is sent only when the
 * caller executes or enqueues it, while Single and Observable from RxJava 1 send the request on
 * subscription and need a matching call adapter.
 */
package com.calrilin.network;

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
import com.calrilin.video.model.RatingResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Same route as uploadVideoObservable; this one returns a Call, which runs once per execute or
     * enqueue and must be cloned to resend.
     */
    @POST("?_r=post_expertise")
    Call<GenericResponse<Data>> uploadVideo(@Body Map<String, String> map);


    /**
     * A Single emits the one parsed response or an error, and each subscription sends the request
     * again.
     */
    @POST("?_r=post_expertise")
    Single<GenericResponse<Data>> uploadVideoObservable(@Body Map<String, String> map);

    /**
     * The return type is Observable, unlike the Call-based methods.
     */
    @POST("?_r=upload_expert_videos")
    Observable<UploadResponse> uploadVideoFilePacket(@Body Map<String, String> map);

    /**
     * Takes a typed LoginRequest body instead of a map; the converter decides how it is
     * serialized.
     */
    @POST("?_r=login")
    Call<GenericResponse<LoginResponse>> login(@Body LoginRequest request);

    /**
     * The raw GenericResponse leaves its type parameter unset, so the payload type is not checked
     * at compile time.
     */
    @POST("?_r=logout")
    Call<GenericResponse> logout(@Body Map<String, String> map);

    @POST("?_r=change_password")
    Call<GenericResponse> changePasswordApi(@Body ChangePasswordRequest request);

    /**
     * The path argument becomes the _r query value on the base URL, for example path "abc" posts
     * with ?_r=abc; Retrofit drops a null query value, so passing null sends no route.
     */
    @POST("./")
    Call<GenericResponse<List<RecomendedVideoResponse>>> getCourseByProcessId(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<List<MainMenuItem>>> getDrawerMenu(@Query("_r") String path, @Body Map<String, String> map);

    /**
     * Returns the same List<RecomendedVideoResponse> payload as getMyHistory and
     * getWatchLaterList, but its route is fixed and callers cannot change it.
     */
    @POST("?_r=get_data")
    Call<GenericResponse<List<RecomendedVideoResponse>>> getRecomendedVideo(@Body Map<String, String> map);

    /**
     * Singular payload: one RecomendedVideoResponse, not a list.
     */
    @POST("?_r=get_content_info")
    Call<GenericResponse<RecomendedVideoResponse>> getContentInfo(@Body Map<String, String> map);

    /**
     * Unlike its neighbours it has no path argument, so this declaration adds no _r query
     * parameter to the request.
     */
    @POST("./")
    Call<GenericResponse<RecomendedVideoResponse>> getRecomendedVideoDetail(@Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<SearchVideoResponse>> getSearchVideoDetail(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<Notes>> getNotes(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<List<RecomendedVideoResponse>>> getWatchLaterList(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<List<RecomendedVideoResponse>>> getToDo(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<List<RecomendedVideoResponse>>> getKAPData(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<List<SalesResponse>>> getSalesData(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<List<ShareExpertiseEntity>>> getShareExpertise(@Query("_r") String path, @Body Map<String, String> map);

    /**
     * getMyHistory, updateHistoryOnServer and deleteAllHistory take their route from the caller,
     * so the same declarations serve any route that accepts a string map and answers in that
     * shape.
     */
    @POST("./")
    Call<GenericResponse<List<RecomendedVideoResponse>>> getMyHistory(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<String>> updateHistoryOnServer(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<String>> deleteAllHistory(@Query("_r") String path, @Body Map<String, String> map);

    /**
     * clearWatchLater and updateWatchLater return raw GenericResponse, so callers get only the
     * untyped envelope.
     */
    @POST("./")
    Call<GenericResponse> clearWatchLater(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse> updateWatchLater(@Query("_r") String path, @Body Map<String, String> map);

    @POST("./")
    Call<GenericResponse<List<String>>> getAutoSuggest(@Query("_r") String path, @Body Map<String, String> map);

    /**
     * The body is a typed NoteRequest rather than a map.
     */
    @POST("./")
    Call<GenericResponse<String>> saveNote(@Query("_r") String path, @Body NoteRequest noteRequest);

    /**
     * Declares no body; only the route in path is passed.
     */
    @POST("./")
    Call<ThemeParentResponse> getTheme(@Query("_r") String path);

    /**
     * Invoking a Call-returning method like this only builds the request; nothing is sent until
     * the caller executes or enqueues it.
     */
    @POST("?_r=save_course_progress")
    Call<GenericResponse> saveCourseProgress(@Body Map<String, String> map);

    /**
     * Returns Single rather than Call, like uploadVideoObservable.
     */
    @POST("?_r=save_notification_id")
    Single<GenericResponse<String>> saveFCMTokenToServer(@Body Map<String, String> map);

    @POST("?_r=save_user_vilt_registration")
    Call<GenericResponse> updateMeetingStatus(@Body Map<String, String> map);

    /**
     * These notification endpoints declare their own response types as the whole response rather
     * than wrapping them in GenericResponse.
     */
    @POST("?_r=notification_count")
    Call<NotificationCountResponse> getNotificationCount(@Body Map<String, String> map);

    @POST("?_r=notifications")
    Call<NotificationParentResponse> getNotificationList(@Body Map<String, String> map);

    @POST("?_r=update_notification")
    Call<NotificationParentResponse> updateNotification(@Body Map<String, String> map);

    @POST("?_r=global_dynamic_string")
    Call<GenericResponse<List<StringResourceModel>>> getStringResource(@Body Map<String, String> map);

    @POST("?_r=course_certificate")
    Call<GenericResponse<DownloadCertificateResponse>> getCertificateData(@Body Map<String, String> map);

    @POST("?_r=get_course_progress")
    Call<GenericResponse> getCourseProgress(@Body Map<String, String> map);

    @POST("?_r=course_pdf_complete")
    Call<GenericResponse<String>> updateCourseCompleteOnServer(@Body Map<String, String> map);

    @POST("?_r=authenticate_vaas_core")
    Call<GenericResponse> getViexToken(@Body Map<String, String> map);

    @POST("?_r=get_ics_data")
    Call<GenericResponse<CalenderEventResponse>> getICSEvent(@Body Map<String, String> map);

    @POST("?_r=share_expertise")
    Call<GenericResponse> shareVideo(@Body Map<String, String> map);

    @POST("?_r=latest_version")
    Call<GenericResponse> getAppUpdate(@Body Map<String, String> map);

    @POST("?_r=check_user_term_cond")
    Call<GenericResponse<ConsentFormResponse>> getConsentFormData(@Body Map<String, String> map);

    @POST("?_r=get_password")
    Call<GenericResponse<ZipExtractionInfo>> getPassword(@Body Map<String, String> map);

    @POST("?_r=app_navigation")
    Call<GenericResponse<StartScreenResponse>> getStartScreenResponse(@Body Map<String, String> map);

    @POST("?_r=update_welcome_screen")
    Call<GenericResponse<String>> updateWelcomeScreen(@Body Map<String, String> map);

    @POST("?_r=group_info")
    Call<GenericResponse<ConversationGroupInfo>> getConversationGroupInfo(@Body Map<String, String> map);

    @POST("?_r=podcast_last_time_spent")
    Call<GenericResponse<AudioTimeSpentResponse>> getAudioTimeSpent(@Body Map<String, String> map);

    @POST("?_r=post_rating")
    Call<GenericResponse<RatingResponse>> saveRating(@Body Map<String, String> map);

    @POST("?_r=play_pause_event_tracking")
    Call<GenericResponse<String>> audioFileEventTracking(@Body Map<String, String> map);

    /**
     * Uses a typed SpeedTestRequest body and returns a Single, so the request goes out only when
     * subscribed.
     */
    @POST("?_r=click_stream")
    Single<GenericResponse> saveBandwidthData(@Body SpeedTestRequest request);

    @POST("?_r=get_user_metcoins")
    Call<GenericResponse<MetCoinCountResponse>> getUserMetCoins(@Body Map<String, String> map);

    @POST("?_r=get_chat_metcoins")
    Call<GenericResponse> getChatMetCoins(@Body Map<String, String> map);

    @POST("?_r=get_isocode")
    Call<GenericResponse<IsoCodeResponse>> getISOCode(@Body Map<String, String> map);

    @POST("?_r=update_disclaimer")
    Call<GenericResponse> updateDesclaimer(@Body Map<String, String> map);

    /**
     * Map bodies are serialized by the converter configured on the Retrofit instance, so keys and
     * values go out as strings.
     */
    @POST("?_r=get_connect_group_info")
    Call<GenericResponse<ConnectWithTeamResponse>> connectWithTeam(@Body Map<String, String> map);
}
