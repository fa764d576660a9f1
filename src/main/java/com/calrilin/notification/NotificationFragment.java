/*
 * Fills one screen with two lists. One holds chat conversations, read from the local message
 * database on every resume and whenever an unread-count broadcast arrives. The other holds server
 * notifications, loaded page by page through NotificationViewModel. Page 1 is asked for when the
 * view is created, and later pages come from the scroll listener, while mLoading and mNextPage
 * keep requests from overlapping. Every page state reaches showPage, which replaces or extends the
 * list the adapter shows. A tap on an unread notification sends the read mark with this fragment
 * as listener, and the reply updates that row and the home screen's count.
 */
package com.calrilin.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltabex.mobicomkit.api.conversation.Message;
import com.beltabex.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.beltabex.mobicommons.people.channel.Channel;
import com.beltabex.mobicommons.people.contact.Contact;
import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.HomeContentListFragment;
import com.calrilin.interfaces.ConversationAdapterClickListener;
import com.calrilin.interfaces.NotificationAdapterClickListener;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.notification.adapter.ConversationListAdapter;
import com.calrilin.notification.adapter.NotificationListAdapter;
import com.calrilin.notification.listener.UpdateNotificationListener;
import com.calrilin.notification.model.NotificationParentResponse;
import com.calrilin.notification.model.NotificationResponse;
import com.calrilin.notification.viewmodel.NotificationViewModel;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's notifications, newest first and a page at a time, below the chat conversations that
 * hold messages. Tapping an unread notification marks it read; a notification opens the content
 * list it names with its item marked, a conversation opens in the chat screen.
 */
public class NotificationFragment extends BaseFragment implements NotificationAdapterClickListener,
        ConversationAdapterClickListener, UpdateNotificationListener {

    public static final String TAG = "NotificationFragment";
    private Context mContext;
    private NotificationViewModel mViewModel;
    /**
     * Both lists belong to the fragment and go by reference to their adapters; they are refilled
     * in place and then the adapter is notified.
     */
    private final List<NotificationResponse> mNotifications = new ArrayList<>();
    private final List<Message> mConversations = new ArrayList<>();
    private NotificationListAdapter mNotificationAdapter;
    private ConversationListAdapter mConversationAdapter;
    private RecyclerView rvConversation;
    private TextView tvNoData;
    /**
     * Only the notification tapped most recently is remembered; the success callback marks that
     * one read.
     */
    private NotificationResponse mReadNotification;
    /**
     * Holds the page number the last reply named as next. It starts at 0, so scrolling asks for
     * nothing until a page arrives, and a value of 0 or less stops paging.
     */
    private int mNextPage;
    /**
     * Becomes true when a request is sent and false when showPage gets a status other than 6.
     */
    private boolean mLoading;

    /** Unread chat counts changed: the conversations are shown again. */
    private final BroadcastReceiver unreadCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showConversations();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notification, container, false);
        mViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        String title = getArguments() != null ? getArguments().getString("title", "") : "";
        // The title, floating button and footer are set only when the host is HomeActivity.
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) mContext).setTitle(AppUtils.getStringResource(title,
                    AppUtils.getStringResource(DAPApplication.getStringByKey("notifications"), getString(R.string.notifications))));
            ((HomeActivity) mContext).setFabView(false, null, 0);
            ((HomeActivity) mContext).setFooterVisibilty(false);
        }
        tvNoData = root.findViewById(R.id.tvNoData);
        rvConversation = root.findViewById(R.id.rvConversation);
        rvConversation.setLayoutManager(new LinearLayoutManager(mContext));
        mConversationAdapter = new ConversationListAdapter(mContext, mConversations, this);
        rvConversation.setAdapter(mConversationAdapter);
        RecyclerView rvNotification = root.findViewById(R.id.rvNotification);
        rvNotification.setLayoutManager(new LinearLayoutManager(mContext));
        mNotificationAdapter = new NotificationListAdapter(mContext, mNotifications, this);
        rvNotification.setAdapter(mNotificationAdapter);
        rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The next page is asked for once the last row is on screen.
                if (!mLoading && mNextPage > 0 && !recyclerView.canScrollVertically(1)) {
                    // mLoading keeps repeated scroll events from asking for the same page again
                    // while a request is in flight.
                    loadPage(mNextPage);
                }
            }
        });
        // Asked before observing, so an earlier view's last page is not shown again.
        MediatorLiveData<Resource<NotificationParentResponse>> pages = mViewModel.init();
        // init must run before this call because getNotificationList attaches its source to the
        // LiveData that init creates.
        loadPage(1);
        pages.observe(getViewLifecycleOwner(), this::showPage);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered only while the fragment is resumed, so conversations that
        // change while it is paused are picked up by the showConversations call below.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(unreadCountReceiver,
                new IntentFilter(MessageDatabaseService.UNREAD_COUNT_ACTION));
        showConversations();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(unreadCountReceiver);
        super.onPause();
    }

    private String userName() {
        LoginEntity user = LoginRepository.getInstance().getLoggedInUser();
        return user != null ? user.getUserName() : "";
    }

    private void loadPage(int page) {
        // When offline, only a toast is shown: no request is sent and mLoading keeps its value.
        if (!NetworkManager.isNetworkAvailable(mContext)) {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            return;
        }
        mLoading = true;
        // The token comes from shared preferences under "apiToken", or is empty if none is stored.
        mViewModel.getNotificationList(userName(), AppSharedPref.getString(mContext, "apiToken", ""), page);
    }

    private void showPage(Resource<NotificationParentResponse> resource) {
        // Status 6 is not final, so it is skipped and leaves mLoading set.
        if (resource == null || resource.status == 6) {
            return;
        }
        mLoading = false;
        if (resource.status == 0) {
            // A first page replaces the list rather than extending it. Page 1 fetched again
            // therefore shows one copy, while page 2 is appended after page 1.
            if (resource.data.getCurrPage() <= 1) {
                mNotifications.clear();
            }
            mNotifications.addAll(resource.data.getOutput());
            mNextPage = resource.data.getNextPage();
            mNotificationAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
        }
        // A failed reply carries its body, so its message is shown; a server error has no data, so
        // the text becomes empty.
        tvNoData.setText(resource.data != null ? resource.data.getMessage() : "");
        // The message shows only when no notification is listed, whatever the reply was.
        tvNoData.setVisibility(mNotifications.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showConversations() {
        mConversations.clear();
        // Reads the latest message per conversation from the local database on the calling thread
        // and replaces the whole list.
        mConversations.addAll(new MessageDatabaseService(mContext).getLatestMessagesGroupByPeople());
        mConversationAdapter.notifyDataSetChanged();
        rvConversation.setVisibility(mConversations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemClick(NotificationResponse notification) {
        // The read check ignores case. An already-read notification sends no request but still
        // opens its content.
        if (!"read".equalsIgnoreCase(notification.getIsRead())) {
            mReadNotification = notification;
            mViewModel.updateNotification(userName(), notification.getNotificationId(), this);
        }
        // A non-empty sub menu type wins: with menu "A" and sub menu "B", list B opens under the
        // sub menu name.
        boolean subMenu = notification.getSubMenuType() != null && !notification.getSubMenuType().isEmpty();
        String menuType = subMenu ? notification.getSubMenuType() : notification.getMenuType();
        // When neither menu type is set, nothing opens. The host must implement ReplaceFragment,
        // since mContext is cast to it unchecked.
        if (menuType != null && !menuType.isEmpty()) {
            ((ReplaceFragment) mContext).replaceFragment(HomeContentListFragment.newInstance(menuType, notification.getTemplateCode(),
                    notification.getProcessId(), notification.getCategoryId(), subMenu ? notification.getSubMenuName() : notification.getMenuName(),
                    false, notification.getMessageToBeShown(), notification.getVideoId(), false, true),
                    HomeContentListFragment.class.getName(), true);
        }
    }

    @Override
    public void onItemClick(Channel channel, Contact contact) {
        // Only conversations with a channel open the chat screen; when the channel is null the tap
        // does nothing.
        if (channel != null) {
            AppUtils.openConversationScreen(channel.getKey(), mContext);
        }
    }

    @Override
    public void onUpdateNotificationSuccess() {
        // The row is marked read locally and redrawn rather than reloaded, and then the home
        // screen is asked to fetch its count again.
        if (mReadNotification != null) {
            mReadNotification.setIsRead("read");
            mNotificationAdapter.notifyDataSetChanged();
        }
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) mContext).getNotificationCount();
        }
    }

    @Override
    public void onUpdateNotificationFailed() {
        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), mContext.getString(R.string.server_error)));
    }

    @Override
    public void onServerError() {
        // A server error shows the same toast as a refused update.
        onUpdateNotificationFailed();
    }
}
