package com.calrilin.myhistory.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a;
import androidx.lifecycle.o;
import androidx.lifecycle.r;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.myhistory.repository.MyHistoryRepository;
import com.calrilin.network.Resource;

import java.util.List;

public class MyHistoryViewModel extends a {

    private o<Resource<List<RecomendedVideoResponse>>> myHistory;

    public MyHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Call init() first, or myHistory is null and this throws. The repository result is neither
     * null-checked nor kept, so nothing in this class detaches it. Every call adds another source.
     */
    public void getMyHistoryDetail(String value, String userId) {
        LiveData<Resource<List<RecomendedVideoResponse>>> data = MyHistoryRepository.getInstance().getMyHistoryDetail(value, userId);
        myHistory.p(data, new r<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(Resource<List<RecomendedVideoResponse>> getStringResource) {
                myHistory.l(getStringResource);
            }
        });
    }

    /**
     * Created once and then reused, so observers attached to an earlier return stay attached.
     */
    public o<Resource<List<RecomendedVideoResponse>>> init() {
        if (myHistory == null) {
            myHistory = new o<>();
        }
        return myHistory;
    }

}
