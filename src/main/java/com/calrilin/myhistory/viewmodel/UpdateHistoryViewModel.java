/*
 * Forwards history and course-completion updates to the repository and relays server results
 * through two separate mediators. init() backs updateHistoryOnServer and initCourseComplete()
 * backs updateCourseCompleteOnServer, and each must be called before its matching update because
 * both mediator fields start null. updateHistoryInDatbase returns nothing to observe, so its
 * outcome is not reported through either mediator.
 */
package com.calrilin.myhistory.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.myhistory.model.UpdateHistoryRequest;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.network.Resource;

import java.util.List;

public class UpdateHistoryViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<String>> updateHistory;
    private MediatorLiveData<Resource<String>> updateCourseComplete;

    public UpdateHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Fire-and-forget: no result is exposed to observers, and userId is a long here, unlike the
     * String used for the server update.
     */
    public void updateHistoryInDatbase(String value, long userId) {
        MyHistoryRepository.getInstance().updateHistoryInDatbase(value, userId);
    }

    public void updateHistoryOnServer(String contentId, String userId, String contentTypeId, List<UpdateHistoryRequest> url) {
        // The fixed false is the fifth repository argument; each call adds a new source to
        // updateHistory without detaching earlier ones.
        LiveData<Resource<String>> data = MyHistoryRepository.getInstance().updateHistoryOnServer(contentId, userId, contentTypeId, url, false);
        updateHistory.addSource(data, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> getStringResource) {
                // postValue hands the value to the main thread, so if several arrive before it
                // runs, observers see only the last.
                updateHistory.postValue(getStringResource);
            }
        });
    }

    public MediatorLiveData<Resource<String>> init() {
        if (updateHistory == null) {
            updateHistory = new MediatorLiveData<>();
        }
        return updateHistory;
    }

    public MediatorLiveData<Resource<String>> initCourseComplete() {
        if (updateCourseComplete == null) {
            updateCourseComplete = new MediatorLiveData<>();
        }
        return updateCourseComplete;

    }


    /**
     * token, mid, vId, isComplete and httpCookie are forwarded in the same order, followed by null
     * as the last repository argument.
     */
    public void updateCourseCompleteOnServer(String token, String mid, String vId, String isComplete, String httpCookie) {

        LiveData<Resource<String>> data = MyHistoryRepository.getInstance().updateCourseCompleteOnServer(token, mid, vId, isComplete, httpCookie, null);
        updateCourseComplete.addSource(data, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> getStringResource) {
                updateCourseComplete.postValue(getStringResource);
            }
        });
    }
}
