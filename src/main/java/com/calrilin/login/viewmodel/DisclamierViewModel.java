/*
 * Relays the disclaimer update request from LoginRepository through one lazily created
 * MediatorLiveData that the screen observes. A separate call forwards a local disclaimer flag
 * straight to the repository.
 */
package com.calrilin.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.login.LoginRepository;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;

public class DisclamierViewModel extends AndroidViewModel
{

    private MediatorLiveData<Resource<GenericResponse>> mResponse;

    public DisclamierViewModel(@NonNull Application application)
    {
        super(application);
    }

    /**
     * Must run before updateDisclamier, which uses mResponse without a null check; repeated calls
     * return the same instance.
     */
    public MediatorLiveData<Resource<GenericResponse>> init()
    {
        if (mResponse == null)
        {
            mResponse = new MediatorLiveData<>();
        }

        return mResponse;
    }

    public void updateDisclamier(String username, String token, String desclaimer)
    {
        MutableLiveData<Resource<GenericResponse>> response = LoginRepository.getInstance().updateDesclaimer(username, token, desclaimer);
        // Each call attaches a new source. postValue hands the value to the main thread, and
        // values posted before delivery collapse to the last one.
        mResponse.addSource(response, new Observer<Resource<GenericResponse>>()
        {
            @Override
            public void onChanged(Resource<GenericResponse> genericResponseResource)
            {
                mResponse.postValue(genericResponseResource);
            }
        });
    }

    public void updateDisclamierInDB(boolean descliamer)
    {
        LoginRepository.getInstance().updateLoggedInUserDesclaimer(descliamer);

    }

}
