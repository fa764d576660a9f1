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

public class DisclamierViewModel extends a
{

    private o<Resource<GenericResponse>> mResponse;

    public DisclamierViewModel(@NonNull Application application)
    {
        super(application);
    }

    /**
     * Must be called before updateDisclamier, which uses mResponse and throws NullPointerException
     * while it is still null. Repeat calls return the same instance.
     */
    public o<Resource<GenericResponse>> init()
    {
        if (mResponse == null)
        {
            mResponse = new o<>();
        }

        return mResponse;
    }

    /**
     * Each call passes a fresh repository result to mResponse.p, with a listener that copies every
     * value it receives into mResponse.
     */
    public void updateDisclamier(String username, String token, String desclaimer)
    {
        q<Resource<GenericResponse>> response = LoginRepository.getInstance().updateDesclaimer(username, token, desclaimer);
        mResponse.p(response, new r<Resource<GenericResponse>>()
        {
            @Override
            public void onChanged(Resource<GenericResponse> genericResponseResource)
            {
                mResponse.l(genericResponseResource);
            }
        });
    }

    public void updateDisclamierInDB(boolean descliamer)
    {
        LoginRepository.getInstance().updateLoggedInUserDesclaimer(descliamer);

    }

}
