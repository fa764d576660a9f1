/*
 * Fetches the sales category list for a language, organisation and country, and exposes it as
 * LiveData of Resource. A loading state holding an empty list is posted first. Then one terminal
 * state is posted from the Retrofit callback: success, failed or serverError. Every state wraps
 * the same list instance, and that list is cleared before each non-success post. The repository is
 * a single instance, created lazily on first use.
 */
package com.calrilin.sales.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.sales.model.SalesResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesRepository {

    private static SalesRepository sInstance;

    private SalesRepository(){

    }

    public static SalesRepository getInstance(){
        if (sInstance == null){
            sInstance = new SalesRepository();
        }
        return sInstance;
    }


    /**
     * Each call returns a new LiveData, so observers of an earlier call never see the results of a
     * later one.
     */
    public LiveData <Resource<List<SalesResponse>>> getSalesData (String language, String orgId, String countryId) {

        final MutableLiveData <Resource<List<SalesResponse>>>
                resourceQ = new MutableLiveData <> ();

        // This one object is passed in every posted Resource, so the loading state and a failure
        // state both end up with an empty list.
        final List <SalesResponse> list = new ArrayList <> ();

        //First set loading value
        resourceQ.postValue(Resource.loading(list));

        //Make a call for web service to get the response of required web service

        Call<GenericResponse<List<SalesResponse>>> salesCall = ApiServiceManager.getSalesData (language, orgId, countryId);

        WebServiceCallBack <GenericResponse<List<SalesResponse>>>
                webServiceCallBack = new WebServiceCallBack <> ();

        webServiceCallBack.call (salesCall, new Callback <GenericResponse<List<SalesResponse>>> () {
            @Override
            public void onResponse(Call <GenericResponse<List<SalesResponse>>> call,
                                   Response <GenericResponse<List<SalesResponse>>> response) {

                // Checks run in this order: HTTP success, then a non-null body, then non-empty
                // data, then the status field. An empty data list counts as a server error, not as
                // an empty success.
                if (response.isSuccessful()) {
                    GenericResponse <List<SalesResponse>> responseBody = response.body ();
                    if (responseBody != null) {
                        List <SalesResponse> data = responseBody.getData ();
                        if (data != null && !data.isEmpty())
                        {
                            list.clear ();
                            list.addAll (data);
                            // Status "1" gives success with the data. Any other status gives
                            // failed when error is "0", for example status "0" with error "0". Any
                            // other error value, such as "5", gives serverError.
                            if (responseBody.getStatus ().equalsIgnoreCase ("1")) {
                                resourceQ.postValue(Resource.success(list));
                            } else if (responseBody.getError ().equalsIgnoreCase ("0")) {
                                list.clear ();
                                resourceQ.postValue(Resource.failed("", list));
                            } else {
                                list.clear ();
                                resourceQ.postValue(Resource.serverError("", list));
                            }
                        }
                        else {
                            list.clear ();
                            resourceQ.postValue(Resource.serverError("", list));
                        }

                    } else {
                        list.clear ();
                        resourceQ.postValue(Resource.serverError("", list));
                    }

                } else {
                    list.clear ();
                    resourceQ.postValue(Resource.serverError("", list));
                }

            }

            @Override
            public void onFailure(Call <GenericResponse<List<SalesResponse>>> call, Throwable t) {//failed case.
                // Retrofit calls onFailure for network errors and for a body that cannot be
                // converted; both end here as serverError with an empty list.
                list.clear ();
                resourceQ.postValue(Resource.serverError("", list));
            }
        });

        return resourceQ;
    }

}
