/*
 * Loads recommended-video details as LiveData and saves user ratings, both through
 * ApiServiceManager, with one shared instance. The last details received are kept in obj and
 * reused as the payload of every posted state, including the loading and error states of later
 * calls. Ratings results go to a listener rather than LiveData.
 */
package com.calrilin.video.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;
import com.calrilin.video.interfaces.RatingsResponseListener;
import com.calrilin.video.model.RatingResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoDetailRepository {

    private static VideoDetailRepository sInstance;

    /**
     * Starts as an empty response and is overwritten by each received body's data, which may be
     * null. It carries across calls, so a new request first posts the previous video's details as
     * its loading payload.
     */
    private RecomendedVideoResponse obj = new RecomendedVideoResponse();

    private VideoDetailRepository() {
    }

    public static VideoDetailRepository getInstance() {
        if (sInstance == null) {
            sInstance = new VideoDetailRepository();
        }
        return sInstance;
    }


    /**
     * Returns a fresh LiveData at once holding a loading state; the result arrives later via
     * postValue, which may be called from any thread. Non-2xx responses and network failures post
     * serverError, while a 2xx with a null body or a non-"1" status posts failed.
     */
    public LiveData<Resource<RecomendedVideoResponse>> getRecommendedVideoDetail(final String courseId, final String videoId, final String userId) {

        final MutableLiveData<Resource<RecomendedVideoResponse>> data = new MutableLiveData<>();
        data.postValue(Resource.loading(obj));
        // Uses enqueue directly instead of going through WebServiceCallBack like the other
        // requests.
        ApiServiceManager.getRecomendedVideoDetail(courseId, videoId, userId).enqueue(new Callback<GenericResponse<RecomendedVideoResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<RecomendedVideoResponse>> call, Response<GenericResponse<RecomendedVideoResponse>> response) {
                if (response.isSuccessful()) {

                    GenericResponse<RecomendedVideoResponse> result = response.body();

                    if (result != null) {

                        RecomendedVideoResponse data1 = result.getData();
                        // obj is replaced before the status is checked, so even a failed status
                        // updates the shared payload.
                        obj = data1;
                        // Status "1" in any case means success. Any other status posts a failed state.
                        if (result.getStatus().equalsIgnoreCase("1")) {
                            data.postValue(Resource.success(obj));
                        } else {
                            data.postValue(Resource.failed("", obj));
                        }
                    } else {
                        data.postValue(Resource.failed("", obj));
                    }
                } else {
                    data.postValue(Resource.serverError("", obj));
                }
            }
            @Override
            public void onFailure(Call<GenericResponse<RecomendedVideoResponse>> call, Throwable t) {
                data.postValue(Resource.serverError("", obj));
            }
        });
        return data;
    }


    /**
     * The listener must be non-null because every path calls it. Success requires a 2xx response
     * with non-null data; the status field is not checked here. Any exception while handling is
     * logged and reported as an error with an empty message.
     */
    public void saveRatings(String userId, String courseId, final String videoId, String ratings, String comments,String date, final RatingsResponseListener ratingsResponseListener) {

        Call<GenericResponse<RatingResponse>> call = ApiServiceManager.saveRating(userId, courseId, videoId, ratings, comments,date);

        WebServiceCallBack<GenericResponse<RatingResponse>> webServiceCallback = new WebServiceCallBack<>();
        webServiceCallback.call(call, new Callback<GenericResponse<RatingResponse>>() {
            @Override
            public void onResponse(Call<GenericResponse<RatingResponse>> call, Response<GenericResponse<RatingResponse>> response) {
                if (response.isSuccessful()) {
                    try {
                        GenericResponse<RatingResponse> genericResponse = response.body();
                        if (genericResponse != null) {
                            RatingResponse ratingResponse = genericResponse.getData();

                            if (ratingResponse != null) {
                                ratingsResponseListener.onRatingsSaved(ratingResponse);

                            } else {
                                ratingsResponseListener.onRatingsError("");
                            }
                        } else {
                            ratingsResponseListener.onRatingsError("");
                        }
                    } catch (Exception e) {
                        ratingsResponseListener.onRatingsError("");
                        LogManager.printStackTrace(e);
                    }
                } else {
                    ratingsResponseListener.onRatingsError("");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<RatingResponse>> call, Throwable t) {
                ratingsResponseListener.onRatingsError("");
            }
        });

    }


}
