/*
 * Runs a network speed test through a shared Speedtest engine against one fixed test point,
 * collects formatted results from the engine callbacks into instance fields, and reports them on
 * completion. testNetworkSpeed starts a run. When it finishes, onEnd uploads the bandwidth figures
 * through ApiServiceManager if download, upload, ISP and user name are all present, and posts an
 * EventSpeedTest either way. The engine is static and shared, and every getInstance call aborts
 * whatever test it is running.
 */
package com.calrilin.speedtest;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.database.entities.LoginEntity;
import com.calrilin.login.LoginRepository;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.speedtest.core.Speedtest;
import com.calrilin.speedtest.core.serverSelector.TestPoint;
import com.calrilin.utils.LogManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

public class SpeedTestRepository {
    public static final String TAG = "SpeedTestRepository";
    /**
     * Created once on the first getInstance call and never cleared, so later runs reuse the same
     * engine after it has been aborted.
     */
    private static Speedtest st;
    private static SpeedTestRepository sInstance;
    private GenericResponse bandwidthResponse;
    private String currentISP;
    private SpeedTestRequest speedTestRequest;
    private String strDownload;
    private String strJitter;
    private String strPing;
    private String strUpload;

    private SpeedTestRepository() {
    }

    /**
     * Precision drops as the value grows: 5.678 gives 5.68, 45.67 gives 45.7, 123.4 gives 123, and
     * 99.96 gives 100.0 because it is still under 100. Locale.ENGLISH keeps a dot as the decimal
     * separator whatever the device locale.
     */
    private String format(double speed) {
        String output;

        if (speed < 10) {
            output = String.format(Locale.ENGLISH, "%.2f", speed);
        } else if (speed < 100) {
            output = String.format(Locale.ENGLISH, "%.1f", speed);
        } else {
            output = (Math.round(speed) + "");
        }
        return output;
    }

    public static SpeedTestRepository getInstance() {
        if (sInstance == null) {
            sInstance = new SpeedTestRepository();
        }

        // Every call aborts the engine's current test, so fetching the instance while a test runs
        // ends that test; abort failures are only logged.
        if (st != null) {
            try {
                st.abort();
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        if (st == null) {
            st = new Speedtest();
        }

        return sInstance;
    }

    private void getSpeedTest(TestPoint selectedTestPoint) {
        // Each run gets a fresh request, but the result strings and ISP are not reset, so the
        // check in onEnd can pass on values left by an earlier run.
        speedTestRequest = new SpeedTestRequest();

        st.setSelectedServer(selectedTestPoint);
        st.start(new Speedtest.SpeedtestHandler() {
            @Override
            public void onCriticalFailure(String c) {
                Log.d(TAG, "Failed");
            }

            @Override
            public void onDownloadUpdate(double d, double p) {
                // Each update overwrites the last, so the value saved is the final one the engine
                // reports.
                strDownload = format(d);
            }

            @Override
            public void onEnd() {
                LoginEntity profile = LoginRepository.getInstance().getLoggedInUser();

                // If any piece is missing or nobody is logged in, nothing is uploaded and the
                // posted request keeps null result fields.
                if (strDownload != null && !strDownload.isEmpty() && strUpload != null && !strUpload.isEmpty()
                        && currentISP != null && !currentISP.isEmpty() && profile != null
                        && profile.getUserName() != null && !profile.getUserName().isEmpty()) {
                    // The returned LiveData is discarded, so the upload outcome is not observed
                    // anywhere in this class.
                    saveBandwidthData(strDownload, strUpload, currentISP, profile.getUserName());
                }
                // Posted after saveBandwidthData has filled speedTestRequest, so a subscriber
                // called on this thread reads the results.
                EventBus.getDefault().post(new EventSpeedTest(speedTestRequest));
                Log.d(TAG, speedTestRequest.toString());
                try {
                    st.abort();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }

            @Override
            public void onIPInfoUpdate(String result) {
                currentISP = result;
            }

            @Override
            public void onPingJitterUpdate(double p, double j, double pr) {
                // Ping and jitter are formatted and stored but never copied into the request, so
                // they are neither uploaded nor posted.
                strPing = format(p);
                strJitter = format(j);
            }

            @Override
            public void onTestIDReceived(String id, String result) {
                if (result != null && !result.isEmpty() && id != null && id.isEmpty()) {
                }
            }

            @Override
            public void onUploadUpdate(double d, double p) {
                strUpload = format(d);
            }
        });
    }

    private LiveData<Resource<GenericResponse>> saveBandwidthData(final String download, final String upload,
                                                                  final String isp, final String userName) {
        final MutableLiveData<Resource<GenericResponse>> liveData = new MutableLiveData<>();
        liveData.postValue(Resource.loading(bandwidthResponse));

        // Fills in place the request created by getSpeedTest, which is the object onEnd posts
        // afterwards.
        speedTestRequest.setDownloadSpeed(download);
        speedTestRequest.setUploadSpeed(upload);
        speedTestRequest.setIsp(isp);
        speedTestRequest.setEventCode("bandwidthData");
        speedTestRequest.setUserName(userName);
        speedTestRequest.setPjtKey("YOUR_PROJECT_KEY");

        // The call runs on a new thread and subscribe returns at once, so onEnd posts its event
        // without waiting for the server.
        ApiServiceManager.saveBandwidthData(speedTestRequest).subscribeOn(
                Schedulers.newThread()).subscribe(new SingleSubscriber<GenericResponse>() {
            @Override
            public void onError(Throwable e) {
                liveData.postValue(Resource.failed("", bandwidthResponse));
            }

            @Override
            public void onSuccess(GenericResponse response) {
                if (response != null) {
                    bandwidthResponse = response;
                    try {
                        // Only status "1" counts as success. A null status throws inside the try
                        // and is reported as failed, like any other value.
                        if (bandwidthResponse.getStatus().equalsIgnoreCase("1")) {
                            liveData.postValue(Resource.success(bandwidthResponse));
                        } else {
                            liveData.postValue(Resource.failed("", bandwidthResponse));
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                        liveData.postValue(Resource.failed("", bandwidthResponse));
                    }
                } else {
                    liveData.postValue(Resource.failed("", bandwidthResponse));
                }
            }
        });
        return liveData;
    }

    public void abortSpeedTest() {
        try {
            if (st != null) {
                st.abort();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Always uses one fixed TestPoint. No server selection happens here. Its host is the
     * calrilin.speedtest_url setting (a system property), by default the one named here.
     */
    public void testNetworkSpeed() {
        getSpeedTest(new TestPoint("Speedtest REEP Server (Azure North America)", System.getProperty("calrilin.speedtest_url", "https://speedtest.example/"),
                "backend/garbage.php",
                "backend/empty.php",
                "backend/empty.php",
                "backend/getIP.php"));

    }
}
