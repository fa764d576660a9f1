/*
 * Holds a MediatorLiveData that the UI observes; it re-posts whatever the most recent repository
 * request emits. init must be called before getSalesData, because getSalesData uses mSales without
 * creating it.
 */
package com.calrilin.sales.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.network.Resource;
import com.calrilin.sales.model.SalesResponse;
import com.calrilin.sales.repository.SalesRepository;

import java.util.List;

public class SalesViewModel extends AndroidViewModel {
    private MediatorLiveData <Resource<List<SalesResponse>>> mSales;
    private LiveData<Resource<List<SalesResponse>>> mSalesSource;

    public SalesViewModel(Application application) {
        super (application);
    }

    public void getSalesData(String language, String oranizationCode, String countryCode) {

        LiveData<Resource<List<SalesResponse>>> source = SalesRepository.getInstance().getSalesData(language, oranizationCode, countryCode);
        // Detaching the previous source stops late results from an earlier request from reaching
        // mSales after a newer request has started.
        if (mSalesSource != null)
            mSales.removeSource(mSalesSource);
        mSalesSource = source;
        mSales.addSource(source, new Observer <Resource<List<SalesResponse>>>() {
            @Override
            public void onChanged(Resource <List<SalesResponse>> listResource) {
                mSales.postValue(listResource);
            }
        });

    }


    /**
     * Repeated calls return the same mediator, so observers attached earlier stay connected.
     */
    public MediatorLiveData <Resource<List<SalesResponse>>> init() {
        if (mSales == null)
            mSales = new MediatorLiveData <> ();

        return mSales;
    }
}
