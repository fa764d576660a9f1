package com.calrilin.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.network.Resource;
import com.calrilin.search.model.SearchVideoResponse;
import com.calrilin.search.repository.SearchRepository;

/**
 * Paged search results. Every request adds its own source to one mediator, so each page reaches
 * the same observers.
 */
public class SearchViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<SearchVideoResponse>> mSearchVideo;

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<Resource<SearchVideoResponse>> init() {
        if (mSearchVideo == null) {
            mSearchVideo = new MediatorLiveData<>();
        }
        return mSearchVideo;
    }

    /**
     * Call init() first; the mediator is null until then. With isLoadMore set the repository posts
     * no loading state.
     */
    public void getSearchVideoDetail(String token, String type, String page, String keyword, boolean isLoadMore, String searchType) {
        LiveData<Resource<SearchVideoResponse>> source = SearchRepository.getInstance().getSearchVideoDetail(token, type, page, keyword, isLoadMore, searchType);
        mSearchVideo.addSource(source, new Observer<Resource<SearchVideoResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<SearchVideoResponse> resource) {
                mSearchVideo.setValue(resource);
            }
        });
    }
}
