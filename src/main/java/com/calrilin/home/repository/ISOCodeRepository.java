/*
 * Wraps three server calls: fetching an ISO code that sets the app locale, and updating the
 * welcome-screen and welcome-video values. Each call returns a new LiveData of Resource states.
 * The singleton caches the last non-null result of each call in its own field and passes that
 * cache with every later state. Two calls also have side effects beyond their LiveData: getIsoCode
 * changes the application locale, and a successful updateWelcomeScreen writes a shared preference.
 * The update callbacks, unlike getIsoCode, are not wrapped in try/catch.
 */
package com.calrilin.home.repository;

import static com.calrilin.network.Resource.failed;
import static com.calrilin.network.Resource.loading;
import static com.calrilin.network.Resource.serverError;
import static com.calrilin.network.Resource.success;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.application.DAPApplication;
import com.calrilin.home.model.IsoCodeResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ISOCodeRepository {
    /**
     * Created on the first getInstance call and reused after that, so all three caches are shared
     * by every caller.
     */
    private static ISOCodeRepository sInstance;
    /**
     * Both string caches start as empty strings rather than null, so the first loading state for
     * each update carries "".
     */
    private String updateWelcomeScreenObj = "";
    private String updateWelcomeVideoObj = "";
    /**
     * Null until a response carries data; getIsoCode passes it with every state it posts.
     */
    private IsoCodeResponse isoCodeObj;

    private ISOCodeRepository() {

    }

    public static ISOCodeRepository getInstance() {
        if (sInstance == null) {
            sInstance = new ISOCodeRepository();
        }
        return sInstance;
    }

    /**
     * No loading state is posted here, so the returned LiveData holds no value until the request
     * ends.
     */
    public LiveData<Resource<IsoCodeResponse>> getIsoCode(String accessToken) {
        MutableLiveData<Resource<IsoCodeResponse>> data = new MutableLiveData<>();
        final Call<GenericResponse<IsoCodeResponse>> iso_code = ApiServiceManager.getISOCode(accessToken);
        WebServiceCallBack<GenericResponse<IsoCodeResponse>> webServiceCallBack = new WebServiceCallBack<>();
        webServiceCallBack.call(iso_code, new Callback<GenericResponse<IsoCodeResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<IsoCodeResponse>> call, Response<GenericResponse<IsoCodeResponse>> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse<IsoCodeResponse> genericResponse = response.body();
                        if (genericResponse != null) {
                            IsoCodeResponse apiModel = genericResponse.getData();
                            if (apiModel != null) {
                                isoCodeObj = apiModel;
                                // The locale is touched only when the ISO code is non-null and
                                // non-empty. The code is then converted by
                                // AppUtils.getAndroidSpecificISOCode before use.
                                if ( isoCodeObj != null &&
                                        isoCodeObj.getIsoCode() != null &&
                                        !isoCodeObj.getIsoCode().isEmpty() ){
                                    String code =
                                            AppUtils.getAndroidSpecificISOCode(apiModel.getIsoCode());
                                    // setLocale runs only for a non-empty converted code, and it
                                    // runs before the status check. A response whose status is not
                                    // "1" but which has a code still switches the locale.
                                    if (code != null && !code.isEmpty()){
                                        DAPApplication.getInstance().setLocale(code);
                                    }

                                }
                                // Status "1" posts success, and any other status posts failed;
                                // both carry the model just cached.
                                if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                    data.postValue(success(isoCodeObj));
                                } else {
                                    data.postValue(failed("", isoCodeObj));
                                }
                            } else {
                                // A body without data posts failed with the previously cached
                                // model, which may be null.
                                data.postValue(failed("", isoCodeObj));
                            }

                        } else {
                            data.postValue(serverError("", isoCodeObj));
                        }
                    } else {
                        // A missing body or a non-2xx HTTP code is reported as serverError.
                        data.postValue(serverError("", isoCodeObj));
                    }
                } catch (Exception e) {
                    // Exceptions raised while reading the response are logged and reported as a
                    // server error.
                    LogManager.printStackTrace(e);
                    // Exceptions here are logged and reported as serverError with the cached
                    // model; that includes a null status or any exception thrown during code
                    // conversion or setLocale.
                    data.postValue(serverError("", isoCodeObj));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<IsoCodeResponse>> call, Throwable t) {
                // Transport or conversion failures reach onFailure and are reported as
                // serverError.
                data.postValue(serverError("", isoCodeObj));
            }
        });
        return data;
    }

    /**
     * Sends the welcome-screen value with the access token. On status "1" it also stores "1" under
     * pref_show_welcome_screen, so that preference is written only after the server accepts the
     * update.
     */
    public LiveData<Resource<String>> updateWelcomeScreen(String accessToken,
                                                                 String welcomeScreen) {
        MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        data.postValue(loading(updateWelcomeScreenObj));
        final Call<GenericResponse<String>> updateWelcomeScreen =
                ApiServiceManager.updateWelcomeScreen(accessToken, welcomeScreen);
        WebServiceCallBack<GenericResponse<String>> webServiceCallBack = new WebServiceCallBack<>();
        webServiceCallBack.call(updateWelcomeScreen, new Callback<GenericResponse<String>>() {
            @Override
            public void onResponse(Call<GenericResponse<String>> call, Response<GenericResponse<String>> response) {
                // This handler has no try/catch, so an exception thrown while reading the response
                // is not turned into a serverError state as it is in getIsoCode.
                if (response.isSuccessful()) {
                    GenericResponse<String> genericResponse = response.body();
                    if (genericResponse != null) {
                        String message = genericResponse.getData();
                        // A body with null data is reported as serverError here, whereas
                        // getIsoCode reports missing data as failed.
                        if (message != null) {
                            updateWelcomeScreenObj = message;
                            if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                // The preference is written before success is posted, so observers
                                // reacting to success can already read it.
                                AppSharedPref.setString(DAPApplication.getInstance(),
                                        "pref_show_welcome_screen", "1");
                                data.postValue(success(updateWelcomeScreenObj));
                            } else {
                                // Any status other than "1" posts failed and leaves the preference
                                // unchanged.
                                data.postValue(failed("", updateWelcomeScreenObj));
                            }
                        } else {
                            data.postValue(serverError("", updateWelcomeScreenObj));
                        }

                    } else {
                        data.postValue(serverError("", updateWelcomeScreenObj));
                    }
                } else {
                    // A non-2xx HTTP code is reported as serverError with the last cached message.
                    data.postValue(serverError("", updateWelcomeScreenObj));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<String>> call, Throwable t) {
                data.postValue(serverError("", updateWelcomeScreenObj));
            }
        });
        return data;
    }

    /**
     * Follows the same steps as updateWelcomeScreen but calls
     * ApiServiceManager.updateWelcomeVideo, caches into updateWelcomeVideoObj and writes no
     * preference on success. The welcomeScreen argument is the value sent to that endpoint.
     */
    public LiveData<Resource<String>> updateWelcomeVideo(String accessToken,
                                                         String welcomeScreen) {
        MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        data.postValue(loading(updateWelcomeVideoObj));
        // This local holds the welcome-video call despite its name.
        final Call<GenericResponse<String>> updateWelcomeScreen =
                ApiServiceManager.updateWelcomeVideo(accessToken, welcomeScreen);
        WebServiceCallBack<GenericResponse<String>> webServiceCallBack = new WebServiceCallBack<>();
        webServiceCallBack.call(updateWelcomeScreen, new Callback<GenericResponse<String>>() {
            @Override
            public void onResponse(Call<GenericResponse<String>> call, Response<GenericResponse<String>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<String> genericResponse = response.body();
                    if (genericResponse != null) {
                        String message = genericResponse.getData();
                        if (message != null) {
                            // Only a non-null message replaces the cache, so an earlier message
                            // stays for later states.
                            updateWelcomeVideoObj = message;
                            // Status "1" posts success; any other status posts failed, carrying
                            // the newly cached message.
                            if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                data.postValue(success(updateWelcomeVideoObj));
                            } else {
                                data.postValue(failed("", updateWelcomeVideoObj));
                            }
                        } else {
                            // Null data is reported as serverError, matching the welcome-screen
                            // update.
                            data.postValue(serverError("", updateWelcomeVideoObj));
                        }

                    } else {
                        data.postValue(serverError("", updateWelcomeVideoObj));
                    }
                } else {
                    data.postValue(serverError("", updateWelcomeVideoObj));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<String>> call, Throwable t) {
                // Transport failures are reported as serverError with the last cached
                // welcome-video message.
                data.postValue(serverError("", updateWelcomeVideoObj));
            }
        });
        return data;
    }
}
