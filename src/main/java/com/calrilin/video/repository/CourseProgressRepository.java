/*
 * Fetches and saves a course's SCORM progress data through ApiServiceManager, using one shared
 * instance. getCourseProgress hands the fetched string to DownloadsRepository.updateScormJson for
 * the video and then to the listener. Every other outcome reports an error with an empty message.
 * saveCourseProgress first passes the data through ScormJsonParser.setSuspended and sends the
 * result; its outcome is only logged, never returned to the caller.
 */
package com.calrilin.video.repository;

import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ScormJsonParser;
import com.calrilin.video.interfaces.GetCourseProgressListener;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseProgressRepository {

    private static CourseProgressRepository sInstance;

    private CourseProgressRepository() {
    }

    public static CourseProgressRepository getInstance() {
        if (sInstance == null) {
            sInstance = new CourseProgressRepository();
        }
        return sInstance;
    }

    /**
     * Asynchronous: it returns at once and reports later through the listener. The listener may be
     * null, in which case results are dropped, but the download record is still updated on
     * success.
     */
    public void getCourseProgress(String courseId,  String videoId, GetCourseProgressListener getCourseProgressListener) {

        Call<GenericResponse> call = ApiServiceManager.getCourseProgress(courseId, videoId);

        WebServiceCallBack<GenericResponse> webServiceCallback = new WebServiceCallBack<>();
        webServiceCallback.call(call, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        GenericResponse genericResponse = response.body();
                        // Success needs a 2xx response and a body with status exactly "1" whose
                        // data is a String; for example, status "1" with object data falls to the
                        // error branch.
                        if (genericResponse != null && genericResponse.getStatus() != null && genericResponse.getStatus().equals("1") && genericResponse.getData() instanceof String) {
                            String data = (String) genericResponse.getData();
                            try {
                                // Only data beginning with '%' is treated as URL-encoded, so
                                // "%7B%7D" decodes to "{}" while plain JSON is left as is. If
                                // decoding throws, the exception is logged and data keeps its
                                // undecoded value.
                                if(data.startsWith("%")) {
                                    data = URLDecoder.decode(data, StandardCharsets.UTF_8.name());
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            // An empty string after decoding counts as failure, and on success the
                            // download record is updated before the listener is notified.
                            if (data != null && !data.isEmpty()) {
                                DownloadsRepository.getInstance().updateScormJson(videoId, data);
                                if (getCourseProgressListener != null) {
                                    getCourseProgressListener.onGetProgressSuccess(data);
                                }
                            } else {
                                if (getCourseProgressListener != null) {
                                    getCourseProgressListener.onGetProgressError("");
                                }
                            }
                        } else {
                            if (getCourseProgressListener != null) {
                                getCourseProgressListener.onGetProgressError("");
                            }
                        }
                    } catch (Exception e) {
                        // Any exception thrown while handling the body ends here as an error,
                        // including one from updateScormJson or from the listener's success call.
                        if (getCourseProgressListener != null) {
                            getCourseProgressListener.onGetProgressError("");
                        }
                        LogManager.printStackTrace(e);
                    }
                } else {
                    if (getCourseProgressListener != null) {
                        getCourseProgressListener.onGetProgressError("");
                    }
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                if (getCourseProgressListener != null) {
                    getCourseProgressListener.onGetProgressError("");
                }
            }
        });
    }
    /**
     * Fire-and-forget: the server response is only logged under the tag saveCourseProgress, so
     * callers get no signal of success or failure.
     */
    public void saveCourseProgress(String courseId, String videoId, String scormCourseData) {

        String suspendedData = ScormJsonParser.setSuspended(scormCourseData);

        // Sends the setSuspended result when it is non-null and non-empty, and otherwise falls
        // back to the original scormCourseData unchanged.
        Call<GenericResponse> call = ApiServiceManager.saveCourseProgress(courseId, videoId, suspendedData != null && !suspendedData.isEmpty() ? suspendedData : scormCourseData);

        WebServiceCallBack<GenericResponse> webServiceCallback = new WebServiceCallBack<>();
        webServiceCallback.call(call, new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                if (response.isSuccessful()) {
                    GenericResponse genericResponse = response.body();
                    if (genericResponse != null && genericResponse.getStatus() != null && genericResponse.getStatus().equals("1")) {
                        LogManager.d("saveCourseProgress", "Successfuly");
                    } else {
                        LogManager.d("saveCourseProgress", "Failed");
                    }
                } else {
                    LogManager.d("saveCourseProgress", "Failed");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                LogManager.d("saveCourseProgress", "onFailure");
            }
        });
    }
}
