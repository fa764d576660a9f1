/*
 * Runs the sign-in screen, from credential entry to leaving for the next screen. A tap on the
 * login button validates the two fields and sends a LoginRequest through LoginViewModel. The
 * LiveData observers registered in onCreate react to each result: a successful login stores
 * loginEntity and fetches the string resources, and once those are saved onSaveComplete either
 * shows the disclaimer dialog or calls allowToLogin. allowToLogin may first ask to delete other
 * users' data, and then goToNextAfterLoginSuccess starts chat login and calls callNextActivity,
 * which opens the next activity and finishes this one.
 */
package com.calrilin.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.beltabex.mobicomkit.uiwidgets.DAPThemePreference;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calrilin.BaseActivity;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.apptheme.model.ThemeParentResponse;
import com.calrilin.apptheme.viewmodel.AppThemeViewModel;
import com.calrilin.chat.repository.BeltaBexLoginRepository;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.asynctask.SaveStringResourceAsyncTask;
import com.calrilin.home.model.AppUpdateResponse;
import com.calrilin.home.repository.RecommendedVideoRepository;
import com.calrilin.home.viewmodel.AppUpdateViewModel;
import com.calrilin.home.viewmodel.StringResourceViewModel;
import com.calrilin.interfaces.OnStringResCompleteListener;
import com.calrilin.journeyinduction.nativerecording.NativeUploadRepository;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.login.viewmodel.DisclamierViewModel;
import com.calrilin.login.viewmodel.LoginViewModel;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.repository.ShareExpertiseRepository;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.util.List;
import java.util.Locale;

public class LoginActivity extends BaseActivity implements View.OnClickListener, TextWatcher, OnStringResCompleteListener {


    /**
     * UI Views
     */
    private Button btnLogin;
    private TextInputEditText etUserName, etPassword;
    private TextInputLayout tilPassword, tilUserName;
    /**
     * Holds whichever AlertDialog was built last, either the delete-other-users dialog or the app
     * update dialog, because both builders assign this one field.
     */
    private AlertDialog deleteDialog;
    private TextView text, tvAlert;
    private View llSignInButton;
    /**
     * view model
     */
    private LoginViewModel mLoginViewModel;

    /**
     * login entity of the last successful login
     */
    private LoginEntity loginEntity;
    /*
        disclaimer dialog
    */
    private Dialog disclaimerDialog;
    /**
     * Sends the disclaimer acceptance. The observer set in setDisclamierObserver handles its
     * result and resumes login from there.
     */
    private DisclamierViewModel mDisclamierViewModel;
    private StringResourceViewModel stringResourceViewModel;
    /**
     * Set in onStart and updated in setLocal1, and read by no other code in this class.
     */
    private Locale mCurrentLocale;
    private AppThemeViewModel appThemeViewModel;
    private AppUpdateViewModel mAppUpdateViewModel;

    /**
     * Continue the login, asking first whether other users' data may be deleted
     */
    private void allowToLogin(LoginEntity loginEntity) {
        // Check other user data existence in database...
        if (mLoginViewModel.otherUsersdataExists(loginEntity.getUserId())) {
            // The user must confirm before other users' data is removed. Only the dialog's Yes
            // path carries the login forward.
            deleteUserData(AppUtils.getStringResource(DAPApplication.getStringByKey("we_found_some_data_of_previously_logged_in_users.it_will_be_deleted_if_you_continue._do_you_want_to_continue?"), getString(R.string.delete_user_data_alert)), loginEntity);

        } else {
            // Proceed with the login flow...
            ProgressUtils.showProgressDialog(this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            // The progress dialog shown just before this call is hidden inside
            // goToNextAfterLoginSuccess, after chat login has been started and just before
            // navigation.
            goToNextAfterLoginSuccess(loginEntity);
        }
    }

    /**
     * Auto fill user name and password
     */
    private void autoFillUserNameAndPass() {
        // Reads credentials kept in shared preferences. An empty string is the default when none
        // are stored.
        String userName = AppSharedPref.getUserName(this, "user_name", "");
        String password = AppSharedPref.getPass(this, "user_password", "");

        // Fills the fields only when both values are non-empty, so a stored name without a
        // password leaves both fields blank.
        if (userName != null && !userName.isEmpty() && password != null && !password.isEmpty()) {
            etUserName.setText(userName);
            etPassword.setText(password);
        }
    }

    /**
     * Any exception from the theme request is logged rather than thrown, so the rest of onCreate
     * still runs. The response goes to the observer from setAppThemeObserver.
     */
    private void callAppThemeAPI() {
        try {
            if (appThemeViewModel != null) {
                appThemeViewModel.getTheme("theme");
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void callAppUpdateApi() {
        // The update check runs only once, from onCreate. When the device is offline a toast is
        // shown, and this activity does not retry the check.
        if (NetworkManager.isNetworkAvailable(this)) {
            mAppUpdateViewModel.getAppUpdate();
        } else {
            ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    private void callGlobalChatGroupIdAPI() {
        // Uses the stored apiToken, or "" when none has been saved yet, with the fixed arguments
        // false and null.
        RecommendedVideoRepository.getInstance().connectWithTeam(AppSharedPref.getString(this, "apiToken", ""), false, null);
    }

    /**
     * login api
     */
    private void callLoginAPI(String userName, String password) {

        if (NetworkManager.isNetworkAvailable(this)) {
            // deviceId stays "" if the lookup throws, so the login request is still sent without
            // it.
            String deviceId = "";
            try {
                deviceId = AppUtils.getDeviceId(this);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            // Apart from the user name, password and device id, every field of the request is a
            // fixed literal.
            LoginRequest request = new LoginRequest(userName, password, deviceId, "android", "dap", "10");
            // The result arrives asynchronously at the observer registered in setObserver, not as
            // a return value.
            mLoginViewModel.login(request);
        } else {
            ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * call next activity.
     */
    private void callNextActivity() {
        // Each flag falls back to "" when absent. An absent flag counts as "not 1" in the checks
        // below.
        String isViex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
        String isDirectJourney = AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
        String isWelcomeVideo = AppSharedPref.getString(DAPApplication.getInstance(), "is_welcome_video", "");
        String welcomeVideoURL = AppSharedPref.getString(DAPApplication.getInstance(), "welcome_video_url", "");
        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
        // Example: with is_welcome_video "0" and a non-empty welcome_video_url,
        // AudioVideoPlayerActivity opens instead of HomeActivity. A value of "1", or an empty URL,
        // keeps HomeActivity.
        if (isWelcomeVideo != null && !isWelcomeVideo.isEmpty() && isWelcomeVideo.equalsIgnoreCase("0") && welcomeVideoURL != null && !welcomeVideoURL.isEmpty()) {
            intent = new Intent(LoginActivity.this, AudioVideoPlayerActivity.class);
        }
        // Copies data from the intent that started this activity onto the new intent before the
        // caller type extra is added.
        intent = AppUtils.getIntentData(intent, getIntent());
        // Example: key_is_viex "1" with pref_direct_journey "1" gives VIEX_WITH_DJ, while
        // key_is_viex "1" with any other journey value gives VIEX_WITHOUT_DJ. Any other
        // key_is_viex value gives NO_VIEX.
        if (isViex.equalsIgnoreCase("1")) {
            if (isDirectJourney.equalsIgnoreCase("1")) {
                intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.VIEX_WITH_DJ);
            } else {
                intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.VIEX_WITHOUT_DJ);
            }

        } else {
            intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.NO_VIEX);
        }
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so Back from the next screen
        // does not return here.
        finish();
    }

    /**
     * Ask whether data of previously logged in users may be deleted
     */

    private void deleteUserData(String message, final LoginEntity response) {
        // The dialog is not cancelable, so the user must press one of its two buttons. Its text
        // comes in as message, and response is the entity of the user who just logged in.
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        View customView = (getLayoutInflater().inflate(R.layout.delete_all_dialog, null));
        TextView dialogText = customView.findViewById(R.id.dialogText);
        TextView no = customView.findViewById(R.id.no_button);
        TextView delete = customView.findViewById(R.id.deleteIt);
        no.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)));
        delete.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        dialogText.setText(message);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null)
                    deleteDialog.dismiss();
                // Declining clears the login repository's data and leaves the user on this screen
                // without navigating.
                LoginRepository.getInstance().clearData();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (deleteDialog != null)
                        deleteDialog.dismiss();
                    // Removes, in three stores, the data of every user other than response's user
                    // id. If any call throws, the exception is logged and the login does not go
                    // on, and the dialog is already dismissed.
                    DownloadsRepository.getInstance().deleteOtherUserData(response.getUserId(), LoginActivity.this);
                    ShareExpertiseRepository.getInstance().deleteOtherUserData(response.getUserId(), LoginActivity.this);
                    NativeUploadRepository.getInstance().deleteOtherUserData(response.getUserId(), LoginActivity.this);
                    goToNextAfterLoginSuccess(response);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        builder.setView(customView);
        builder.setCancelable(false);
        deleteDialog = builder.create();
        deleteDialog.show();

        try {
            // The button colour comes from preferences, with the bundled colour as default. It is
            // applied after show() because the views belong to the shown dialog.
            int btnPrimaryColor = AppSharedPref.getInt(this, "btnBgColorPrimary", ContextCompat.getColor(this, R.color.btnBgColorPrimary));
            delete.setTextColor(btnPrimaryColor);
            no.setTextColor(btnPrimaryColor);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * get string api
     */
    private void getStringResources() {
        // Clears the stored strings before the fetch, so the new user's country, channel and
        // language set replaces them. The result is handled by the observer from
        // setStringResourceObserver.
        DAPThemePreference.clearStrings(this);
        String iso_code = DAPApplication.getInstance().getStringIsoCode();
        String countryCode = AppSharedPref.getString(this, "country_code", "");
        String channelCode = AppSharedPref.getString(this, "channel_code", "");
        stringResourceViewModel.getAllStringResourceFromAPIAndSaveToDB(AppSharedPref.getString(this, "apiToken", ""), countryCode, channelCode, iso_code, true);
    }

    /***
     * act to be executed when User logged in successfully
     */
    private void goToNextAfterLoginSuccess(LoginEntity entity) {
        // The viex token is requested only when key_is_viex is "1". Its response goes to the
        // observer registered in setVassTokenObserver.
        if (AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "").equalsIgnoreCase("1")) {
            mLoginViewModel.getViewxToken(AppSharedPref.getString(this, "apiToken", ""));
        }

        try {
            // Chat defaults to enabled ("1") when the preference is missing. An exception from
            // chat login or the group call is logged, so navigation below still happens.
            if (AppSharedPref.getString(this, "is_chat_enabled", "1").equalsIgnoreCase("1")) {
                loginToBeltaBexChat(entity);
                callGlobalChatGroupIdAPI();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        ProgressUtils.hideProgressDialog(this);
        // Navigation does not wait for the token or chat calls above to complete.
        callNextActivity();
    }

    /**
     * initialize the default views
     */
    private void initUI() {
        text = findViewById(R.id.text);
        TextView tvVersion = findViewById(R.id.tvVersion);
        // The shown version is the literal "1.9". The update check in setAppUpdateObserver
        // compares against the same literal, so the two must change together.
        tvVersion.setText("1.9");
        ImageView top_image = (ImageView) findViewById(R.id.top_image);
        top_image.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("metlife"), getString(R.string.metlife)));

        btnLogin = findViewById(R.id.btn_login);
        tvAlert = findViewById(R.id.alert_msg);
        llSignInButton = findViewById(R.id.llSignInButton);
        btnLogin.setOnClickListener(this);
        tilPassword = findViewById(R.id.il_pass);
        tilUserName = findViewById(R.id.il_username);
        etUserName = findViewById(R.id.et_user_name);
        etUserName.addTextChangedListener(this);
        etPassword = findViewById(R.id.et_user_pass);
        etPassword.addTextChangedListener(this);
        // Adds the show/hide toggle icon to the password field. Its content description is set in
        // setStringOnViews.
        tilPassword.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);

    }

    /**
     * checking for valid data
     *
     * @return flag which denotes data value is valid or not
     */
    private boolean isValidData() {
        boolean valid = true;
        // The user name is checked first, and only the first empty field is reported. Trimming
        // makes a value of only spaces count as empty.
        if (etUserName.getText().toString().trim().isEmpty()) {
            valid = false;
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_user_name"), getString(R.string.enter_user_name)));
            etUserName.requestFocus();
            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_user_name"), getString(R.string.enter_user_name)));
        } else if (etPassword.getText().toString().trim().isEmpty()) {
            valid = false;
            etPassword.requestFocus();
            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_password"), getString(R.string.enter_password)));
            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_enter_password"), getString(R.string.enter_password)));
        }
        return valid;
    }

    /***
     * Login to beltabex to use chat.
     * @param entity - login entity
     */
    private void loginToBeltaBexChat(LoginEntity entity) {
        if (entity != null) {
            // Does nothing for a null entity. The fifth argument is always an empty string, and
            // the application instance is passed as the context.
            BeltaBexLoginRepository.getInstance().loginToChat(entity.getUserName(), entity.getUserFullName(), entity.getEmail(), entity.getPassword(), "", DAPApplication.getInstance());
        }
    }

    private void navigateForDisclaimer(LoginEntity entity) {
        // Reached only from onSaveComplete. The dialog is not cancelable, so the user must choose
        // Cancel or Agree.
        disclaimerDialog = new Dialog(this, R.style.DialogTheme);
        disclaimerDialog.setContentView(R.layout.activity_disclaimer);
        disclaimerDialog.setCancelable(false);
        TextView txtDisclaimer = disclaimerDialog.findViewById(R.id.txtDisclaimer);
        TextView tvDisclaimerText = disclaimerDialog.findViewById(R.id.disclaimerText);
        String disclaimerText = AppUtils.getStringResource(DAPApplication.getStringByKey("sus_datos_personales_se_recopilan_con_la_finalidad_de_otorgarle_acceso_a_la_plataforma_de_ventaja_de_distribucion,_asi_como_para_fines_estadisticos,_referencias_comerciales,_cumplimiento_de_disposiciones_legales,_y/o_para_propender_a_mejorar_la_calidad_del_servicio._los_datos_se_almacenaran_en_la_base_de_datos_de_clientes_de_metlife_seguross.a._que_see_ncuentra_registrada_ante_la_agencia_de_acceso_a_la_informaci0n_publica_(aaip)."), getString(R.string.disclaimer_content));
        if (entity != null) {
            // Formats the disclaimer text with the support address filling its format placeholder.
            // With a null entity the view keeps its layout text.
            txtDisclaimer.setText(String.format(disclaimerText, "support@company.example"));
        }
        // Only this view is null-checked. txtDisclaimer and both buttons are used without a check.
        if (tvDisclaimerText != null) {
            tvDisclaimerText.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("renuncia"), getString(R.string.disclamier)));
        }
        disclaimerDialog.show();
        Button btnCanel = disclaimerDialog.findViewById(R.id.btnCancel);
        btnCanel.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("cancelar"), getString(R.string.disclamier_cancel)));
        // Removing the transformation method shows the button text exactly as given instead of in
        // the theme's capitalised form.
        btnCanel.setTransformationMethod(null);
        btnCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears the login repository's data and closes the dialog, so the login is
                // abandoned and the user stays here.
                LoginRepository.getInstance().clearData();
                disclaimerDialog.dismiss();
            }
        });
        Button btnAgree = disclaimerDialog.findViewById(R.id.btnAgree);
        btnAgree.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("acepto"), getString(R.string.accept)));
        btnAgree.setTransformationMethod(null);
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree only sends the request. Dismissing the dialog and going on with the login
                // happen in the disclaimer observer when the request succeeds.
                if (NetworkManager.isNetworkAvailable(LoginActivity.this)) {
                    mDisclamierViewModel.updateDisclamier("updateDisclaimer", AppSharedPref.getString(LoginActivity.this, "apiToken", ""), "true");
                } else {
                    ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                }
            }
        });
    }


    /**
     * Set the alert message to text view
     *
     * @param message -text message of alert
     */
    private void setAlertMessage(String message) {
        // Called from text watchers and validation. Any exception while setting the text is logged
        // so typing is never interrupted.
        try {
            tvAlert.setText(message);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Each listed status breaks without action, so the theme response produces no visible change
     * on this screen. The observer is tied to this activity's lifecycle.
     */
    private void setAppThemeObserver() {
        Observer<Resource<ThemeParentResponse>> observer = new Observer<Resource<ThemeParentResponse>>() {
            @Override
            public void onChanged(Resource<ThemeParentResponse> response) {
                if (response != null) {
                    switch (response.status) {
                        case 6:
                            break;
                        case 0:
                            break;
                        case 1:
                            break;
                        case 4:
                            break;
                        case 3:
                            break;
                    }
                }
            }
        };
        appThemeViewModel.init().observe(this, observer);
    }

    /**
     * Handles the update check started in onCreate and shows the update dialog when a newer
     * version is reported.
     */
    private void setAppUpdateObserver() {
        Observer<Resource<AppUpdateResponse>> observer = new Observer<Resource<AppUpdateResponse>>() {
            @Override
            public void onChanged(Resource<AppUpdateResponse> response) {
                if (response != null) {
                    switch (response.status) {
                        case 6: // loading
                            ProgressUtils.showProgressDialog(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            break;
                        case 0: // success
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            if (response.data != null) {
                                AppUpdateResponse data = response.data;
                                String latestVersion = "";
                                // A null or empty version from the server leaves latestVersion as
                                // "", which skips the comparison below.
                                if (data.getVersion() != null && !data.getVersion().isEmpty()) {
                                    latestVersion = data.getVersion();
                                }
                                String message = "";
                                // The dialog is considered only when comparing the fixed "1.9"
                                // with the server version returns -1. Example: a server version
                                // "2.0" with a result of -1 produces a message in which "%@" is
                                // replaced by "2.0".
                                if (latestVersion != null && !latestVersion.isEmpty() && AppUtils.compareVersionNames("1.9", latestVersion) == -1) {
                                    message = getString(R.string.new_update_available);
                                    if (message != null && !message.isEmpty()) {
                                        message = message.replace("%@", latestVersion);
                                    }

                                    // Without an update URL no dialog appears, even when a newer
                                    // version was reported.
                                    if (data.getAppUpdateURL() != null && !data.getAppUpdateURL().isEmpty()) {
                                        showAppUpdateDialog(message, data.getAppUpdateURL());
                                    }
                                }

                            }
                            break;
                        case 1:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            break;
                        case 4: // no internet
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                        case 3:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            break;
                    }
                }
            }
        };
        mAppUpdateViewModel.init().observe(this, observer);
    }

    /**
     * This method handles Disclamier observer required when user clicks on Accept button
     */
    private void setDisclamierObserver() {
        // Runs after the disclaimer is accepted. On success it records the acceptance locally and
        // resumes the login that onSaveComplete paused.
        Observer<Resource<GenericResponse>> observer = new Observer<Resource<GenericResponse>>() {
            @Override
            public void onChanged(Resource<GenericResponse> response) {
                if (response != null) {
                    switch (response.status) {
                        case 6: // loading
                            ProgressUtils.showProgressDialog(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            break;
                        case 0: // success
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            if (response.data != null) {
                                // Writes false to the local disclaimer state once the server has
                                // accepted the update.
                                mDisclamierViewModel.updateDisclamierInDB(false);
                                if (disclaimerDialog != null) {
                                    disclaimerDialog.dismiss();
                                }
                                // Resumes with the entity stored by the login observer, which
                                // leads to the delete-data check or straight to navigation.
                                if (loginEntity != null) {
                                    allowToLogin(loginEntity);
                                }
                            }
                            break;
                        case 1:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;
                        case 4: // no internet
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                        case 3:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;
                    }
                }
            }
        };
        mDisclamierViewModel.init().observe(this, observer);
    }


    /**
     * This method handles Login response
     */
    private void setObserver() {
        // Handles each login result. Success starts the string resource fetch instead of
        // navigating directly.
        Observer<Resource<LoginEntity>> observer = new Observer<Resource<LoginEntity>>() {
            @Override
            public void onChanged(Resource<LoginEntity> response) {
                if (response != null) {
                    switch (response.status) {
                        case 6: // loading
                            ProgressUtils.showProgressDialog(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            break;
                        case 0: // success
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            if (response.data != null) {
                                // Stored for use by onSaveComplete and the disclaimer observer,
                                // which run later in the flow.
                                loginEntity = response.data;
                                // Navigation waits for this fetch. The string observer then calls
                                // onSaveComplete on success, failure or an empty result.
                                getStringResources();
                            }

                            break;
                        case 1:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            // The failure message is shown both in the inline alert text and as a
                            // toast, and stays until the next edit or login tap clears it.
                            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("incorrect_user_name_or_password"), getString(R.string.login_generic_msg)));
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("incorrect_user_name_or_password"), getString(R.string.login_generic_msg)));
                            break;
                        case 4: // no internet
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                        case 3:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;
                        case 5:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            // Status 5 shows the invalid-email message in the same two places as
                            // the status 1 failure.
                            setAlertMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("it_seems_that_you_don\\'t_have_valid_email_id,_please_contact_your_administrator."), getString(R.string.invalid_email_warning)));
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("it_seems_that_you_don\\'t_have_valid_email_id,_please_contact_your_administrator."), getString(R.string.invalid_email_warning)));
                            break;
                    }
                }
            }
        };
        mLoginViewModel.init().observe(this, observer);
    }

    private void setStatusBarColor() {
        // The status bar colour can only be set from Lollipop on. The translucent flag must be
        // cleared and the bar-background flag added for setStatusBarColor to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int colorPrimary = AppSharedPref.getInt(this, "colorPrimary", ContextCompat.getColor(this, R.color.colorPrimary));
            window.setStatusBarColor(colorPrimary);
        }
    }

    /**
     * Called once in onCreate, before any string fetch. The texts reflect the strings available at
     * that moment and are not refreshed after a later fetch.
     */
    private void setStringOnViews() {
        text.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("distribution_advantage_platform"), getString(R.string.login_top_text)));
        tilUserName.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("user_name"), getString(R.string.hint_username)));
        etUserName.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("user_name"), getString(R.string.user_name)));
        tilPassword.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("password"), getString(R.string.hint_pass)));
        etPassword.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("password"), getString(R.string.hint_pass)));
        btnLogin.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("sign_in"), getString(R.string.sign_in)));
        btnLogin.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("sign_in"), getString(R.string.sign_in)));
        llSignInButton.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("sign_in"), getString(R.string.sign_in)));
        tilUserName.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("user_name"), getString(R.string.user_name)));
        tilPassword.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("password"), getString(R.string.hint_pass)));
        tilPassword.setEndIconContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("eyewatcher"), getString(R.string.accessibility_eye_watcher)));
    }

    /**
     * This method handles response for all Strings
     */
    private void setStringResourceObserver() {
        // Statuses 0, 1 and 3 all lead to onSaveComplete, so a failed fetch does not block login.
        // Status 4 only shows a toast and stops the flow there.
        Observer<Resource<List<StringResourceModel>>> observer = new Observer<Resource<List<StringResourceModel>>>() {
            @Override
            public void onChanged(Resource<List<StringResourceModel>> response) {
                if (response != null) {
                    switch (response.status) {
                        case 6: // loading
                            ProgressUtils.showProgressDialog(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            break;
                        case 0: // success
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            if (response.data != null && !response.data.isEmpty()) {
                                // Saves a non-empty list in the background, passing this activity
                                // as the completion listener. An empty or null list skips saving
                                // and continues at once.
                                new SaveStringResourceAsyncTask(LoginActivity.this, response.data, LoginActivity.this).execute();
                            } else {
                                onSaveComplete();
                            }
                            break;
                        case 1:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            onSaveComplete();
                            break;
                        case 4: // no internet
                            ToastUtils.shortToast(LoginActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;
                        case 3:
                            ProgressUtils.hideProgressDialog(LoginActivity.this);
                            onSaveComplete();
                            break;
                    }
                }

            }
        };
        stringResourceViewModel.init().observe(this, observer);
    }

    /**
     * The token LiveData is observed with an empty handler, so the token result produces no change
     * on this screen.
     */
    private void setVassTokenObserver() {
        Observer<Resource<String>> observer = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> response) {

            }
        };
        mLoginViewModel.initVassTokenObserver().observe(this, observer);
    }

    /**
     * Reuses the delete-data layout with Cancel and Update texts. Both buttons finish the
     * activity, so the user cannot go on to the login form from this dialog.
     */
    private void showAppUpdateDialog(String message, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setCancelable(false);
        View customView = (getLayoutInflater().inflate(R.layout.delete_all_dialog, null));
        TextView dialogText = customView.findViewById(R.id.dialogText);
        TextView no = customView.findViewById(R.id.no_button);
        TextView delete = customView.findViewById(R.id.deleteIt);
        no.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("cancel"), getString(R.string.cancel)));
        delete.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("update"), getString(R.string.app_update)));
        dialogText.setText(message);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteDialog is assigned below before the dialog is shown, so this check passes
                // once the dialog is visible and Cancel closes the screen.
                if (deleteDialog != null)
                    finish();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (url != null && !url.isEmpty()) {
                        // The URL is opened before the dialog is dismissed and the activity
                        // finishes. If opening it fails, the exception is logged inside
                        // goToPlayStore and both steps still run.
                        goToPlayStore(url);
                    }
                    deleteDialog.dismiss();
                    finish();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        builder.setView(customView);
        deleteDialog = builder.create();
        deleteDialog.show();
        try {
            int btnPrimaryColor = AppSharedPref.getInt(this, "btnBgColorPrimary", ContextCompat.getColor(this, R.color.btnBgColorPrimary));
            delete.setTextColor(btnPrimaryColor);
            no.setTextColor(btnPrimaryColor);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /***
     * Applies the app locale to the base context
     * **/
    @Override
    protected void attachBaseContext(Context context) {
        // Applies the application's locale to a configuration context before any resources load,
        // and also sets it as the JVM default. If this throws, the unchanged context is attached.
        Context newContext = context;
        try {
            Configuration override = context.getResources().getConfiguration();

            Locale.setDefault(DAPApplication.getInstance().getLocale());
            override.setLocale(DAPApplication.getInstance().getLocale());

            newContext = context.createConfigurationContext(override);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.attachBaseContext(newContext);
    }

    /**
     * Opens the URL with any app that handles ACTION_VIEW. A failure such as having no such app is
     * logged instead of crashing.
     */
    public void goToPlayStore(String linkUrl) {
        try {
            Intent playintent = new Intent(Intent.ACTION_VIEW);
            playintent.setData(Uri.parse(linkUrl));
            startActivity(playintent);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    @Override
    public void onClick(View view) {
        // Clears the old alert before validating. The trimmed field values are sent, so leading or
        // trailing spaces never reach the server.
        if (view.getId() == R.id.btn_login) {
            setAlertMessage("");
            if (isValidData()) {
                callLoginAPI(etUserName.getText().toString().trim(), etPassword.getText().toString().trim());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the application locale after every configuration change, so a system-driven
        // change such as rotation does not switch the resources back to the device language.
        super.onConfigurationChanged(newConfig);
        try {
            Configuration configuration = getResources().getConfiguration();
            Locale.setDefault(DAPApplication.getInstance().getLocale());
            configuration.setLocale(DAPApplication.getInstance().getLocale());

            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The view models must exist before initUI and the observer setup below use them.
        mLoginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        mDisclamierViewModel = new ViewModelProvider(this).get(DisclamierViewModel.class);
        stringResourceViewModel = new ViewModelProvider(this).get(StringResourceViewModel.class);
        appThemeViewModel = new ViewModelProvider(this).get(AppThemeViewModel.class);
        mAppUpdateViewModel = new ViewModelProvider(this).get(AppUpdateViewModel.class);
        // initUI must run before autoFillUserNameAndPass and setStringOnViews, which both use the
        // views it looks up.
        initUI();
        autoFillUserNameAndPass();
        setStringOnViews();
        // Observers are registered before the update and theme requests below are sent, so their
        // LiveData already has an observer tied to this activity.
        setObserver();
        setAppThemeObserver();
        setVassTokenObserver();
        setDisclamierObserver();
        setAppUpdateObserver();
        setStringResourceObserver();
        setStatusBarColor();
        callAppUpdateApi();
        callAppThemeAPI();
        stringResourceViewModel.init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Brings the stored locale field up to date with the application locale when the activity
        // comes back from being stopped.
        setLocal1();
    }

    @Override
    public void onSaveComplete() {
        // Relies on loginEntity having been set by the login observer. Example: iso code "es" with
        // a first-time login opens the disclaimer, while "en", or "es" on a later login, goes
        // straight to allowToLogin. The comparison is case-sensitive, so "ES" does not match.
        if (loginEntity.getIsoCode() != null && !loginEntity.getIsoCode().isEmpty() && loginEntity.getIsoCode().equals("es") && loginEntity.isFirstTimeLoggedIn()) {
            navigateForDisclaimer(loginEntity);
        } else {
            allowToLogin(loginEntity);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records the locale of the current resources each time the activity becomes visible.
        // setLocal1 compares against it.
        mCurrentLocale = getResources().getConfiguration().locale;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit in either field clears the alert text from a previous validation or login
        // failure.
        setAlertMessage("");
    }

    /**
     * Only updates mCurrentLocale when the application locale differs from it. Nothing on screen
     * is changed here.
     */
    public void setLocal1() {
        Locale locale = DAPApplication.getInstance().getLocale();
        if (!locale.equals(mCurrentLocale)) {
            mCurrentLocale = locale;
        }
    }


}
