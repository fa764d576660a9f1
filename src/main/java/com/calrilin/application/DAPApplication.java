/*
 * Application class that sets up process-wide services and holds the app's language and server
 * string settings. onCreate stores the singleton first, because getStringByKey and other classes
 * reach preferences through getInstance, then initialises Firebase, applies the saved locale,
 * creates the string map and sets up the sync account, the SDK, Retrofit and the network callback.
 * Server strings arrive through saveStringResource and are read back with getStringByKey. The code
 * stored under localized_language drives both getLocale and getStringIsoCode, and setLocale()
 * applies it to the resources again on every configuration change.
 */
package com.calrilin.application;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.provider.Settings;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.beltabex.mobicomkit.Beltabex;
import com.beltabex.mobicomkit.uiwidgets.DAPThemePreference;
import com.google.firebase.FirebaseApp;
import com.calrilin.R;
import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.network.EventNetworkConnetivityChange;
import com.calrilin.network.RetrofitConfig;
import com.calrilin.sync.SyncUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DAPApplication extends MultiDexApplication {

    private static DAPApplication _Instance;
    /**
     * In-memory copy of the server strings; it is empty after each process start until
     * saveStringResource fills it, so until then lookups fall back to the copy stored in
     * DAPThemePreference.
     */
    private static HashMap<String, String> mStringResource;

    public DAPApplication() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, so that classes in secondary dex files can load.
        MultiDex.install(this);
    }

    public static DAPApplication getInstance() {
        return _Instance;
    }

    // Method to get string from resource
    public static String getStringByKey(String key) {
        // A key missing from the map yields null, and an empty value counts as missing; both fall
        // through to the stored preference, and whatever that returns becomes the result.
        String value = "";
        if (mStringResource != null && !mStringResource.isEmpty())
            value = mStringResource.get(key);
        if (value == null || value.isEmpty()) {
            value = DAPThemePreference.getString(getInstance(), key);
        }

        return value;
    }

    /***
     * Used to initialise Network connectivity event
     */
    private void network() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // network available
                EventNetworkConnetivityChange event = new EventNetworkConnetivityChange(true);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onLost(Network network) {
                // Network lost
                EventNetworkConnetivityChange event = new EventNetworkConnetivityChange(false);
                EventBus.getDefault().post(event);
            }
        };
        // From API 24 the callback follows the system default network, while older devices watch
        // any network with internet capability instead. Each change posts an
        // EventNetworkConnetivityChange on the default EventBus, true when a network is available
        // and false when it is lost.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (connectivityManager != null)
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            NetworkRequest request = new NetworkRequest.Builder().
                    addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
            if (connectivityManager != null)
                connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public Locale getLocale() {

        // Maps stored codes that are not language codes: "bd" gives Bengali, "jor" gives Arabic
        // for Jordan and "eg" gives Arabic for Egypt. Anything else, such as the default "en", is
        // used directly as the language.
        String language = AppSharedPref.getString(this, "localized_language", "en");
       if (language.equalsIgnoreCase("bd")){
           return new Locale("bn");
       }else if (language.equalsIgnoreCase("jor")){
           return new Locale("ar", "JO");
       }else if (language.equalsIgnoreCase("eg")){
           return new Locale("ar", "EG");
       }else {
           return new Locale(language);
       }
    }

    public String getStringIsoCode(){
        // Apart from the cs case, the stored code is returned unchanged, and it defaults to "en".
        String language = AppSharedPref.getString(this, "localized_language", "en");
        // "cs" is reported with the "es" code
        if (language.equalsIgnoreCase("cs")){
            language = "es";
        }
        return language;
    }

    public String getToken() {
        return AppSharedPref.getString(this, "headerToken", "");
    }

    public boolean isStoragePermission() {
        try {
            // Runtime permissions start at API 23, so older devices count as granted; an exception
            // returns false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return true;
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can bring back the system locale, so the saved locale is applied
        // again.
        setLocale();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _Instance = this;
        FirebaseApp.initializeApp(this);
        setLocale();
        mStringResource = new HashMap<String, String>();
        // A failure while creating the sync account is logged so that the remaining setup still
        // runs.
        try {
            //intialize the sync adapter
            SyncUtils.createSyncAccount(this);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        Beltabex.init(this, getString(R.string.BELTABEX_KEY));
        RetrofitConfig.getInstance().initRetrofit();
        network();
    }

    public void saveStringResource(List<StringResourceModel> list) {
        // A null or empty list leaves the existing strings untouched; otherwise the map is
        // replaced, and each pair is also written to DAPThemePreference so it survives a restart.
        // The map only exists after onCreate has run.
        if (list != null && !list.isEmpty()) {
            mStringResource.clear();
            for (StringResourceModel obj : list) {
                DAPThemePreference.setString(this, obj.getResourceKey(), obj.getValue());
                mStringResource.put(obj.getResourceKey(), obj.getValue());
            }
        }
    }

    public void setLocale(String language) {
        // Only stores the code; setLocale() must run afterwards for the resources to use it.
        AppSharedPref.setString(this, "localized_language", language);
    }

    public void setLocale() {
        try {
            Resources resources = getResources();
            Configuration configuration = resources.getConfiguration();
            Locale requiredLocale = getLocale();
            // The resources are updated only when the current locale differs from the one the
            // saved code maps to.
            if (!configuration.locale.equals(requiredLocale)) {
                configuration.setLocale(requiredLocale);
                resources.updateConfiguration(configuration, null);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }
}
