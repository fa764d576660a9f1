package com.calrilin.sales.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.a;
import androidx.lifecycle.o;
import androidx.lifecycle.r;

import com.calrilin.network.Resource;
import com.calrilin.sales.model.SalesResponse;
import com.calrilin.sales.repository.SalesRepository;

import java.util.List;

/**
 * Gives the UI sales data through the holder returned by init.
 */
public class SalesViewModel extends a {
    private o <Resource<List<SalesResponse>>> mSales;

    public SalesViewModel(Application application) {
        super (application);
    }

    /**
     * init must have run first, since mSales is only created there.
     */
    public void getSalesData(String language, String oranizationCode, String countryCode) {

        LiveData<Resource<List<SalesResponse>>> source = SalesRepository.getInstance().getSalesData(language, oranizationCode, countryCode);
        mSales.p(source, new r <Resource<List<SalesResponse>>>() {
            @Override
            public void onChanged(Resource <List<SalesResponse>> listResource) {
                // Re-posts every state from the repository, loading included.
                mSales.l(listResource);
            }
        });

    }


    /**
     * Creates the holder only once. Later calls return the same instance, so existing observers
     * keep working.
     */
    public o <Resource<List<SalesResponse>>> init() {
        if (mSales == null)
            mSales = new o <> ();

        return mSales;
    }
}
