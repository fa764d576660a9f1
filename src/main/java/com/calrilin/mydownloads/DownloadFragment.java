/*
 * Shows the media downloaded for offline use as a list where the user can open an item or check
 * items and delete them. The view model's LiveData fills downloadEntityCBs, which the adapter
 * displays, and the adapter's two click listeners route row taps to opening and checkbox taps to
 * selection. Selection is held twice, as each item's check flag and as selectedList, and
 * checkListEmpty and checkAllSelected keep the empty view, secondary toolbar and select-all
 * controls in line with both. SCORM items may first fetch course progress and then either run an
 * unzip task or open an offline activity through HomeActivity, while other items open
 * VideoDetailFragment through the host's ReplaceFragment.
 */
package com.calrilin.mydownloads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.mydownloads.adapter.DownloadsAdapter;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.mydownloads.viewmodel.DownloadsOfflineViewModel;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.downloads.AscommZipperAsyncTask;
import com.calrilin.network.listener.AscomZipperCompleteListener;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;
import com.calrilin.video.interfaces.GetCourseProgressListener;
import com.calrilin.video.repository.CourseProgressRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements AscomZipperCompleteListener to receive the result of the unzip task it starts, and
 * GetCourseProgressListener for the course progress request made on a SCORM tap.
 */
public class DownloadFragment extends BaseFragment implements AscomZipperCompleteListener, GetCourseProgressListener {
    private final static String TAG = "DownloadFragment";
    private View llAccessibilityWrap;
    private View view;
    private RelativeLayout secondaryToolbar;
    private String title;
    private RelativeLayout folderEmpty;
    private Context mContext;
    private ReplaceFragment replaceFragment;
    private ImageView deleteButton;
    private TextView selectAll;
    /**
     * Drives onSelectAll's toggle; checkAllSelected recomputes it from the list sizes after each
     * selection change.
     */
    private boolean isAllSelected;
    private DownloadsAdapter adapter;
    /**
     * Shared with the adapter and indexed by the positions the adapter stores in view tags; the
     * observer clears and refills it in place instead of assigning a new list.
     */
    private List<RecomendedVideoResponse> downloadEntityCBs = new ArrayList<>();
    /**
     * Checked items; the delete button opens the confirmation dialog only when this is non-empty.
     */
    private List<RecomendedVideoResponse> selectedList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance; it holds the last tapped item so the asynchronous
     * course progress callbacks know which item to open.
     */
    public static RecomendedVideoResponse downloadEntityCB;
    private androidx.appcompat.app.AlertDialog deleteDialog;
    private String noDataMes;
    private TextView tvEmptyText;

    private DownloadsOfflineViewModel downloadsOfflineViewModel;
    private LinearLayout selectAllParent;
    private CheckBox selectAllCheckBox;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement ReplaceFragment the cast throws before mContext is
            // assigned, so both stay null and openVideoPlayScreen returns at once.
            replaceFragment = (ReplaceFragment) context;
            mContext = context;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, where the host's notification, search and
        // chat items are hidden.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (null != menu) {
            try {
                // findItem returns null for an id missing from the menu; the resulting exception
                // is logged and the items after it stay visible.
                menu.findItem(R.id.action_notification).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_chat).setVisible(false);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.downloads_layout, container, false);

        // Without arguments, title and noDataMes stay null and are passed on as null.
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title", "");
            noDataMes = bundle.getString("no_data_msg", "");
        }
        // init binds the views that initViews attaches listeners to, so it must run first.
        init();
        initViews();
        setUpToolbar();
        return view;
    }

    private void init() {
        deleteButton = (ImageView) view.findViewById(R.id.deleteImage);
        folderEmpty = (RelativeLayout) view.findViewById(R.id.folderEmpty);
        secondaryToolbar = (RelativeLayout) view.findViewById(R.id.belowToolbar);
        selectAll = (TextView) view.findViewById(R.id.selectAll);
        selectAllParent = view.findViewById(R.id.select_all_parent);
        llAccessibilityWrap = view.findViewById(R.id.llAccessibilityWrap);
        selectAllCheckBox = view.findViewById(R.id.chkBox);
    }

    /**
     * method to initilize views
     */
    private void initViews() {
        deleteButton = (ImageView) view.findViewById(R.id.deleteImage);
        folderEmpty = (RelativeLayout) view.findViewById(R.id.folderEmpty);
        tvEmptyText = view.findViewById(R.id.emptyText);
        AppUtils.setFormatedNoDataString(noDataMes, tvEmptyText);

        // ViewModelProvider(this) scopes the view model to this fragment; the observer is attached
        // through init() before getMediaFromDatabase requests the data.
        downloadsOfflineViewModel = new ViewModelProvider(this).get(DownloadsOfflineViewModel.class);
        setDownloadsObserver();
        downloadsOfflineViewModel.getMediaFromDatabase();

        adapter = new DownloadsAdapter(mContext, downloadEntityCBs, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is expected to tag each clicked view with its Integer position in
                // downloadEntityCBs.
                int position = (int) view.getTag();
                downloadEntityCB = downloadEntityCBs.get(position);
                if (null != downloadEntityCB) {
                    try {
                        // Only items whose download status is 4 respond to a tap, and only when a
                        // ReplaceFragment host is known.
                        if (downloadEntityCB.getDownloadStatus() == 4 && null != replaceFragment) {
                            String source = downloadEntityCB.getSource();
                            if (!source.isEmpty() && source.equalsIgnoreCase("SCORM")) {
                                // Online, a SCORM item with a non-empty pool JSON opens directly;
                                // otherwise a progress dialog shows while course progress is
                                // fetched, and onGetProgressSuccess or onGetProgressError opens
                                // the item. Offline it opens without progress and a toast reports
                                // the missing connection.
                                if (NetworkManager.isNetworkAvailable(mContext)) {
                                    if (null != downloadEntityCB.getAscomPoolJSON() && !downloadEntityCB.getAscomPoolJSON().isEmpty()) {
                                        openVideoPlayScreen(downloadEntityCB, null);
                                    } else {
                                        if (mContext != null) {
                                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                                        }
                                        CourseProgressRepository.getInstance().getCourseProgress(AppSharedPref.getString(mContext, "apiToken", ""), downloadEntityCB.getId(), DownloadFragment.this);
                                    }
                                } else {
                                    openVideoPlayScreen(downloadEntityCB, null);
                                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                                }
                            } else {
                                openVideoPlayScreen(downloadEntityCB, null);
                            }
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // The flag is read before it is flipped, so an item that was checked is removed
                // from selectedList and an unchecked one is added.
                if (downloadEntityCBs.get(position).isCheck()) {
                    selectedList.remove(downloadEntityCBs.get(position));
                } else {
                    selectedList.add(downloadEntityCBs.get(position));
                }
                downloadEntityCBs.get(position).setCheck(!downloadEntityCBs.get(position).isCheck());
                // Refreshes the select-all label and checkbox, e.g. checking the last unchecked of
                // three items switches the label to deselect all.
                checkListEmpty();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.downloadedRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecyclerViewItemDecoration(recyclerView.getContext(), mLayoutManager.getOrientation()));
        recyclerView.setAdapter(adapter);
        // The row and its checkbox both toggle select-all.
        selectAllParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectAll();
            }
        });
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectAll();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != selectedList && !selectedList.isEmpty())
                    onDeleteDialog();
            }
        });
    }

    /**
     * method to restore the check state of selected items on the reloaded list
     */
    private void isItemSelected() {
        // The observer replaces the list with new objects, so check flags are copied over by
        // matching ids: a selected item with id A marks the new item with id A as checked.
        // selectedList keeps holding the earlier objects.
        for (RecomendedVideoResponse selectedItem : selectedList) {
            for (RecomendedVideoResponse item : downloadEntityCBs) {
                if (selectedItem.getId().equals(item.getId())) {
                    item.setCheck(selectedItem.isCheck());
                }
            }
        }
    }

    /**
     * Shows the empty folder view and hides the secondary toolbar when no items remain, then
     * updates the select-all state.
     */
    private void checkListEmpty() {
        if (downloadEntityCBs.isEmpty()) {
            folderEmpty.setVisibility(View.VISIBLE);
            secondaryToolbar.setVisibility(View.GONE);
        } else {
            folderEmpty.setVisibility(View.GONE);
            secondaryToolbar.setVisibility(View.VISIBLE);
        }
        checkAllSelected();
    }

    /**
     * method to delete the checked items
     */
    private void delete() {
        // Removal goes through the iterator so the list can shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<RecomendedVideoResponse> iterator = downloadEntityCBs.iterator();
        while (iterator.hasNext()) {
            RecomendedVideoResponse videoResponse = iterator.next();
            if (videoResponse.isCheck()) {
                // For an item with status 1 the repository's stopDownload is called before its
                // file is deleted.
                if (videoResponse.getDownloadStatus() == 1) {
                    DownloadsRepository.getInstance().stopDownload();
                }
                downloadsOfflineViewModel.deleteFileById(videoResponse.getId(), mContext);
                iterator.remove();
            }
        }
        // Every checked item is now gone from the list, so the selection is cleared; if all items
        // were deleted, checkListEmpty shows the empty view.
        selectedList.clear();
        checkListEmpty();
        adapter.notifyDataSetChanged();
        // delete is reached only from the dialog's yes button, so deleteDialog has already been
        // created by onDeleteDialog.
        deleteDialog.dismiss();
    }

    /**
     * method to show the confirmation dialog for deleting the selected items
     */
    @SuppressLint("InflateParams")
    private void onDeleteDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.delete_all_dialog, null);
        TextView noButton = view.findViewById(R.id.no_button);
        TextView yesButton = view.findViewById(R.id.deleteIt);
        TextView dialogText = view.findViewById(R.id.dialogText);
        dialogText.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_delete_selected_files?"), getString(R.string.do_you_really_want_to_delete_all_your_download_s)));
        yesButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)));
        noButton.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.no_alert)));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After deletion, remaining downloads continue through the repository with the
                // stored API token when a network is available; otherwise a toast is shown.
                delete();
                if(mContext!=null) {
                    if (NetworkManager.isNetworkAvailable(mContext))
                        DownloadsRepository.getInstance().continueDownload(AppSharedPref.getString(mContext, "apiToken", ""), 0);
                    else
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                }
            }
        });
        builder.setView(view);
        // Stored in a field so the no button and delete can dismiss it.
        deleteDialog = builder.create();
        deleteDialog.show();
        try {
            // The button color comes from shared preferences, falling back to the
            // btnBgColorPrimary resource, and is set after show.
            int color = AppSharedPref.getInt(mContext, "btnBgColorPrimary", ContextCompat.getColor(mContext, R.color.btnBgColorPrimary));
            yesButton.setTextColor(color);
            noButton.setTextColor(color);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * method to toggle the select all option
     */
    private void onSelectAll() {
        // Selecting all flags every item and makes selectedList hold the whole list; deselecting
        // clears both. The label, accessibility text and checkbox switch with it.
        if (!isAllSelected) {
            for (RecomendedVideoResponse item : downloadEntityCBs) {
                item.setCheck(true);
            }
            selectedList.clear();
            selectedList.addAll(downloadEntityCBs);
            selectAll.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("deselect_all"), getString(R.string.deselect_all)));
            llAccessibilityWrap.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("deselect_all"), getString(R.string.deselect_all)));
            isAllSelected = true;
            selectAllCheckBox.setChecked(true);
        } else {
            for (RecomendedVideoResponse item : downloadEntityCBs) {
                item.setCheck(false);
            }
            selectedList.clear();
            selectAll.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("select_all"), getString(R.string.select_all)));
            llAccessibilityWrap.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("select_all"), getString(R.string.select_all)));
            isAllSelected = false;
            selectAllCheckBox.setChecked(false);
        }
        // Redraws every row so the changed check flags are shown.
        adapter.notifyDataSetChanged();
    }

    /**
     * method to check is all items selected
     */
    private void checkAllSelected() {
        // Sizes alone decide the state; the non-empty test keeps an empty list showing select all,
        // since 0 of 0 would otherwise count as all selected. With 3 items and 3 selected the
        // label reads deselect all.
        if (selectedList.size() == downloadEntityCBs.size() && !selectedList.isEmpty()) {
            isAllSelected = true;
            selectAll.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("deselect_all"), getString(R.string.deselect_all)));
            llAccessibilityWrap.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("deselect_all"), getString(R.string.deselect_all)));
            selectAllCheckBox.setChecked(true);
        } else {
            isAllSelected = false;
            selectAll.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("select_all"), getString(R.string.select_all)));
            llAccessibilityWrap.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("select_all"), getString(R.string.select_all)));
            selectAllCheckBox.setChecked(false);
        }
    }

    /**
     * method to open video play screen
     */
    private void openVideoPlayScreen(RecomendedVideoResponse recomendedVideoResponse, String courseProgress) {
        // mContext is null before attach or when the host did not implement ReplaceFragment.
        if (mContext == null) return;
        if (null != recomendedVideoResponse) {
            try {
                if (null != replaceFragment) {
                    String source = recomendedVideoResponse.getSource();
                    if (!source.isEmpty() && source.equalsIgnoreCase("SCORM")) {
                        File file = new File(recomendedVideoResponse.getFilePath());
                        // isDirectory is tested before listFiles, which returns null for
                        // non-directories. The task runs unless the path is an existing directory
                        // holding exactly six entries, and in that case the extracted course opens directly.
                        if (!(file.exists() && file.isDirectory() && file.listFiles().length > 1 && file.listFiles().length == 6)) {
                            // The task receives this fragment as its completion listener, which
                            // leads to onCompressDone.
                            new AscommZipperAsyncTask(recomendedVideoResponse, mContext, this).execute();
                        } else {
                            onCompressDone(recomendedVideoResponse);
                        }
                    } else {
                        // Items other than SCORM open in VideoDetailFragment, added to the back
                        // stack.
                        replaceFragment.replaceFragment(VideoDetailFragment.getInstance(recomendedVideoResponse, "0", null, false), VideoDetailFragment.class.getName(), true);
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        } else {
            LogManager.d(TAG, "videoid can't be blank or null");
        }
    }

    @Override
    public void onStartCompressProgress() {
    }

    @Override
    public void onCompressDone(RecomendedVideoResponse recomendedVideoResponse) {
        // The offline SCORM screen is started only when the host is HomeActivity; with any other
        // host nothing opens.
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) mContext).startAscomOfflineActivity(recomendedVideoResponse);
        }
    }

    /**
     * method to set observer on to download observer
     */
    private void setDownloadsObserver() {
        Observer<List<RecomendedVideoResponse>> observer = new Observer<List<RecomendedVideoResponse>>() {
            @Override
            public void onChanged(List<RecomendedVideoResponse> videoEntities) {
                // A null or empty result is ignored, so the current list, selection and views stay
                // as they were.
                if (null != videoEntities && !videoEntities.isEmpty()) {
                    downloadEntityCBs.clear();
                    downloadEntityCBs.addAll(videoEntities);
                    // The selection is restored before checkListEmpty so the select-all state is
                    // computed from the reloaded list.
                    isItemSelected();
                    checkListEmpty();
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Observation follows the view's lifecycle and stops when the fragment's view is
        // destroyed.
        downloadsOfflineViewModel.init().observe(getViewLifecycleOwner(), observer);
    }

    /**
     * Method to set-up Toolbar on this fragment
     */
    private void setUpToolbar() {
        try {
            // Sets the title and hides the floating button and footer on the HomeActivity host.
            if (null != mContext && mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).setTitle(title);
                ((HomeActivity) mContext).enableViews(false);
                ((HomeActivity) mContext).setFabView(false, null, 0);
                ((HomeActivity) mContext).setFooterVisibilty(false);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onGetProgressSuccess(String progressData) {
        // Opens the item stored at tap time with the fetched progress, then hides the dialog shown
        // before the request.
        openVideoPlayScreen(downloadEntityCB, progressData);
        ProgressUtils.hideProgressDialog(mContext);
    }

    @Override
    public void onGetProgressError(String progressData) {
        // On failure the same item still opens, without progress data.
        openVideoPlayScreen(downloadEntityCB, null);
        ProgressUtils.hideProgressDialog(mContext);
    }
}
