package com.calrilin.notes.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calrilin.network.ApiServiceManager;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.network.WebServiceCallBack;
import com.calrilin.notes.interfaces.NoteResponseListener;
import com.calrilin.notes.model.CourseNote;
import com.calrilin.notes.model.NoteRequest;
import com.calrilin.notes.model.Notes;
import com.calrilin.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared instance for the notes requests: the notes list of one course and saving a new note.
 */
public class NotesRepository {

    private static NotesRepository sInstance;

    private NotesRepository() {
    }

    public static NotesRepository getInstance() {
        if (sInstance == null) {
            sInstance = new NotesRepository();
        }
        return sInstance;
    }

    /**
     * Posts loading with an empty list, then one final state: success with the notes (an empty
     * list when the course has none), failed for a status other than "1", serverError for a
     * missing body, an HTTP error or a network failure.
     */
    public LiveData<Resource<List<CourseNote>>> getNotes(String token, String type, String courseId) {
        final MutableLiveData<Resource<List<CourseNote>>> result = new MutableLiveData<>();
        final List<CourseNote> notes = new ArrayList<>();
        result.postValue(Resource.loading(notes));

        Call<GenericResponse<Notes>> call = ApiServiceManager.getNotes(token, type, courseId);

        WebServiceCallBack<GenericResponse<Notes>> callBack = new WebServiceCallBack<>();
        callBack.call(call, new Callback<GenericResponse<Notes>>() {
            @Override
            public void onResponse(Call<GenericResponse<Notes>> call, Response<GenericResponse<Notes>> response) {
                if (response.isSuccessful()) {
                    GenericResponse<Notes> body = response.body();
                    if (body != null) {
                        if (body.getStatus() != null && body.getStatus().equalsIgnoreCase("1")) {
                            Notes data = body.getData();
                            if (data != null && data.getNotes() != null) {
                                notes.addAll(data.getNotes());
                            }
                            result.postValue(Resource.success(notes));
                        } else {
                            result.postValue(Resource.failed(body.getError(), notes));
                        }
                    } else {
                        result.postValue(Resource.serverError("", notes));
                    }
                } else {
                    result.postValue(Resource.serverError("", notes));
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<Notes>> call, Throwable t) {
                result.postValue(Resource.serverError("", notes));
            }
        });
        return result;
    }

    /**
     * The listener is called without a null check, so callers must pass one. Status "1" reports
     * the server's message through onNotesSaved; anything else reports onError with an empty
     * message.
     */
    public void saveNote(String type, NoteRequest request, final NoteResponseListener listener) {

        Call<GenericResponse<String>> call = ApiServiceManager.saveNotes(type, request);

        WebServiceCallBack<GenericResponse<String>> callBack = new WebServiceCallBack<>();
        callBack.call(call, new Callback<GenericResponse<String>>() {
            @Override
            public void onResponse(Call<GenericResponse<String>> call, Response<GenericResponse<String>> response) {
                try {
                    GenericResponse<String> body = response.body();
                    if (response.isSuccessful() && body != null && body.getStatus() != null
                            && body.getStatus().equalsIgnoreCase("1")) {
                        listener.onNotesSaved(body.getData());
                    } else {
                        listener.onError("");
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                    listener.onError("");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse<String>> call, Throwable t) {
                listener.onError("");
            }
        });
    }
}
