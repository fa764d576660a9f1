/*
 * Shows a list of shared expertise videos, lets the user play, download, share or remove each one,
 * and lets them record a new video with the camera to share. On view creation it sets up the list,
 * the record button and the view models, asks for the remote list, and then, based on
 * connectivity, either loads uploads and observes their LiveData or shows offline downloads. Row
 * actions reach this fragment through the adapter's ShareExpertiseEventsListener and lead into
 * playback, download, queueing or a share confirmation. Sharing goes through UploadVideoViewModel,
 * whose LiveData observer drives a progress dialog and toasts. Recording runs the permission
 * checks, then a video capture intent that writes to mediaFile, and onActivityResult hands that
 * path to ShareExpertiseFragment through the host's ReplaceFragment.
 */
package com.calrilin.shareexpertise;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltabex.mobicomkit.api.attachment.FileClientService;
import com.beltabex.mobicommons.commons.core.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.ShareExpertiseEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.network.GenericResponse;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.shareexpertise.adapter.ShareVideoListAdapter;
import com.calrilin.shareexpertise.viewmodel.ShareExpertiseEventsListener;
import com.calrilin.shareexpertise.viewmodel.ShareExpertiseViewModel;
import com.calrilin.shareexpertise.viewmodel.UploadVideoViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ShareVideoListFragment extends BaseFragment {
    public static final String TAG = "ShareVideoListFragment";
    /**
     * Request code for the video capture intent; onActivityResult only acts on results carrying
     * this code.
     */
    private static final int VIDEO_REQUEST = 1888;
    private Context mContext;
    private View view;
    private RecyclerView sharedVideoView;
    private ShareVideoListAdapter adapter;
    /**
     * Rows shown by the adapter. It is passed to the adapter once in init, and every refresh
     * clears and refills it in place before calling notifyDataSetChanged.
     */
    private List<ShareExpertiseEntity> sharedVideoList = new ArrayList<>();
    private ReplaceFragment replaceFragment;
    /**
     * Output file of the current recording. It is set in openCameraIntent before the camera starts
     * and read in onActivityResult to pass its path on.
     */
    private File mediaFile;
    private TextView tvHeader;
    private LinearLayout llUploadNewVideo;
    private ViewGroup tvNoData;
    private String title;
    private String noDataMsg;
    private FloatingActionButton floatingActionButton;
    private SwipeRefreshLayout pullToRefresh;
    /**
     * Kept so that a tap on a downloaded row does not open a second player while one is already
     * visible.
     */
    private VideoPlayerFragmentDialog videoPlayerFragmentDialog;

    /**
     * Held in a field so the Yes and No buttons of the share confirmation can dismiss it.
     */
    private androidx.appcompat.app.AlertDialog shareConfirmDialog;
    /**
     * Both fields come from the same provider and class in init, so ViewModelProvider returns one
     * shared instance for this fragment. mViewModel is used for the list, download and offline
     * calls, and mUploadsViewModel for the uploads LiveData.
     */
    private ShareExpertiseViewModel mViewModel, mUploadsViewModel;
    /**
     * Created on the first share action in the adapter listener and null until then, which is why
     * removeObserver and the observer branches check it.
     */
    private UploadVideoViewModel uploadVideoViewModel;

    /**
     * Kept so that enableOnlineObserver can attach the same observer to the uploads LiveData again
     * after the device goes back online.
     */
    private Observer<List<ShareExpertiseEntity>> videoObserver;

    /**
     * Runtime permissions needed before recording; checkPermissions requests whichever of these
     * are not yet granted.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ReplaceFragment, otherwise this cast throws
        // ClassCastException and attaching fails. The reference is used later to pop this screen
        // and open the share screen.
        replaceFragment = (ReplaceFragment) context;
        if (context != null) {
            mContext = context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called and can hide the host's toolbar actions.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because init looks up every child view from this field.
        view = inflater.inflate(R.layout.share_video_list_view, container, false);
        // Order matters here: init creates the adapter, the view models and the FAB that
        // setThemeColor, createUploadsObserver and handleConnectivityChange all use.
        init();
        setThemeColor();
        createUploadsObserver();
        // Each text is looked up by key, with the resource string as fallback. The title must be
        // set before setUpToolbar shows it, and both strings are later passed to
        // ShareExpertiseFragment.
        title = AppUtils.getStringResource(DAPApplication.getStringByKey("share_expertise"), getString(R.string.accessibility_share_experties));
        noDataMsg = AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_have_something_to_share?_@@_record_your_video_and_share_it_with_everyone"), getString(R.string.share_exp_no_data));
        setUpToolbar();
        // Asks for the remote list now. The connectivity call then picks uploads plus the observer
        // when online, or offline downloads and a hidden FAB when offline.
        getExpertiseList();
        try {
            handleConnectivityChange(NetworkManager.isNetworkAvailable(mContext));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        AppUtils.setFormatedNoDataString(noDataMsg, tvHeader);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            if (menu != null) {
                // Hides host actions that this screen does not use; the menu may be null, hence
                // the check.
                menu.findItem(R.id.action_chat).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_notification).setVisible(false);
                // The download action may be absent from the inflated menu, so it is looked up
                // before it is hidden.
                if (menu.findItem(R.id.action_download) != null) {
                    menu.findItem(R.id.action_download).setVisible(false);
                }
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    void init() {
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        llUploadNewVideo = view.findViewById(R.id.llUploadNewVideo);
        llUploadNewVideo.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)));
        try {
            mViewModel = new ViewModelProvider(this).get(ShareExpertiseViewModel.class);
            // Same class and same store as the line above, so this is the instance already
            // returned for mViewModel.
            mUploadsViewModel = new ViewModelProvider(this).get(ShareExpertiseViewModel.class);
            mViewModel.init();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        try {
            // Hides the host's download icon. If the activity or the view is missing, the failure
            // is logged and ignored.
            getActivity().findViewById(R.id.iv_download).setVisibility(View.GONE);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        try {
            sharedVideoView = view.findViewById(R.id.SharedVideoView);
            floatingActionButton = (FloatingActionButton) view.findViewById(R.id.fabIcon);
            tvHeader = view.findViewById(R.id.tvHeader);
            // Keeps the record button drawn above the list and the empty view.
            floatingActionButton.bringToFront();
            tvNoData = view.findViewById(R.id.tvNoData);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Recording is blocked while the host reports a share_exp upload waiting in
                    // its media queue; in that case the user gets an upload-in-progress toast
                    // instead.
                    if (!((HomeActivity) mContext).isMediaUploadingInQueue("share_exp", 1)) {
                        fabClick(v);
                    } else {
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("upload_in_progress"), getString(R.string.upload_in_progress)), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }

        });

        adapter = new ShareVideoListAdapter(mContext, sharedVideoList, new ShareExpertiseEventsListener() {
            @Override
            public void onitemClick(ShareExpertiseEntity shareExpertiseEntity) {
                try {
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Checks run in this order: a file that is uploading ignores the tap, status 4
                    // plays the stored file, status 1 shows a download-in-progress toast, and any
                    // other status starts or queues a download.
                    if (mViewModel.isFileUploading(shareExpertiseEntity.getId())) {
                    } else if (mViewModel.getDownloadStatus(shareExpertiseEntity.getId()) == 4) {
                        // A new player opens only when none exists or the previous one is no
                        // longer visible, so repeated taps do not stack dialogs.
                        if (videoPlayerFragmentDialog == null || !videoPlayerFragmentDialog.isVisible()) {
                            // The player is given the file path that the view model holds for this
                            // entity id.
                            videoPlayerFragmentDialog = VideoPlayerFragmentDialog.getInstance(mViewModel.getFileById(shareExpertiseEntity.getId()).getFilePath());
                            videoPlayerFragmentDialog.show(ft, null);
                        }

                    } else if (mViewModel.getDownloadStatus(shareExpertiseEntity.getId()) == 1) {
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);
                    } else {
                        // Tags the entity with the logged-in user's id and list type 1 before it
                        // is downloaded or queued.
                        shareExpertiseEntity.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
                        shareExpertiseEntity.setListType(1);
                        // One download runs at a time. If one is already active, this entity is
                        // queued unless its status is 3; status 3 only gets the already-queued
                        // toast.
                        if (!mViewModel.isDownloadingMedia()) {
                            downloadMedia(shareExpertiseEntity);
                        } else if (mViewModel.getDownloadStatus(shareExpertiseEntity.getId()) != 3) {
                            mViewModel.addToDownloadQueue(shareExpertiseEntity);
                            ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("added_to_download_queue"), getString(R.string.added_to_queue)), Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("already_added_to_download_queue"), getString(R.string.already_added_to_queue)), Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }

            @Override
            public void shareVideo(ShareExpertiseEntity shareExpertiseEntity) {
                // The upload view model and its observer are set up on every share action, before
                // the confirmation appears, so an observer is already waiting for the result of
                // callShareVideoApi.
                uploadVideoViewModel = new ViewModelProvider(ShareVideoListFragment.this).get(UploadVideoViewModel.class);
                createUploadObserver();
                // A null entity skips the confirmation, but the observer above has already been
                // registered.
                if(shareExpertiseEntity!= null)
                try {
                    showConfirmDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_share_this_uploaded_video?"),
                            getString(R.string.share_video_confirmation)), shareExpertiseEntity.getId());
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }

            @Override
            public void deleteVideo(ShareExpertiseEntity shareExpertiseEntity, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(AppUtils.getStringResource(DAPApplication.getStringByKey("confirm"), getString(R.string.confirm)));
                builder.setMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_remove_this_video?"),
                        getString(R.string.delete_video_confirmation_msg)));
                builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.yes_alert)), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Confirming removes the row at the given position from
                                    // sharedVideoList and redraws the whole list; no view model
                                    // call is made here.
                                    sharedVideoList.remove(position);
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    LogManager.printStackTrace(e);
                                }
                            }
                        });
                builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.no_alert)), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.cancel();
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                });
                builder.show();
            }
        });

        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            sharedVideoView.setLayoutManager(linearLayoutManager);
            // Vertical list with the project's divider decoration, which follows the layout
            // manager's orientation.
            sharedVideoView.addItemDecoration(new RecyclerViewItemDecoration(sharedVideoView.getContext(), linearLayoutManager.getOrientation()));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        try {

            sharedVideoView.setAdapter(adapter);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Requests the remote list again and stops the spinner at once, without waiting
                // for the result.
                getExpertiseList();
                pullToRefresh.setRefreshing(false);
            }
        });
    }

    private void createUploadObserver() {
        // Reacts to share status values. 6 shows the please-wait dialog. 0 reports success,
        // detaches the observers and reloads the list. 1 shows the server message, 3 shows a
        // generic error and 4 shows a no-connection toast. Every listed value except 6 hides the
        // dialog and detaches the observers.
        Observer<Resource<GenericResponse>> uploadObserver = new Observer<Resource<GenericResponse>>() {
            @Override
            public void onChanged(Resource<GenericResponse> listResource) {
                if (listResource != null) {
                    switch (listResource.status) {
                        case 6:
                            if (mContext != null) {
                                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            }
                            break;
                        case 0:
                            try {
                                if (mContext != null) {

                                    ProgressUtils.hideProgressDialog(mContext);
                                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("successfully_shared"), getString(R.string.video_shared)));
                                    removeObserver();
                                    getExpertiseList();
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            break;
                        case 1:
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            try {
                                if (uploadVideoViewModel != null) {
                                    uploadVideoViewModel.removeObserver(ShareVideoListFragment.this);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            // Shows the message carried by the resource itself, unlike the other
                            // failure branches, which use fixed strings.
                            ToastUtils.shortToast(mContext, listResource.message);
                            break;
                        case 3:
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            try {
                                if (uploadVideoViewModel != null) {
                                    uploadVideoViewModel.removeObserver(ShareVideoListFragment.this);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            if (mContext != null) {
                                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                            }
                            break;
                        case 4:
                            if (mContext != null) {
                                ProgressUtils.hideProgressDialog(mContext);
                            }
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                            try {
                                if (uploadVideoViewModel != null) {
                                    uploadVideoViewModel.removeObserver(ShareVideoListFragment.this);
                                }
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                            break;

                    }
                }
            }
        };
        // Bound to the fragment's own lifecycle rather than to the view's, unlike the uploads
        // observer.
        uploadVideoViewModel.init().observe(this, uploadObserver);
    }

    /**
     * Detaches this fragment's observers from the upload view model after a successful share; does
     * nothing if no share has been started yet.
     */
    private void removeObserver() {
        try {
            if (uploadVideoViewModel != null) {
                uploadVideoViewModel.removeObserver(ShareVideoListFragment.this);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Builds a custom Yes/No dialog from the delete_all_dialog layout. deleteIt serves as the Yes
     * button and sends videoId to the share API.
     */
    private void showConfirmDialog(String text, String videoId) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        View dialogView = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView dialogText = dialogView.findViewById(R.id.dialogText);
        TextView noButton = dialogView.findViewById(R.id.no_button);
        TextView deleteIt = dialogView.findViewById(R.id.deleteIt);


        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)));
        deleteIt.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));

        dialogText.setText(text);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (shareConfirmDialog != null) {
                        shareConfirmDialog.dismiss();
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        deleteIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first; if the API call then fails, the failure is logged and
                // the dialog does not come back.
                if (shareConfirmDialog != null) {
                    shareConfirmDialog.dismiss();
                }
                try {
                    callShareVideoApi(videoId);
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }

            }
        });
        builder.setView(dialogView);

        /*Creating and Displaying Dialog object*/
        shareConfirmDialog = builder.create();
        // Colours are applied after show(). If that step fails, the buttons keep their default
        // colours but the dialog stays open.
        shareConfirmDialog.show();
        try {
            // Button text colour comes from the stored theme value, falling back to the resource
            // colour.
            int colorBtnBgColorPrimary = AppSharedPref.getInt(mContext, "btnBgColorPrimary",
                    ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));
            deleteIt.setTextColor(colorBtnBgColorPrimary);
            noButton.setTextColor(colorBtnBgColorPrimary);

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Opens the share screen for a recorded file, passing this screen's title and no-data message;
     * nothing happens if the host reference is missing.
     */
    private void startShareFragment(String mediaPath) {
        if (replaceFragment != null) {
            replaceFragment.replaceFragment(ShareExpertiseFragment.getInstance(mediaPath, title, noDataMsg, false, null), ShareExpertiseFragment.class.getName(), true);
        }
    }

    /**
     * Sends the share request with the stored API token, or an empty string if none is stored. The
     * result arrives through the observer set up in createUploadObserver.
     */
    private void callShareVideoApi(String uploadId) {
        try {
            if (NetworkManager.isNetworkAvailable(mContext))
                uploadVideoViewModel.shareVideo(AppSharedPref.getString(mContext, "apiToken", ""), uploadId);
            else
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Starts a download of one entity through the view model. Without a context it returns
     * silently, and when offline it only shows a toast, so the entity is neither downloaded nor
     * queued.
     */
    private void downloadMedia(ShareExpertiseEntity shareExpertiseEntity) {
        if (mContext == null)
            return;
        try {
            if (NetworkManager.isNetworkAvailable(mContext)) {
                ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("starting_download.."), getString(R.string.starting_download)), Toast.LENGTH_SHORT);
                mViewModel.downloadMedia(AppSharedPref.getString(mContext, "apiToken", ""), shareExpertiseEntity);
            } else {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Switches the screen between two modes. Offline shows locally downloaded videos, drops the
     * online observer and hides the record button; online loads uploads, attaches the uploads
     * observer and shows the button. The adapter is told the state before the list changes.
     */
    public void handleConnectivityChange(boolean isConnected) {
        try {
            adapter.isNetworkConnected(isConnected);
            if (!isConnected) {
                getOfflineDownloads();
                disableOnlineObserver();
                floatingActionButton.setVisibility(View.GONE);
            } else {
                getUploads();
                enableOnlineObserver();
                floatingActionButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Replaces the list with the view model's offline downloads. A null or empty result shows the
     * empty view; otherwise the rows are shown.
     */
    public void getOfflineDownloads() {
        try {
            List<ShareExpertiseEntity> list = mViewModel.getOfflineDownloads();
            sharedVideoList.clear();
            if (list == null || list.isEmpty()) {
                toggleEmptyView(false);
            } else {
                toggleEmptyView(true);
                sharedVideoList.addAll(list);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    /**
     * Requests the remote list under the key share_expertise_list with the stored token; when
     * offline only a toast appears.
     */
    public void getExpertiseList() {
        try {
            if (NetworkManager.isNetworkAvailable(mContext)) {
                mViewModel.getData(AppSharedPref.getString(mContext, "apiToken", ""), "share_expertise_list");
            } else {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Triggers the uploads load whose LiveData is observed by videoObserver.
     */
    public void getUploads() {
        try {
            mUploadsViewModel.getUploads();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Asks the view model to drop the observers tied to this fragment while the device is offline.
     */
    public void disableOnlineObserver() {
        try {
            mViewModel.removeObserver(this);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Attaches the stored videoObserver to the uploads LiveData again, with the view lifecycle as
     * owner.
     */
    public void enableOnlineObserver() {
        try {
            mUploadsViewModel.initUploads().observe(getViewLifecycleOwner(), videoObserver);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * true shows the list and hides the empty view, and false does the reverse; callers pass true
     * when there are rows to show.
     */
    private void toggleEmptyView(boolean isLogedin) {
        if (isLogedin) {
            sharedVideoView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            sharedVideoView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tints the record button with the stored primary colour, or with the resource colour if none
     * is stored.
     */
    private void setThemeColor() {
        try {
            int colorPrimary = AppSharedPref.getInt(mContext, "colorPrimary",
                    ContextCompat.getColor(mContext, R.color.colorPrimary));
            floatingActionButton.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Sets the host toolbar title and turns off its extra views, FAB and footer; skipped when the
     * host is not a HomeActivity.
     */
    private void setUpToolbar() {
        try {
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

    private void createUploadsObserver() {
         // Each emission replaces the whole list. A null or empty value shows the empty view;
         // otherwise the rows are copied in and the list is shown.
         videoObserver = new Observer<List<ShareExpertiseEntity>>() {
            @Override
            public void onChanged(List<ShareExpertiseEntity> uploadsResponseResource) {
                LogManager.d(TAG, "onchange called");
                try {

                    sharedVideoList.clear();
                    if (uploadsResponseResource == null || uploadsResponseResource.isEmpty()) {
                        toggleEmptyView(false);
                        sharedVideoList.clear();
                    } else {
                        sharedVideoList.addAll(uploadsResponseResource);
                        toggleEmptyView(true);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        };
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        mUploadsViewModel.initUploads().observe(getViewLifecycleOwner(), videoObserver);
    }

    /**
     * Refuses to record without a context or camera hardware. On Android M and above it runs the
     * permission check first; if anything is missing, recording waits for
     * onRequestPermissionsResult.
     */
    private void fabClick(View view) {
        if (mContext == null || !AppUtils.checkCameraHardware()) {
            if (mContext != null) {
                ToastUtils.shortToast(mContext, "Camera not available");
            }
            return;
        }

        // Below M, permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissions()) {
                shareVideo(view);
            }

        } else {
            shareVideo(view);
        }
    }

    /**
     * Collects every permission from the array that is not yet granted and requests them together
     * with code 100, returning true only when nothing is missing. Example: with camera granted but
     * storage not, storage alone is requested and the method returns false.
     */
    private boolean checkPermissions() {
        List<String> permissionsListt = new ArrayList<>();
        for (String s : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, s) != PackageManager.PERMISSION_GRANTED) {
                permissionsListt.add(s);
            }
        }
        if (!permissionsListt.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), permissionsListt.toArray(new String[permissionsListt.size()]), 100);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Checks both permissions again instead of reading grantResults. A missing permission
        // whose rationale should not be shown is named in perList, and if at least one is named
        // the user is offered the settings screen. If none is missing, recording starts.
        if (requestCode == 100) {
            List<String> permissionsListt = new ArrayList<>();
            List<String> perList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            if (!addPermission(permissionsListt, Manifest.permission.CAMERA)) {
                perList.add(AppUtils.getStringResource(DAPApplication.getStringByKey("camera"), getString(R.string.camera)));

            }

            if (!addPermission(permissionsListt, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                perList.add(AppUtils.getStringResource(DAPApplication.getStringByKey("storage"), getString(R.string.storage)));
            }

            // If permissions are missing but each one may still be asked for again, perList stays
            // empty and no dialog appears.
            if (!permissionsListt.isEmpty()) {
                if (!perList.isEmpty()) {
                    // Joins the names as the first name, then for each further name the and-text,
                    // a space and that name. Example: with camera and storage both named, the
                    // result is the camera text, the and-text, a space, the storage text, then a
                    // space and the closing question.
                    sb.append(perList.get(0));
                    for (int i = 1; i < perList.size(); i++) {
                        sb.append(AppUtils.getStringResource(DAPApplication.getStringByKey("and"), getString(R.string.and)) + " ");
                        sb.append(perList.get(i));
                    }

                    sb.append(" " + AppUtils.getStringResource(DAPApplication.getStringByKey("camera_permission_is_required_for_this_proceed._do_you_want_to_try_again?"), getString(R.string.alert_camera_permission)));

                    showDialog(sb.toString());
                }
            } else {

                // Passes the fragment's root view field; shareVideo ignores its argument.
                shareVideo(view);


            }
        }
    }

    /**
     * Adds the permission to the list when it is not granted. Returns false only when it is
     * missing and the system says no rationale should be shown; a granted permission returns true
     * and leaves the list unchanged.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (!shouldShowRequestPermissionRationale(permission))
                return false;

        }
        return true;
    }

    /**
     * Non-cancelable question: Yes opens the app settings, and No only closes the dialog.
     */
    public void showDialog(String str) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(str);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        goToSettings();
                    }
                });
        alertDialogBuilder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Opens the system details page for this app's package so the user can grant permissions
     * there.
     */
    private void goToSettings() {
        try {
            Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
            myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
            startActivityForResult(myAppSettings, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * The view argument is not used; exceptions from starting the camera are logged.
     */
    public void shareVideo(View view) {
        try {
            openCameraIntent();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Builds a video capture intent with the duration and quality taken from AppUtils. If no
     * activity can handle it, nothing happens and no file is created.
     */
    private void openCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, AppUtils.getRecordingDuration(mContext));
        cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, AppUtils.getDefaultCameraQuality());
        if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {

            try {
                // The file name is VID_ followed by a yyyyMMdd_HHmmss timestamp and then _.mp4, so
                // recordings started within the same second get the same name.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                mediaFile = FileClientService.getFilePath("VID_" + timeStamp + "_.mp4", mContext, "video/mp4");
                // The camera writes through a content URI whose authority is the app's
                // com.package.name metadata value plus .provider, which must match the declared
                // FileProvider authority.
                Uri mediaUri = FileProvider.getUriForFile(mContext,
                        Utils.getMetaDataValue(mContext, "com.package.name") + ".provider", mediaFile);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mediaUri);
                startActivityForResult(cameraIntent, VIDEO_REQUEST);
                // The toast is shown after the camera has been launched.
                ToastUtils.longToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("maximum_duration_of_recording_is_5_minutes."), getString(R.string.maximum_duration_of_recording_is_5_minutes)));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture continues; a cancelled or failed one leaves this screen as it
        // is.
        if (requestCode == VIDEO_REQUEST && resultCode == Activity.RESULT_OK) {

            try {
                if (replaceFragment != null) {
                    // This screen is popped from the host's stack first, then the share screen
                    // opens with the recorded path.
                    replaceFragment.popStack(ShareVideoListFragment.class.getName());
                }
                // Needs a path set by openCameraIntent; without one, the screen is still popped
                // but nothing new opens.
                if (mediaFile != null && mediaFile.getAbsolutePath() != null && !mediaFile.getAbsolutePath().isEmpty()) {
                    startShareFragment(mediaFile.getAbsolutePath());
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }
}
