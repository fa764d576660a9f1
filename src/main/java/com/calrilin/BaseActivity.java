/*
 * Base activity for the app's screens: it keeps resources in the locale chosen by DAPApplication
 * and watches for a forced return to login. The locale is applied when the base context is
 * attached (API 26+ only) and again on every configuration change; onStart records the locale in
 * effect, and setLocal, run from onRestart, recreates the activity when the app locale differs
 * from that record. A ConnectionReceiver is created in onCreate and unregistered in onDestroy.
 * Between onStart and onStop a local receiver waits for "action_navigate_to_login"; it clears
 * session state and shows a dialog whose button finishes the screen and opens LoginActivity.
 */
package com.calrilin;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.application.DAPApplication;
import com.calrilin.broadcastreceiver.ConnectionReceiver;
import com.calrilin.chat.repository.BeltaBexLoginRepository;
import com.calrilin.login.LoginActivity;
import com.calrilin.login.LoginRepository;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.network.EventNetworkConnetivityChange;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * This abstract class contains all the common methods for all the activities that extends it.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Locale recorded in onStart; setLocal compares the app locale against it and recreates the
     * activity only when the two differ.
     */
    private Locale mCurrentLocale;
    /**
     * ConnectionReceiver built in onCreate, registered by registerNetworkBroadcastForNougat and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mNetworkReceiver;

    /**
     * Registered in onStart and unregistered in onStop, so only a started activity reacts to the
     * session-expiry broadcast.
     */
    private BroadcastReceiver broadcastReceiverNavigateToLogin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            // TextUtils.equals accepts a null extra; any message other than "data", including a
            // missing one, is ignored.
            if (TextUtils.equals(message, "data")) {
                BaseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A finishing activity clears nothing and shows no dialog, because the
                        // dialog needs a live window.
                        if (!isFinishing()) {
                            // The steps share one try, so if one throws it is logged and the steps
                            // after it, including the dialog, are skipped.
                            try {
                                LoginRepository.getInstance().clearData();
                                BeltaBexLoginRepository.getInstance().logoutFromBeltabex();
                                DownloadsRepository.getInstance().stopDownload();
                                // The message is looked up by key through DAPApplication, with the
                                // bundled session-expired string passed as the second argument to
                                // getStringResource.
                                showDialog(BaseActivity.this, "", AppUtils.getStringResource(DAPApplication.getStringByKey("authentication_failed!_please_login_again"), getString(R.string.your_session_has_been_expired)));
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                        }
                    }
                });
            }
        }
    };

    private void network() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                EventBus.getDefault().post(new EventNetworkConnetivityChange(true));
            }

            @Override
            public void onLost(Network network) {
                EventBus.getDefault().post(new EventNetworkConnetivityChange(false));
            }
        };

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (connectivityManager != null) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            }
        } else {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();

            builder.addCapability(12);

            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
            }
        }
    }

    /**
     * Both branches register the same receiver for CONNECTIVITY_ACTION; below API 23 nothing is
     * registered, and the later unregister call then fails with IllegalArgumentException, which
     * unregisterNetworkChanges logs.
     */
    private void registerNetworkBroadcastForNougat() {
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (apiLevel >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Builds a non-cancelable dialog, so its positive button is the only way out; that button
     * dismisses the dialog, finishes this activity and starts LoginActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void showDialog(final Context mContext, String title, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setTitle(title).setMessage(msg).setCancelable(false).setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.yes_alert)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                // Dismissal and navigation use separate try blocks, so a failed dismiss does not
                // stop the move to login.
                try {
                    finish();
                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        // Creating or showing the dialog can throw once the window is gone; the error is only
        // logged.
        try {
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    /**
     * On API 26+ the base context is swapped for one whose configuration uses the app locale, and
     * the JVM default is set to match; on older levels, or if any step throws, newBase is passed
     * through unchanged.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Configuration configuration = newBase.getResources().getConfiguration();
                Locale.setDefault(DAPApplication.getInstance().getLocale());
                configuration.setLocale(DAPApplication.getInstance().getLocale());
                newBase = newBase.createConfigurationContext(configuration);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reapplies the app locale after the system configuration changes, so resources keep the app's
     * language rather than the device's.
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

    /**
     * The receiver must exist before registerNetworkBroadcastForNougat hands it to
     * registerReceiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetworkReceiver = new ConnectionReceiver();
        registerNetworkBroadcastForNougat();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        unregisterNetworkChanges();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarting after the language was changed elsewhere makes setLocal recreate this screen
        // in the new locale.
        setLocal();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // API 24+ takes the first entry of the default LocaleList; older levels use
        // Locale.getDefault.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            mCurrentLocale = LocaleList.getDefault().get(0);
        else
            mCurrentLocale = Locale.getDefault();

        LocalBroadcastManager.getInstance(BaseActivity.this).registerReceiver(broadcastReceiverNavigateToLogin,
                new IntentFilter("action_navigate_to_login"));
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, matching the registration made in onStart.
        LocalBroadcastManager.getInstance(BaseActivity.this).unregisterReceiver(broadcastReceiverNavigateToLogin);
        super.onStop();
    }

    /**
     * Method to set the language of the app to be reflected in current activity instantly
     */
    public void setLocal() {
        // Example: recorded "en" and app locale "es" stores "es" and calls recreate, which runs
        // attachBaseContext again with "es"; equal locales do nothing. A null app locale throws
        // inside the try and is only logged.
        try {
            Locale locale = DAPApplication.getInstance().getLocale();
            if (!locale.equals(mCurrentLocale)) {
                mCurrentLocale = locale;
                recreate();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException; it is
     * caught and logged so onDestroy can finish.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            LogManager.printStackTrace(e);
        }
    }

}
