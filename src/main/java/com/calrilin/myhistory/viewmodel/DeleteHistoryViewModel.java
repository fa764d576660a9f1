package com.calrilin.myhistory.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a;
import androidx.lifecycle.o;
import androidx.lifecycle.r;

import com.calrilin.home.HomeContentListFragment;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppFileManager;
import com.calrilin.utils.LogManager;

public class DeleteHistoryViewModel extends a {

    private o<Resource<String>> deleteHistory;
    LiveData<Resource<String>> data;

    public DeleteHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Call init() first: deleteHistory exists only after init(), so a non-null repository result
     * here would throw a NullPointerException. The result is kept in data so removeObserver can
     * detach it. A second call replaces data, and the earlier source can no longer be reached
     * through it.
     */
    public void deleteAllHistoryDetail(String value, String userId) {
        data = MyHistoryRepository.getInstance().deleteAllHistoryDetail(value, userId);
        if (data != null) {
            deleteHistory.p(data, new r<Resource<String>>() {
                @Override
                public void onChanged(Resource<String> getStringResource) {
                    deleteHistory.l(getStringResource);
                }
            });
        }
    }

    public o<Resource<String>> init() {
        if (deleteHistory == null) {
            deleteHistory = new o<>();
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
                deleteHistory.q(data);//removing previous old data source and clearing its value
                deleteHistory.l(null);
                // Clearing data makes a repeated call skip this block.
                data = null;
            }
            if(deleteHistory!=null)
            deleteHistory.n(listener);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

}
