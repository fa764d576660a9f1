/*
 * Wraps three server calls, each sent through WebServiceCallBack with a Retrofit Callback. The
 * unread count and the read mark report to listeners, while the notification list comes back as a
 * LiveData. Each reply is split three ways: an HTTP failure or missing body, a success status, and
 * anything else. One lazily created instance is shared by all callers.
 */
package com.calrilin.notification.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.notification.listener.NotificationCountListener;
import com.calrilin.notification.listener.UpdateNotificationListener;
import com.calrilin.notification.model.NotificationCountResponse;
import com.calrilin.notification.model.NotificationParentResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's notifications: how many are unread, the list a page at a time, and marking one read.
 */
public class NotificationRepository {
    /**
     * Created on first use by getInstance, which does no locking.
     */
    private static NotificationRepository sInstance;

    private NotificationRepository() {
    }

    public static NotificationRepository getInstance() {
        if (sInstance == null) {
            sInstance = new NotificationRepository();
        }
        return sInstance;
    }

    public void getNotificationCount(String userId, String token, NotificationCountListener listener) {
        Call<NotificationCountResponse> call = ApiServiceManager.getNotifCount(userId, token);
        new WebServiceCallBack<NotificationCountResponse>().call(call, new Callback<NotificationCountResponse>() {
            @Override
            public void onResponse(Call<NotificationCountResponse> call, Response<NotificationCountResponse> response) {
                NotificationCountResponse body = response.body();
                // The count is accepted only when the status string is exactly "1" and the output
                // is present.
                if (response.isSuccessful() && body != null && "1".equals(body.getStatus()) && body.getOutput() != null) {
                    listener.onCountReceived(body);
                } else {
                    // Without a body the message is empty and the body passed along is null.
                    listener.onFailure(body != null ? body.getMessage() : "", body);
                }
            }

            @Override
            public void onFailure(Call<NotificationCountResponse> call, Throwable t) {
                // On a network failure the listener gets the throwable's message, which may be
                // null, and a null body.
                listener.onFailure(t.getMessage(), null);
            }
        });
    }

    /**
     * Posts loading, then the page (success), the server's refusal (failed) or serverError.
     */
    public LiveData<Resource<NotificationParentResponse>> getNotificationList(String userId, String token, String page) {
        MutableLiveData<Resource<NotificationParentResponse>> data = new MutableLiveData<>();
        // setValue runs on the calling thread, so this method must be called on the main thread,
        // and the reply callbacks must run there too. The loading state is set before the request
        // is sent, so an observer attached afterwards still sees it.
        data.setValue(Resource.loading(null));
        Call<NotificationParentResponse> call = ApiServiceManager.getNotificationList(userId, token, page);
        new WebServiceCallBack<NotificationParentResponse>().call(call, new Callback<NotificationParentResponse>() {
            @Override
            public void onResponse(Call<NotificationParentResponse> call, Response<NotificationParentResponse> response) {
                NotificationParentResponse body = response.body();
                if (!response.isSuccessful() || body == null) {
                    data.setValue(Resource.serverError("", null));
                } else if (body.getStatus() == 1 && body.getOutput() != null) {
                    data.setValue(Resource.success(body));
                } else {
                    // The body travels with the failed state so the screen can show the server's
                    // message.
                    data.setValue(Resource.failed(body.getMessage(), body));
                }
            }

            @Override
            public void onFailure(Call<NotificationParentResponse> call, Throwable t) {
                data.setValue(Resource.serverError("", null));
            }
        });
        return data;
    }

    /**
     * The reply is read as a NotificationParentResponse, and only its status decides the outcome;
     * output is not checked.
     */
    public void updateNotification(String userId, String notificationId, UpdateNotificationListener listener) {
        Call<NotificationParentResponse> call = ApiServiceManager.updateNotification(userId, notificationId);
        new WebServiceCallBack<NotificationParentResponse>().call(call, new Callback<NotificationParentResponse>() {
            @Override
            public void onResponse(Call<NotificationParentResponse> call, Response<NotificationParentResponse> response) {
                NotificationParentResponse body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // An HTTP error, a missing body and a network failure all reach onServerError.
                    listener.onServerError();
                } else if (body.getStatus() == 1) {
                    listener.onUpdateNotificationSuccess();
                } else {
                    listener.onUpdateNotificationFailed();
                }
            }

            @Override
            public void onFailure(Call<NotificationParentResponse> call, Throwable t) {
                listener.onServerError();
            }
        });
    }
}
