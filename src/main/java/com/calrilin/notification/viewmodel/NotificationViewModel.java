/*
 * Collects every page request into the one MediatorLiveData that init creates. Each repository
 * LiveData becomes a source whose states are forwarded and which is detached at its first final
 * state. The count and read-mark calls pass straight to the repository.
 */
package com.calrilin.notification.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.calrilin.network.Resource;
import com.calrilin.notification.listener.NotificationCountListener;
import com.calrilin.notification.listener.UpdateNotificationListener;
import com.calrilin.notification.model.NotificationParentResponse;
import com.calrilin.notification.repository.NotificationRepository;

/**
 * The notification pages in one LiveData (init first); the count and the read mark go to listeners.
 */
public class NotificationViewModel extends AndroidViewModel {
    private MediatorLiveData<Resource<NotificationParentResponse>> mNotifications;

    public NotificationViewModel(@NonNull Application application) {
        super(application);
    }

    public MediatorLiveData<Resource<NotificationParentResponse>> init() {
        if (mNotifications == null) {
            mNotifications = new MediatorLiveData<>();
        }
        return mNotifications;
    }

    /**
     * init must already have run, since the source is added to mNotifications with no null check.
     */
    public void getNotificationList(String userId, String token, int page) {
        LiveData<Resource<NotificationParentResponse>> source = NotificationRepository.getInstance()
                .getNotificationList(userId, token, String.valueOf(page));
        mNotifications.addSource(source, resource -> {
            mNotifications.setValue(resource);
            // A page request that gives 6 and then 0 forwards both values and is detached after
            // the 0. Requests still waiting stay attached, so their states arrive in the order
            // their replies come back.
            if (resource.status != 6) {
                mNotifications.removeSource(source);
            }
        });
    }

    public void getNotificationCount(String userId, String token, NotificationCountListener listener) {
        NotificationRepository.getInstance().getNotificationCount(userId, token, listener);
    }

    public void updateNotification(String userId, String notificationId, UpdateNotificationListener listener) {
        NotificationRepository.getInstance().updateNotification(userId, notificationId, listener);
    }
}
