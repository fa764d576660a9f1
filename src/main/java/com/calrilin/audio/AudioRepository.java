/*
 * Sends audio playback events and fetches the time spent on an audio item through one shared
 * repository instance, wrapping each result in a Resource. audioFileEventTracking publishes a
 * loading state on the returned LiveData, then the outcome. getAudioTimeSpent reports the same
 * sequence to a listener instead. Both unwrap a GenericResponse the same way: an HTTP error, a
 * missing body or a thrown exception becomes a server error, while missing data or a non-null
 * status other than "1" becomes failed. The last data received is kept in fields and attached to
 * later results, including the next loading state.
 */
package com.calrilin.audio;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.audio.data.AudioTimeSpentResponse;
import com.calrilin.audio.interfaces.AudioTimeSpentUpdateListener;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioRepository {

    /**
     * Created on first use by getInstance() and reused by every later caller, so the two cached
     * fields below are shared across all calls.
     */
    private static AudioRepository sInstance;
    /**
     * Holds the last non-null data string from a tracking call. It is sent with the loading,
     * failed and server-error states too, so a caller may see data from an earlier request, or
     * null before any request has returned data.
     */
    private String stringResourceModel;
    private AudioRepository(){
    }
    /**
     * Replaced by each received body's data, even when that data is null, and attached to every
     * later state from getAudioTimeSpent.
     */
    private AudioTimeSpentResponse mAudioTimeSpent;
    public static AudioRepository getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRepository();
        }
        return sInstance;
    }


    /**
     * Returns at once with a LiveData already holding the loading state. The outcome is set later,
     * when one of the callbacks runs.
     */
    public LiveData<Resource<String>> audioFileEventTracking(String audioId, String userId, String trackingType, String eventName, String eventValue, String eventDuration){
        final MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        data.setValue(Resource.loading(stringResourceModel));
        Call<GenericResponse<String>> call = ApiServiceManager.audioFileEventTracking(audioId, userId,trackingType,eventName, eventValue, eventDuration);
        new WebServiceCallBack<GenericResponse<String>>().call(call, new Callback<GenericResponse<String>>() {
            @Override
            public void onFailure(@NonNull Call<GenericResponse<String>> call, @NonNull Throwable t) {
                data.setValue(Resource.serverError("", stringResourceModel));
            }

            @Override
            public void onResponse(@NonNull Call<GenericResponse<String>> call, @NonNull Response<GenericResponse<String>> response) {
                try {
                    // isSuccessful() is true only for HTTP 2xx codes. Any other code goes to the
                    // server-error branch below without the body being read.
                    if(response.isSuccessful()){
                        GenericResponse<String> resourceModel = response.body();
                        if(resourceModel != null){
                            String body = resourceModel.getData();
                            if(body != null){
                                // Cached before the status check, so even a failed status replaces
                                // the previously cached string.
                                stringResourceModel = body;
                                // A status other than "1" or "0" is reported as failed. A null
                                // status throws and is reported as a server error below.
                                if(resourceModel.getStatus().equalsIgnoreCase("1")){
                                    data.setValue(Resource.success(stringResourceModel));
                                } else if(resourceModel.getStatus().equalsIgnoreCase("0")){
                                    data.setValue(Resource.failed("", stringResourceModel));
                                } else {
                                    data.setValue(Resource.failed("", stringResourceModel));
                                }
                            }else{
                                // Null data in a non-null body counts as failed whatever the
                                // status is, and carries the string cached by an earlier call.
                                data.setValue(Resource.failed("", stringResourceModel));
                            }
                        }else{
                            // A 2xx response with no body is treated the same as an HTTP error.
                            data.setValue(Resource.serverError("", stringResourceModel));
                        }
                    }else {
                        data.setValue(Resource.serverError("", stringResourceModel));
                    }
            } catch(Exception e){
            // Anything thrown while unwrapping, such as a null status, still ends in a
            // server-error state rather than leaving the loading state in place.
            LogManager.printStackTrace(e);
            data.setValue(Resource.serverError("", stringResourceModel));
        }
        }
        });
        return data;
    }


    /**
     * Reports through the listener rather than through a LiveData. A null listener is allowed: the
     * request still runs, but no one is told the result.
     */
    public void getAudioTimeSpent(String userid, String audioid, AudioTimeSpentUpdateListener listener) {
        if(listener != null){
            // The loading state carries the time spent cached from the previous response, or null
            // before any response has arrived.
            listener.onAudioTimeStampUpdate(Resource.loading(mAudioTimeSpent));
        }
        Call<GenericResponse<AudioTimeSpentResponse>> call = ApiServiceManager.getAudioTimeSpent(userid, audioid);
        new WebServiceCallBack<GenericResponse<AudioTimeSpentResponse>>().call(call, new Callback<GenericResponse<AudioTimeSpentResponse>>() {
            @Override
            public void onFailure(@NonNull Call<GenericResponse<AudioTimeSpentResponse>> call, @NonNull Throwable t) {
                // Runs when Retrofit got no usable response. The cached value is kept and sent
                // along with the server error.
                if(listener != null){
                    listener.onAudioTimeStampUpdate(Resource.serverError("", mAudioTimeSpent));
                }
            }

            @Override
            public void onResponse(@NonNull Call<GenericResponse<AudioTimeSpentResponse>> call, @NonNull Response<GenericResponse<AudioTimeSpentResponse>> response) {
                try {
                    if (response.isSuccessful()) {
                        GenericResponse<AudioTimeSpentResponse> body = response.body();
                        if(body != null){
                            // Assigned before the null check, so a response without data clears
                            // the cache, and the failed state below then carries null.
                            mAudioTimeSpent = body.getData();
                            if(mAudioTimeSpent != null){
                                // The status rule matches the one above. Anything but "1" or "0"
                                // is reported as failed, and a null status as a server error
                                // below.
                                if(body.getStatus().equalsIgnoreCase("1")){
                                    if(listener != null){
                                        listener.onAudioTimeStampUpdate(Resource.success(mAudioTimeSpent));
                                    }
                                } else if(body.getStatus().equalsIgnoreCase("0")){
                                    if(listener != null){
                                        listener.onAudioTimeStampUpdate(Resource.failed("", mAudioTimeSpent));
                                    }
                                } else {
                                    if(listener != null){
                                        listener.onAudioTimeStampUpdate(Resource.failed("", mAudioTimeSpent));
                                    }
                                }
                            }else{
                                if(listener != null){
                                    listener.onAudioTimeStampUpdate(Resource.failed("", mAudioTimeSpent));
                                }
                            }
                        }else{
                            // A 2xx response with no body keeps the previously cached value and
                            // counts as a server error.
                            if(listener != null){
                                listener.onAudioTimeStampUpdate(Resource.serverError("", mAudioTimeSpent));
                            }
                        }
                    } else {
                        if(listener != null){
                            listener.onAudioTimeStampUpdate(Resource.serverError("", mAudioTimeSpent));
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                    if(listener != null){
                        listener.onAudioTimeStampUpdate(Resource.serverError("", mAudioTimeSpent));
                    }
                }
            }

        });
    }
}
