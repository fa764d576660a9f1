/*
 * Fetches a user's consent-form data and exposes it as LiveData holding Resource states. The
 * lazily created singleton keeps the last non-null ConsentFormResponse. Each call posts loading
 * with that cache, sends the access token and user id through ApiServiceManager and
 * WebServiceCallBack, then posts success, failed or serverError from the callback. A missing or
 * non-2xx response, an empty body, a transport failure or an exception while reading counts as
 * serverError; a body without data, or with status "0", counts as failed.
 */
package com.calrilin.home.repository;

import static com.calrilin.network.Resource.failed;
import static com.calrilin.network.Resource.loading;
import static com.calrilin.network.Resource.serverError;
import static com.calrilin.network.Resource.success;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.home.model.ConsentFormResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsentFormRepository {
    /**
     * Created on first use and shared after that, so the cached form survives across calls.
     */
    private static ConsentFormRepository sInstance;
    /**
     * Null until a response carries data; after that it accompanies every posted state.
     */
    private ConsentFormResponse consentFormResponse;

    private ConsentFormRepository() {

    }

    public static ConsentFormRepository getInstance() {
        if (sInstance == null) {
            sInstance = new ConsentFormRepository();
        }
        return sInstance;
    }

    /**
     * Both arguments are passed unchanged to ApiServiceManager.getConsentFormData; no checks are
     * made here.
     */
    public LiveData<Resource<ConsentFormResponse>> getConsentFormData(String accessToken,
                                                                      String userId) {
        MutableLiveData<Resource<ConsentFormResponse>> data = new MutableLiveData<>();
        // The loading state carries the previous form, letting observers show old data while the
        // request runs.
        data.postValue(loading(consentFormResponse));
        final Call<GenericResponse<ConsentFormResponse>> consentFormData =
                ApiServiceManager.getConsentFormData(accessToken, userId);
        WebServiceCallBack<GenericResponse<ConsentFormResponse>> webServiceCallBack = new WebServiceCallBack<>();
        webServiceCallBack.call(consentFormData, new Callback<GenericResponse<ConsentFormResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<ConsentFormResponse>> call, Response<GenericResponse<ConsentFormResponse>> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse<ConsentFormResponse> genericResponse = response.body();
                        if (genericResponse != null) {
                            ConsentFormResponse apiModel = genericResponse.getData();
                            if (apiModel != null) {
                                consentFormResponse = apiModel;
                                // Only status "1" and status "0" are handled. Any other value
                                // posts nothing more, so observers keep the loading state; a null
                                // status throws into the catch.
                                if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                    data.postValue(success(consentFormResponse));
                                } else if (genericResponse.getStatus().equalsIgnoreCase("0")) {
                                    data.postValue(failed("", consentFormResponse));
                                }
                            } else {
                                // A body without data posts failed even when its status is "1".
                                data.postValue(failed("", consentFormResponse));
                            }

                        } else {
                            data.postValue(serverError("", consentFormResponse));
                        }
                    } else {
                        // A non-2xx HTTP code is reported as serverError with the cached form.
                        data.postValue(serverError("", consentFormResponse));
                    }
                } catch (Exception e) {
                    // Exceptions raised while reading the response are logged and reported as a
                    // server error.
                    LogManager.printStackTrace(e);
                    data.postValue(serverError("", consentFormResponse));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<ConsentFormResponse>> call, Throwable t) {
                // Transport or conversion failures reach onFailure and are reported as
                // serverError.
                data.postValue(serverError("", consentFormResponse));
            }
        });
        return data;
    }
}
