package com.calrilin.myhistory.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.HomeContentListFragment;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.LogManager;

public class DeleteHistoryViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<String>> deleteHistory;
    LiveData<Resource<String>> data;

    public DeleteHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Call init() first: deleteHistory exists only after init(), so a non-null repository result
     * here would throw a NullPointerException. The result is kept in data so removeObserver can
     * detach it. A second call detaches the earlier source before replacing data.
     */
    public void deleteAllHistoryDetail(String value, String userId) {
        if (data != null) {
            deleteHistory.removeSource(data);
        }
        data = MyHistoryRepository.getInstance().deleteAllHistoryDetail(value, userId);
        if (data != null) {
            deleteHistory.addSource(data, new Observer<Resource<String>>() {
                @Override
                public void onChanged(Resource<String> getStringResource) {
                    deleteHistory.postValue(getStringResource);
                }
            });
        }
    }

    public MediatorLiveData<Resource<String>> init() {
        if (deleteHistory == null) {
            deleteHistory = new MediatorLiveData<>();
        }
        return deleteHistory;
    }

    public boolean isFileExistOffline(String fileName) {
        return new AppFileManager().isFileExist(fileName);
    }

    /**
     * Any exception is logged and swallowed, so the caller never sees a failure from this method.
     */
    public void removeObserver(HomeContentListFragment listener) {
        try {
            if (data != null) {
                deleteHistory.removeSource(data);//removing previous old data source and clearing its value
                deleteHistory.postValue(null);
                // Clearing data makes a repeated call skip this block.
                data = null;
            }
            if(deleteHistory!=null)
            deleteHistory.removeObservers(listener);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

}
