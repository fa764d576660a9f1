/*
 * Fetches content info for a scanned code through ApiServiceManager and reports the outcome to an
 * OnContentInfoAPIListener. A lazily created singleton keeps the last parsed
 * RecomendedVideoResponse in videoResponse, which is shared across calls and attached to every
 * loading, success and error Resource it emits. Each call returns a new MutableLiveData that
 * receives only the loading state; the result reaches the caller through the listener.
 */
package com.calrilin.journeyinduction.repository;

import androidx.lifecycle.MutableLiveData;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.OnContentInfoAPIListener;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JourneyRepository {

    /**
     * Created on the first getInstance call and kept in a static field for the rest of the
     * process.
     */
    private static JourneyRepository sInstance = null;
    /**
     * Holds the data from the most recent response body and persists between calls. Until a new
     * body replaces it, a loading or error Resource may therefore carry the data of an earlier
     * request.
     */
    private RecomendedVideoResponse videoResponse = null;

    private JourneyRepository() {
    }

    public static JourneyRepository getInstance() {
        if (sInstance == null) {
            sInstance = new JourneyRepository();
        }
        return sInstance;
    }

    /**
     * When finalUrl is non-null and non-empty, it replaces the file path of the returned data. The
     * listener may be null, in which case the outcome is dropped.
     */
    public MutableLiveData<Resource<RecomendedVideoResponse>> getContentInfo(String apiToken,
                                                               String scannedCode,
                                                               String engineerId,
                                                               String finalUrl,
                                                               OnContentInfoAPIListener listener) {
        MutableLiveData<Resource<RecomendedVideoResponse>> contentInfoLiveData = new MutableLiveData<>();
        // postValue can be called from any thread and delivers on the main thread; the value is
        // the cached videoResponse, which is null before any response has been parsed.
        contentInfoLiveData.postValue(Resource.loading(videoResponse));
        Call<GenericResponse<RecomendedVideoResponse>> recomendedCall = ApiServiceManager.getContentInfo(apiToken, scannedCode);
        new WebServiceCallBack<GenericResponse<RecomendedVideoResponse>>().call(recomendedCall, new Callback<GenericResponse<RecomendedVideoResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<RecomendedVideoResponse>> call, Response<GenericResponse<RecomendedVideoResponse>> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse<RecomendedVideoResponse> genericResponse = response.body();
                        if (genericResponse != null) {
                            // Assigned even when getData returns null, which clears the cache
                            // carried by later Resources.
                            videoResponse = genericResponse.getData();
                            if (videoResponse != null) {
                                if (finalUrl != null && !finalUrl.isEmpty()) {
                                    videoResponse.setFilePath(finalUrl);
                                }

                            }
                            // A status of "1" in any letter case counts as success; any other
                            // status gives serverError with an empty message but still carries the
                            // parsed data. A null status throws here and is caught below, which
                            // also ends in serverError.
                            if (genericResponse.getStatus().equalsIgnoreCase("1")) {
                                if (listener != null) {
                                    listener.onContentInfoResponse(Resource.<RecomendedVideoResponse>success(videoResponse));
                                }
                            } else {
                                if (listener != null) {
                                    listener.onContentInfoResponse(Resource.<RecomendedVideoResponse>serverError("", videoResponse));
                                }
                            }
                        } else {
                            if (listener != null) {
                                listener.onContentInfoResponse(Resource.<RecomendedVideoResponse>serverError("", videoResponse));
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onContentInfoResponse(Resource.<RecomendedVideoResponse>serverError("", videoResponse));
                        }
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onContentInfoResponse(Resource.<RecomendedVideoResponse>serverError("", videoResponse));
                    }
                    LogManager.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<RecomendedVideoResponse>> call, Throwable t) {
                if (listener != null) {
                    listener.onContentInfoResponse(Resource.<RecomendedVideoResponse>serverError("", videoResponse));
                }
            }
        });
        return contentInfoLiveData;
    }

}
