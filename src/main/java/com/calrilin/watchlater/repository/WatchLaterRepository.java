/*
 * Sends watch-later clear and update requests through ApiServiceManager using one shared instance,
 * and reports each result to a caller-supplied listener. For both calls, success means a 2xx
 * response whose body has status "1", compared ignoring case. Every other outcome, including
 * network failure, calls onError with an empty string.
 */
package com.calrilin.watchlater.repository;

import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.watchlater.interfaces.WatchLaterClearListener;
import com.calrilin.watchlater.interfaces.WatchLaterResponseListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchLaterRepository {

    private static WatchLaterRepository sInstance;

    private WatchLaterRepository() {
    }

    public static WatchLaterRepository getInstance() {
        if (sInstance == null) {
            sInstance = new WatchLaterRepository();
        }
        return sInstance;
    }

    /**
     * The listener must be non-null since every path calls it.
     */
    public void clearWatchLater(String videoId, String courseId, String userId, final WatchLaterClearListener clearWlListener) {

        // The API takes videoId, userId, courseId in that order, which differs from this method's
        // parameter order.
        Call<GenericResponse> call = ApiServiceManager.clearWatchLater(videoId, userId, courseId);

        WebServiceCallBack<GenericResponse> webServiceCallback = new WebServiceCallBack<>();
        webServiceCallback.call(call, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    GenericResponse genericResponse = response.body();
                    if (genericResponse != null && genericResponse.getStatus() != null && genericResponse.getStatus().equalsIgnoreCase("1")) {
                        // The response data is cast to String and passed as the listener's status
                        // argument; a body whose data is null passes null.
                        clearWlListener.onClearWatchLater((String) genericResponse.getData());
                    } else {
                        clearWlListener.onError("");
                    }
                } else {
                    clearWlListener.onError("");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                clearWlListener.onError("");
            }
        });
    }

    /**
     * Asynchronous: it returns before the request completes, and the listener must be non-null
     * since every path calls it.
     */
    public void updateWatchLater(String videoId, String userId, String courseId, String watchLater, final WatchLaterResponseListener watchLaterResponseListener) {

        Call<GenericResponse> call = ApiServiceManager.updateWatchLater(videoId, userId, courseId, watchLater);

        WebServiceCallBack<GenericResponse> webServiceCallback = new WebServiceCallBack<>();
        webServiceCallback.call(call, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    GenericResponse genericResponse = response.body();
                    if (genericResponse != null && genericResponse.getStatus() != null && genericResponse.getStatus().equalsIgnoreCase("1")) {
                        // Reports "success" together with the watchLater value the caller sent,
                        // not a value read from the response, so the caller receives the state it
                        // requested.
                        watchLaterResponseListener.onWatchLaterUpdate("success", watchLater);
                    } else {
                        watchLaterResponseListener.onError("");
                    }
                } else {
                    watchLaterResponseListener.onError("");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                watchLaterResponseListener.onError("");
            }
        });
    }
}
