package com.calrilin.notes.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.network.Resource;
import com.calrilin.notes.model.CourseNote;
import com.calrilin.notes.repository.NotesRepository;

import java.util.List;

/**
 * Holds the notes list of one course. getNotes may be observed before the first request; each
 * request replaces the previous source, so only its states reach the observers.
 */
public class NotesViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<List<CourseNote>>> notes;
    private LiveData<Resource<List<CourseNote>>> lastSource;

    public NotesViewModel(Application application) {
        super(application);
    }

    public LiveData<Resource<List<CourseNote>>> getNotes() {
        if (notes == null) {
            notes = new MediatorLiveData<>();
        }
        return notes;
    }

    public void getNotesFromAPI(String token, String type, String videoId) {
        getNotes();
        if (lastSource != null) {
            notes.removeSource(lastSource);
        }
        lastSource = NotesRepository.getInstance().getNotes(token, type, videoId);
        notes.addSource(lastSource, new Observer<Resource<List<CourseNote>>>() {
            @Override
            public void onChanged(Resource<List<CourseNote>> resource) {
                notes.postValue(resource);
            }
        });
    }
}
