/*
 * Runs the login-related server calls (login, change password, logout, the vaas token fetch and
 * the disclaimer update) and exposes each as LiveData of Resource states, keeping login results in
 * shared preferences and the local database. Each network method posts a loading state right away
 * and hands a Retrofit call to WebServiceCallBack. Its callback then posts one final state, chosen
 * from HTTP success, body presence and the body's status string, where "1" means success. One
 * shared instance keeps the last body of each call in fields, and later loading and error states
 * carry those as their payload. A successful logout runs clearData before posting success.
 */
package com.calrilin.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beltabex.mobicomkit.uiwidgets.DAPThemePreference;
import com.google.gson.internal.LinkedTreeMap;
import com.calrilin.application.DAPApplication;
import com.calrilin.chat.repository.BeltaBexLoginRepository;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.login.model.ChangePasswordRequest;
import com.calrilin.login.model.LoginBeltaBexResponse;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.login.model.LoginResponse;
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

public class LoginRepository {

    /**
     * Created on the first getInstance call and reused afterwards, so the cached result fields
     * below are shared by every caller.
     */
    private static LoginRepository sInstance;
    /**
     * Starts as an empty entity and is only replaced by getLoginEntityObj, which never returns
     * null, so login states always carry a non-null payload. Before any login succeeds, that
     * payload is this empty entity.
     */
    private LoginEntity mLoginEntity = new LoginEntity();
    /**
     * Null until a logout response with a body arrives, so the first loading and error states of
     * logout carry null.
     */
    private GenericResponse logoutResponse = null;
    /**
     * Holds the token from the latest getViexToken result. It is reset to empty at the start of
     * every response, on transport failure, and in clearData.
     */
    String vassToken = "";
    /**
     * Last change-password body, reused as the payload of later loading and error states.
     */
    private GenericResponse changePassObj = null;
    /**
     * Last disclaimer-update body, reused the same way as changePassObj.
     */
    private GenericResponse updateDesclaimerObj = null;

    private LoginRepository() {
    }

    public static LoginRepository getInstance() {
        if (sInstance == null) {
            sInstance = new LoginRepository();
        }
        return sInstance;
    }

    /**
     * Builds a new entity from the login body without touching mLoginEntity. A null result or null
     * data gives an empty entity. Any exception is logged, and the fields set before it are
     * returned.
     */
    private LoginEntity getLoginEntityObj(GenericResponse<LoginResponse> result, LoginRequest request) {
        LoginEntity mEntity = new LoginEntity();
        try {
            if (result != null) {
                LoginResponse mLoginResponse = result.getData();
                if (mLoginResponse != null) {
                    mEntity.setUserName(mLoginResponse.getUsername());
                    mEntity.setUserFullName(mLoginResponse.getFullName());
                    mEntity.setRoleName(mLoginResponse.getuRoleName());
                    mEntity.setEmail(mLoginResponse.getEmail());
                    mEntity.setChannelName(mLoginResponse.getuChannelName());
                    mEntity.setApiToken(result.getApiToken());
                    mEntity.setIsoCode(mLoginResponse.getIsoCode());
                    mEntity.setFirstTimeLoggedIn(mLoginResponse.isFirstTimeLoggedIn());
                    // The password comes from the request, not the response, and is stored only
                    // when non-empty. An empty password leaves the entity's field unset.
                    if (request != null && request.getPassword() != null && !request.getPassword().isEmpty()) {
                        mEntity.setPassword(request.getPassword());
                    }
                    // The BeltaBex credentials are copied only when the response has the nested
                    // object. Otherwise those entity fields stay at their defaults.
                    LoginBeltaBexResponse mBeltabex = mLoginResponse.getBeltabex();
                    if (mBeltabex != null) {
                        mEntity.setBeltabexPassword(mBeltabex.getPassword());
                        mEntity.setDeviceKey(mBeltabex.getDeviceKey());
                        mEntity.setUserKey(mBeltabex.getUserKey());
                        mEntity.setUserId(mBeltabex.getUserId());
                    }
                }
            }

        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
        return mEntity;
    }

    /**
     * Errors from the insert are logged and not rethrown, so a failed save does not stop login
     * from posting success.
     */
    private void saveToDatabase(LoginEntity mEntity) {
        try {
            AppDatabase.getAppDatabase().loginDao().insertAll(mEntity);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Copies tokens, country and channel codes and the server flags into shared preferences. It is
     * called only after the response and its data were checked non-null, and it relies on result
     * being non-null.
     */
    private void setLoginDataInPreference(LoginResponse mLoginResponse, GenericResponse result, LoginRequest request) {
        AppSharedPref.setString(DAPApplication.getInstance(), "apiToken", result.getApiToken());
        AppSharedPref.setString(DAPApplication.getInstance(), "headerToken", result.getToken());
        AppSharedPref.setString(DAPApplication.getInstance(), "country_code", mLoginResponse.getCountryCode());

        AppSharedPref.setString(DAPApplication.getInstance(), "channel_code", mLoginResponse.getChannelCode());
        // The welcome-screen flag is written only when the server sends a non-empty value. A null
        // or empty value keeps whatever was stored before.
        if (mLoginResponse.isShowWelcomeScreen() != null && !mLoginResponse.isShowWelcomeScreen().isEmpty())
            AppSharedPref.setString(DAPApplication.getInstance(), "pref_show_welcome_screen", mLoginResponse.isShowWelcomeScreen());
        AppSharedPref.setString(DAPApplication.getInstance(), "key_is_viex", mLoginResponse.getIsViex());
        AppSharedPref.setString(DAPApplication.getInstance(), "tools_url", mLoginResponse.getTools_url());
        AppSharedPref.setString(DAPApplication.getInstance(), "pref_direct_journey", mLoginResponse.getDj());
        AppSharedPref.setString(DAPApplication.getInstance(), "pref_show_journey", mLoginResponse.getSj());
        AppSharedPref.setString(DAPApplication.getInstance(), "pref_leaderboard", mLoginResponse.getLb());
        AppSharedPref.setString(DAPApplication.getInstance(), "pref_connect_with_team", mLoginResponse.getCwm());
        AppSharedPref.setString(DAPApplication.getInstance(), "pref_show_tool", mLoginResponse.getSt());
        AppSharedPref.setString(DAPApplication.getInstance(), "pref_qr_code", mLoginResponse.getQr());

        // Credentials are saved only when both username and password are non-empty. For example, a
        // request with a username but an empty password writes neither.
        if (request != null && request.getUsername() != null && !request.getUsername().isEmpty()) {
            if (request.getPassword() != null && !request.getPassword().isEmpty()) {
                AppSharedPref.setUserName(DAPApplication.getInstance(), "user_name", request.getUsername());
                AppSharedPref.setPass(DAPApplication.getInstance(), "user_password", request.getPassword());
            }
        }
        // The theme preferences keep their own copy of the country code alongside the one in
        // shared preferences.
        DAPThemePreference.setCountryCode(DAPApplication.getInstance(), mLoginResponse.getCountryCode());
    }

    /**
     * Maps the outcome to states as follows. Status "1" with data gives success. Status "2" gives
     * invalidEmail. Any other status, or status "1" without data, gives failed. A non-2xx code, an
     * empty body, an exception or a transport failure gives serverError.
     */
    public LiveData<Resource<LoginEntity>> login(final LoginRequest loginRequest) {
        final MutableLiveData<Resource<LoginEntity>> liveData = new MutableLiveData<>();
        // postValue delivers the value on the main thread later, so observers may see loading
        // after the call has already started.
        liveData.postValue(Resource.loading(mLoginEntity));
        final Call<GenericResponse<LoginResponse>> login = ApiServiceManager.login(loginRequest);

        WebServiceCallBack<GenericResponse<LoginResponse>> callBack = new WebServiceCallBack<>();
        callBack.call(login, new Callback<GenericResponse<LoginResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<LoginResponse>> call1, Response<GenericResponse<LoginResponse>> response1) {
                try {
                    if (response1.isSuccessful()) {
                        GenericResponse<LoginResponse> result = response1.body();
                        if (result != null) {
                            LoginResponse mLoginResponse = result.getData();
                            // Status is compared case-insensitively as a string, and the data must
                            // be present before anything is stored.
                            if (mLoginResponse != null && result.getStatus().equalsIgnoreCase("1")) {

                                // Preferences are written before the entity is built, so they are
                                // updated even if later steps throw and serverError is posted.
                                setLoginDataInPreference(mLoginResponse, result, loginRequest);
                                if (result.getData() instanceof LoginResponse) {
                                    mLoginEntity = getLoginEntityObj(result, loginRequest);

                                    AppSharedPref.setString(DAPApplication.getInstance(), "user_email", mLoginResponse.getEmail());

                                    AppSharedPref.setString(DAPApplication.getInstance(), "is_welcome_video", mLoginResponse.isWelcomeVideo());
                                    AppSharedPref.setString(DAPApplication.getInstance(), "welcome_video_url", mLoginResponse.getWelcomeVideoUrl());
                                    AppSharedPref.setString(DAPApplication.getInstance(), "is_chat_enabled", mLoginResponse.getChat());
                                    // Stored as true only when the server value is exactly 1.
                                    // Values such as 0 or 2 store false.
                                    AppSharedPref.setBool(DAPApplication.getInstance(), "force_change_pass", mLoginResponse.getForceChangePass() == 1);

                                    // The server ISO code is mapped to an Android locale code. The
                                    // app locale and theme language change only when the mapping
                                    // is non-empty, and keep their current values otherwise.
                                    String isoCode = AppUtils.getAndroidSpecificISOCode(mLoginResponse.getIsoCode());
                                    if (isoCode != null && !isoCode.isEmpty()) {
                                        DAPApplication.getInstance().setLocale(isoCode);
                                        DAPThemePreference.setLanguage(DAPApplication.getInstance(), isoCode);
                                    }

                                    // The entity is saved to the database only when it has a
                                    // non-empty API token. Success is posted either way.
                                    if (mLoginEntity != null && !mLoginEntity.getApiToken().isEmpty())
                                        saveToDatabase(mLoginEntity);
                                    liveData.postValue(Resource.success(mLoginEntity));
                                } else {
                                    liveData.postValue(Resource.failed("", mLoginEntity));
                                }
                            } else {
                                // Status "2" is reported separately as invalidEmail. Every other
                                // non-success case falls through to failed.
                                if (result != null && result.getStatus().equalsIgnoreCase("2")) {
                                    liveData.postValue(Resource.invalidEmail(mLoginEntity));
                                } else {
                                    liveData.postValue(Resource.failed("", mLoginEntity));
                                }
                            }
                        } else {
                            // A successful HTTP code with no body is treated as a server error,
                            // not as a failed login.
                            liveData.postValue(Resource.serverError("", mLoginEntity));
                        }
                    } else {
                        liveData.postValue(Resource.serverError("", mLoginEntity));
                    }
                } catch (Exception ex) {
                    liveData.postValue(Resource.serverError("", mLoginEntity));
                    LogManager.printStackTrace(ex);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<LoginResponse>> call1, Throwable t) {
                liveData.postValue(Resource.serverError("", mLoginEntity));
            }
        });
        return liveData;
    }

    /**
     * Status "1" posts success. Any other status, "2" included, posts oldPasswordNotMatch. HTTP
     * errors, empty bodies, exceptions and transport failures post serverError.
     */
    public MutableLiveData<Resource<GenericResponse>> changePasswordApi(final ChangePasswordRequest req) {
        final MutableLiveData<Resource<GenericResponse>> liveData = new MutableLiveData<>();
        liveData.postValue(Resource.loading(changePassObj));
        final Call<GenericResponse> changePassword = ApiServiceManager.changePasswordApi(req);

        WebServiceCallBack<GenericResponse> callBack = new WebServiceCallBack<>();
        callBack.call(changePassword, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call1, Response<GenericResponse> response1) {
                try {
                    if (response1.isSuccessful()) {
                        GenericResponse result = response1.body();
                        if (result != null) {
                            // The body is cached before the status is checked, so even a rejected
                            // attempt becomes the payload of the next call's loading state.
                            changePassObj = result;
                            if (result.getStatus().equalsIgnoreCase("1")) {
                                liveData.postValue(Resource.success(changePassObj));
                            } else if (result.getStatus().equalsIgnoreCase("2")) {
                                liveData.postValue(Resource.oldPasswordNotMatch(changePassObj));
                            } else {
                                liveData.postValue(Resource.oldPasswordNotMatch(changePassObj));
                            }
                        } else {
                            liveData.postValue(Resource.serverError("", changePassObj));
                        }
                    } else {
                        liveData.postValue(Resource.serverError("", changePassObj));
                    }
                } catch (Exception ex) {
                    liveData.postValue(Resource.serverError("", changePassObj));
                    LogManager.printStackTrace(ex);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call1, Throwable t) {
                liveData.postValue(Resource.serverError("", changePassObj));
            }
        });
        return liveData;
    }

    /**
     * Passes the token before the user name to ApiServiceManager.logout, which is the reverse of
     * this method's parameter order.
     */
    public MutableLiveData<Resource<GenericResponse>> logout(String userName, String token) {
        final MutableLiveData<Resource<GenericResponse>> liveData = new MutableLiveData<>();
        liveData.postValue(Resource.loading(logoutResponse));
        final Call<GenericResponse> logout = ApiServiceManager.logout(token, userName);

        WebServiceCallBack<GenericResponse> callBack = new WebServiceCallBack<>();
        callBack.call(logout, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call1, Response<GenericResponse> response1) {
                try {
                    if (response1.isSuccessful()) {
                        GenericResponse result = response1.body();
                        if (result != null) {
                            logoutResponse = result;
                            if (result.getStatus().equalsIgnoreCase("1")) {
                                // Local data is cleared and BeltaBexLoginRepository is logged out
                                // before success is posted, so observers reacting to success
                                // already see the cleared state.
                                clearData();
                                BeltaBexLoginRepository.getInstance().logoutFromBeltabex();
                                liveData.postValue(Resource.success(logoutResponse));
                            } else {
                                // Any status other than "1" posts failed, and local data is left
                                // intact.
                                liveData.postValue(Resource.failed("", logoutResponse));
                            }
                        } else {
                            liveData.postValue(Resource.serverError("", logoutResponse));
                        }
                    } else {
                        liveData.postValue(Resource.serverError("", logoutResponse));
                    }
                } catch (Exception ex) {
                    liveData.postValue(Resource.serverError("", logoutResponse));
                    LogManager.printStackTrace(ex);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call1, Throwable t) {
                liveData.postValue(Resource.serverError("", logoutResponse));
            }
        });
        return liveData;
    }

    /**
     * Reads the stored user directly from the DAO on the calling thread, with no LiveData or
     * callback.
     */
    public LoginEntity getLoggedInUser() {
        return AppDatabase.getAppDatabase().loginDao().getLogedInUser();
    }

    /**
     * Wipes all shared preferences (including the tokens and credentials written at login), the
     * vaas token in memory and storage, the login row and the menu rows. All steps share one try
     * block, so if an earlier step throws, the later ones are skipped and the error is only
     * logged.
     */
    public void clearData() {
        try {
            AppSharedPref.clearPreference(DAPApplication.getInstance());
            vassToken = "";
            AppUtils.setVassToken(DAPApplication.getInstance(), "");
            AppDatabase.getAppDatabase().loginDao().deleteLogedInUser();
            AppDatabase.getAppDatabase().getMenuDao().deleteMenu();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Returns the token as a string inside a success state. An empty string means no token was
     * obtained, because every failure path also posts success.
     */
    public MutableLiveData<Resource<String>> getViexToken(String vaasToken) {
        final MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        liveData.postValue(Resource.loading(null));
        final Call<GenericResponse> viexToken = ApiServiceManager.getViexToken(vaasToken);

        WebServiceCallBack<GenericResponse> callBack = new WebServiceCallBack<>();
        callBack.call(viexToken, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call1, Response<GenericResponse> response1) {
                // The field is reset first so a stale token is never returned when this response
                // fails.
                vassToken = "";
                try {
                    if (response1.isSuccessful()) {
                        GenericResponse result = response1.body();
                        if (result != null) {
                            if (result.getStatus().equalsIgnoreCase("1") && result.getData() != null) {
                                // Gson deserializes the untyped data object into a LinkedTreeMap.
                                // If data is not a JSON object, or "vaasToken" is not a string,
                                // the cast throws and the catch stores an empty token. vassToken
                                // is still empty at that point because of the reset above.
                                LinkedTreeMap data = (LinkedTreeMap) result.getData();
                                vassToken = (String) data.get("vaasToken");
                                // The stored copy is updated together with the field so both hold
                                // the same value.
                                AppUtils.setVassToken(DAPApplication.getInstance(), vassToken);
                            } else {
                                AppUtils.setVassToken(DAPApplication.getInstance(), "");
                            }
                        } else {
                            AppUtils.setVassToken(DAPApplication.getInstance(), "");
                        }
                    } else {
                        AppUtils.setVassToken(DAPApplication.getInstance(), "");
                    }
                } catch (Exception ex) {
                    AppUtils.setVassToken(DAPApplication.getInstance(), "");
                    LogManager.printStackTrace(ex);
                }
                // Posted after every outcome. For example, a non-2xx response sets the stored
                // token to empty and still posts success with "".
                liveData.postValue(Resource.success(vassToken));
            }

            @Override
            public void onFailure(Call<GenericResponse> call1, Throwable t) {
                vassToken = "";
                // A transport failure clears both copies just like an error response does, so
                // callers only need to check for an empty string.
                AppUtils.setVassToken(DAPApplication.getInstance(), "");
                liveData.postValue(Resource.success(vassToken));
            }
        });
        return liveData;
    }

    /**
     * Status "1" posts success and any other status posts failed. Errors post serverError as in
     * the other calls. The server result is not written to the database here, because that is
     * updateLoggedInUserDesclaimer's job.
     */
    public MutableLiveData<Resource<GenericResponse>> updateDesclaimer(String userName, String authToken, String status) {
        final MutableLiveData<Resource<GenericResponse>> liveData = new MutableLiveData<>();
        liveData.postValue(Resource.loading(updateDesclaimerObj));
        final Call<GenericResponse> updateCall = ApiServiceManager.updateDesclaimer(userName, authToken, status);

        WebServiceCallBack<GenericResponse> callBack = new WebServiceCallBack<>();
        callBack.call(updateCall, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call1, Response<GenericResponse> response1) {
                try {
                    if (response1.isSuccessful()) {
                        GenericResponse result = response1.body();
                        if (result != null) {
                            // The body is cached whatever its status, so it becomes the payload of
                            // later loading and error states.
                            updateDesclaimerObj = result;
                            if (result.getStatus().equalsIgnoreCase("1")) {
                                liveData.postValue(Resource.success(updateDesclaimerObj));
                            } else {
                                liveData.postValue(Resource.failed("", updateDesclaimerObj));
                            }
                        } else {
                            liveData.postValue(Resource.serverError("", updateDesclaimerObj));
                        }
                    } else {
                        liveData.postValue(Resource.serverError("", updateDesclaimerObj));
                    }
                } catch (Exception ex) {
                    liveData.postValue(Resource.serverError("", updateDesclaimerObj));
                    LogManager.printStackTrace(ex);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call1, Throwable t) {
                liveData.postValue(Resource.serverError("", updateDesclaimerObj));
            }
        });
        return liveData;
    }

    /**
     * Updates the disclaimer flag on the stored logged-in user row directly through the DAO, on
     * the calling thread.
     */
    public void updateLoggedInUserDesclaimer(boolean desclaimer) {
        AppDatabase.getAppDatabase().loginDao().updateLogedInUser(desclaimer);
    }
}
