/*
 * Fetches app version information and exposes it as LiveData holding Resource states. A lazily
 * created singleton keeps the last AppUpdateResponse the server returned. Each getAppUpdate call
 * posts loading with that cached value and starts the request through WebServiceCallBack. When the
 * request ends, it posts success, failed or serverError, chosen by HTTP status, body presence and
 * the body's status flag.
 */
package com.calrilin.home.repository;

import static com.calrilin.network.Resource.failed;
import static com.calrilin.network.Resource.loading;
import static com.calrilin.network.Resource.serverError;
import static com.calrilin.network.Resource.success;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.home.model.AppUpdateResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUpdateRepository {
    /**
     * Created on the first getInstance call and reused after that, so the cached response outlives
     * individual requests.
     */
    private static AppUpdateRepository sInstance;
    /**
     * The last non-null version model. It is null before the first usable response and travels
     * with every later state, errors included.
     */
    private AppUpdateResponse updateParentResponse;

    private AppUpdateRepository() {

    }

    public static AppUpdateRepository getInstance() {
        if (sInstance == null) {
            sInstance = new AppUpdateRepository();
        }
        return sInstance;
    }

    public LiveData<Resource<AppUpdateResponse>> getAppUpdate() {
        // A new LiveData per call, so each caller observes only its own request.
        MutableLiveData<Resource<AppUpdateResponse>> data = new MutableLiveData<>();
        // postValue hands the value to the main thread. If the result is posted before this
        // loading value is dispatched, observers may see only the result.
        data.postValue(loading(updateParentResponse));
        final Call<GenericResponse> appUpdate = ApiServiceManager.getAppUpdate();
        WebServiceCallBack<GenericResponse> webServiceCallBack = new WebServiceCallBack<>();
        webServiceCallBack.call(appUpdate, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse genericResponse = response.body();
                        if (genericResponse != null) {
                            // The version model comes from getAppVersion on the raw
                            // GenericResponse, not from getData.
                            AppUpdateResponse apiModel = genericResponse.getAppVersion();
                            if (apiModel != null) {
                                updateParentResponse = apiModel;
                                // Status "1" posts success. Any other value posts failed, carrying
                                // the model just cached. A null status throws and is reported by
                                // the catch as serverError.
                                if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                    data.postValue(success(updateParentResponse));
                                } else {
                                    data.postValue(failed("", updateParentResponse));
                                }
                            } else {
                                // The body arrived without a version model, so failed is posted
                                // with whatever an earlier call cached.
                                data.postValue(failed("", updateParentResponse));
                            }

                        } else {
                            // A missing body and a non-2xx HTTP code, below, are both reported as
                            // serverError.
                            data.postValue(serverError("", updateParentResponse));
                        }
                    } else {
                        data.postValue(serverError("", updateParentResponse));
                    }
                } catch (Exception e) {
                    // Exceptions raised while reading the response are logged and reported as
                    // serverError.
                    LogManager.printStackTrace(e);
                    data.postValue(serverError("", updateParentResponse));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // Retrofit calls onFailure when no usable HTTP response arrived, such as a network
                // error or a body that could not be converted; that case is reported as
                // serverError with the cached model.
                data.postValue(serverError("", updateParentResponse));
            }
        });
        return data;
    }
}
