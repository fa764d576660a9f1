/*
 * Fetches string resources for a version and language through the repository and relays each
 * result into one lazily created MediatorLiveData, which callers get from init and observe.
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.database.entities.StringResourceModel;
import com.calrilin.home.repository.StringResourceRepository;
import com.calrilin.network.Resource;

import java.util.List;

public class StringResourceViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<List<StringResourceModel>>> mMediatorLiveData;

    public StringResourceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * init must be called first, because the mediator is used without a null check; each call
     * attaches the repository's LiveData as another source.
     */
    public void getAllStringResourceFromAPIAndSaveToDB(String version, String language, String requested_at, String signature, boolean shouldFetch) {
        final LiveData<Resource<List<StringResourceModel>>> responseLiveData = StringResourceRepository.getInstance().getStringResource(version, language, requested_at, signature, shouldFetch);
        mMediatorLiveData.addSource(responseLiveData, new Observer<Resource<List<StringResourceModel>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<StringResourceModel>> value) {
                mMediatorLiveData.postValue(value);
            }
        });
    }


    /**
     * Returns the same mediator on every call, so earlier observers stay subscribed.
     */
    public MediatorLiveData<Resource<List<StringResourceModel>>> init() {
        if (mMediatorLiveData == null) {
            mMediatorLiveData = new MediatorLiveData<>();
        }
        return mMediatorLiveData;
    }

}
