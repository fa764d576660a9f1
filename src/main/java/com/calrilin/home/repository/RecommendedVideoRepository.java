/*
 * Fetches home-screen data from the backend through ApiServiceManager calls and turns each reply
 * into a Resource state: loading, success, failed, serverError or, for two list requests,
 * internetError. Most methods create a fresh MutableLiveData, post loading at once, pass the
 * Retrofit call to WebServiceCallBack with an inline callback, and return the LiveData. The ICS,
 * start screen and connect-with-team requests report through listener interfaces instead. A reply
 * counts as success only when the HTTP code is 2xx, the body and its data are present, and the
 * status string equals "1" ignoring case. Single-object replies are kept in fields of the one
 * shared instance, so later loading and error states carry the last value received, and the group
 * info request retries once through a cloned call.
 */
package com.calrilin.home.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.MenuEntity;
import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.home.model.ConnectWithTeamResponse;
import com.calrilin.home.model.ConversationGroupInfo;
import com.calrilin.home.model.DownloadCertificateResponse;
import com.calrilin.home.model.MainMenuItem;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.model.StartScreenResponse;
import com.calrilin.interfaces.ConnectWithTeamResponseListener;
import com.calrilin.interfaces.DynamicScreenListener;
import com.calrilin.interfaces.OnICSDataListener;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reached only through getInstance. Its fields outlive single requests and are read and
 * overwritten by the callbacks of every call to the matching method.
 */
public class RecommendedVideoRepository {
    /**
     * Created on the first getInstance call and returned for every later call.
     */
    private static RecommendedVideoRepository sInstance = null;
    /**
     * The last group info accepted with status "1", with the video from that getGroupInfo call
     * attached. It is null until then. It is the payload of getGroupInfo's loading, failed and
     * serverError states, so a failed request still carries the previous group.
     */
    private ConversationGroupInfo groupInfoObject = null;
    /**
     * The last non-null certificate data from any getCertificateData reply, whatever its status.
     * It is the payload of that method's later loading and error states.
     */
    private DownloadCertificateResponse certificateResponse;
    /**
     * The last non-null start screen data received. It is stored before the status is checked, so
     * a status "0" reply also replaces it.
     */
    private StartScreenResponse startScreenData;
    /**
     * The data string of the last updateMeetingStatus reply. It is overwritten even with null, so
     * after a reply without data the next loading state carries null.
     */
    private String mUpdateMeetingObj = null;
    /**
     * The latest group info request and its callback.
     */
    private Call<GenericResponse<ConversationGroupInfo>> call;
    /**
     * Assigned each time getCallBack builds a callback, so only the newest one is held.
     */
    private Callback<GenericResponse<ConversationGroupInfo>> callBack;
    /**
     * One flag for the whole instance: getCallBack clears it, retry sets it, and a status "1"
     * reply clears it again. Every group info callback reads this same field, so a new
     * getGroupInfo call resets the flag for a request that is still waiting on its retry.
     */
    private boolean isRetryDone;
    /**
     * The data of the last ICS reply. It is assigned before its null check, so it can become null,
     * and it is the payload of every later ICS state.
     */
    private CalenderEventResponse mCalenderEventResponse = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private RecommendedVideoRepository() {
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static RecommendedVideoRepository getInstance() {
        if (sInstance == null) {
            sInstance = new RecommendedVideoRepository();
        }
        return sInstance;
    }

    /**
     * Loads the recommended video list for a location and token. The LiveData first holds loading
     * with an empty list, then one final state from the callback. Success carries the received
     * items. Failed means the status is not "1" or the data is null. InternetError covers host
     * lookup, socket and timeout failures. ServerError covers other failures, a non-2xx code, a
     * null body and any exception.
     */
    public LiveData<Resource<List<RecomendedVideoResponse>>> getRecommendedVideo
            (String mLocation, String token, boolean isOffline) {
        MutableLiveData<Resource<List<RecomendedVideoResponse>>> mutableLiveData = new MutableLiveData<>();
        // One list per request. The same instance goes into the loading state and every later
        // state, and its contents are replaced in place rather than swapped for a new list.
        List<RecomendedVideoResponse> receivedJSON = new ArrayList<>();
        // LiveData.setValue is only allowed on the main thread, so this method and the callbacks
        // below must run there.
        mutableLiveData.setValue(Resource.loading(receivedJSON));

        // isOffline is passed unchanged to ApiServiceManager, which decides how it shapes the
        // request.
        Call<GenericResponse<List<RecomendedVideoResponse>>> call = ApiServiceManager.getRecomendedVideo(mLocation, token, isOffline);
        new WebServiceCallBack<GenericResponse<List<RecomendedVideoResponse>>>()
                .call(call, new Callback<GenericResponse<List<RecomendedVideoResponse>>>() {
                    // Called when no HTTP reply was obtained. The list is emptied before either
                    // error state is posted.
                    @Override
                    public void onFailure(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Throwable error) {
                        receivedJSON.clear();
                        // These three exception types mean a missing or broken connection, which
                        // is posted as internetError with no payload. Any other throwable, a null
                        // error included, is posted as serverError with the empty list.
                        if (error != null && (error instanceof UnknownHostException || error instanceof SocketException
                                || error instanceof SocketTimeoutException)) {
                            mutableLiveData.setValue(Resource.internetError());
                        } else {
                            mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                        }
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<List<RecomendedVideoResponse>>> call,
                                           Response<GenericResponse<List<RecomendedVideoResponse>>> response) {
                        // Any exception in here is turned into serverError and logged. For
                        // example, a null status makes equalsIgnoreCase throw.
                        try {
                            // isSuccessful covers HTTP codes 200 to 299. Any other code becomes
                            // serverError without reading the body.
                            if (response.isSuccessful()) {
                                GenericResponse<List<RecomendedVideoResponse>> genericResponse = response.body();
                                if (genericResponse != null) {
                                    List<RecomendedVideoResponse> mList = genericResponse.getData();
                                    // Null data gives failed with an empty list. An empty but
                                    // non-null list with status "1" still gives success with no
                                    // items.
                                    if (mList != null) {
                                        receivedJSON.clear();
                                        receivedJSON.addAll(mList);
                                        // The data is copied before the status is checked. Status
                                        // "1" posts success; any other status empties the copy
                                        // and posts failed.
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            mutableLiveData.setValue(Resource.success(receivedJSON));
                                        } else {
                                            receivedJSON.clear();
                                            mutableLiveData.setValue(Resource.failed("", receivedJSON));
                                        }
                                    } else {
                                        receivedJSON.clear();
                                        mutableLiveData.setValue(Resource.failed("", receivedJSON));
                                    }
                                } else {
                                    // A null body on a 2xx reply counts as a server error, not as
                                    // an empty result.
                                    mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                                }
                            } else {
                                mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            }
                        } catch (Exception e) {
                            mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            LogManager.printStackTrace(e);
                        }
                    }
                });
        // Returned at once; its final state is set later by the callback.
        return mutableLiveData;
    }

    /**
     * Loads the side drawer menu. On success the items are first written to the local database as
     * one MenuEntity, then posted. Unlike the video lists, a null or empty item list counts as
     * serverError. Every onFailure is also serverError, connection loss included.
     */
    public LiveData<Resource<List<MainMenuItem>>> getDrawerMenu(String mLocation, String token) {
        MutableLiveData<Resource<List<MainMenuItem>>> mutableLiveData = new MutableLiveData<>();
        List<MainMenuItem> receivedJSON = new ArrayList<>();
        mutableLiveData.setValue(Resource.loading(receivedJSON));

        Call<GenericResponse<List<MainMenuItem>>> call = ApiServiceManager.getDrawerMenu(mLocation, token);
        new WebServiceCallBack<GenericResponse<List<MainMenuItem>>>()
                .call(call, new Callback<GenericResponse<List<MainMenuItem>>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<List<MainMenuItem>>> call, Throwable error) {
                        receivedJSON.clear();
                        mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<List<MainMenuItem>>> call,
                                           Response<GenericResponse<List<MainMenuItem>>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<List<MainMenuItem>> genericResponse = response.body();
                                if (genericResponse != null) {
                                    List<MainMenuItem> mList = genericResponse.getData();
                                    // An empty menu is rejected here: a status "1" reply with zero
                                    // items ends as serverError, not success.
                                    if (mList != null && !mList.isEmpty()) {
                                        receivedJSON.clear();
                                        receivedJSON.addAll(mList);
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            // The database write runs inside the try and before
                                            // the success post. If insertAll throws, success is
                                            // skipped and the catch posts serverError.
                                            MenuEntity menuEntity = new MenuEntity();
                                            // The entity gets the same list object that is then
                                            // posted as success.
                                            menuEntity.setMainMenuItems(receivedJSON);
                                            AppDatabase.getAppDatabase()
                                                    .getMenuDao()
                                                    .insertAll(menuEntity);
                                            mutableLiveData.setValue(Resource.success(receivedJSON));
                                        } else {
                                            receivedJSON.clear();
                                            mutableLiveData.setValue(Resource.failed("", receivedJSON));
                                        }
                                    } else {
                                        receivedJSON.clear();
                                        mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                                    }
                                } else {
                                    mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                                }
                            } else {
                                mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            }
                        } catch (Exception e) {
                            mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            LogManager.printStackTrace(e);
                        }
                    }
                });
        return mutableLiveData;
    }

    /**
     * Loads the watch later list for a team id and token. The state rules match
     * getRecommendedVideo, except that every onFailure, connection problems included, is posted as
     * serverError.
     */
    public LiveData<Resource<List<RecomendedVideoResponse>>> getWatchLaterList(String mTeamID, String mToken) {
        MutableLiveData<Resource<List<RecomendedVideoResponse>>> mutableLiveData = new MutableLiveData<>();
        List<RecomendedVideoResponse> receivedJSON = new ArrayList<>();
        mutableLiveData.setValue(Resource.loading(receivedJSON));
        Call<GenericResponse<List<RecomendedVideoResponse>>> call = ApiServiceManager.getWatchLaterList(mTeamID, mToken);
        new WebServiceCallBack<GenericResponse<List<RecomendedVideoResponse>>>()
                .call(call, new Callback<GenericResponse<List<RecomendedVideoResponse>>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Throwable error) {
                        receivedJSON.clear();
                        // There is no internetError here, so a lost connection and a broken reply
                        // look the same to observers.
                        mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<List<RecomendedVideoResponse>>> call,
                                           Response<GenericResponse<List<RecomendedVideoResponse>>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<List<RecomendedVideoResponse>> genericResponse = response.body();
                                if (genericResponse != null) {
                                    List<RecomendedVideoResponse> mList = genericResponse.getData();
                                    if (mList != null) {
                                        receivedJSON.clear();
                                        receivedJSON.addAll(mList);
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            mutableLiveData.setValue(Resource.success(receivedJSON));
                                        } else {
                                            receivedJSON.clear();
                                            mutableLiveData.setValue(Resource.failed("", receivedJSON));
                                        }
                                    } else {
                                        receivedJSON.clear();
                                        mutableLiveData.setValue(Resource.failed("", receivedJSON));
                                    }
                                } else {
                                    mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                                }
                            } else {
                                mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            }
                        } catch (Exception e) {
                            mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            LogManager.printStackTrace(e);
                        }
                    }
                });
        return mutableLiveData;
    }

    /**
     * Loads group info for a team. Loading and error states carry groupInfoObject, the last group
     * received, which may be null. The reply handling, including one automatic retry, is in the
     * callback from getCallBack, which attaches the given video to the group on success.
     */
    public LiveData<Resource<ConversationGroupInfo>> getGroupInfo(String mTeamID,
                                                                  String mToken,
                                                                  RecomendedVideoResponse videoResponse) {
        MutableLiveData<Resource<ConversationGroupInfo>> mutableLiveData = new MutableLiveData<>();
        // Loading carries the previous group, or null before the first success.
        mutableLiveData.setValue(Resource.loading(groupInfoObject));
        // Stored in the call field before the callback is built, and replaced by each getGroupInfo
        // call.
        call = ApiServiceManager.getConversationGroupInfo(mTeamID, mToken);

        new WebServiceCallBack<GenericResponse<ConversationGroupInfo>>()
                .call(call, getCallBack(mutableLiveData, videoResponse));
        return mutableLiveData;
    }


    /**
     * Builds the callback for one getGroupInfo request and clears isRetryDone so the new request
     * may retry once. Example: the first reply has status "0", so retry runs and sets the flag. If
     * the cloned request again answers "0", failed is posted; if it answers "1", the group is
     * stored and success is posted. Any other status posts failed at once.
     */
    private Callback<GenericResponse<ConversationGroupInfo>> getCallBack
            (MutableLiveData<Resource<ConversationGroupInfo>> mutableLiveData, RecomendedVideoResponse videoResponse) {
        isRetryDone = false;
        // Kept in a field. The matching request is stored in the call field by getGroupInfo.
        return callBack = new Callback<GenericResponse<ConversationGroupInfo>>() {
            @Override
            public void onFailure(Call<GenericResponse<ConversationGroupInfo>> call, Throwable error) {
                // A transport failure is not retried; only replies that actually arrive can
                // trigger the retry.
                mutableLiveData.setValue(Resource.serverError("", groupInfoObject));
            }

            @Override
            public void onResponse(Call<GenericResponse<ConversationGroupInfo>> call,
                                   Response<GenericResponse<ConversationGroupInfo>> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse<ConversationGroupInfo> genericResponse = response.body();
                        if (genericResponse != null) {
                            ConversationGroupInfo conversationGroupInfo = genericResponse.getData();
                            if (conversationGroupInfo != null) {
                                // Status "0" with data present is treated like missing data:
                                // retried once, then reported as failed.
                                if (genericResponse.getStatus().equalsIgnoreCase("0")) {
                                    if (!isRetryDone) {
                                        retry(call, this);
                                    } else {
                                        mutableLiveData.setValue(Resource.failed("", groupInfoObject));
                                    }
                                } else if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                    // Cleared so the next reply handled by this instance starts
                                    // with a retry available again.
                                    isRetryDone = false;
                                    groupInfoObject = conversationGroupInfo;
                                    // The video from the getGroupInfo call is attached to the
                                    // stored group before posting, so observers receive both
                                    // together.
                                    groupInfoObject.setRecomendedVideoResponse(videoResponse);
                                    mutableLiveData.setValue(Resource.success(groupInfoObject));
                                } else {
                                    mutableLiveData.setValue(Resource.failed("", groupInfoObject));
                                }
                            } else {
                                // Null data with any status is retried once, then reported as
                                // failed.
                                if (!isRetryDone) {
                                    retry(call, this);
                                } else {
                                    mutableLiveData.setValue(Resource.failed("", groupInfoObject));
                                }
                            }
                        } else {
                            // A null body, and below it a non-2xx code, are also retried once but
                            // end as serverError rather than failed.
                            if (!isRetryDone) {
                                retry(call, this);
                            } else {
                                mutableLiveData.setValue(Resource.serverError("", groupInfoObject));
                            }
                        }
                    } else {
                        if (!isRetryDone) {
                            retry(call, this);
                        } else {
                            mutableLiveData.setValue(Resource.serverError("", groupInfoObject));
                        }
                    }
                } catch (Exception e) {
                    // An exception, such as one from a null status, is logged and posted as
                    // serverError without a retry.
                    LogManager.printStackTrace(e);
                    mutableLiveData.setValue(Resource.serverError("", groupInfoObject));
                }
            }
        };
    }

    // Re-sends the given group info request once with the given callback.
    private void retry(Call<GenericResponse<ConversationGroupInfo>> retryCall,
                       Callback<GenericResponse<ConversationGroupInfo>> retryCallBack) {
        // Set before the request goes out, so the reply to the clone sees the flag and cannot
        // start a second retry.
        isRetryDone = true;
        // A Retrofit Call can be executed only once, so the retry enqueues a clone of the
        // request. It reuses the request's own callback, so the second response goes through
        // the same branches and into the same LiveData.
        retryCall.clone().enqueue(retryCallBack);
    }

    /**
     * Requests calendar event data for a course reminder. The returned LiveData is only ever set
     * to loading here, and every outcome goes through onICSDataListener. If the listener is null,
     * no outcome is reported. A reply with data and a status other than "1" or "0" calls nothing.
     */
    public LiveData<Resource<CalenderEventResponse>> getICSEvent(String icsType, String userId, String languageCode, String token, String courseId, String pReminderDateTime, String action, OnICSDataListener onICSDataListener) {
        MutableLiveData<Resource<CalenderEventResponse>> mutableLiveData = new MutableLiveData<>();
        // Carries the last ICS data held by the shared instance, which may come from an earlier
        // request or be null.
        mutableLiveData.setValue(Resource.loading(mCalenderEventResponse));
        Call<GenericResponse<CalenderEventResponse>> call = ApiServiceManager.getICSEvent(icsType, userId, languageCode, token, courseId, pReminderDateTime, action);
        new WebServiceCallBack<GenericResponse<CalenderEventResponse>>().
                call(call, new Callback<GenericResponse<CalenderEventResponse>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<CalenderEventResponse>> call, Throwable t) {
                        if (onICSDataListener != null) {
                            onICSDataListener.onDataReceived(Resource
                                    .serverError("", mCalenderEventResponse));
                        }
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<CalenderEventResponse>> call, Response<GenericResponse<CalenderEventResponse>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<CalenderEventResponse> genericResponse = response.body();
                                if (genericResponse != null) {
                                    // Written to the shared field before the null check, so a
                                    // reply without data clears the remembered event for later
                                    // states.
                                    mCalenderEventResponse = genericResponse.getData();
                                    if (mCalenderEventResponse != null) {
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            //Success
                                            if (onICSDataListener != null) {
                                                onICSDataListener.onDataReceived(Resource
                                                        .success(mCalenderEventResponse));
                                            }

                                        } else if (genericResponse.getStatus().equalsIgnoreCase("0")) {
                                            //Invalid Data
                                            if (onICSDataListener != null) {
                                                // Status "0" with data is reported as failed, and
                                                // the payload is that data.
                                                onICSDataListener.onDataReceived(Resource
                                                        .failed("", mCalenderEventResponse));
                                            }
                                        }
                                    } else {
                                        //Invalid Data
                                        if (onICSDataListener != null) {
                                            onICSDataListener.onDataReceived(Resource
                                                    .failed("", mCalenderEventResponse));
                                        }
                                    }
                                } else {
                                    //Error
                                    if (onICSDataListener != null) {
                                        onICSDataListener.onDataReceived(Resource
                                                .serverError("", mCalenderEventResponse));
                                    }
                                }
                            } else {
                                //Error
                                if (onICSDataListener != null) {
                                    onICSDataListener.onDataReceived(Resource
                                            .serverError("", mCalenderEventResponse));
                                }
                            }
                        } catch (Exception e) {
                            // The listener is checked again here because the exception may come
                            // from anywhere in the try, including a null status.
                            if (onICSDataListener != null) {
                                onICSDataListener.onDataReceived(Resource
                                        .serverError("", mCalenderEventResponse));
                            }
                            LogManager.printStackTrace(e);
                        }
                    }
                });
        return mutableLiveData;
    }

    /**
     * Fetches the start screen configuration and reports only through listener. Every branch calls
     * it without a null check, so it must not be null. On status "1", feature flags and limits are
     * written to shared preferences before success is reported, so a listener reading preferences
     * in its callback sees the new values. Status "0" reports failed, and any other status reports
     * nothing.
     */
    public void getStartScreenResponse(String mLocation, String mToken, String userId, String deviceId, DynamicScreenListener listener) {

        Call<GenericResponse<StartScreenResponse>> call = ApiServiceManager.getStartScreenResponse(mLocation, mToken, userId, deviceId);
        new WebServiceCallBack<GenericResponse<StartScreenResponse>>()
                .call(call, new Callback<GenericResponse<StartScreenResponse>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<StartScreenResponse>> call, Throwable error) {
                        // A transport failure reports serverError with the last start screen data,
                        // which is null if none has arrived.
                        listener.onDynamicScreenReceive(Resource.serverError("", startScreenData));
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<StartScreenResponse>> call,
                                           Response<GenericResponse<StartScreenResponse>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<StartScreenResponse> genericResponse = response.body();
                                if (genericResponse != null) {
                                    StartScreenResponse mData = genericResponse.getData();
                                    if (mData != null) {
                                        // Stored before the status check, so error states of later
                                        // calls carry this reply's data even when its status was
                                        // not "1".
                                        startScreenData = mData;
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            // If any of these writes throws, the success call is
                                            // skipped and the catch reports serverError. Writes
                                            // made before the exception stay saved.
                                            AppSharedPref.setBool(DAPApplication.getInstance(), "record_video", startScreenData.isRecordVideo());
                                            AppSharedPref.setBool(DAPApplication.getInstance(), "upload_video", startScreenData.isUploadVideo());
                                            AppSharedPref.setBool(DAPApplication.getInstance(), "upload_audio", startScreenData.isUploadAudio());
                                            AppSharedPref.setBool(DAPApplication.getInstance(), "search_by_course", startScreenData.isSearchByCourse());
                                            AppSharedPref.setBool(DAPApplication.getInstance(), "search_other_resources", startScreenData.isSearchOtherResources());
                                            AppSharedPref.setBool(DAPApplication.getInstance(), "access_medipedia_search", startScreenData.isAccessMediPediaSearch());
                                            AppSharedPref.setInt(DAPApplication.getInstance(), "max_record_time", startScreenData.getRecordVideoMaxTime());
                                            AppSharedPref.setString(DAPApplication.getInstance(), "max_video_upload_size", startScreenData.getMaxVideoUploadSize());
                                            AppSharedPref.setString(DAPApplication.getInstance(), "max_audio_upload_size", startScreenData.getMaxAudioUploadSize());
                                            AppSharedPref.setString(DAPApplication.getInstance(), "video_download_size_warning", startScreenData.getVideoDownloadWarningSize());


                                            listener.onDynamicScreenReceive(Resource.success(startScreenData));
                                        } else if (genericResponse.getStatus().equalsIgnoreCase("0")) {
                                            listener.onDynamicScreenReceive(Resource.failed("", startScreenData));
                                        }
                                    } else {
                                        listener.onDynamicScreenReceive(Resource.serverError("", startScreenData));
                                    }
                                } else {
                                    listener.onDynamicScreenReceive(Resource.serverError("", startScreenData));
                                }
                            } else {
                                listener.onDynamicScreenReceive(Resource.serverError("", startScreenData));
                            }
                        } catch (Exception e) {
                            listener.onDynamicScreenReceive(Resource.serverError("", startScreenData));
                            LogManager.printStackTrace(e);
                        }
                    }
                });
    }

    /**
     * Loads the courses linked to a process id for a team and user. Works like getWatchLaterList,
     * except that an empty list is failed rather than success, so success always carries at least
     * one course.
     */
    public LiveData<Resource<List<RecomendedVideoResponse>>> getCourseByProcessId(String mTeamID,
                                                                                  String mToken,
                                                                                  String mProcessID,
                                                                                  String userId
    ) {
        MutableLiveData<Resource<List<RecomendedVideoResponse>>> mutableLiveData
                = new MutableLiveData<>();

        List<RecomendedVideoResponse> mList = new ArrayList<>();
        mutableLiveData.setValue(Resource.loading(mList));

        Call<GenericResponse<List<RecomendedVideoResponse>>> call =
                ApiServiceManager.getCourseByProcessId(mTeamID, mToken, mProcessID, userId);

        new WebServiceCallBack<GenericResponse<List<RecomendedVideoResponse>>>()
                .call(call, new Callback<GenericResponse<List<RecomendedVideoResponse>>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Throwable error) {
                        mList.clear();
                        mutableLiveData.setValue(Resource.serverError("", mList));
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<List<RecomendedVideoResponse>>> call,
                                           Response<GenericResponse<List<RecomendedVideoResponse>>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<List<RecomendedVideoResponse>> genericResponse = response.body();
                                if (genericResponse != null) {
                                    List<RecomendedVideoResponse> list = genericResponse.getData();
                                    // A null or empty list becomes failed; only a non-empty list
                                    // can reach success.
                                    if (list != null && !list.isEmpty()) {
                                        mList.clear();
                                        mList.addAll(list);
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            mutableLiveData.setValue(Resource.success(mList));
                                        } else {
                                            mList.clear();
                                            mutableLiveData.setValue(Resource.failed("", mList));
                                        }
                                    } else {
                                        mList.clear();
                                        mutableLiveData.setValue(Resource.failed("", mList));
                                    }
                                } else {
                                    mutableLiveData.setValue(Resource.serverError("", mList));
                                }
                            } else {
                                mutableLiveData.setValue(Resource.serverError("", mList));
                            }
                        } catch (Exception e) {
                            mutableLiveData.setValue(Resource.serverError("", mList));
                            LogManager.printStackTrace(e);
                        }
                    }
                });
        return mutableLiveData;

    }


    /**
     * Asks the server to connect the user with a team and saves the returned chat group id
     * globally. isCallbackRequired controls only reporting: when it is false, or the listener is
     * null, the request still runs and the id is still saved, but no state is sent. Example:
     * status "1" with null data sends nothing, while status "1" with data sends success carrying
     * the server object.
     */
    public void connectWithTeam(String userId, boolean isCallbackRequired, ConnectWithTeamResponseListener listener) {
        // Placeholder payload for loading, failed and error states. It is a fresh object per call
        // and is never filled from the reply.
        ConnectWithTeamResponse mObj = new ConnectWithTeamResponse();
        if (isCallbackRequired && listener != null) {
            listener.onConnectWithTeamResponse(Resource.loading(mObj));
        }

        Call<GenericResponse<ConnectWithTeamResponse>> call = ApiServiceManager.connectWithTeam(userId);
        new WebServiceCallBack<GenericResponse<ConnectWithTeamResponse>>()
                .call(call, new Callback<GenericResponse<ConnectWithTeamResponse>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<ConnectWithTeamResponse>> call, Throwable error) {
                        if (isCallbackRequired && listener != null) {
                            listener.onConnectWithTeamResponse(Resource.serverError("", mObj));
                        }
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<ConnectWithTeamResponse>> call,
                                           Response<GenericResponse<ConnectWithTeamResponse>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<ConnectWithTeamResponse> genericResponse = response.body();
                                if (genericResponse != null) {
                                    ConnectWithTeamResponse receivedObj = genericResponse.getData();
                                    // The id is saved whenever it is positive, even if the status
                                    // is not "1". A null, zero or negative id leaves the saved
                                    // value untouched.
                                    if (receivedObj != null && receivedObj.getChGroupId() != null
                                            && receivedObj.getChGroupId() > 0) {
                                        AppUtils.setGlobalChatGroupId(DAPApplication.getInstance(), receivedObj.getChGroupId());
                                    }

                                    if (isCallbackRequired) {
                                        // Success needs both status "1" and data. Status "0"
                                        // reports failed with the placeholder, and any other
                                        // combination reports nothing.
                                        if (genericResponse.getStatus().equalsIgnoreCase("1") && receivedObj != null) {
                                            if (listener != null) {
                                                listener.onConnectWithTeamResponse(Resource.success(receivedObj));
                                            }
                                        } else if (genericResponse.getStatus().equalsIgnoreCase("0")) {
                                            if (listener != null) {
                                                listener.onConnectWithTeamResponse(Resource.failed("", mObj));
                                            }
                                        }
                                    }
                                } else {
                                    if (isCallbackRequired && listener != null) {
                                        listener.onConnectWithTeamResponse(Resource.serverError("", mObj));
                                    }
                                }
                            } else {
                                if (isCallbackRequired && listener != null) {
                                    listener.onConnectWithTeamResponse(Resource.serverError("", mObj));
                                }
                            }
                        } catch (Exception e) {
                            if (isCallbackRequired && listener != null) {
                                listener.onConnectWithTeamResponse(Resource.serverError("", mObj));
                            }
                            LogManager.printStackTrace(e);
                        }
                    }
                });
    }


    /**
     * Fetches certificate data for a course, user and batch. Loading and error states carry the
     * last certificate received by the shared instance. With data present, status "1" gives
     * success, status "0" gives failed, and any other status sets no further state, so the
     * LiveData stays at loading.
     */
    public LiveData<Resource<DownloadCertificateResponse>> getCertificateData(String courseId, String userId, String batchId) {
        MutableLiveData<Resource<DownloadCertificateResponse>> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(Resource.loading(certificateResponse));

        Call<GenericResponse<DownloadCertificateResponse>> call = ApiServiceManager.getCertificateData(courseId, userId, batchId);
        new WebServiceCallBack<GenericResponse<DownloadCertificateResponse>>()
                .call(call, new Callback<GenericResponse<DownloadCertificateResponse>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<DownloadCertificateResponse>> call, Throwable error) {
                        mutableLiveData.setValue(Resource.serverError("", certificateResponse));
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<DownloadCertificateResponse>> call,
                                           Response<GenericResponse<DownloadCertificateResponse>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<DownloadCertificateResponse> genericResponse = response.body();
                                if (genericResponse != null) {
                                    DownloadCertificateResponse mData = genericResponse.getData();
                                    if (mData != null) {
                                        // Cached before the status check, so a status "0" reply
                                        // also replaces the certificate that later states carry.
                                        certificateResponse = mData;
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            mutableLiveData.setValue(Resource.success(certificateResponse));
                                        } else if (genericResponse.getStatus().equalsIgnoreCase("0")) {
                                            mutableLiveData.setValue(Resource.failed("", certificateResponse));
                                        }
                                    } else {
                                        // Missing data is reported as failed, carrying the
                                        // certificate from an earlier reply if there was one.
                                        mutableLiveData.setValue(Resource.failed("", certificateResponse));
                                    }
                                } else {
                                    mutableLiveData.setValue(Resource.serverError("", certificateResponse));
                                }
                            } else {
                                mutableLiveData.setValue(Resource.serverError("", certificateResponse));
                            }
                        } catch (Exception e) {
                            mutableLiveData.setValue(Resource.serverError("", certificateResponse));
                            LogManager.printStackTrace(e);
                        }
                    }
                });
        return mutableLiveData;
    }

    /**
     * Searches courses for the given query. mNumber is passed unchanged to ApiServiceManager.
     * Handling matches getRecommendedVideo, including internetError for connection failures.
     */
    public LiveData<Resource<List<RecomendedVideoResponse>>> getCourseForMedipedia
            (String mTeamID, String mToken, String mQuery, String mNumber) {
        MutableLiveData<Resource<List<RecomendedVideoResponse>>> mutableLiveData = new MutableLiveData<>();
        List<RecomendedVideoResponse> receivedJSON = new ArrayList<>();
        mutableLiveData.setValue(Resource.loading(receivedJSON));
        Call<GenericResponse<List<RecomendedVideoResponse>>> call = ApiServiceManager.getCourseMediPedia(mTeamID, mToken, mQuery, mNumber);
        new WebServiceCallBack<GenericResponse<List<RecomendedVideoResponse>>>()
                .call(call, new Callback<GenericResponse<List<RecomendedVideoResponse>>>() {
                    @Override
                    public void onFailure(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Throwable error) {
                        receivedJSON.clear();
                        if (error != null && (error instanceof UnknownHostException
                                || error instanceof SocketException
                                || error instanceof SocketTimeoutException)) {
                            mutableLiveData.setValue(Resource.internetError());
                        } else {
                            mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                        }
                    }

                    @Override
                    public void onResponse(Call<GenericResponse<List<RecomendedVideoResponse>>> call,
                                           Response<GenericResponse<List<RecomendedVideoResponse>>> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<List<RecomendedVideoResponse>> genericResponse = response.body();
                                if (genericResponse != null) {
                                    List<RecomendedVideoResponse> mList = genericResponse.getData();
                                    if (mList != null) {
                                        receivedJSON.clear();
                                        receivedJSON.addAll(mList);
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            mutableLiveData.setValue(Resource.success(receivedJSON));
                                        } else {
                                            receivedJSON.clear();
                                            mutableLiveData.setValue(Resource.failed("", receivedJSON));
                                        }
                                    } else {
                                        receivedJSON.clear();
                                        mutableLiveData.setValue(Resource.failed("", receivedJSON));
                                    }
                                } else {
                                    mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                                }

                            } else {
                                mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            }
                        } catch (Exception e) {
                            mutableLiveData.setValue(Resource.serverError("", receivedJSON));
                            LogManager.printStackTrace(e);
                        }
                    }
                });

        return mutableLiveData;
    }


    /**
     * Updates a meeting slot's status for a user. The reply data is a string kept in
     * mUpdateMeetingObj. Status "1" with data gives success, and other statuses or null data give
     * failed. Transport failures, non-2xx codes, null bodies and exceptions give serverError.
     */
    public LiveData<Resource<String>> updateMeetingStatus(String mUserID, String mUserName,
                                                          String mStatus, String mSlotID) {
        MutableLiveData<Resource<String>> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(Resource.loading(mUpdateMeetingObj));

        // The call uses the raw GenericResponse type, so the body is read below through an
        // unchecked assignment to GenericResponse<String>. If the data is not a String, the cast
        // inserted at the field assignment throws ClassCastException, and the catch posts
        // serverError.
        Call<GenericResponse> call = ApiServiceManager.updateMeetingStatus(
                mUserID, mUserName, mStatus, mSlotID);
        new WebServiceCallBack<GenericResponse>()
                .call(call, new Callback<GenericResponse>() {
                    @Override
                    public void onFailure(Call<GenericResponse> call, Throwable error) {
                        mutableLiveData.setValue(Resource.serverError("", mUpdateMeetingObj));
                    }

                    @Override
                    public void onResponse(Call<GenericResponse> call,
                                           Response<GenericResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                GenericResponse<String> genericResponse = response.body();
                                if (genericResponse != null) {
                                    // Overwritten before the null check, so a reply without data
                                    // resets the kept value to null.
                                    mUpdateMeetingObj = genericResponse.getData();
                                    if (mUpdateMeetingObj != null) {
                                        if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                            mutableLiveData.setValue(Resource.success(mUpdateMeetingObj));
                                        } else {
                                            mutableLiveData.setValue(Resource.failed("", mUpdateMeetingObj));
                                        }
                                    } else {
                                        mutableLiveData.setValue(Resource.failed("", mUpdateMeetingObj));
                                    }
                                } else {
                                    mutableLiveData.setValue(Resource.serverError("", mUpdateMeetingObj));
                                }
                            } else {
                                mutableLiveData.setValue(Resource.serverError("", mUpdateMeetingObj));
                            }
                        } catch (Exception e) {
                            mutableLiveData.setValue(Resource.serverError("", mUpdateMeetingObj));
                            LogManager.printStackTrace(e);
                        }
                    }
                });
        return mutableLiveData;
    }

}
