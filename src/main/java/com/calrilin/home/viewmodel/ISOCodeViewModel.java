/*
 * Holds three independent MediatorLiveData channels: the ISO code lookup, the welcome screen
 * status update and the welcome video status update, each fed by a matching ISOCodeRepository
 * call. Each channel is created lazily by its own init method. That method must run before the
 * matching request method, which calls addSource on the field. Sources are never removed, so every
 * request adds another source to its channel.
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.IsoCodeResponse;
import com.calrilin.home.repository.ISOCodeRepository;
import com.calrilin.network.Resource;

public class ISOCodeViewModel extends AndroidViewModel {
    public ISOCodeViewModel(@NonNull Application application) {
        super(application);
    }

    private MediatorLiveData<Resource<IsoCodeResponse>> isoCodeLiveData;

    /**
     * Each lookup attaches a new source, and values from every earlier lookup that is still
     * attached also reach observers.
     */
    public void getIsoCode(String inputCode) {
        LiveData<Resource<IsoCodeResponse>> isoCodeResponse = ISOCodeRepository.getInstance().getIsoCode(inputCode);

        isoCodeLiveData.addSource(isoCodeResponse, new Observer<Resource<IsoCodeResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<IsoCodeResponse> isoCodeResponseResource) {
                isoCodeLiveData.setValue(isoCodeResponseResource);
            }
        });
    }

    public MediatorLiveData<Resource<IsoCodeResponse>> initIsoCode() {
        if (isoCodeLiveData == null) {
            isoCodeLiveData = new MediatorLiveData<Resource<IsoCodeResponse>>();
        }
        return isoCodeLiveData;
    }

    private MediatorLiveData<Resource<String>> welcomeScreenLiveData;

    public MediatorLiveData<Resource<String>> initWelcomeScreen() {
        if (welcomeScreenLiveData == null) {
            welcomeScreenLiveData = new MediatorLiveData<Resource<String>>();
        }
        return welcomeScreenLiveData;
    }

    /**
     * Sends the status the caller gives and relays the repository's result into
     * welcomeScreenLiveData.
     */
    public void updateWelcomeScreen(String UserId, String welComeScreenStatus) {
        LiveData<Resource<String>> welComeScreenLiveData = ISOCodeRepository.getInstance().updateWelcomeScreen(UserId, welComeScreenStatus);
        welcomeScreenLiveData.addSource(welComeScreenLiveData, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> string) {
                welcomeScreenLiveData.setValue(string);
            }
        });
    }

    private MediatorLiveData<Resource<String>> welcomeVideoLiveData;

    /**
     * Returns the same mediator on every call, so an observer attached again gets the latest
     * stored status result.
     */
    public MediatorLiveData<Resource<String>> initWelcomeVideo() {
        if (welcomeVideoLiveData == null) {
            welcomeVideoLiveData = new MediatorLiveData<Resource<String>>();
        }
        return welcomeVideoLiveData;
    }

    /**
     * Works like updateWelcomeScreen() but feeds welcomeVideoLiveData. Calling it before
     * initWelcomeVideo() throws a NullPointerException.
     */
    public void updateWelcomeVideo(String UserId, String welComeVideoStatus) {
        LiveData<Resource<String>> welComeVideoliveData = ISOCodeRepository.getInstance().updateWelcomeVideo(UserId, welComeVideoStatus);
        welcomeVideoLiveData.addSource(welComeVideoliveData, new Observer<Resource<String>>() {
            @Override
            public void onChanged(@Nullable Resource<String> string) {
                welcomeVideoLiveData.setValue(string);
            }
        });
    }

}
