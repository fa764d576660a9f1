package com.calrilin.network;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrilin.application.DAPApplication;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Wraps a caller's Callback so session-expiry cases can redirect to login before the caller sees
 * the result.
 */
public class WebServiceCallBack<T> implements Callback<T> {

    private Callback<T> mlistener;

    /**
     * One listener per instance; reusing the instance for another call replaces it.
     */
    public void call(Call<T> call, Callback<T> listener) {
        mlistener = listener;
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        if (t instanceof HttpException) {
            // On HTTP 403 the login broadcast is sent, and the listener's onFailure still runs
            // afterwards.
            if (((HttpException) t).code() == 403) {
                navigateToLogin();
            }
        }

        if (mlistener != null) {
            mlistener.onFailure(call, t);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // With enqueue an HTTP 403 arrives here, not in onFailure: it sends the same login
        // broadcast, and the listener still gets the response.
        if (response.code() == 403) {
            navigateToLogin();
        }
        // Without a listener the response is otherwise ignored, including the body-status login
        // redirect below.
        if (mlistener != null) {

            try {

                if (response.body() != null && response.body() instanceof GenericResponse) {
                    GenericResponse responseData = (GenericResponse) response.body();

                    String status = responseData.getStatus();
                    // Body status "4" triggers the login redirect, and the listener never receives
                    // this response.
                    if (status != null && status.equalsIgnoreCase("4")) {
                        navigateToLogin();
                        return;
                    }
                }
            } catch (Exception ex) {
                // A failure while inspecting the body is logged, and the response then goes to the
                // listener as usual.
                LogManager.printStackTrace(ex);
            }

            mlistener.onResponse(call, response);
        }
    }

    /**
     * Closes the progress dialog and sends the broadcast that takes the visible screen back to login.
     */
    private static void navigateToLogin() {
        ProgressUtils.hideProgressDialog(DAPApplication.getInstance());

        Intent intent = new Intent("action_navigate_to_login");
        intent.putExtra("message", "data");

        LocalBroadcastManager.getInstance(DAPApplication.getInstance()).sendBroadcast(intent);
    }
}
