/*
 * Forwards the result of the app update request from the repository into one long-lived
 * MediatorLiveData that the screen observes. init() must run before getAppUpdate(), because the
 * mediator is only created there and addSource on a null field throws.
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.AppUpdateResponse;
import com.calrilin.home.repository.AppUpdateRepository;
import com.calrilin.network.Resource;

public class AppUpdateViewModel extends AndroidViewModel {
    private MediatorLiveData<Resource<AppUpdateResponse>> mResponse;

    public AppUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    public void getAppUpdate() {
        LiveData<Resource<AppUpdateResponse>> toDosLiveData = AppUpdateRepository.getInstance().getAppUpdate();

        // Each call attaches a new repository LiveData and none is removed, so sources from
        // earlier calls stay attached and keep forwarding.
        mResponse.addSource(toDosLiveData, new Observer<Resource<AppUpdateResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<AppUpdateResponse> toDoVideoResponses) {
                mResponse.setValue(toDoVideoResponses);
            }
        });
    }

    public MediatorLiveData<Resource<AppUpdateResponse>> init() {
        if (mResponse == null) {
            mResponse = new MediatorLiveData<>();
        }
        return mResponse;
    }
}
