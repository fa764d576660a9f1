/*
 * Wraps two web-service lookups as LiveData of Resource: autocomplete suggestion strings and a
 * paged video search. Each call returns a new MutableLiveData. It posts a loading state, except
 * when the video search is loading more, and then one terminal state from the Retrofit callback.
 * The video search keeps the last parsed page in searchObj, which lives in the single shared
 * instance. So later loading and failure states carry that earlier page rather than null.
 */
package com.calrilin.search.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.search.model.SearchVideoResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchRepository {

    private static SearchRepository sInstance;

    private SearchRepository() {
    }

    public static SearchRepository getInstance() {
        if (sInstance == null) {
            sInstance = new SearchRepository();
        }
        return sInstance;
    }

    /**
     * Unlike the sales lookup, an empty suggestion list with status "1" counts as success. Missing
     * data counts as failed. serverError is used only for HTTP errors, a missing body or a
     * transport failure.
     */
    public LiveData <Resource<List<String>>> getAutoSuggest(String language, String userId, String tagName) {

        final MutableLiveData <Resource<List<String>>>
                resourceQ = new MutableLiveData <>();

        // One list object is reused in every posted Resource and is cleared before each failure
        // post.
        final List<String> list = new ArrayList<>();

        //First set loading value
        resourceQ.postValue(Resource.loading(list));

        //Make a call for web service to get the response of required web service

        Call<GenericResponse<List<String>>> listCall = ApiServiceManager.getAutoSuggest(language, userId, tagName);

        WebServiceCallBack<GenericResponse<List<String>>>
                webServiceCallBack = new WebServiceCallBack<>();

        webServiceCallBack.call(listCall, new Callback<GenericResponse<List<String>>>() {
            @Override
            public void onResponse(Call<GenericResponse<List<String>>> call,
                                   Response<GenericResponse<List<String>>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<List<String>> responseBody = response.body();
                    if (responseBody != null) {
                        List<String> data = responseBody.getData();
                        if (data != null) {
                            list.clear();
                            list.addAll(data);
                            // For example, status "1" with ["java", "javascript"] posts success
                            // with those two strings. Status "0" with the same data posts failed
                            // with an empty list.
                            if (responseBody.getStatus().equalsIgnoreCase("1")) {
                                resourceQ.postValue(Resource.success(list));
                            } else {
                                list.clear();
                                resourceQ.postValue(Resource.failed("", list));
                            }
                        } else {
                            list.clear();
                            resourceQ.postValue(Resource.failed("", list));}
                    } else {
                        list.clear();
                        resourceQ.postValue(Resource.serverError("", list));
                    }

                } else {
                    list.clear();
                    resourceQ.postValue(Resource.serverError("", list));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<List<String>>> call, Throwable t) {
                //failed case.
                list.clear();
                resourceQ.postValue(Resource.serverError("", list));
            }
        });

        return resourceQ;
    }

    /**
     * Null until the first response that has data. After that it is reported as the data of every
     * loading, failed and serverError state from any later search. For example, a failed page-3
     * request reports the page-2 object.
     */
    private SearchVideoResponse searchObj = null;

    /**
     * When isLoadMore is true, the loading state is skipped so the observer is not put into a full
     * loading state while it appends a page. pageNumber is sent to the service and also stamped on
     * each returned video.
     */
    public LiveData <Resource<SearchVideoResponse>> getSearchVideoDetail  (String userId, String organizationId, String pageNumber, String typedText, boolean isLoadMore, String countryID) {

        final MutableLiveData <Resource<SearchVideoResponse>>
                resourceQ = new MutableLiveData <>();


        //First set loading value
        if (!isLoadMore)
            resourceQ.postValue(Resource.loading(searchObj));

        //Make a call for web service to get the response of required web service

        Call<GenericResponse<SearchVideoResponse>> listCall = ApiServiceManager.getSearchVideoDetail(userId, organizationId, pageNumber, typedText, countryID);

        WebServiceCallBack<GenericResponse<SearchVideoResponse>>
                webServiceCallBack = new WebServiceCallBack<>();

        webServiceCallBack.call(listCall, new Callback<GenericResponse<SearchVideoResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<SearchVideoResponse>> call,
                                   Response<GenericResponse<SearchVideoResponse>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<SearchVideoResponse> responseBody = response.body();
                    if (responseBody != null) {
                        SearchVideoResponse data = responseBody.getData();
                        if (data != null) {
                            // The retained object is replaced even when the status is not "1", so
                            // a failed response that still has data becomes the new fallback.
                            searchObj = data;

                            if (searchObj.getData () != null) {

                                // tag every video with the page it came from
                                List <RecomendedVideoResponse> rec2 = new ArrayList <> ();
                                // Every item gets the requested page, for example "2". The loop
                                // copies the same objects into a new list, which is then set back
                                // on searchObj.
                                for (RecomendedVideoResponse obj : searchObj.getData ()) {
                                    obj.setPageNumber (pageNumber);
                                    rec2.add (obj);
                                }

                                searchObj.setData (rec2);
                            }

                            if (responseBody.getStatus().equalsIgnoreCase("1")) {
                                resourceQ.postValue(Resource.success(searchObj));
                            } else {
                                resourceQ.postValue(Resource.failed("", searchObj));
                            }
                        }
                        else {
                            resourceQ.postValue(Resource.failed("", searchObj));
                        }
                    } else {
                        resourceQ.postValue(Resource.serverError("", searchObj));
                    }

                }
                else {
                    resourceQ.postValue(Resource.serverError("", searchObj));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<SearchVideoResponse>> call, Throwable t) {//failed case.

                // A transport failure reports the previously retained searchObj, which is still
                // null if no earlier search returned data.
                resourceQ.postValue(Resource.serverError("", searchObj));

            }
        });

        return resourceQ;
    }



}
