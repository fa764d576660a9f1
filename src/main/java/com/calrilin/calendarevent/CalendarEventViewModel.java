package com.calrilin.calendarevent;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.home.repository.RecommendedVideoRepository;
import com.calrilin.interfaces.OnICSDataListener;
import com.calrilin.network.Resource;
import com.calrilin.utils.LogManager;

/**
 * Fetches the ICS (calendar reminder) data of a session. The outcome reaches the caller's
 * OnICSDataListener; the LiveData from initICSEvent() carries what the repository's LiveData
 * carries.
 */
public class CalendarEventViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<CalenderEventResponse>> mICSEvent;

    /**
     * The source of the latest request, kept so removeObserver can detach it.
     */
    private LiveData<Resource<CalenderEventResponse>> data;

    public CalendarEventViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<Resource<CalenderEventResponse>> initICSEvent() {
        if (mICSEvent == null) {
            mICSEvent = new MediatorLiveData<>();
        }
        return mICSEvent;
    }

    /**
     * activitiesId and plan may be null (sent as such); clickedFrom names the screen, e.g.
     * "todo_list". Callers need not have called initICSEvent() first.
     */
    public void getICSEvent(String token, String videoId, String userName, String activitiesId, String plan, String clickedFrom, String isoCode, OnICSDataListener onICSDataListener) {
        final MediatorLiveData<Resource<CalenderEventResponse>> icsEvent = initICSEvent();
        if (data != null) {
            icsEvent.removeSource(data);
        }
        data = RecommendedVideoRepository.getInstance().getICSEvent(token, videoId, userName, activitiesId, plan, clickedFrom, isoCode, onICSDataListener);
        if (data != null) {
            icsEvent.addSource(data, new Observer<Resource<CalenderEventResponse>>() {
                @Override
                public void onChanged(@Nullable Resource<CalenderEventResponse> resource) {
                    icsEvent.setValue(resource);
                }
            });
        }
    }

    /**
     * Detaches the latest source and clears the value, so a later observer does not get an old
     * event, then removes the observers the fragment registered as lifecycle owner. Exceptions are
     * only logged.
     */
    public void removeObserver(LifecycleOwner homeContentListFragment) {
        try {
            if (mICSEvent != null) {
                if (data != null) {
                    mICSEvent.removeSource(data);
                    mICSEvent.setValue(null);
                    data = null;
                }
                mICSEvent.removeObservers(homeContentListFragment);
            }
        } catch (Exception ex) {
            LogManager.printStackTrace(ex);
        }
    }
}
