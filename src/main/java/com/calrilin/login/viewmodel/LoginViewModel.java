/*
 * Connects the login screen to LoginRepository: login, password change and viex-token requests
 * each return repository LiveData, which is relayed into one of three MediatorLiveData fields the
 * screen observes. Each relay field is created lazily by its matching init method. That method
 * must be called before the request method, because the request methods use the field directly.
 * The view model also reads the stored user and checks, through the downloads and share-expertise
 * repositories, whether media stored under another user key exists.
 */
package com.calrilin.login.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calrilin.database.entities.LoginEntity;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.login.LoginRepository;
import com.calrilin.login.model.ChangePasswordRequest;
import com.calrilin.login.model.LoginRequest;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.repository.ShareExpertiseRepository;

import java.util.List;

public class LoginViewModel extends AndroidViewModel
{
    private MediatorLiveData<Resource<LoginEntity>> mResponse;
    private MediatorLiveData<Resource<GenericResponse>> mChangePassResponse;
    private MediatorLiveData<Resource<String>> vassTokenObserver;

    public LoginViewModel(@NonNull Application application)
    {
        super(application);
    }

    /**
     * Requires initChangePass() first; otherwise mChangePassResponse is null and addSource throws
     * a NullPointerException.
     */
    public void changePasswordApi(ChangePasswordRequest request)
    {
        MutableLiveData<Resource<GenericResponse>> response = LoginRepository.getInstance().changePasswordApi(request);
        mChangePassResponse.addSource(response, new Observer<Resource<GenericResponse>>()
        {
            @Override
            public void onChanged(Resource<GenericResponse> changePassResponseResource)
            {
                mChangePassResponse.postValue(changePassResponseResource);
            }
        });
    }

    public LoginEntity getLoggedInUser()
    {
        return LoginRepository.getInstance().getLoggedInUser();
    }

    /**
     * Requires initVassTokenObserver() first; the repository's String result is forwarded
     * unchanged to vassTokenObserver.
     */
    public void getViewxToken(String userKey)
    {
        MutableLiveData<Resource<String>> response = LoginRepository.getInstance().getViexToken(userKey);
        vassTokenObserver.addSource(response, new Observer<Resource<String>>()
        {
            @Override
            public void onChanged(Resource<String> loginResponseResource)
            {
                vassTokenObserver.postValue(loginResponseResource);
            }
        });
    }

    public MediatorLiveData<Resource<LoginEntity>> init()
    {
        if (mResponse == null)
        {
            mResponse = new MediatorLiveData<>();
        }

        return mResponse;
    }

    public MediatorLiveData<Resource<GenericResponse>> initChangePass()
    {
        if (mChangePassResponse == null)
        {
            mChangePassResponse = new MediatorLiveData<>();
        }

        return mChangePassResponse;
    }
    public MediatorLiveData<Resource<String>> initVassTokenObserver()
    {
        if (vassTokenObserver == null)
        {
            vassTokenObserver = new MediatorLiveData<>();
        }

        return vassTokenObserver;
    }

    /**
     * Requires init() first. Every emission of the repository LiveData, not only the first, is
     * posted to mResponse, because the source stays attached.
     */
    public void login(LoginRequest request)
    {
        LiveData<Resource<LoginEntity>> response = LoginRepository.getInstance().login(request);
        mResponse.addSource(response, new Observer<Resource<LoginEntity>>()
        {
            @Override
            public void onChanged(Resource<LoginEntity> loginResponseResource)
            {
                mResponse.postValue(loginResponseResource);
            }
        });
    }

    /**
     * Returns true when either repository returns a non-empty list for otherUserKey; a null list
     * counts as empty. Example: downloads return null and share expertise returns one item, so the
     * result is true.
     */
    public boolean otherUsersdataExists(String otherUserKey) {

        boolean exists = false;

        List<RecomendedVideoResponse> otherUsersRecommendedVideosList = DownloadsRepository.
                getInstance().getMediaForOtherUsers(otherUserKey);

        List<ShareExpertiseEntity> otherUsersShareExpertiseList = ShareExpertiseRepository.
                getInstance().getMediaForOtherUsers(otherUserKey);

        // The && operator binds tighter than ||, so the unbracketed right side still groups as one
        // null-and-empty check.
        if ((otherUsersRecommendedVideosList != null && ! otherUsersRecommendedVideosList.isEmpty()) ||
                otherUsersShareExpertiseList != null && ! otherUsersShareExpertiseList.isEmpty())
        {
            exists = true;
        }
        return exists;
    }
}
