/*
 * Turns a repository request for history items into updates on one MediatorLiveData that the
 * screen observes. init() creates the mediator lazily and must run before getMyHistoryDetail,
 * which otherwise dereferences a null field; every later fetch adds its source to that same
 * mediator.
 */
package com.calrilin.myhistory.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.network.Resource;

import java.util.List;

public class MyHistoryViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<List<RecomendedVideoResponse>>> myHistory;

    public MyHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Each call adds another source without removing earlier ones, so older sources keep
     * forwarding into myHistory.
     */
    public void getMyHistoryDetail(String value, String userId) {
        LiveData<Resource<List<RecomendedVideoResponse>>> data = MyHistoryRepository.getInstance().getMyHistoryDetail(value, userId);
        myHistory.addSource(data, new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(Resource<List<RecomendedVideoResponse>> getStringResource) {
                myHistory.postValue(getStringResource);
            }
        });
    }

    public MediatorLiveData<Resource<List<RecomendedVideoResponse>>> init() {
        if (myHistory == null) {
            myHistory = new MediatorLiveData<>();
        }
        return myHistory;
    }

}
