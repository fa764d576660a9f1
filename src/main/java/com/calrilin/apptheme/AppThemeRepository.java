/*
 * Fetches the server theme and turns it into saved colours, a downloaded logo and a status stream.
 * getTheme returns a fresh LiveData that first holds a loading value and later one outcome posted
 * from the Retrofit callback. A successful response with an output saves the primary and secondary
 * colours, falling back to fixed defaults, starts the logo download and marks the theme as
 * downloaded. Every other path through onResponse clears that flag.
 */
package com.calrilin.apptheme;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.application.DAPApplication;
import com.calrilin.apptheme.model.ThemeParentResponse;
import com.calrilin.apptheme.model.ThemeResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppThemeRepository {

    /**
     * File name passed to downloadFile for the logo returned by the theme call.
     */
    public static final String THEME_FILE_NAME = "dap_logo.png";

    private static AppThemeRepository sInstance;
    private ThemeParentResponse themeObj = new ThemeParentResponse();

    private AppThemeRepository() {
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static AppThemeRepository getInstance() {
        if (sInstance == null) {
            sInstance = new AppThemeRepository();
        }
        return sInstance;
    }

    public LiveData<Resource<ThemeParentResponse>> getTheme(String theme) {
        MutableLiveData<Resource<ThemeParentResponse>> liveData = new MutableLiveData<>();
        // Posted before the request so observers see loading at once; every later value wraps the
        // same themeObj.
        liveData.postValue(Resource.loading(themeObj));
        Call<ThemeParentResponse> responseCall = ApiServiceManager.getTheme(theme);
        new WebServiceCallBack<ThemeParentResponse>().call(responseCall, new Callback<ThemeParentResponse>() {
            @Override
            public void onResponse(Call<ThemeParentResponse> call, Response<ThemeParentResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        ThemeParentResponse tmpObj = response.body();
                        if (tmpObj != null) {
                            ThemeResponse output = tmpObj.getOutput();
                            if (output != null) {
                                String primaryColor = "#0090DA";
                                // A null colour or logo field throws here, and the catch below
                                // reports it as a server error with the flag cleared.
                                if (!output.getPrimaryColor().isEmpty()) {
                                    primaryColor = output.getPrimaryColor();
                                }
                                String secondaryColor = "#A4CE4E";
                                if (!output.getSecondaryColor().isEmpty()) {
                                    secondaryColor = output.getSecondaryColor();
                                }
                                //download the logo file
                                if (!output.getLogo().isEmpty()) {
                                    // An empty logo value starts no download.
                                    ApiServiceManager.downloadFile(output.getLogo(), THEME_FILE_NAME);
                                }
                                // The first tooltip colour follows the primary colour, while the
                                // second one is fixed.
                                String tooltipFirst = primaryColor;
                                String secondText = "#ffffffff";
                                AppUtils.saveThemColorOnPref(DAPApplication.getInstance(), primaryColor, secondaryColor, tooltipFirst, secondText);
                                AppSharedPref.setBool(DAPApplication.getInstance(), "is_theme_downloaded", true);
                                liveData.postValue(Resource.success(themeObj));
                            } else {
                                // A body without an output counts as failed, whereas a missing
                                // body or an unsuccessful status counts as a server error.
                                AppSharedPref.setBool(DAPApplication.getInstance(), "is_theme_downloaded", false);
                                liveData.postValue(Resource.failed("", themeObj));
                            }
                        } else {
                            AppSharedPref.setBool(DAPApplication.getInstance(), "is_theme_downloaded", false);
                            liveData.postValue(Resource.serverError("", themeObj));
                        }
                    } else {
                        AppSharedPref.setBool(DAPApplication.getInstance(), "is_theme_downloaded", false);
                        liveData.postValue(Resource.serverError("", themeObj));
                    }
                } catch (Exception e) {
                    AppSharedPref.setBool(DAPApplication.getInstance(), "is_theme_downloaded", false);
                    liveData.postValue(Resource.serverError("", themeObj));
                    LogManager.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ThemeParentResponse> call, Throwable t) {
                // A transport failure reports a server error but leaves the is_theme_downloaded
                // flag as it was.
                liveData.postValue(Resource.serverError("", themeObj));
            }
        });
        return liveData;
    }

}
