/*
 * Fetches the user's metcoin count and publishes it as Resource states on one MediatorLiveData:
 * loading first, then success, failed or server error. initMetCoin creates that holder once and
 * returns the same instance on every later call. getUserMetCoins writes to it, so calling it
 * before initMetCoin throws a NullPointerException.
 */
package com.calrilin.notification.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.calrilin.home.model.MetCoinCountResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's metcoin total. init (initMetCoin) must run before getUserMetCoins.
 */
public class UnreadChatListViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<MetCoinCountResponse>> mMetCoin;

    public UnreadChatListViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<Resource<MetCoinCountResponse>> initMetCoin() {
        if (mMetCoin == null) {
            mMetCoin = new MediatorLiveData<>();
        }
        return mMetCoin;
    }

    public void getUserMetCoins(String viexToken, String token, String userName) {
        // setValue delivers the loading state at once and must run on the main thread. The results
        // below use postValue, which can be called from whatever thread runs the callback.
        mMetCoin.setValue(Resource.loading(null));
        Call<GenericResponse<MetCoinCountResponse>> call = ApiServiceManager.getUserMetCoins(viexToken, token, userName);
        new WebServiceCallBack<GenericResponse<MetCoinCountResponse>>().call(call, new Callback<GenericResponse<MetCoinCountResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<MetCoinCountResponse>> call, Response<GenericResponse<MetCoinCountResponse>> response) {
                try {
                    GenericResponse<MetCoinCountResponse> body = response.body();
                    // Success needs all three conditions: an HTTP 2xx, a non-null body and a
                    // status of "1" in any letter case. A 200 answer with status "0" is reported
                    // as failed.
                    if (response.isSuccessful() && body != null && "1".equalsIgnoreCase(body.getStatus())) {
                        mMetCoin.postValue(Resource.success(body.getData()));
                    } else {
                        mMetCoin.postValue(Resource.failed("", null));
                    }
                } catch (Exception e) {
                    // An exception while reading the body is reported as a server error, the same
                    // state that a network failure gives in onFailure.
                    mMetCoin.postValue(Resource.serverError("", null));
                    LogManager.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<MetCoinCountResponse>> call, Throwable t) {
                mMetCoin.postValue(Resource.serverError("", null));
            }
        });
    }
}
