/*
 * Exposes theme requests to the UI through one MediatorLiveData. init() creates and returns it,
 * and getTheme() fetches a LiveData from the repository singleton for the given bu and wires it
 * into that mediator. Observers registered once on the returned object keep receiving the results
 * of later getTheme() calls.
 */
package com.calrilin.apptheme.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.apptheme.AppThemeRepository;
import com.calrilin.apptheme.model.ThemeParentResponse;
import com.calrilin.network.Resource;

public class AppThemeViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<ThemeParentResponse>> mResponse;
    private LiveData<Resource<ThemeParentResponse>> mSource;

    public AppThemeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Call init() first, because mResponse stays null until then. Each call replaces the
     * previously attached source, so only the latest request pushes its values.
     */
    public void getTheme(String bu){
        LiveData<Resource<ThemeParentResponse>> source = AppThemeRepository.getInstance().getTheme(bu);
        if (mSource != null) {
            mResponse.removeSource(mSource);
        }
        mSource = source;
        // A MediatorLiveData only observes its sources while it has active observers, so values
        // reach it only once something observes the object returned by init().
        mResponse.addSource(source, new Observer<Resource<ThemeParentResponse>>() {
            @Override
            public void onChanged(Resource<ThemeParentResponse> themeParentResponseResource) {
                mResponse.setValue(themeParentResponseResource);
            }
        });
    }

    /**
     * Created lazily, so repeated init() calls hand back the same instance and observers attached
     * earlier stay valid.
     */
    public MediatorLiveData<Resource<ThemeParentResponse>> init() {
        if (mResponse == null) {
            mResponse = new MediatorLiveData<>();
        }
        return mResponse;
    }

}
