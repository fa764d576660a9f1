/*
 * Singleton that fetches, sends and deletes a user's video history through ApiServiceManager and
 * keeps history that could not be sent in the local database. Each network method creates a new
 * MutableLiveData, posts a loading Resource at once and later posts success, failed or serverError
 * from the Retrofit callback. updateHistoryOnServer links both sides: after a failed send, the
 * entries go to the table through updateHistoryInDatbase. getAllUnSyncData reads them back, and a
 * later call with isOffLineSync true deletes the sent rows once the server accepts them. The two
 * String fields are shared by all calls and hold the last non-null data string a server reply
 * carried.
 */
package com.calrilin.myhistory.repository;

import android.content.ContentResolver;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.UpdateHistoryEntity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.OnCourseComplete;
import com.calrilin.myhistory.model.UpdateHistoryRequest;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.sync.AuthenticatorService;
import com.calrilin.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyHistoryRepository {

    /**
     * Data string of the last course-complete reply that had one; a later failing call posts this
     * earlier value.
     */
    private String updatePDFComplete = "";
    /**
     * Shared by updateHistoryOnServer and deleteAllHistoryDetail, so the loading or error value of
     * one call can carry the data string from the other.
     */
    private String deleteObj = "";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static MyHistoryRepository sInstance = null;

    private MyHistoryRepository() {

    }

    public static MyHistoryRepository getInstance() {
        if (sInstance == null) {
            sInstance = new MyHistoryRepository();
        }
        return sInstance;
    }

    public LiveData<Resource<List<RecomendedVideoResponse>>> getMyHistoryDetail(String userID, String authToken) {
        final MutableLiveData<Resource<List<RecomendedVideoResponse>>> result = new MutableLiveData<>();

        // One list object serves the loading, success and error results; before each error it is
        // cleared so observers get an empty list.
        List<RecomendedVideoResponse> arrData = new ArrayList<>();
        // postValue is used because the callbacks may run off the main thread; observers receive
        // the value later on the main thread.
        result.postValue(Resource.loading(arrData));

        Call<GenericResponse<List<RecomendedVideoResponse>>> call = ApiServiceManager.getMyHistoryDetail(userID, authToken);

        WebServiceCallBack<GenericResponse<List<RecomendedVideoResponse>>> callBack = new WebServiceCallBack<>();
        callBack.call(call, new Callback<GenericResponse<List<RecomendedVideoResponse>>>() {
            @Override
            public void onResponse(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Response<GenericResponse<List<RecomendedVideoResponse>>> response) {
                if (response.isSuccessful()) {

                    GenericResponse<List<RecomendedVideoResponse>> body = response.body();

                    if (body != null) {
                        List<RecomendedVideoResponse> bodyData = body.getData();
                        if (bodyData != null) {
                            // The list is filled before the status is checked, and a status other
                            // than "1" clears it again.
                            arrData.clear();
                            arrData.addAll(bodyData);
                            // Status "1", compared ignoring case, is the only value treated as
                            // success.
                            if (body.getStatus().equalsIgnoreCase("1")) {
                                result.postValue(Resource.success(arrData));

                            } else {
                                arrData.clear();
                                // failed means the server replied but rejected the request, while
                                // serverError below covers a missing body, an HTTP error or a
                                // transport failure.
                                result.postValue(Resource.failed("", arrData));
                            }
                        } else {
                            arrData.clear();
                            result.postValue(Resource.failed("", arrData));
                        }
                    } else {
                        arrData.clear();
                        result.postValue(Resource.serverError("", arrData));
                    }
                } else {
                    arrData.clear();
                    result.postValue(Resource.serverError("", arrData));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Throwable t) {
                arrData.clear();
                result.postValue(Resource.serverError("", arrData));
            }
        });

        // Returned before the request finishes; the callback fills it later.
        return result;
    }


    /**
     * Writes one row through the DAO on the calling thread; updateHistoryIfAPIFailed calls it once
     * per entry.
     */
    public void updateHistoryInDatbase(String videoID, long launchTime) {
        UpdateHistoryEntity updateHistoryEntity = new UpdateHistoryEntity(videoID, launchTime, false);
        AppDatabase.getAppDatabase().updateHistoryDao().insert(updateHistoryEntity);

    }

    /**
     * Rows the DAO reports as not yet synced; these are what an offline call to
     * updateHistoryOnServer would send.
     */
    public List<UpdateHistoryEntity> getAllUnSyncData() {

        return AppDatabase.getAppDatabase().updateHistoryDao().getAllUnSyncedDownloads();

    }

    // Keeps the history entries locally so they can be synced later
    private void updateHistoryIfAPIFailed(List<UpdateHistoryRequest> updateHistoryRequest) {
        try {
            // Null or empty input stores nothing.
            if (updateHistoryRequest != null && !updateHistoryRequest.isEmpty()) {
                for (UpdateHistoryRequest obj : updateHistoryRequest) {
                    updateHistoryInDatbase(obj.getVideoID(),obj.getLaunchTime());
                }
            }
        } catch (Exception e) {

            // An exception ends the loop, so entries after the failing one are not stored.
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Sends all entries as one JSON string. On a transport, HTTP or missing-body failure, each
     * entry is written to the local table for a later sync. On success, the sent rows are deleted
     * only when isOffLineSync is true.
     */
    public LiveData<Resource<String>> updateHistoryOnServer(String userID, String authToken, String deviceID,
                                                            List<UpdateHistoryRequest> updateHistoryRequest,
                                                            boolean isOffLineSync) {

        final MutableLiveData<Resource<String>> result = new MutableLiveData<Resource<String>>();

        // The loading value carries whatever deleteObj held after the previous call.
        result.postValue(Resource.loading(deleteObj));

        // The whole list goes as one JSON array string; for example, two requests become a single
        // parameter holding both objects.
        Call<GenericResponse<String>> call = ApiServiceManager.updateHistoryOnServer(userID, authToken, new Gson().toJson(updateHistoryRequest), deviceID);

        WebServiceCallBack<GenericResponse<String>> callBack = new WebServiceCallBack<>();
        callBack.call(call, new Callback<GenericResponse<String>>() {

            @Override
            public void onResponse(Call<GenericResponse<String>> call, Response<GenericResponse<String>> response) {
                try {
                    // Cancels the sync for this account and the "com.niitcontent.sync" authority
                    // on every response, before the status is checked.
                    ContentResolver.cancelSync(AuthenticatorService.getAccount(), "com.niitcontent.sync");
                } catch (Exception e) {

                    LogManager.printStackTrace(e);
                }
                // The sync is cancelled first whatever the outcome below.
                if (response.isSuccessful()) {

                    GenericResponse<String> body = response.body();

                    if (body != null) {
                        String bodyData = body.getData();
                        if (bodyData != null) {
                            // Stored before the status check, so a rejected reply with data also
                            // changes deleteObj.
                            deleteObj = bodyData;
                            if (body.getStatus().equalsIgnoreCase("1")) {
                                if (isOffLineSync) {
                                    // Only an offline sync deletes the rows it sent; a row stored
                                    // or replaced meanwhile stays. A live update leaves stored
                                    // rows for their own sync.
                                    for (UpdateHistoryRequest sent : updateHistoryRequest) {
                                        // Each sent row is matched by both its video id and its
                                        // launch time.
                                        AppDatabase.getAppDatabase().updateHistoryDao().delete(sent.getVideoID(), sent.getLaunchTime());
                                    }
                                }
                                result.postValue(Resource.success(deleteObj));
                            } else {
                                // A rejected reply is handled like a failed send, and every entry
                                // is written to the table again.
                                updateHistoryIfAPIFailed(updateHistoryRequest);
                                result.postValue(Resource.failed("", deleteObj));
                            }
                        } else {
                            updateHistoryIfAPIFailed(updateHistoryRequest);
                            result.postValue(Resource.serverError("", deleteObj));
                        }
                    } else {
                        updateHistoryIfAPIFailed(updateHistoryRequest);
                        result.postValue(Resource.serverError("", deleteObj));
                    }
                } else {
                    updateHistoryIfAPIFailed(updateHistoryRequest);
                    result.postValue(Resource.serverError("", deleteObj));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<String>> call, Throwable t) {

                // updateHistoryIfAPIFailed catches its own errors, so cancelSync still runs after
                // it; the error result is posted even if cancelSync throws.
                try {
                    updateHistoryIfAPIFailed(updateHistoryRequest);
                    ContentResolver.cancelSync(AuthenticatorService.getAccount(), "com.niitcontent.sync");
                } catch (Exception e) {

                    LogManager.printStackTrace(e);
                }
                result.postValue(Resource.serverError("", deleteObj));
            }
        });

        return result;
    }

    /**
     * Asks the server to remove all history for the user; unlike updateHistoryOnServer it never
     * reads or writes the local table.
     */
    public LiveData<Resource<String>> deleteAllHistoryDetail(String userID, String authToken) {
        final MutableLiveData<Resource<String>> result = new MutableLiveData<>();

        result.postValue(Resource.loading(deleteObj));

        Call<GenericResponse<String>> call = ApiServiceManager.deleteAllHistoryDetail(userID, authToken);

        WebServiceCallBack<GenericResponse<String>> callBack = new WebServiceCallBack<>();
        callBack.call(call, new Callback<GenericResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<GenericResponse<String>> call, @NonNull Response<GenericResponse<String>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<String> body = response.body();

                    if (body != null) {
                        String bodyData = body.getData();
                        if (bodyData != null) {
                            // Kept even when the status below is not "1", so the failed result
                            // carries the server's data string.
                            deleteObj = bodyData;
                            if (body.getStatus().equalsIgnoreCase("1")) {
                                result.postValue(Resource.success(deleteObj));
                            } else {
                                result.postValue(Resource.failed("", deleteObj));
                            }
                        } else {
                            result.postValue(Resource.serverError("", deleteObj));
                        }
                    } else {
                        result.postValue(Resource.serverError("", deleteObj));
                    }
                } else {
                    result.postValue(Resource.serverError("", deleteObj));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<String>> call, Throwable t) {
                result.postValue(Resource.serverError("", deleteObj));
            }
        });

        return result;
    }

    /**
     * Reports the outcome one of two ways. With a non-null onCourseComplete it calls
     * courseComplete or courseCompleteError and posts nothing after the loading value. With a null
     * one, the result goes to the returned LiveData.
     */
    public LiveData<Resource<String>> updateCourseCompleteOnServer(String token, String mid, String vId,
                                                                   String isComplete, String httpCookie, OnCourseComplete onCourseComplete) {
        final MutableLiveData<Resource<String>> result = new MutableLiveData<>();

        result.postValue(Resource.loading(updatePDFComplete));

        Call<GenericResponse<String>> call = ApiServiceManager.updateCourseCompleteOnServer(token, mid, vId, isComplete, httpCookie);

        WebServiceCallBack<GenericResponse<String>> callBack = new WebServiceCallBack<>();
        callBack.call(call, new Callback<GenericResponse<String>>() {
            @Override
            public void onResponse(@NonNull Call<GenericResponse<String>> call, @NonNull Response<GenericResponse<String>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<String> body = response.body();

                    if (body != null) {
                        String bodyData = body.getData();
                        if (bodyData != null) {
                            updatePDFComplete = bodyData;
                            if (body.getStatus().equalsIgnoreCase("1")) {
                                // For example, a status "1" reply with a listener calls
                                // courseComplete, and observers of the LiveData stay at loading.
                                if (onCourseComplete != null) {
                                    onCourseComplete.courseComplete();
                                } else {
                                    result.postValue(Resource.success(updatePDFComplete));
                                }
                            } else {
                                if (onCourseComplete != null) {
                                    onCourseComplete.courseCompleteError();
                                } else {
                                    result.postValue(Resource.failed("", updatePDFComplete));
                                }
                            }
                        } else {
                            if (onCourseComplete != null) {
                                onCourseComplete.courseCompleteError();
                            } else {
                                result.postValue(Resource.serverError("", updatePDFComplete));
                            }
                        }
                    } else {
                        if (onCourseComplete != null) {
                            onCourseComplete.courseCompleteError();
                        } else {
                            result.postValue(Resource.serverError("", updatePDFComplete));
                        }
                    }
                } else {
                    if (onCourseComplete != null) {
                        onCourseComplete.courseCompleteError();
                    } else {
                        result.postValue(Resource.serverError("", updatePDFComplete));
                    }
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<String>> call, Throwable t) {
                if (onCourseComplete != null) {
                    // Every error path, transport failures included, calls courseCompleteError;
                    // nothing is reported to the listener beyond that.
                    onCourseComplete.courseCompleteError();
                } else {
                    result.postValue(Resource.serverError("", updatePDFComplete));
                }
            }
        });

        // Returned at once; only the callback above changes it later.
        return result;
    }

    /**
     * Clears the table through the DAO, whatever each row's sync state.
     */
    private void deleteAllUpdateHistoryFromDB() {
        AppDatabase.getAppDatabase().updateHistoryDao().deleteAllDownloads();
    }
}
