/*
 * Keeps a lazily created MediatorLiveData for content info and forwards content lookups to the
 * JourneyRepository singleton, whose result reaches the caller through the listener rather than
 * through this ViewModel.
 */
package com.calrilin.journeyinduction.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.OnContentInfoAPIListener;
import com.calrilin.journeyinduction.qrcodereader.BarcodeScannerFragment;
import com.calrilin.journeyinduction.repository.JourneyRepository;
import com.calrilin.network.Resource;
import com.calrilin.utils.LogManager;

import java.util.Objects;

public class JourneyViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<RecomendedVideoResponse>> contentInfo;
    private LiveData<Resource<RecomendedVideoResponse>> connectWithTeamData;

    public JourneyViewModel(Application application) {
        super(application);
    }

    /**
     * Creates contentInfo on the first call and returns that same instance afterwards, so every
     * caller shares one stream until removeObserver clears it.
     */
    public MediatorLiveData<Resource<RecomendedVideoResponse>> init() {
        if (null == contentInfo) {
            contentInfo = new MediatorLiveData<>();
        }
        return contentInfo;
    }

    public void getContentInfo(String apiToken, String scannedCode, String engineerId,
                               String finalUrl, OnContentInfoAPIListener listener) {
        // The LiveData returned by the repository is discarded here; only the listener receives
        // the outcome.
        JourneyRepository.getInstance().getContentInfo(apiToken, scannedCode, engineerId, finalUrl, listener);
    }

    public void removeObserver(BarcodeScannerFragment barcodeScannerFragment) {
        try {
            // Only when connectWithTeamData is set does this detach it, post null to current
            // observers and drop contentInfo. If contentInfo is null, requireNonNull throws and
            // the catch logs the exception.
            if (null != connectWithTeamData) {
                contentInfo.removeSource(connectWithTeamData);
                contentInfo.postValue(null);
                contentInfo = null;
            }
            Objects.requireNonNull(contentInfo).removeObservers(barcodeScannerFragment);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }
}
