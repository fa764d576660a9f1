/*
 * Fetches the list of string resources from the web service and publishes the outcome as Resource
 * values in LiveData. A single shared instance keeps the last non-null list it received. Every
 * Resource it emits (loading, success, failed or serverError) carries that list, so callers keep
 * the earlier text when a request fails. Each call to getStringResource starts one request and
 * returns its own new LiveData.
 */
package com.calrilin.home.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResourceRepository {
    private static StringResourceRepository sInstance;

    /**
     * Last non-null list taken from a response, kept across calls on the shared instance. It is
     * null until the first such response, so an early loading or error Resource carries null.
     */
    private List<StringResourceModel> stringResourceModel;

    private StringResourceRepository() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same instance afterwards.
     */
    public static StringResourceRepository getInstance() {
        if (sInstance == null) {
            sInstance = new StringResourceRepository();
        }
        return sInstance;
    }

    public LiveData<Resource<List<StringResourceModel>>> getStringResource(String userId, String userType, String isoCode, String deviceToken,boolean isLoadingVisible) {
        final MutableLiveData<Resource<List<StringResourceModel>>> liveData = new MutableLiveData<>();
        // When isLoadingVisible is false, nothing is emitted until the response or failure
        // arrives, so observers see no value at first.
        if (isLoadingVisible) {
            liveData.setValue(Resource.<List<StringResourceModel>>loading(stringResourceModel));
        }

        Call<GenericResponse<List<StringResourceModel>>> call = ApiServiceManager.getStringResource(userId, userType, isoCode, deviceToken);
        new WebServiceCallBack<GenericResponse<List<StringResourceModel>>>().call(call, new Callback<GenericResponse<List<StringResourceModel>>>() {
            @Override
            public void onResponse(Call<GenericResponse<List<StringResourceModel>>> call, Response<GenericResponse<List<StringResourceModel>>> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse<List<StringResourceModel>> responseBody = response.body();
                        if (responseBody != null) {
                            List<StringResourceModel> data = responseBody.getData();
                            if (data != null) {
                                // The cache is replaced before the status is checked, so a
                                // response whose status is not "1" still updates it, and the
                                // failed Resource carries the new list.
                                stringResourceModel = data;
                                // A status other than "1" is reported as failed. A null status
                                // throws and is reported as serverError below.
                                if (responseBody.getStatus().equalsIgnoreCase("1")) {
                                    liveData.setValue(Resource.<List<StringResourceModel>>success(stringResourceModel));
                                } else {
                                    liveData.setValue(Resource.<List<StringResourceModel>>failed("", stringResourceModel));
                                }
                            } else {
                                // A successful response with null data keeps the previous cache
                                // and reports failed.
                                liveData.setValue(Resource.<List<StringResourceModel>>failed("", stringResourceModel));
                            }
                        } else {
                            liveData.setValue(Resource.<List<StringResourceModel>>serverError("", stringResourceModel));
                        }
                    } else {
                        liveData.setValue(Resource.<List<StringResourceModel>>serverError("", stringResourceModel));
                    }
                } catch (Exception ex) {
                    LogManager.printStackTrace(ex);
                    liveData.setValue(Resource.<List<StringResourceModel>>serverError("", stringResourceModel));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<List<StringResourceModel>>> call, Throwable t) {
                liveData.setValue(Resource.<List<StringResourceModel>>serverError("", stringResourceModel));
            }
        });
        return liveData;
    }


}
