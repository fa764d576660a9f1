/*
 * Builds and holds the app's single Retrofit client and its ApiService. The static initializer
 * creates the one instance, so getInstance returns it from the first call. initRetrofit must run
 * before getAppSrevice, because getAppSrevice dereferences mRetrofit. initRetrofit sets up an
 * OkHttpClient with body-level logging, two-minute timeouts and an interceptor that adds JSON,
 * session, user, device and clock headers to each request. It then points Retrofit at getBaseUrl
 * with a lenient Gson converter and an RxJava call adapter.
 */
package com.calrilin.network;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.login.LoginRepository;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitConfig {

    private static RetrofitConfig _instance;

    public static RetrofitConfig getInstance() {
        return _instance;
    }

    static {
        // Runs once when the class loads, so the null check can only pass at that moment and the
        // singleton exists before anyone calls getInstance.
        if(_instance==null)
            _instance = new RetrofitConfig();
    }

    private static final long HTTP_CONNECT_TIMEOUT = 1000 * 60L;
    private static final long HTTP_READ_TIMEOUT = 1000 * 60L;
    private static final long HTTP_WRITE_TIMEOUT = 1000 * 60L;

    // STAGING
    private static final String BASE_URL = "https://staging-api.example/";

    /**
     * The server the app talks to: the "calrilin.base_url" setting when it is given (tests and the
     * start command point it at the stand-in server on this machine), otherwise BASE_URL.
     */
    public static String getBaseUrl() {
        // The system property, when set, replaces the default. Either value must end with a slash,
        // or Retrofit's builder rejects it in initRetrofit.
        return System.getProperty("calrilin.base_url", BASE_URL);
    }

    private Retrofit mRetrofit;
    private ApiService mService;

    /**
     * private constructor
     */
    private RetrofitConfig() {
    }

    /**
     * Creates the service lazily from mRetrofit. initRetrofit already sets mService, so after it
     * has run this just returns the cached proxy.
     */
    ApiService getAppSrevice() {
        if (mService == null) {
            mService = mRetrofit.create(ApiService.class);
        }
        return mService;
    }

    public void initRetrofit() {

        //define the logging interceptor
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of each request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        //define the client and add interceptor for request modification.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(2L, TimeUnit.MINUTES);
        builder.writeTimeout(2L, TimeUnit.MINUTES);
        builder.readTimeout(2L, TimeUnit.MINUTES);

        builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // Read inside the interceptor, so each request's headers follow the current login
                // rather than the state when the client was built.
                LoginEntity entity = LoginRepository.getInstance().getLoggedInUser();

                String token = DAPApplication.getInstance().getToken();

                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.addHeader("Content-Type", "application/json");

                // Before login, or whenever the token is empty, the token header is left out.
                if (token != null && !token.isEmpty()) {
                    requestBuilder.addHeader("token", token);
                }

                // If gathering any device or user value throws, the exception is logged and the
                // request still goes out with the headers added up to that point. Content-Type and
                // token are set outside this block, so they survive such a failure.
                try {

                    String currentDeviceId = DAPApplication.getInstance().getAndroidId();
                    String deviceVersion = Build.VERSION.RELEASE;
                    String deviceName = AppUtils.getDeviceInfo();

                    // Role, channel and ISO code apply only to a logged-in user, and each is
                    // skipped when null or empty.
                    if (entity != null) {
                        String isoCode=  DAPApplication.getInstance().getStringIsoCode();
                        String roleName = entity.getRoleName();
                        String channelName = entity.getChannelName();
                        if(isoCode!=null&&!isoCode.isEmpty())
                        requestBuilder.addHeader("isoCode",isoCode);

                        if (roleName != null && !roleName.isEmpty())
                            requestBuilder.addHeader("role", roleName);

                        if (channelName != null && !channelName.isEmpty())
                            requestBuilder.addHeader("channel", channelName);
                    }

                    requestBuilder.addHeader("deviceType", "android");
                    requestBuilder.addHeader("appVersion", "1.9");

                    if (currentDeviceId != null && !currentDeviceId.isEmpty()) {
                        requestBuilder.addHeader("deviceid", currentDeviceId);
                    }

                    if (deviceVersion != null && !deviceVersion.isEmpty()) {
                        requestBuilder.addHeader("deviceversion", deviceVersion);
                    }

                    if (deviceName != null && !deviceName.isEmpty()) {
                        requestBuilder.addHeader("devicename", deviceName);
                    }

                    requestBuilder.addHeader("usertz", AppUtils.getTimeZone());

                    // The current time in milliseconds is sent as a decimal string, and only when
                    // positive.
                    long time = AppUtils.getCurrentTimeMilisec();
                    if (time > 0) {
                        String timeStr = String.valueOf(time);

                        if (!timeStr.isEmpty()) {
                            requestBuilder.addHeader("userdt", timeStr);
                        }
                    }

                } catch (Exception ex) {
                    LogManager.printStackTrace(ex);
                }

                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });

        OkHttpClient client = builder.build();

        //create Gson
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        //create the retrofit client
        mRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(getBaseUrl())
                .client(client)
                .build();

        // Creating the service here means getAppSrevice returns this instance instead of building
        // another.
        mService = mRetrofit.create(ApiService.class);
    }
}
