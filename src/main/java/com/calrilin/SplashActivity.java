/*
 * Startup screen that decides where the user goes next. When the device is not rooted, it
 * downloads string resources if country code, channel code, token and ISO code are all stored, and
 * otherwise goes straight to onSaveComplete. Fetched strings are saved by
 * SaveStringResourceAsyncTask, with this activity as its listener. onSaveComplete sets
 * isStringResourceSaved and on API 23+ checks the storage permission; goToNext then opens
 * LoginActivity when no usable login is stored, or else, after SPLASH_DELAY_TIME, hands off to
 * callNextActivity. A rooted device gets a dialog that only closes the app.
 */
package com.calrilin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.asynctask.SaveStringResourceAsyncTask;
import com.calrilin.home.viewmodel.StringResourceViewModel;
import com.calrilin.interfaces.OnStringResCompleteListener;
import com.calrilin.login.AudioVideoPlayerActivity;
import com.calrilin.login.LoginActivity;
import com.calrilin.login.LoginRepository;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.scottyab.rootbeer.RootBeer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends BaseActivity implements OnStringResCompleteListener {

    /**
     * Permissions checked by checkPermissions, which runs only on API 23+ from onSaveComplete.
     */
    String[] permissions = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set only by onSaveComplete; goToNext does nothing while it is false, so permission or
     * settings callbacks that arrive earlier do not navigate.
     */
    private boolean isStringResourceSaved;
    /**
     * Separate from BaseActivity's private field of the same name: onStart records it and
     * setLocal1 updates it, but it never triggers a recreate.
     */
    private Locale mCurrentLocale;
    /**
     * Kept in a field so the OK button's listener can dismiss the dialog it belongs to.
     */
    private AlertDialog rootDialog;
    private StringResourceViewModel stringResourceViewModel;

    /**
     * Chooses the next screen. Example: is_welcome_video "0" with a non-empty welcome_video_url
     * opens AudioVideoPlayerActivity, while "1" or an empty URL opens HomeActivity. The extras are
     * then added to whatever getDeepLinkingIntent returns, and finish removes the splash screen.
     */
    private void callNextActivity() {

        String viex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
        String direct_journey = AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");

        String isWelcomeVideoPlayed = AppSharedPref.getString(DAPApplication.getInstance(), "is_welcome_video", "");
        String videoUrl = AppSharedPref.getString(DAPApplication.getInstance(), "welcome_video_url", "");

        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
        if (isWelcomeVideoPlayed != null && !isWelcomeVideoPlayed.isEmpty() && (isWelcomeVideoPlayed.equalsIgnoreCase("0")) && videoUrl != null && !videoUrl.isEmpty()) {
            intent = new Intent(this, AudioVideoPlayerActivity.class);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent = AppUtils.getDeepLinkingIntent(intent, getIntent());

        // Case-insensitive: key_is_viex "1" with pref_direct_journey "1" gives VIEX_WITH_DJ, "1"
        // alone gives VIEX_WITHOUT_DJ, and any other viex value gives NO_VIEX.
        if (viex.equalsIgnoreCase("1")) {
            if (direct_journey.equalsIgnoreCase("1")) {
                intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.VIEX_WITH_DJ);
            } else {
                intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.VIEX_WITHOUT_DJ);
            }
        } else {
            intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.NO_VIEX);
        }

        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when every entry in permissions is already granted. Otherwise it asks for
     * the missing ones and returns false, and startup resumes in onRequestPermissionsResult.
     */
    private boolean checkPermissions() {
        List<String> permissionsNeeded = new ArrayList<String>();

        for (String aPermission : permissions) {
            if (ContextCompat.checkSelfPermission(this, aPermission) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(aPermission);
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), AppConstants.PermissionRequestCode.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
            return false;
        } else
            return true;
    }

    /**
     * With all four values present, the download result arrives through the observer set in
     * setStringResourceObserver. Any empty value skips the download and goes straight to
     * onSaveComplete.
     */
    private void getStringResources() {

        String isoCode = DAPApplication.getInstance().getStringIsoCode();

        String countryCode = AppSharedPref.getString(this, "country_code", "");
        String channelCode = AppSharedPref.getString(this, "channel_code", "");
        String token = AppSharedPref.getString(this, "apiToken", "");

        if (countryCode != null && !countryCode.isEmpty() && channelCode != null
                && !channelCode.isEmpty() && token != null && !token.isEmpty()
                && isoCode != null && !isoCode.isEmpty()) {
            stringResourceViewModel.getAllStringResourceFromAPIAndSaveToDB(token, countryCode, channelCode, isoCode, false);
            // SPLASH_DELAY_TIME is a shared static, so zeroing it also removes the delay from the
            // later goToLogin or callNextActivity posts.
            AppConstants.SPLASH_DELAY_TIME = 0L;
        } else {
            onSaveComplete();
        }
    }

    /**
     * After SPLASH_DELAY_TIME it clears stored login data, opens LoginActivity with the launch
     * intent's deep-link data, and finishes the splash screen.
     */
    private void goToLogin() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                LoginRepository.getInstance().clearData();
                Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
                mainIntent = AppUtils.getDeepLinkingIntent(mainIntent, getIntent());
                SplashActivity.this.startActivity(mainIntent);
                SplashActivity.this.finish();
            }
        }, AppConstants.SPLASH_DELAY_TIME);
    }

    private void goToNext() {

        AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
        AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");

        // Example: a stored user with an empty password goes to login, and so does a first-time
        // login whose ISO code is "es"; any other stored user goes on to callNextActivity.
        LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
        // Before onSaveComplete has run this method does nothing, because the strings have not
        // been saved yet.
        if (isStringResourceSaved) {
            if (loginEntity == null || loginEntity.getUserName().isEmpty() || loginEntity.getPassword().isEmpty())
                goToLogin();
            else if (loginEntity.isFirstTimeLoggedIn() && loginEntity.getIsoCode().equals("es"))
                goToLogin();
            else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        callNextActivity();

                    }
                }, AppConstants.SPLASH_DELAY_TIME);
            }
        }
    }

    /**
     * Opens this app's system details page; the return arrives in onActivityResult with
     * REQUEST_APP_SETTINGS.
     */
    private void goToSettings() {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivityForResult(intent, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
    }

    /**
     * A null Resource is ignored. A non-empty list is saved by SaveStringResourceAsyncTask with
     * this activity as its listener, while a null or empty list calls onSaveComplete at once.
     */
    private void setStringResourceObserver() {
        final Observer<Resource<List<StringResourceModel>>> stringResourceObserver = new Observer<Resource<List<StringResourceModel>>>() {
            @Override
            public void onChanged(Resource<List<StringResourceModel>> stringResourceResource) {
                if (stringResourceResource != null) {
                    List<StringResourceModel> stringResourceModelList = stringResourceResource.data;
                    if (stringResourceModelList != null && !stringResourceModelList.isEmpty()) {

                        new SaveStringResourceAsyncTask(null, stringResourceModelList, SplashActivity.this).execute();

                    } else {
                        onSaveComplete();
                    }
                }
            }
        };
        // Observing with this activity as owner ties delivery to its lifecycle.
        stringResourceViewModel.init().observe(this, stringResourceObserver);
    }

    /**
     * Reuses the delete_all_dialog layout, hides its second button and relabels the remaining one
     * as OK. The title argument is not shown.
     */
    private void showDeviceRootDialog(String title, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);

        TextView dialogText = (TextView) dialogLayout.findViewById(R.id.dialogText);
        TextView no = (TextView) dialogLayout.findViewById(R.id.no_button);
        TextView deleteIt = (TextView) dialogLayout.findViewById(R.id.deleteIt);
        deleteIt.setVisibility(View.GONE);

        no.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("ok"), getString(R.string.ok_alert)));
        dialogText.setText(msg);

        // The dialog cannot be cancelled, so OK is the only exit; it dismisses the dialog and
        // finishes, and startup never continues on a rooted device.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (rootDialog != null) {
                    rootDialog.dismiss();
                }
                finish();
            }
        });

        builder.setView(dialogLayout);
        builder.setCancelable(false);
        rootDialog = builder.create();
        rootDialog.show();

        try {
            // The button colour comes from the stored btnBgColorPrimary preference, falling back
            // to the bundled colour; it is applied after the dialog is shown.
            int textColor = AppSharedPref.getInt(SplashActivity.this, "btnBgColorPrimary", ContextCompat.getColor(SplashActivity.this, R.color.btnBgColorPrimary));

            no.setTextColor(textColor);
            deleteIt.setTextColor(textColor);

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Unlike BaseActivity, this applies the app locale at every API level, not only from API 26.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            Configuration configuration = newBase.getResources().getConfiguration();
            Locale.setDefault(DAPApplication.getInstance().getLocale());
            configuration.setLocale(DAPApplication.getInstance().getLocale());
            newBase = newBase.createConfigurationContext(configuration);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.attachBaseContext(newBase);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The app settings screen always returns RESULT_CANCELED, so its return continues startup
        // whatever the result.
        if (resultCode == RESULT_OK || requestCode == AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS) {
            if (requestCode == AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS && DAPApplication.getInstance().isStoragePermission())
                goToNext();
            else
                goToNext();
        }
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes the splash screen, so no next screen is opened.
        finish();
    }

    /**
     * Reapplies the app locale after configuration changes, the same way BaseActivity does.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            Configuration configuration = this.getResources().getConfiguration();
            Locale.setDefault(DAPApplication.getInstance().getLocale());
            configuration.setLocale(DAPApplication.getInstance().getLocale());
            this.getResources().updateConfiguration(configuration, this.getResources().getDisplayMetrics());
        } catch (Exception e) {
            LogManager.printStackTrace(e);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // The ViewModel and its observer are set up before getStringResources can start a download
        // whose result they deliver.
        stringResourceViewModel = new ViewModelProvider(this).get(StringResourceViewModel.class);
        setStringResourceObserver();

        // A rooted device never fetches strings, so onSaveComplete and any navigation never run.
        boolean isRooted = new RootBeer(this).isRooted();
        if (isRooted) {
            showDeviceRootDialog(getResources().getString(R.string.app_name), getResources().getString(R.string.root_device_msg));

        } else
            getStringResources();

        ImageView splashImageView = findViewById(R.id.imgBackground);

        Glide.with(this).load(R.drawable.splash_bg).apply(new RequestOptions().error(R.drawable.splash_bg)).into(splashImageView);

        TextView tvLoginTopText = findViewById(R.id.text);
        tvLoginTopText.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("distribution_advantage_platform"), getString(R.string.login_top_text)));

        //Show App Version
        try {
            TextView tvVersionName = findViewById(R.id.version);
            // The label is the translated "version:" text plus a space and
            // AppUtils.getAppVersionCode(); a null or empty label is shown as it is, without the
            // code.
            String versionLable = AppUtils.getStringResource(DAPApplication.getStringByKey("version:"), getString(R.string.version_name));
            if (versionLable != null && !versionLable.isEmpty()) {
                versionLable = versionLable + " " + AppUtils.getAppVersionCode();
            }
            tvVersionName.setText(versionLable);

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        ImageView top_image = findViewById(R.id.top_image);
        // Only the content description is set here, from the translated string with the bundled
        // one as fallback.
        top_image.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("metlife"), getString(R.string.metlife)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case AppConstants.PermissionRequestCode.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE:
                // Each granted permission calls goToNext. A denial the system will no longer
                // explain offers the settings dialog instead; one it can still explain continues
                // without the permission, which is asked for again at the next start.
                for (int index = 0; index < permissions.length; index++) {
                    String perm = permissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        if (!shouldShowRequestPermissionRationale(perm)) {
                            showDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("storage_permission_is_required_for_this_app._do_you_want_to_try_again?"), getString(R.string.alert_storage_permission)));
                        } else
                            goToNext();
                    } else
                        goToNext();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // super.onRestart already runs BaseActivity.setLocal, which may recreate the activity;
        // setLocal1 then only stores the app locale in this class's field.
        setLocal1();
    }

    @Override
    public void onSaveComplete() {
        // Setting the flag first lets goToNext act, both now and in later permission or settings
        // callbacks.
        isStringResourceSaved = true;
        // API 23+ waits for the runtime storage permission and goes on only when it is already
        // granted; below that, startup continues at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isAllPermissionAvail = checkPermissions();

            if (isAllPermissionAvail)
                goToNext();

        } else {
            goToNext();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Records the locale from the resource configuration, which attachBaseContext set to the
        // app locale; super.onStart has already registered the login receiver.
        mCurrentLocale = getResources().getConfiguration().locale;

    }

    /**
     * Updates the stored locale when the app language has changed
     */
    public void setLocal1() {

        // Stores the app locale without recreating; a null locale would throw here because there
        // is no try block.
        Locale locale = DAPApplication.getInstance().getLocale();

        if (!locale.equals(mCurrentLocale)) {
            mCurrentLocale = locale;
        }
    }

    /**
     * Public overload, separate from BaseActivity's private showDialog. It cannot be cancelled:
     * Yes opens the app settings page, and No goes on through goToNext without the permission.
     */
    public void showDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        goToSettings();
                    }
                });
        builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                goToNext();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
