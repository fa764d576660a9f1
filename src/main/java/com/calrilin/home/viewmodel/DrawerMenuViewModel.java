/*
 * Relays drawer menu items from the repository into a MediatorLiveData that the screen observes.
 * It also starts the start-screen request, whose result reaches the caller through a
 * DynamicScreenListener rather than LiveData. Two mediators are created lazily by their own init
 * methods: init() for the menu and initStartScreen() for the start screen.
 */
package com.calrilin.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.home.model.MainMenuItem;
import com.calrilin.home.model.StartScreenResponse;
import com.calrilin.home.repository.RecommendedVideoRepository;
import com.calrilin.interfaces.DynamicScreenListener;
import com.calrilin.network.Resource;

import java.util.List;

public class DrawerMenuViewModel extends AndroidViewModel {

    private MediatorLiveData<Resource<List<MainMenuItem>>> mDrawerMenu;

    public DrawerMenuViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requires init() first. Each call adds a further source to mDrawerMenu and keeps the earlier
     * ones attached.
     */
    public void getDrawerMenu(String userId, String userType) {
        LiveData<Resource<List<MainMenuItem>>> toDosLiveData = RecommendedVideoRepository.getInstance().getDrawerMenu(userId, userType);

        mDrawerMenu.addSource(toDosLiveData, new Observer<Resource<List<MainMenuItem>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<MainMenuItem>> menuItem) {
                mDrawerMenu.setValue(menuItem);
            }
        });
    }

    /**
     * Returns nothing; the repository reports back only through the listener passed in.
     */
    public void getStartScreenResponse(String userId, String userType, String userName,String userEmail, DynamicScreenListener dynamicScreenListener) {
        RecommendedVideoRepository.getInstance().getStartScreenResponse(userId, userType,userName,userEmail, dynamicScreenListener);
    }

    public MediatorLiveData<Resource<List<MainMenuItem>>> init() {
        if (mDrawerMenu == null) {
            mDrawerMenu = new MediatorLiveData<>();
        }
        return mDrawerMenu;
    }

    private MediatorLiveData<Resource<StartScreenResponse>> mStartScreen;

    /**
     * Created on the first call, and the same mediator is returned afterwards.
     */
    public MediatorLiveData<Resource<StartScreenResponse>> initStartScreen() {
        if (mStartScreen == null) {
            mStartScreen = new MediatorLiveData<>();
        }
        return mStartScreen;
    }
}
