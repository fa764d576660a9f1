package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a;
import androidx.lifecycle.o;
import androidx.lifecycle.r;

import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.home.repository.StringResourceRepository;
import com.calrilin.network.Resource;

import java.util.List;

public class StringResourceViewModel extends a {

    private o<Resource<List<StringResourceModel>>> mMediatorLiveData;

    public StringResourceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * init must run first, or mMediatorLiveData is null and this throws NullPointerException.
     * shouldFetch and the signature fields go to the repository unchanged.
     */
    public void getAllStringResourceFromAPIAndSaveToDB(String version, String language, String requested_at, String signature, boolean shouldFetch) {
        final LiveData<Resource<List<StringResourceModel>>> responseLiveData = StringResourceRepository.getInstance().getStringResource(version, language, requested_at, signature, shouldFetch);
        mMediatorLiveData.p(responseLiveData, new r<Resource<List<StringResourceModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<StringResourceModel>> value) {
                mMediatorLiveData.l(value);
            }
        });
    }


    public o<Resource<List<StringResourceModel>>> init() {
        // Created only once, so repeated init calls return the same instance.
        if (mMediatorLiveData == null) {
            mMediatorLiveData = new o<>();
        }
        return mMediatorLiveData;
    }

}
