/*
 * Fetches the to-do video list for a user and publishes the outcome as Resource values in
 * LiveData. A single shared instance owns one list object that it clears and refills in place, and
 * passes into every Resource it emits. Only a successful response with non-null data and status
 * "1" leaves the list filled. Every other path clears it first, so failed and serverError values
 * carry an empty list.
 */
package com.calrilin.home.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ToDoVideoRepository {
    private static ToDoVideoRepository sInstance;

    /**
     * Created once and never reassigned; only its contents change. It is empty before the first
     * response, so the first loading value carries an empty list.
     */
    private List<RecomendedVideoResponse> toDoObj = new ArrayList<>();

    private ToDoVideoRepository() {
    }

    /**
     * Lazy singleton: the first call creates the instance and later calls return it.
     */
    public static ToDoVideoRepository getInstance() {
        if (sInstance == null) {
            sInstance = new ToDoVideoRepository();
        }
        return sInstance;
    }

    public LiveData<Resource<List<RecomendedVideoResponse>>> getToDoData(String user_id, String user_type) {
        final MutableLiveData<Resource<List<RecomendedVideoResponse>>> liveData = new MutableLiveData<>();
        // Loading always fires before the request and carries the list left by the previous call,
        // which is filled only if that call succeeded.
        liveData.setValue(Resource.<List<RecomendedVideoResponse>>loading(toDoObj));
        Call<GenericResponse<List<RecomendedVideoResponse>>> call = ApiServiceManager.getToDo(user_id, user_type);
        new WebServiceCallBack<GenericResponse<List<RecomendedVideoResponse>>>().call(call, new Callback<GenericResponse<List<RecomendedVideoResponse>>>() {
            @Override
            public void onResponse(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Response<GenericResponse<List<RecomendedVideoResponse>>> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse<List<RecomendedVideoResponse>> responseBody = response.body();
                        if (responseBody != null) {
                            List<RecomendedVideoResponse> body = responseBody.getData();
                            if (body != null) {
                                // Contents are replaced, not appended, so a response of three
                                // items after one of five leaves three.
                                toDoObj.clear();
                                toDoObj.addAll(body);
                                if (responseBody.getStatus().equalsIgnoreCase("1")) {
                                    liveData.setValue(Resource.<List<RecomendedVideoResponse>>success(toDoObj));
                                } else {
                                    // The items just loaded are discarded because the status is
                                    // not "1".
                                    toDoObj.clear();
                                    liveData.setValue(Resource.<List<RecomendedVideoResponse>>failed("", toDoObj));
                                }
                            } else {
                                toDoObj.clear();
                                liveData.setValue(Resource.<List<RecomendedVideoResponse>>failed("", toDoObj));
                            }
                        } else {
                            toDoObj.clear();
                            liveData.setValue(Resource.<List<RecomendedVideoResponse>>serverError("", toDoObj));
                        }
                    } else {
                        toDoObj.clear();
                        liveData.setValue(Resource.<List<RecomendedVideoResponse>>serverError("", toDoObj));
                    }
                } catch (Exception ex) {
                    LogManager.printStackTrace(ex);
                    toDoObj.clear();
                    liveData.setValue(Resource.<List<RecomendedVideoResponse>>serverError("", toDoObj));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<List<RecomendedVideoResponse>>> call, Throwable t) {
                toDoObj.clear();
                liveData.setValue(Resource.<List<RecomendedVideoResponse>>serverError("", toDoObj));
            }
        });
        return liveData;
    }


}
