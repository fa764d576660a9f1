/*
 * Fragment that shows the user's viewing history in a RecyclerView and lets them clear all of it.
 * onCreateView wires the views, reads the title argument, sets up the host toolbar, registers
 * observers on two ViewModels and then requests the list when a network is available. The list
 * observer replaces the rows of myHistoryList, which the adapter shares, and toggles the
 * empty-state view. Clear-all opens a confirmation dialog whose yes button issues the delete
 * request; the deleteRequested flag ensures that only a success following that request empties the
 * list and shows the confirmation toast.
 */
package com.calrilin.myhistory;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.VideoListItemListener;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.myhistory.adapter.MyHistoryListAdapter;
import com.calrilin.myhistory.viewmodel.DeleteHistoryViewModel;
import com.calrilin.myhistory.viewmodel.MyHistoryViewModel;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class MyHistory extends BaseFragment implements VideoListItemListener {

    public static final String TAG = "MyHistory";
    private View mRootView;
    private String title;
    private RecyclerView recyclerView;
    /**
     * The adapter receives this same instance, so rows are changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    private List<RecomendedVideoResponse> myHistoryList = new ArrayList<>();
    private MyHistoryListAdapter historyListAdapter;
    private LinearLayoutManager layoutManager;
    private MyHistoryViewModel myHistoryViewModel;
    private DeleteHistoryViewModel deleteHistoryViewModel;
    private RelativeLayout folderEmpty;
    private LinearLayout clearAllLayout;
    /**
     * Set in onAttach, so it is null before attachment; most methods return early or skip UI calls
     * when it is null.
     */
    private Context mContext;
    private RelativeLayout belowToolbar;
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog deleteDialog;
    private ReplaceFragment replaceFragment;
    /**
     * True from the moment a delete request is issued until its success is handled.
     */
    private boolean deleteRequested;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_history, container, false);
        // Both ViewModels are scoped to this fragment, so they outlive a configuration change
        // while the fragment's views are rebuilt.
        myHistoryViewModel = new ViewModelProvider(this).get(MyHistoryViewModel.class);
        deleteHistoryViewModel = new ViewModelProvider(this).get(DeleteHistoryViewModel.class);
        // Views and the adapter must exist before the observers below are registered, because
        // their callbacks update them.
        initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An empty title is used when the key is absent; with no arguments at all, title stays
            // null.
            title = bundle.getString("title", "");
        }
        // Runs after the bundle is read, because it passes title to the host.
        setUpToolbar();
        setMyHistoryListObserver();
        setDeleteHistoryObserver();
        // The request starts only after both observers are attached, so the loading, success and
        // failure states it produces reach them.
        callMyHistoryListAPI();
        return mRootView;

    }

    private void initViews() {
        belowToolbar = mRootView.findViewById(R.id.belowToolbar);
        clearAllLayout = mRootView.findViewById(R.id.clear_all_ll);
        folderEmpty = mRootView.findViewById(R.id.folderEmpty);
        // The fragment itself is the item listener, so taps arrive in onItemClicked.
        historyListAdapter = new MyHistoryListAdapter(getActivity(), myHistoryList, this);
        recyclerView = mRootView.findViewById(R.id.rvNotification);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.scrollToPositionWithOffset(0, 0);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.smoothScrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setAdapter(historyListAdapter);
        clearAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteDialog();
            }
        });
    }

    /**
     * Builds a custom confirm dialog; "no" only dismisses it, and "yes" dismisses it and then
     * starts the delete request.
     */
    private void onDeleteDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        final View deleteAlbumDialog = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogText = deleteAlbumDialog.findViewById(R.id.dialogText);
        TextView noButton = deleteAlbumDialog.findViewById(R.id.no_button);
        TextView deleteIt = deleteAlbumDialog.findViewById(R.id.deleteIt);

        // Each label passes a localised lookup by key together with a bundled string resource to
        // AppUtils.getStringResource.
        deleteIt.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.no_alert)));
        dialogText.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_clear_all?"), getString(R.string.clear_all_dialog_text)));

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
            }
        });

        deleteIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                callDeleteHistoryAPI();
            }
        });
        dialogBuilder.setView(deleteAlbumDialog);
        deleteDialog = dialogBuilder.create();
        deleteDialog.show();

        // Runs after show() and recolours both buttons with the stored primary button colour,
        // falling back to the bundled colour; any exception is logged and the buttons keep their
        // layout colours.
        try {
            int btnColor = AppSharedPref.getInt(mContext, "btnBgColorPrimary", ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));
            deleteIt.setTextColor(btnColor);
            noButton.setTextColor(btnColor);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The host activity must implement ReplaceFragment; any other host makes this cast throw
        // during attachment.
        replaceFragment = (ReplaceFragment) context;
    }

    private void setUpToolbar() {
        try {
            // Only a HomeActivity host is updated: it receives the title and has its views,
            // floating button and footer calls made with false, and any exception is logged.
            if (mContext != null && mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).setTitle(title);
                ((HomeActivity) mContext).enableViews(false);
                ((HomeActivity) mContext).setFabView(false, null, 0);
                ((HomeActivity) mContext).setFooterVisibilty(false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private void callMyHistoryListAPI() {
        // With no context the call returns silently; offline, only a toast appears, and the
        // empty-state views keep their layout visibility because checkIfListEmpty is not called.
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            myHistoryViewModel.getMyHistoryDetail(AppSharedPref.getString(mContext, "apiToken", ""), "view_history");
        } else {
            ToastUtils.shortToast(mContext, (AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet))));
        }
    }

    private void callDeleteHistoryAPI() {
        if (mContext == null) {
            return;
        }
        if (NetworkManager.isNetworkAvailable(mContext)) {
            // Set just before the request, so the delete observer's success branch can tell this
            // request apart from other success values.
            deleteRequested = true;
            deleteHistoryViewModel.deleteAllHistoryDetail(AppSharedPref.getString(mContext, "apiToken", ""), "empty_history");
        } else {
            ToastUtils.shortToast(mContext, (AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet))));
        }
    }


    private void setMyHistoryListObserver() {
        Observer<Resource<List<RecomendedVideoResponse>>> getMyHistoryObs = new Observer<Resource<List<RecomendedVideoResponse>>>() {
            @Override
            public void onChanged(Resource<List<RecomendedVideoResponse>> resource) {
                if (resource != null) {
                    switch (resource.status) {
                        // The current rows are left unchanged; the progress dialog is hidden and
                        // an error toast shown.
                        case 3: // server error
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            break;

                        // Only a toast is shown here; the progress dialog is not hidden in this
                        // branch.
                        case 4: // no network
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            break;

                        case 0: // success

                            // The current rows are replaced by the result; a null or empty result
                            // leaves the list empty, and the empty-state check still runs.
                            myHistoryList.clear();
                            if (resource.data != null && !resource.data.isEmpty()) {
                                List<RecomendedVideoResponse> recomendedVideoResponseList = resource.data;
                                myHistoryList.addAll(recomendedVideoResponseList);
                            }
                            historyListAdapter.notifyDataSetChanged();
                            checkIfListEmpty();
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            break;

                        case 6: // loading
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                            break;

                        // The rows are kept as they are and only the empty-state view is
                        // rechecked; unlike the delete observer, no message is shown.
                        case 1: // failure with message
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            checkIfListEmpty();
                            break;
                    }
                }
            }
        };
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so callbacks never touch views that are gone.
        myHistoryViewModel.init().observe(getViewLifecycleOwner(), getMyHistoryObs);
    }

    /**
     * Example: zero rows hides the list header area and shows folderEmpty; three rows does the
     * reverse.
     */
    private void checkIfListEmpty() {
        if (myHistoryList != null && myHistoryList.isEmpty()) {
            belowToolbar.setVisibility(View.GONE);
            folderEmpty.setVisibility(View.VISIBLE);
        } else {
            belowToolbar.setVisibility(View.VISIBLE);
            folderEmpty.setVisibility(View.GONE);
        }
    }

    private void setDeleteHistoryObserver() {
        Observer<Resource<String>> deleteHistoryObs = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource != null) {
                    switch (resource.status) {
                        case 3: // server error
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, (AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error))));
                            break;

                        case 4: // no network
                            ToastUtils.shortToast(mContext, (AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet))));
                            break;

                        case 0: // success
                            // Any success seen while deleteRequested is false, for instance a
                            // stored value handed by LiveData to a newly attached observer, only
                            // hides the progress dialog, so rows loaded later are not wiped and
                            // the toast is not repeated.
                            if (!deleteRequested) {
                                if (mContext != null) {
                                    ProgressUtils.hideProgressDialog(mContext);
                                }
                                break;
                            }
                            // The flag is cleared before the list is emptied, so any later
                            // delivery of this same success falls into the branch above.
                            deleteRequested = false;
                            myHistoryList.clear();
                            historyListAdapter.notifyDataSetChanged();
                            checkIfListEmpty();

                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, (AppUtils.getStringResource(DAPApplication.getStringByKey("history_cleared_successfully"), getString(R.string.history_cleared_successfully))));
                            break;

                        case 6: // loading
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, (AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait))));
                            }
                            break;

                        case 1: // failure with message
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            // The server's message is shown as is, and the list is left untouched.
                            ToastUtils.shortToast(mContext, resource.message);
                            break;
                    }
                }
            }
        };
        deleteHistoryViewModel.init().observe(getViewLifecycleOwner(), deleteHistoryObs);
    }

    /**
     * No action is taken for this callback or for the meeting, chat, notes, rating and certificate
     * callbacks below; only onItemClicked reacts to list taps.
     */
    @Override
    public void onDownloadClicked(RecomendedVideoResponse recomendedVideoResponse) {

    }

    @Override
    public void onItemClicked(RecomendedVideoResponse recommnededVideos) {
        // Taps before attachment or after detachment are ignored.
        if (mContext == null) {
            return;
        }

        if (recommnededVideos != null) {
            try {
                if(replaceFragment != null) {
                    // Switches to the detail fragment for the tapped item through the host's
                    // ReplaceFragment, using the class name as the tag; a missing host interface
                    // skips the switch, and any exception is logged.
                    replaceFragment.replaceFragment(VideoDetailFragment.getInstance(recommnededVideos, "0", "", false), VideoDetailFragment.class.getName(), true);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        } else {
            // A null item only writes a debug log line.
            Log.d(TAG, "Video id not found");
        }
    }
    @Override
    public void onMeetingButtonClick(RecomendedVideoResponse recomendedVideoResponse) {
    }

    @Override
    public void onChatJoinClicked(RecomendedVideoResponse recomendedVideoResponse) {

    }

    @Override
    public void onNotesClick(RecomendedVideoResponse recomendedVideoResponse) {
    }

    @Override
    public void onRatingClick(RecomendedVideoResponse recomendedVideoResponse) {

    }

    @Override
    public void onDownloadCertificateClicked(RecomendedVideoResponse recommnededVideos) {
        // Nothing to do
    }
}
