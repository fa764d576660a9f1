package com.calrilin.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.a;
import androidx.lifecycle.o;
import androidx.lifecycle.q;
import androidx.lifecycle.r;

import com.calrilin.login.LoginRepository;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;

public class LogoutViewModel extends a
{

    private o<Resource<GenericResponse>> mResponse;

    public LogoutViewModel(@NonNull Application application)
    {
        super(application);
    }

    /**
     * Only delegates to the repository. It never touches mResponse, so observers from init receive
     * nothing from it.
     */
    public void clearData()
    {
        LoginRepository.getInstance().clearData();
    }

    public o<Resource<GenericResponse>> init()
    {
        if (mResponse == null)
        {
            mResponse = new o<>();
        }

        return mResponse;
    }

    /**
     * Requires init first; otherwise mResponse is null and this throws NullPointerException.
     */
    public void logout(String username, String token)
    {
        q<Resource<GenericResponse>> response = LoginRepository.getInstance().logout(username, token);
        mResponse.p(response, new r<Resource<GenericResponse>>()
        {
            @Override
            public void onChanged(Resource<GenericResponse> genericResponseResource)
            {
                mResponse.l(genericResponseResource);
            }
        });
    }

}
