/*
 * Relays the logout request from LoginRepository into a lazily created MediatorLiveData that the
 * screen observes. A data-clearing call is passed straight to the repository.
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

public class LogoutViewModel extends AndroidViewModel
{

    private MediatorLiveData<Resource<GenericResponse>> mResponse;

    public LogoutViewModel(@NonNull Application application)
    {
        super(application);
    }

    /**
     * Delegates entirely to LoginRepository.clearData() and does not touch mResponse.
     */
    public void clearData()
    {
        LoginRepository.getInstance().clearData();
    }

    /**
     * Must be called before logout(), which calls addSource on mResponse without a null check.
     */
    public MediatorLiveData<Resource<GenericResponse>> init()
    {
        if (mResponse == null)
        {
            mResponse = new MediatorLiveData<>();
        }

        return mResponse;
    }

    public void logout(String username, String token)
    {
        MutableLiveData<Resource<GenericResponse>> response = LoginRepository.getInstance().logout(username, token);
        // Each logout call attaches another source, and posted values reach observers on the main
        // thread.
        mResponse.addSource(response, new Observer<Resource<GenericResponse>>()
        {
            @Override
            public void onChanged(Resource<GenericResponse> genericResponseResource)
            {
                mResponse.postValue(genericResponseResource);
            }
        });
    }

}
