/*
 * Passes consent form results for a user from the repository into one MediatorLiveData that the
 * screen observes. init() creates the mediator and must be called before getConsentFormData(),
 * which otherwise throws a NullPointerException on addSource.
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.ConsentFormResponse;
import com.calrilin.home.repository.ConsentFormRepository;
import com.calrilin.network.Resource;

public class ConsentFormViewModel extends AndroidViewModel {
    private MediatorLiveData<Resource<ConsentFormResponse>> mResponse;

    public ConsentFormViewModel(@NonNull Application application) {
        super(application);
    }

    public void getConsentFormData(String userId, String userType) {
        LiveData<Resource<ConsentFormResponse>> consentFormLiveData = ConsentFormRepository.getInstance().getConsentFormData(userId, userType);

        // Every call adds another source without removing the previous one, and each source's
        // values are copied straight into the mediator.
        mResponse.addSource(consentFormLiveData, new Observer<Resource<ConsentFormResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<ConsentFormResponse> toDoVideoResponses) {
                mResponse.setValue(toDoVideoResponses);
            }
        });
    }

    /**
     * Returns the same mediator on every call, so a view that observes again gets the last stored
     * value.
     */
    public MediatorLiveData<Resource<ConsentFormResponse>> init() {
        if (mResponse == null) {
            mResponse = new MediatorLiveData<>();
        }
        return mResponse;
    }
}
