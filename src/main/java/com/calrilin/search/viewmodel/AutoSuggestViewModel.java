/*
 * Turns each typed term into a repository request and funnels its results into one lazily created
 * mediator. Each call to getAutoSuggest detaches the previous request's LiveData before attaching
 * the new one. The mediator thus has one source at a time, and a late answer for an older term
 * can't overwrite the suggestions for a newer one.
 */
package com.calrilin.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.network.Resource;
import com.calrilin.search.repository.SearchRepository;

import java.util.List;

/**
 * Search suggestions for the typed term. Every request replaces the previous source on one mediator.
 */
public class AutoSuggestViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<List<String>>> mAutoSuggest;

    private LiveData<Resource<List<String>>> mCurrentSource;

    public AutoSuggestViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<Resource<List<String>>> init() {
        if (mAutoSuggest == null) {
            mAutoSuggest = new MediatorLiveData<>();
        }
        return mAutoSuggest;
    }

    /**
     * Call init() first; the mediator is null until then.
     */
    public void getAutoSuggest(String token, String type, String term) {
        LiveData<Resource<List<String>>> source = SearchRepository.getInstance().getAutoSuggest(token, type, term);
        // On the first call there is no earlier source. Removing it before addSource keeps only
        // the latest term attached.
        if (mCurrentSource != null) {
            mAutoSuggest.removeSource(mCurrentSource);
        }
        mCurrentSource = source;
        mAutoSuggest.addSource(source, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<String>> resource) {
                mAutoSuggest.setValue(resource);
            }
        });
    }
}
