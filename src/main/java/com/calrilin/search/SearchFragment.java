/*
 * Drives a search screen: typing into one field brings up delayed suggestions, and a submitted or
 * picked term fetches paged results of the selected type into a list whose rows can be opened,
 * bookmarked, downloaded, rated, annotated or certified. A Handler runnable, a TextWatcher, an
 * endless-scroll listener and several LiveData observers work through shared fields: isApiCalled
 * and isTextChanged gate suggestion calls, while currentPage, lastSearchText and isLoadingMore
 * track paging. onAttach must run first to store the host context and navigator. onCreateView then
 * reads the enabled search types, builds ViewModels and views, and registers observers. onDetach
 * nulls the context, so most callbacks check it first.
 */
package com.calrilin.search;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.audio.AudioFragment;
import com.calrilin.calendarevent.CalendarEventViewModel;
import com.calrilin.database.AppDatabase;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.CertificateViewerActivity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.VideoListItemListener;
import com.calrilin.home.adapters.HomeContentListAdapter;
import com.calrilin.home.model.CalenderEventResponse;
import com.calrilin.home.model.ConversationGroupInfo;
import com.calrilin.home.model.DownloadCertificateResponse;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.viewmodel.DownloadCertificateViewModel;
import com.calrilin.home.viewmodel.GroupConversationInfoViewModel;
import com.calrilin.home.viewmodel.RecommendedVideoViewModel;
import com.calrilin.interfaces.OnICSDataListener;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.mydownloads.model.DownloadMedia;
import com.calrilin.mydownloads.repository.DownloadsRepository;
import com.calrilin.mydownloads.viewmodel.DownloadsViewModel;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.network.downloads.AscommZipperAsyncTask;
import com.calrilin.network.listener.AscomZipperCompleteListener;
import com.calrilin.notes.NoteFragment;
import com.calrilin.search.adapter.SearchAdapter;
import com.calrilin.search.model.SearchVideoResponse;
import com.calrilin.search.viewmodel.AutoSuggestViewModel;
import com.calrilin.search.viewmodel.SearchViewModel;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.EndlessRecyclerOnScrollListener;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.customview.RecyclerViewItemDecoration;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.VideoDetailFragment;
import com.calrilin.video.interfaces.GetCourseProgressListener;
import com.calrilin.video.interfaces.RatingsResponseListener;
import com.calrilin.video.model.RatingResponse;
import com.calrilin.video.repository.CourseProgressRepository;
import com.calrilin.video.repository.VideoDetailRepository;
import com.calrilin.video.viewmodel.VideoViewModel;
import com.calrilin.watchlater.interfaces.WatchLaterResponseListener;
import com.calrilin.watchlater.repository.WatchLaterRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Each implemented listener interface carries a different asynchronous result back into this
 * class: item actions from the row adapter, watch-later answers, unzip completion, course progress
 * and calendar events. The host Activity is cast to ReplaceFragment for navigation, and several
 * paths also cast it to HomeActivity.
 */
public class SearchFragment extends BaseFragment implements VideoListItemListener, WatchLaterResponseListener,AscomZipperCompleteListener,GetCourseProgressListener, OnICSDataListener {
    public static final String TAG= "SearchFragment";
    private Context mContext;
    private ReplaceFragment replaceFragment;
    private EditText searchEditText;
    private TextView notFound;
    private LinearLayout searchLayout;
    private ImageView ivDropDown;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    /**
     * Suggestion texts for the auto-suggest list. The same list object is handed to SearchAdapter
     * and refilled in place by the suggestion observer, and a row click reads its entry by the
     * index stored in the row's tag.
     */
    private List<String> stringList = new ArrayList<>();
    private SearchAdapter adapter;
    private HomeContentListAdapter adapter1;
    private RecomendedVideoResponse video;
    private ProgressBar itemProgressBar;
    /**
     * Holds the accumulated search results plus the page and total from the latest response. Its
     * data list starts empty, so the row adapter and onLoadMore have a non-null list before the
     * first search returns.
     */
    private SearchVideoResponse searchVideoResponse = new SearchVideoResponse();
    /**
     * isApiCalled is true while a suggestion request is scheduled or pending, so afterTextChanged
     * posts at most one runnable at a time. isLoadingMore marks a next-page request, so the
     * observer appends instead of replacing. isTextChanged is set when a suggestion is picked, so
     * the delayed runnable skips querying the chosen text.
     */
    private boolean isApiCalled = false,isLoadingMore=false,isTextChanged=false;
    private SearchViewModel searchVideoViewModel;
    private AutoSuggestViewModel autoSuggestViewModel;
    private VideoViewModel videoViewModel;
    /**
     * Page number last requested. It is reset to 1 for each new search, incremented by onLoadMore,
     * and decremented again by resetLoadMore when that page request does not succeed.
     */
    private int currentPage = 1;
    /**
     * Last visible row, captured when a next page is requested. After the page arrives, the list
     * scrolls to the row after it.
     */
    private int itemPosition;
    /**
     * Trimmed term of the current search. It is reused for next-page requests, and the refreshes
     * after a rating or a calendar event read it again from the field.
     */
    private String lastSearchText;
    /**
     * Holds "course", "video" or "medipedia". It is set in onCreateView and by the type dialog,
     * sent with each search request, and passed on to AudioFragment.
     */
    private String selectedSearchType;
    /**
     * Read by onRequestPermissionsResult and by the meeting-status observer. The meeting-status
     * call and the follow-up calendar call go out only when the values they check are non-empty.
     */
    private String videoId ,actionFor, startDate;
    private CalendarEventViewModel mCalendarEventViewModel;
    private androidx.appcompat.app.AlertDialog alertDialog;
    private GroupConversationInfoViewModel groupConversationInfoViewModel;
    private Observer<Resource<ConversationGroupInfo>> videoObserver;
    /**
     * These flags come from preferences in onCreateView. They decide the default search type, the
     * field hint and which choices SearchDialog offers.
     */
    private boolean showSearchMediPediaResources;
    boolean showSearchCourses,showSearchOtherResources;
    private DownloadsViewModel downloadsViewModel;
    private List<RecomendedVideoResponse> audioList;
    private List<RecomendedVideoResponse> videoList;
    private DownloadCertificateViewModel certificateViewModel;
    private View view;
    /**
     * Row index of the last watch-later tap. onWatchLaterUpdate uses it to update that row once
     * the request answers.
     */
    private int bookmarkPosition;
    private RecommendedVideoViewModel mViewModel;

    /**
     * Runs the suggestion runnable on the main thread 1000 ms after the text first reaches three
     * characters.
     */
    private Handler handler = new Handler();//for auto suggest search
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Re-reads the field when the delay ends, so the term sent is whatever is typed by
            // then, not the text that scheduled the run. For example, typing "car" schedules the
            // run; if the field holds "card" a second later, "card" is queried.
            if (searchEditText.getText().toString().trim().length() >= 3 && !isTextChanged) {
                callAutoSuggestAPI(searchEditText.getText().toString().trim());
            } else {
                // This branch runs when the text has dropped below three characters or a
                // suggestion was just picked. It hides the suggestion and not-found views and
                // resets both flags, so the next edit can schedule again. Picking a suggestion
                // sets the field text, which schedules this runnable, and isTextChanged makes the
                // run end here instead of querying the chosen term.
                notFound.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                isApiCalled = false;
                isTextChanged = false;
            }
        }
    };

    private Runnable waitForAnimationsToFinishRunnable = new Runnable() {
        @Override
        public void run() {
            recyclerView1.setVisibility(View.GONE);
            if(video!=null) {
                final String source = video.getSource();
                if (!source.isEmpty() && source.equalsIgnoreCase("SCORM")){
                    //check offline file exist
                    if (videoViewModel.isFileExist(video.getId(), 0)){
                        RecomendedVideoResponse response=videoViewModel.getOfflineFileIfExist(video.getId(), 0);
                        if (response!=null) {
                            File f = new File(response.getFilePath());
                            if (!f.exists() || !f.isDirectory() || f.listFiles().length <= 1 || f.listFiles().length != 6) {
                                new AscommZipperAsyncTask(response, mContext, SearchFragment.this).execute();
                            }
                        }
                    }else {
                        replaceFragment.replaceFragment(VideoDetailFragment.getInstance(video,"0","",false),VideoDetailFragment.class.getName(),true);
                    }
                } else{
                    replaceFragment.replaceFragment(VideoDetailFragment.getInstance(video,"0",null,false),VideoDetailFragment.class.getName(),true);
                }
            }else{
                LogManager.d(TAG,"videoid can't be blank or null");
            }
        }
    };

    /**
     * Binds views, sets the hint, creates the search and suggestion ViewModels and wires the input
     * listeners. It reads view and the show flags, so onCreateView must inflate the layout and
     * read preferences before it reaches this through initViews.
     */
    void init() {
        ivDropDown = view.findViewById(R.id.ivDropDown);
        searchEditText = view.findViewById(R.id.searchEditText);
        // The hint follows the same priority as the default search type. All three types enabled,
        // or none enabled, gives the course hint; otherwise the first enabled of courses, other
        // resources and MediPedia is used.
        if((showSearchCourses && showSearchOtherResources && showSearchMediPediaResources) || (!showSearchCourses && !showSearchOtherResources && !showSearchMediPediaResources)){
            searchEditText.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("search_courses..."), getString(R.string.course)));
        }else{
            if (showSearchCourses) {
                searchEditText.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("search_courses..."), getString(R.string.course)));
            }else if (showSearchOtherResources) {
                searchEditText.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("search_other_resources..."), getString(R.string.resource)));
            } else if (showSearchMediPediaResources) {
                searchEditText.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("search_medipedia_..."), getString(R.string.medipedia)));
            }
        }
        searchLayout = view.findViewById(R.id.searchLayout);
        searchLayout.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("search"), getString(R.string.accessibility_search_desc)));
        recyclerView = view.findViewById(R.id.recycler);
        recyclerView1 = view.findViewById(R.id.recycler1);
        itemProgressBar = view.findViewById(R.id.item_progress_bar);
        notFound = view.findViewById(R.id.notFound);
        searchVideoViewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        autoSuggestViewModel = new ViewModelProvider(this).get(AutoSuggestViewModel.class);
        // This must come before setRecommendedVideoRecyclerView, because that method hands this
        // very list object to the row adapter, and the scroll listener reads its size.
        searchVideoResponse.setData(new ArrayList<>());//to avoid null point exception while quick search
        setRecommendedVideoRecyclerView();
        setAutoSuggestRecyclerView();
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    //set handler for auto suggest
                    if (s.length() >= 3 && !isApiCalled) {
                        // Posts only when no suggestion request is pending. While isApiCalled
                        // stays true, further keystrokes post nothing, so a burst of typing yields
                        // one delayed check. The flag is cleared by the observer, by an offline
                        // callAutoSuggestAPI, by clear() or by the runnable's else branch.
                        handler.postDelayed(runnable, 1000);
                        isApiCalled = true;
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                try {
                    // Emptying the field hides suggestions and the not-found text and releases
                    // isApiCalled; this includes the setText("") after a type change. The results
                    // list is left as it is.
                    if (s.length() < 1) {
                        clear();
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tapping the field drops its focus and clears isTextChanged, so an earlier
                    // suggestion pick no longer suppresses the next delayed suggestion check.
                    searchEditText.clearFocus();
                    isTextChanged = false;
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. A blank or whitespace-only
                // term is consumed without a request, and other actions return false so default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        if (searchEditText.getText().toString().trim().length() > 0) {
                            // A new search always restarts at page 1 with isLoadTask false, so the
                            // observer replaces rather than appends results.
                            currentPage = 1;
                            lastSearchText = searchEditText.getText().toString().trim();
                            callRecommendedVideoListAPI(lastSearchText, currentPage + "", false);
                        }
                        return true;
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                    return false;
                }
                return false;
            }
        });

        ivDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type dialog opens only if at least one type is enabled. Choosing a type
                // clears the field, which through the TextWatcher also hides suggestions, and then
                // updates the hint for the new type.
                if(showSearchCourses || showSearchOtherResources || showSearchMediPediaResources)
                    new SearchDialog(mContext, selectedSearchType, new SearchSelectionListener() {
                        @Override
                        public void onItemSelection(String option) {
                            selectedSearchType = option;
                            searchEditText.setText("");
                            setSearchBoxHint();
                        }
                    },showSearchCourses,showSearchOtherResources,showSearchMediPediaResources).show();
            }
        });

    }


    /**
     * Called once an offline SCORM package is ready, either by the unzip task or directly from
     * openVideoPlayScreen. Only a HomeActivity host launches the offline player; any other host
     * ignores the call.
     */
    @Override
    public void onCompressDone(RecomendedVideoResponse response) {
        if (mContext instanceof HomeActivity) {
            ((HomeActivity) mContext).startAscomOfflineActivity(response);
        }
    }

    @Override
    public void onStartCompressProgress() {

    }

    /*--------------------------------------RecyclerView and Adapter----------------------------------------*/
    // *****************************For Auto Suggest Text Field.*****************************
    void setAutoSuggestRecyclerView() {
        // Each suggestion row carries its index as the view tag. A click fills the field with that
        // entry, moves the cursor to its end, hides the suggestions and runs a fresh page-1
        // search. The exception is an entry equal to the localized no-suggestion text.
        adapter = new SearchAdapter(mContext, stringList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int position = (int) view.getTag();
                    // Set before setText, so the runnable that the TextWatcher schedules sees it
                    // and does not fetch suggestions for the picked text.
                    isTextChanged = true;
                    if (!stringList.get(position).equals(getString(R.string.no_suggestion_found))) {
                        searchEditText.setText(stringList.get(position));
                        searchEditText.setSelection(stringList.get(position).length());
                        recyclerView.setVisibility(View.GONE);
                        // For Get the last query.
                        currentPage = 1;
                        lastSearchText = searchEditText.getText().toString().trim();
                        callRecommendedVideoListAPI(lastSearchText, currentPage + "", false);
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    // ****************For recommended Video Adapter******************
    void setRecommendedVideoRecyclerView() {
        // The row adapter gets the shared result list, this fragment for item actions, and a
        // watch-later click handler. The handler reads the row index from the view tag and flips
        // the stored flag: a row whose isWatchLater is "0" sends "true", and any other value sends
        // "false".
        adapter1 = new HomeContentListAdapter(mContext, searchVideoResponse.getData(), this,
                null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookmarkPosition = (Integer) v.getTag();
                // When offline, a tap shows a toast and sends nothing. When online, a progress
                // dialog stays up until the watch-later answer arrives in onWatchLaterUpdate.
                if(NetworkManager.isNetworkAvailable(mContext)){
                    ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    if("0".equalsIgnoreCase(searchVideoResponse.getData().get(bookmarkPosition).getIsWatchLater())){
                        WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(mContext, "apiToken", ""), "update_watch_later",
                                searchVideoResponse.getData().get(bookmarkPosition).getId(), "true", SearchFragment.this);
                    }else{
                        WatchLaterRepository.getInstance().updateWatchLater(AppSharedPref.getString(mContext, "apiToken", ""), "update_watch_later",
                                searchVideoResponse.getData().get(bookmarkPosition).getId(), "false", SearchFragment.this);
                    }
                }else {
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                }
            }
        },
                null,false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter1);
        recyclerView1.addItemDecoration(new RecyclerViewItemDecoration(recyclerView1.getContext(), layoutManager.getOrientation()));
        recyclerView1.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                try {
                    // A next page is requested only while fewer items are held than the total
                    // reported by the last response. For example, with 20 items held and a total
                    // of "45", page 2 is requested, then page 3, and at 45 of 45 requests stop. A
                    // non-numeric total throws NumberFormatException, which is logged, and no page
                    // is requested.
                    if (searchVideoResponse.getData().size() < Integer.parseInt(searchVideoResponse.getTotal())) {
                        currentPage++;
                        itemProgressBar.setVisibility(View.VISIBLE);
                        isLoadingMore = true;
                        callRecommendedVideoListAPI(lastSearchText, currentPage + "", true);
                        // Captured so the observer can scroll just past the row that was visible
                        // when loading began.
                        itemPosition = layoutManager.findLastVisibleItemPosition();
                    }
                } catch (NumberFormatException e) {
                    LogManager.printStackTrace(e);
                }

            }
        });
    }

    /**
     * Shows the no-result message both inline and as a toast, and hides both lists so only the
     * message remains. Used for empty responses and for the search observer's status-1 branch.
     */
    void setDataNotFound() {
        try {
            notFound.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("not_finding_what_you’re_looking_for_?_try_a_different_keyword"), getString(R.string.alert_no_serach_result)));
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("not_finding_what_you’re_looking_for_?_try_a_different_keyword"), getString(R.string.alert_no_serach_result)));
            notFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            recyclerView1.setVisibility(View.GONE);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Undoes the page increment from onLoadMore when a next-page request does not go through, so
     * the next scroll asks for the same page again. For example, if page 3 fails, currentPage
     * returns to 2 and the next load-more requests 3 again. It does nothing for first-page
     * searches, where isLoadingMore is false.
     */
    private void resetLoadMore() {
        if (isLoadingMore) {
            currentPage--;
            itemProgressBar.setVisibility(View.GONE);
            isLoadingMore = false;
        }
    }

    /*--------------------------------------Call API----------------------------------------*/
    private void callAutoSuggestAPI(String word) {

        // mContext is nulled in onDetach, so a delayed suggestion run that fires after detach
        // returns here instead of using a stale context.
        if (mContext == null) return;

        try {
            if (NetworkManager.isNetworkAvailable(mContext)) {
                autoSuggestViewModel.getAutoSuggest(AppSharedPref.getString(mContext, "apiToken", ""), "auto_suggest_list", word);
            } else {
                // Releasing the flag lets the next edit schedule another attempt, since the
                // ViewModel is not called and its observer has nothing to report.
                isApiCalled = false;
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Sends the search through the ViewModel with the token from shared preferences, the page as a
     * string and the selected type. Results arrive in the observer from
     * setRecommendedVideoObserver. isLoadTask is true only for next-page requests, and when
     * offline resetLoadMore rolls back a pending page increment.
     */
    private void callRecommendedVideoListAPI(String searchText, String page, boolean isLoadTask) {

        if (mContext == null) return;

        if (NetworkManager.isNetworkAvailable(mContext)) {
            searchVideoViewModel.getSearchVideoDetail(AppSharedPref.getString(mContext, "apiToken", ""), "search_list", page, searchText,
                    isLoadTask,selectedSearchType);
        } else {
            resetLoadMore();
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }


    /**
     * Requests certificate data for a course id and language code. The result reaches the observer
     * that onDownloadCertificateClicked registers just before calling this.
     */
    private void callCertificateDataAPI(String courseId, String isoCode) {

        if (mContext == null) return;

        if (NetworkManager.isNetworkAvailable(mContext)) {
            certificateViewModel.getCertificateData(AppSharedPref.getString(mContext, "apiToken", ""), courseId, isoCode);
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /*--------------------------------------API Status Observer----------------------------------------*/
    private void setAutoSuggestObserver() {

        final Observer<Resource<List<String>>> listObserver = new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> resource) {

                if (resource == null)
                    return;

                // Every non-null update releases the flag first, whichever branch runs next, so
                // the next typing burst can schedule another suggestion request.
                isApiCalled = false;

                switch (resource.status) {
                    case 1: {
                        try {
                            if (mContext != null)
                                ProgressUtils.hideProgressDialogWithoutKeyboardDismiss(mContext);
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                    break;
                    case 0: {
                        try {
                            List<String> list = resource.data;
                            // The shared list is replaced only by a non-empty result. A null or
                            // empty result keeps the previous entries, and the suggestion list is
                            // shown either way.
                            if(list!=null && !list.isEmpty()){
                                stringList.clear();
                                stringList.addAll(list);
                            }
                            adapter.notifyDataSetChanged();

                            notFound.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                        try {
                            if (mContext != null)
                                ProgressUtils.hideProgressDialogWithoutKeyboardDismiss(mContext);
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                    break;
                    case 3: {

                        if(mContext!=null)
                            ProgressUtils.hideProgressDialogWithoutKeyboardDismiss(mContext);
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                    }
                    break;
                    case 4: {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    }
                    break;
                }

            }
        };

        // Bound to the view lifecycle owner, so it is registered once per onCreateView and stops
        // receiving updates when the view is destroyed.
        autoSuggestViewModel.init().observe(getViewLifecycleOwner(), listObserver);
    }


    private void setRecommendedVideoObserver() {
        // Handles every search response. Status 6 shows a progress dialog, and 0 replaces results
        // or, during a next-page load, appends them. Status 1 clears the list and shows the
        // not-found state. Statuses 3 and 4 keep the list, show a toast and roll back any pending
        // page.
        final Observer<Resource<SearchVideoResponse>> recomendedVideoResponseObserver = new Observer<Resource<SearchVideoResponse>>() {
            @Override
            public void onChanged(Resource<SearchVideoResponse> resource) {
                if (resource == null)
                    return;

                // searchList is the same object the adapter was given. The branches below change
                // it in place and pass it back to setData rather than installing a new list.
                List<RecomendedVideoResponse> searchList = searchVideoResponse.getData();
                switch (resource.status) {
                    case 6: {
                        if(mContext!=null)
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    }
                    break;
                    case 0: {
                        try {
                            SearchVideoResponse recomendedVideoResponse = resource.data;
                            if (recomendedVideoResponse != null && recomendedVideoResponse.getData() != null && !recomendedVideoResponse.getData().isEmpty()) {
                                // A first-page search replaces the results, while a next-page load
                                // keeps them and appends; for example, 20 held plus 20 new gives
                                // 40.
                                if (!isLoadingMore) {
                                    searchList.clear();
                                }
                                searchList.addAll(recomendedVideoResponse.getData());
                                searchVideoResponse.setData(searchList);
                                // The page and total come from the latest response, and onLoadMore
                                // compares the held count with this total.
                                searchVideoResponse.setPage(recomendedVideoResponse.getPage());
                                searchVideoResponse.setTotal(recomendedVideoResponse.getTotal());
                                notFound.setVisibility(View.GONE);
                                // Rebuilds the audio and video sublists from the whole result list
                                // after each non-empty response.
                                prepareAudioFileList();
                            } else {
                                searchList.clear();
                                searchVideoResponse.setData(searchList);
                                setDataNotFound();
                            }

                            adapter1.notifyDataSetChanged();
                            // Whenever results are handled, the suggestion list gives way to the
                            // results list.
                            recyclerView.setVisibility(View.GONE);
                            recyclerView1.setVisibility(View.VISIBLE);

                            if (isLoadingMore) {
                                // For example, if row 19 was the last visible row when loading
                                // started, the list scrolls to row 20.
                                recyclerView1.scrollToPosition(itemPosition + 1);
                                itemProgressBar.setVisibility(View.GONE);
                                isLoadingMore = false;
                            }

                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                        try {
                            if(mContext!=null)
                                ProgressUtils.hideProgressDialog(mContext);
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                    break;
                    case 1: {
                        try {
                            if(mContext!=null)
                                ProgressUtils.hideProgressDialog(mContext);
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                        try {
                            searchList.clear();
                            searchVideoResponse.setData(searchList);
                            adapter1.notifyDataSetChanged();
                            setDataNotFound();
                            // Rolls back the page increment if this was a next-page load, and
                            // returns focus to the field so a new term can be typed.
                            resetLoadMore();
                            searchEditText.requestFocus();
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                    break;
                    case 4: {
                        resetLoadMore();
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    }
                    break;
                    case 3: {
                        if(mContext!=null)
                            ProgressUtils.hideProgressDialog(mContext);
                        resetLoadMore();
                        searchEditText.requestFocus();
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                    }
                    break;
                }

            }
        };

        // Registered once per view; every search request, whether first page or next page, reports
        // through this observer.
        searchVideoViewModel.init().observe(getViewLifecycleOwner(), recomendedVideoResponseObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ReplaceFragment, or this cast throws ClassCastException. All
        // in-app navigation from this screen goes through it.
        replaceFragment = (ReplaceFragment) context;
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unlocks the drawer that setUpToolbar locked, and the cast requires a HomeActivity host.
        // Clearing mContext afterwards is what the many null checks on it account for.
        if (mContext != null){
            ((HomeActivity)mContext).lockUnlockDrawer(false);
        }
        this.mContext=null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.search_activity, container, false);
        // Lets the fragment take part in menu creation, so onCreateOptionsMenu can hide toolbar
        // actions.
        setHasOptionsMenu(true);

        // Both lists are filled by prepareAudioFileList after each non-empty result page.
        audioList = new ArrayList<>();
        videoList = new ArrayList<>();

        //Set Flags from sharePreferences for search type(Course,Resources,MediPedia)
        showSearchCourses = AppSharedPref.getBoolean(mContext,"search_by_course",true);
        // Each flag defaults to true when the preference is missing. With no stored settings, all
        // three types are offered and course becomes the default.
        showSearchOtherResources = AppSharedPref.getBoolean(mContext,"search_other_resources",true);
        showSearchMediPediaResources = AppSharedPref.getBoolean(mContext,"access_medipedia_search",true); //if user is having MediPedia access

        setUpToolbar();

        //default search type from the enabled options = Course,Resources,MediPedia
        if((showSearchCourses && showSearchOtherResources && showSearchMediPediaResources) || (!showSearchCourses && !showSearchOtherResources && !showSearchMediPediaResources)){
            // All enabled or none enabled falls back to course. Otherwise the first enabled of
            // course, video (from other resources) and medipedia wins; for example, courses off
            // and other resources on gives "video".
            selectedSearchType = "course";
        }else{
            if (showSearchCourses)
                selectedSearchType = "course";
            else if (showSearchOtherResources)
                selectedSearchType = "video";
            else if (showSearchMediPediaResources)
                selectedSearchType = "medipedia";
        }

        // The order matters: initViews creates the ViewModels the three observer setups use, and
        // its init call binds the views those observers update.
        initViews();
        setAutoSuggestObserver();
        setDownloadsObserver();
        setRecommendedVideoObserver();

        return view;
    }

    /**
     * Creates every ViewModel scoped to this fragment before init runs, since init and later
     * clicks call into them.
     */
    protected void initViews() {
        mCalendarEventViewModel = new ViewModelProvider(this).get(CalendarEventViewModel.class);
        groupConversationInfoViewModel = new ViewModelProvider(this).get(GroupConversationInfoViewModel.class);
        downloadsViewModel = new ViewModelProvider(this).get(DownloadsViewModel.class);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        certificateViewModel = new ViewModelProvider(this).get(DownloadCertificateViewModel.class);
        mViewModel = new ViewModelProvider(this).get(RecommendedVideoViewModel.class);
        init();
    }

    @Override
    public void onItemClicked(RecomendedVideoResponse video) {
        try {
            this.video = video;
            // SCORM items may load saved course progress before opening, while items of every
            // other source open at once.
            if (video != null && !video.getSource().isEmpty() && video.getSource().equalsIgnoreCase("SCORM")) {
                String scormJson= DownloadsRepository.getInstance().getScormJsonByVideoId(video.getId());
                //If internet available then load course progress from api call before opening
                if(NetworkManager.isNetworkAvailable(mContext)) {
                    //check file exist or not with if existed scorm json
                    if ((videoViewModel.isFileExist(video.getId(), 0) && scormJson == null) || (scormJson != null && scormJson.isEmpty())) {
                        // Progress is fetched from the server when the package is downloaded but
                        // has no stored SCORM JSON, or when the stored JSON is empty.
                        // onGetProgressSuccess or onGetProgressError then opens the item, and both
                        // hide this dialog.
                        if(mContext!=null)
                            ProgressUtils.showProgressDialog(mContext,AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                        CourseProgressRepository.getInstance().getCourseProgress(AppSharedPref.getString(mContext, "apiToken", ""), video.getId(), this);
                    } else {
                        animateListAndOpenNextScreen(null);
                    }
                }else {
                    // When offline the item still opens, without progress, and a toast notes the
                    // missing connection.
                    animateListAndOpenNextScreen(null);
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                }
            } else {
                animateListAndOpenNextScreen(null);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }


    @Override
    public void onGetProgressSuccess(String scormProgress) {
        // The fetched progress reaches the detail screen only when the item has no offline
        // package. With a package, openVideoPlayScreen takes the offline path and does not use
        // this value.
        animateListAndOpenNextScreen(scormProgress);
        ProgressUtils.hideProgressDialog(mContext);
    }

    @Override
    public void onGetProgressError(String message) {
        // A failed progress fetch still opens the item, just with null progress.
        animateListAndOpenNextScreen(null);
        ProgressUtils.hideProgressDialog(mContext);
    }


    @Override
    public void onWatchLaterUpdate(String watchLater, String response) {
        if(mContext!=null) {
            // Only a response of "false", in any case, marks the row "0"; any other response marks
            // it "1". After detach nothing is changed, and the progress dialog is not hidden.
            if("false".equalsIgnoreCase(response))
                searchVideoResponse.getData().get(bookmarkPosition).setIsWatchLater("0");
            else
                searchVideoResponse.getData().get(bookmarkPosition).setIsWatchLater("1");
            ProgressUtils.hideProgressDialog(mContext);
            adapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void onNotesClick(RecomendedVideoResponse video) {
        startNotesActivity(video);
    }

    @Override
    public void onRatingClick(RecomendedVideoResponse video) {
        onShowRatingDialog(video);
    }

    @Override
    public void onChatJoinClicked(RecomendedVideoResponse video) {
        try {
            // Items without an id are ignored. Otherwise a fresh group-info observer is attached
            // before the request, so the response can open the conversation screen.
            if(video!=null && !TextUtils.isEmpty(video.getId())) {
                setGroupInfoObserver();
                callGroupConversationInfoAPI(AppSharedPref.getString(mContext, "apiToken", ""), video.getId(), video);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onDownloadClicked(RecomendedVideoResponse video) {
        downloadFile(video);
    }

    @Override
    public void onMeetingButtonClick(RecomendedVideoResponse video) {

    }

    private void setGroupInfoObserver() {
        // Calls the ViewModel's removeObserver with this fragment before registering a new
        // observer, as onPause also does. The new observer is bound to the fragment's lifecycle,
        // not the view's.
        groupConversationInfoViewModel.removeObserver(this);
        videoObserver = new Observer<Resource<ConversationGroupInfo>>() {
            @Override
            public void onChanged(Resource<ConversationGroupInfo> resource) {
                if (resource == null)
                    return;

                switch (resource.status) {

                    case 6: {
                        if(mContext!=null)
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));

                    }
                    break;
                    case 0: {
                        try {
                            ConversationGroupInfo conversationInfo = resource.data;
                            if (conversationInfo != null) {
                                // A non-null group info opens the conversation screen for its
                                // group id, while a null payload only hides the dialog.
                                AppUtils.openConversationScreen(conversationInfo.getGroupId(), mContext);
                            }
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                        try {
                            if(mContext!=null)
                                ProgressUtils.hideProgressDialog(mContext);
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                    break;
                    case 3: {

                        if(mContext!=null)
                            ProgressUtils.hideProgressDialog(mContext);
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                    }
                    break;
                    case 4: {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    }
                    break;

                    case 1: {
                        if(mContext!=null) {
                            ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_authorized_to_access_conversations!_please_contact_administrator_for_same"),
                                    getString(R.string.not_authorised_chat)));
                        }
                    }
                    break;
                }

            }
        };

        groupConversationInfoViewModel.init().observe(this, videoObserver);
    }

    /**
     * Passes this fragment to the certificate ViewModel's removeObserver. It is called after each
     * final certificate response and from onPause; a missing ViewModel is skipped.
     */
    private void removeObserver() {
        try {
            if(certificateViewModel!=null) {
                certificateViewModel.removeObserver(this);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * The item itself is passed to the ViewModel along with its id, and the answer reaches the
     * observer set in setGroupInfoObserver.
     */
    private void callGroupConversationInfoAPI(String auth,String videoId,RecomendedVideoResponse video) {
        if (mContext == null) return;
        if (NetworkManager.isNetworkAvailable(mContext)) {
            groupConversationInfoViewModel.getGroupConversationInfo(auth,videoId,video);
        } else {
            ToastUtils.shortToast(mContext,AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    private void setCertificateObserver() {

        // A new observer is built on every certificate tap and bound to the fragment lifecycle.
        // Every branch except the progress one calls removeObserver once its result arrives.
        final Observer<Resource<DownloadCertificateResponse>> certificateObserver = new Observer<Resource<DownloadCertificateResponse>>() {
            @Override
            public void onChanged(Resource<DownloadCertificateResponse> resource) {

                if (resource == null)
                    return;

                switch (resource.status) {
                    case 6: {
                        if(mContext!=null)
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    }
                    break;
                    case 0: {
                        DownloadCertificateResponse downloadCertificateResponse = resource.data;
                        if (downloadCertificateResponse != null) {
                            String certificateUrl = downloadCertificateResponse.getCertImgPath();
                            String certificateName = downloadCertificateResponse.getCertName();
                            // The viewer opens only for a non-empty image path, with the
                            // certificate name as its title. A response without a path only hides
                            // the dialog.
                            if (certificateUrl != null && !certificateUrl.isEmpty()) {
                                Intent in = new Intent(mContext, CertificateViewerActivity.class);
                                in.putExtra("extra_url", certificateUrl);
                                in.putExtra("extra_title", certificateName);
                                startActivity(in);
                            }
                        } else {
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        }

                        if(mContext!=null) {
                            ProgressUtils.hideProgressDialog(mContext);
                        }
                        removeObserver();
                    }
                    break;
                    case 1:
                    case 3: {

                        if(mContext!=null)
                            ProgressUtils.hideProgressDialog(mContext);
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        removeObserver();
                    }
                    break;
                    case 4: {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        removeObserver();
                    }
                    break;
                }

            }
        };

        certificateViewModel.init().observe(this, certificateObserver);
    }
    /*--------------------------------------Custom METHOD----------------------------------------*/
    private void setSearchBoxHint() {
        // Any type other than course or video gets the MediPedia hint.
        if(selectedSearchType.equalsIgnoreCase("course"))
            searchEditText.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("search_courses..."), getString(R.string.course)));
        else if (selectedSearchType.equalsIgnoreCase("video"))
            searchEditText.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("search_other_resources..."), getString(R.string.resource)));
        else
            searchEditText.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("search_medipedia_..."), getString(R.string.medipedia)));
    }


    /**
     * Hides the suggestion and not-found views and releases isApiCalled; the TextWatcher calls it
     * when the field becomes empty.
     */
    void clear() {
        try {
            notFound.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            isApiCalled = false;
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Plays the slide-out layout animation on the results list, then 490 ms later hides the list
     * and routes the item. scormProgress is passed through unchanged.
     */
    private void animateListAndOpenNextScreen(final String scormProgress) {
        recyclerView1.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_slide_to_right));
        recyclerView1.startLayoutAnimation();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView1.setVisibility(View.GONE);
                openVideoPlayScreen(scormProgress);
            }
        }, 490);
    }

    /**
     * Routes the item held in video by its source. SCORM with a downloaded package goes to the
     * offline player, and SCORM without one goes to VideoDetailFragment. Audio goes to
     * AudioFragment, and video or any other source goes to VideoDetailFragment. It returns early
     * after detach.
     */
    private void openVideoPlayScreen(final String scormProgress) {

        if(mContext==null) return;
        if(video!=null){
            try {
                if(replaceFragment!=null) {
                    ReplaceFragment replaceFragment = this.replaceFragment;
                    final String source = video.getSource();
                    if (!source.isEmpty() && source.equalsIgnoreCase("SCORM")) {
                        //check offline file exist
                        if (videoViewModel.isFileExist(video.getId(), 0)) {
                            RecomendedVideoResponse response=videoViewModel.getOfflineFileIfExist(video.getId(), 0);
                            if (response!=null) {
                                File f = new File(response.getFilePath());
                                // A package path that is not a directory holding exactly six
                                // entries is unpacked first by AscommZipperAsyncTask, which
                                // reports back to onCompressDone. Otherwise the offline player
                                // starts at once.
                                if (!f.exists() || !f.isDirectory() || f.listFiles().length <= 1 || f.listFiles().length != 6) {
                                    new AscommZipperAsyncTask(response, mContext, SearchFragment.this).execute();
                                } else {
                                    onCompressDone(response);
                                }
                            }
                        } else {
                            // Only this path forwards scormProgress; the other detail-screen calls
                            // pass null.
                            replaceFragment.replaceFragment(VideoDetailFragment.getInstance(video, "0", scormProgress, false), VideoDetailFragment.class.getName(), true);
                        }
                    } else if (!source.isEmpty() && source.equalsIgnoreCase("audio")){
                        // A one-item list, separate from the audioList field. The search term,
                        // page and type go along with it to AudioFragment.
                        ArrayList<RecomendedVideoResponse> audioList = new ArrayList<>();
                        audioList.add(video);
                        replaceFragment.replaceFragment(AudioFragment.getInstance(audioList, video.getId(), "0",
                                null,false,null,null,null,null,lastSearchText,currentPage,true,selectedSearchType), AudioFragment.class.getName(), true);
                    }else if (!source.isEmpty() && source.equalsIgnoreCase("video")){
                        replaceFragment.replaceFragment(VideoDetailFragment.getInstance(video,"0",null,false),VideoDetailFragment.class.getName(),true);
                    } else{
                        replaceFragment.replaceFragment(VideoDetailFragment.getInstance(video,"0",null,false),VideoDetailFragment.class.getName(),true);
                    }
                }
            }catch (Exception e){
                LogManager.printStackTrace(e);
            }
        }else{
            LogManager.d(TAG,"videoid can't be blank or null");
        }
    }

    /*------download----*/

    private void downloadFile(final RecomendedVideoResponse video) {
        try {
            LogManager.d(TAG, downloadsViewModel.getDownloadStatus(video.getId()) + "");
            // Stamps the logged-in user's id and the current time in whole seconds on the item
            // before any check; for example, 12,345 ms becomes 12. Both are set even when the
            // network check below then returns.
            video.setUserId(AppDatabase.getAppDatabase().loginDao().getLogedInUser().getUserId());
            video.setTimeStamp(Calendar.getInstance().getTimeInMillis() / 1000);
            int downloadStatus = downloadsViewModel.getDownloadStatus(video.getId());//get downloaded status to check whether video is already downloaded or not
            if(!NetworkManager.isNetworkAvailable(getActivity())){
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                return;
            }

            // The stored status chooses the branch. 0 starts or queues the download, while 1, 2
            // and 4 report a download in progress. 3 reports it already queued, and any other
            // value does nothing.
            switch (downloadStatus) {
                case 0: {
                    // Only one media download runs at a time; while another is running, the item
                    // joins the ViewModel's queue instead.
                    if (!downloadsViewModel.isDownloadingMedia()) {
                        downloadMedia(video);
                    } else {
                        ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("added_to_download_queue"), getString(R.string.added_to_queue)), Toast.LENGTH_SHORT);
                        downloadsViewModel.addToDownloadQueue(video);
                    }
                }
                break;
                case 1:
                case 2:
                case 4: {
                    ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("download_in_progress"), getString(R.string.download_in_progress)), Toast.LENGTH_SHORT);
                }
                break;

                case 3: {
                    ToastUtils.showToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("already_added_to_download_queue"), getString(R.string.already_added_to_queue)), Toast.LENGTH_SHORT);
                }
                break;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Starts the download through the ViewModel, and its updates arrive in the observer from
     * setDownloadsObserver.
     */
    private void downloadMedia(RecomendedVideoResponse video) {
        if (mContext == null)
            return;

        if (NetworkManager.isNetworkAvailable(mContext))
            downloadsViewModel.downloadMedia(AppSharedPref.getString(mContext, "apiToken", ""), video);
        else
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
    }

    /**
     * Opens this app's system settings page, reached from the dialog's yes button. The result
     * comes back under the app-settings request code.
     */
    private void goToSettings() {
        if (mContext != null) {
            try {
                Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName()));
                myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(myAppSettings, AppConstants.PermissionRequestCode.REQUEST_APP_SETTINGS);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * Releases the group-info and certificate observers while the screen is paused; both are built
     * again on the next tap.
     */
    @Override
    public void onPause() {
        try {
            if (groupConversationInfoViewModel != null) {
                groupConversationInfoViewModel.removeObserver(this);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        removeObserver();
        super.onPause();
    }

    /**
     * Asks a HomeActivity host to refresh user coins. A null or non-HomeActivity context throws,
     * and the exception is logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            ((HomeActivity) mContext).getUserMetCoins(null);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * True only when both calendar read and calendar write are granted.
     */
    private boolean haveCalendarReadWritePermissions() {
        int read = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR);
        int write = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR);
        return ((read == PackageManager.PERMISSION_GRANTED) && (write == PackageManager.PERMISSION_GRANTED));
    }

    /**
     * Requests only the calendar permissions not yet granted, together under the calendar request
     * code, and asks nothing when both are granted. The answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestCalendarReadWritePermission() {
        try {
            List<String> permissionsList = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_CALENDAR);
            }
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_CALENDAR);
            }
            if (permissionsList.size() > 0) {
                String permissionArr[] = new String[permissionsList.size()];
                for (int i = 0; i < permissionsList.size(); i++) {
                    permissionArr[i] = permissionsList.get(i);
                }
                requestPermissions(permissionArr, AppConstants.CALENDAR_HELPER_PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Builds a non-cancelable yes/no dialog in which yes dismisses it and opens app settings and
     * no only dismisses it. The dialog is kept in alertDialog so the button handlers can dismiss
     * it.
     */
    private void showDialog(String message) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.dialog_yes)), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (alertDialog != null)
                        alertDialog.dismiss();
                    goToSettings();
                }
            });
            builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.dialog_no)), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Hides the host's notification, search and chat toolbar actions on this screen. If one is
        // missing from the menu, findItem returns null, the exception is logged, and the items
        // after it stay visible.
        if (menu != null) {
            try {
                menu.findItem(R.id.action_notification).setVisible(false);
                menu.findItem(R.id.action_search).setVisible(false);
                menu.findItem(R.id.action_chat).setVisible(false);
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
    }

    /**
     * An empty message shows the generic server-error text, any other message is shown as is, and
     * the progress dialog is hidden. Nothing happens after detach.
     */
    @Override
    public void onError(String message) {

        try {
            if (mContext == null)
                return;

            if (message.isEmpty())
                Toast.makeText(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

            ProgressUtils.hideProgressDialog(mContext);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Uses the item's getVideoId as the course id, together with the app's current language code.
     * The observer is set up before the request so the response has a receiver.
     */
    @Override
    public void onDownloadCertificateClicked(RecomendedVideoResponse video) {
        if (NetworkManager.isNetworkAvailable(getActivity())) {
            setCertificateObserver();
            callCertificateDataAPI(video.getVideoId(), DAPApplication.getInstance().getStringIsoCode());
        } else {
            ToastUtils.shortToast(
                    mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Sets the title and toolbar state on a HomeActivity host, hides the FAB and footer, and locks
     * the drawer, which onDetach unlocks. Any other host is left untouched.
     */
    private void setUpToolbar(){
        try {
            if (mContext != null && mContext instanceof HomeActivity) {
                ((HomeActivity) mContext).setTitle(AppUtils.getStringResource(DAPApplication.getStringByKey("search"), getString(R.string.search)));
                ((HomeActivity) mContext).enableViews(true);
                ((HomeActivity) mContext).setFabView(false,null,0);
                ((HomeActivity) mContext).setFooterVisibilty(false);
                ((HomeActivity) mContext).lockUnlockDrawer(true);
            }
        }catch (Exception e){
            LogManager.printStackTrace(e);
        }
    }


    /*-----------------------------------------------START ICS -------------------------------------------------------------*/

    @Override
    public void onDataReceived(Resource<CalenderEventResponse> resource) {

        // This is the OnICSDataListener callback, and callICSEventAPI passes this fragment as the
        // listener. Status 0 adds the event to the device calendar, hides the dialog and reruns
        // page 1 of the term now in the field; the rerun is skipped when the field is empty.
        if (resource == null)
            return;

        switch (resource.status) {
            case 6: {
                if (mContext != null)
                    ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            }
            break;
            case 0: {
                CalenderEventResponse calendarEventIcs = resource.data;
                if (calendarEventIcs != null) {
                    //Add to calendar
                    AppUtils.addEvent(mContext, calendarEventIcs);
                }
                if (mContext != null)
                    ProgressUtils.hideProgressDialog(mContext);

                //refresh list
                currentPage = 1;
                lastSearchText = searchEditText.getText().toString().trim();
                if (!lastSearchText.isEmpty())
                    callRecommendedVideoListAPI(lastSearchText, currentPage + "", false);
            }
            break;
            case 1: {
                if (mContext != null)
                    ProgressUtils.hideProgressDialog(mContext);
            }
            break;
            case 3: {
                if (mContext != null) {
                    ProgressUtils.hideProgressDialog(mContext);
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                }
            }
            break;
            case 4: {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
            }
            break;
        }

    }

    private void callICSEventAPI(String videoId, String userName) {

        if (NetworkManager.isNetworkAvailable(mContext)) {
            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            mCalendarEventViewModel.getICSEvent(AppSharedPref.getString(mContext, "apiToken", ""), videoId, userName,  null, null, "todo_list", DAPApplication.getInstance().getStringIsoCode(), this);
        } else {
            ToastUtils.shortToast(mContext,AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    private void setICSEventObserver() {
        final Observer<Resource<CalenderEventResponse>> calendarEventIcsObserver = new Observer<Resource<CalenderEventResponse>>() {
            @Override
            public void onChanged(Resource<CalenderEventResponse> calendarEventIcsResource) {

                if (calendarEventIcsResource == null)
                    return;

                switch (calendarEventIcsResource.status) {
                    case 6: {
                        if (mContext != null)
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    }
                    break;
                    case 0: {
                        CalenderEventResponse calendarEventIcs = calendarEventIcsResource.data;
                        if (calendarEventIcs != null) {
                            //Add to calendar
                            AppUtils.addEvent(mContext, calendarEventIcs);
                        }
                        if (mContext != null)
                            ProgressUtils.hideProgressDialog(mContext);

                        //refresh list
                        currentPage = 1;
                        lastSearchText = searchEditText.getText().toString().trim();
                        if (!lastSearchText.isEmpty())
                            callRecommendedVideoListAPI(lastSearchText, currentPage + "", false);
                    }
                    break;
                    case 1: {
                        if (mContext != null)
                            ProgressUtils.hideProgressDialog(mContext);
                    }
                    break;
                    case 3: {
                        if (mContext != null) {
                            ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        }
                    }
                    break;
                    case 4: {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                                getString(R.string.please_check_internet)));
                    }
                    break;
                }

            }
        };

        mCalendarEventViewModel.initICSEvent().observe(getViewLifecycleOwner(), calendarEventIcsObserver);
    }
    /*-----------------------------------------------END ICS -------------------------------------------------------------*/

    /*-----------------------------------------------START MEETING STATUS API -------------------------------------------------------------*/
    private void callMeetingStatusUpdateAPI(String videoId, String startDate, String actionFor) {
        // Registers a fresh meeting-status observer, shows progress and sends the status update.
        // On success that observer may go on to callICSEventAPI.
        if (NetworkManager.isNetworkAvailable(mContext)) {
            setMeetingStatusObserver();
            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
            mViewModel.updateMeetingStatus(AppSharedPref.getString(mContext, "apiToken", ""), videoId, startDate, actionFor);
        } else {
            ToastUtils.shortToast(mContext,AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."),
                    getString(R.string.please_check_internet)));
        }
    }

    private void setMeetingStatusObserver() {
        final Observer<Resource<String>> observer = new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {

                if (resource == null)
                    return;

                switch (resource.status) {
                    case 6: {
                        if (mContext != null)
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    }
                    break;
                    case 0: {
                        String message = resource.data;
                        LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
                        // The calendar-event request follows only when a logged-in user name
                        // exists, videoId and actionFor are set, and actionFor equals
                        // "vilt_register" ignoring case. Otherwise the branch just hides the
                        // dialog.
                        if (loginEntity!=null && loginEntity.getUserName()!=null && !loginEntity.getUserName().isEmpty() &&
                                videoId!=null && !videoId.isEmpty() && actionFor != null && !actionFor.isEmpty() && actionFor.equalsIgnoreCase("vilt_register")) {
                            // Now call ICS API on success of activity status API call
                            callICSEventAPI(videoId, loginEntity.getUserName());
                        }
                        if (mContext != null)
                            ProgressUtils.hideProgressDialog(mContext);
                    }
                    break;
                    case 1: {
                        if (mContext != null)
                            ProgressUtils.hideProgressDialog(mContext);
                    }
                    break;
                    case 4: {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    }
                    break;
                    case 3: {
                        if (mContext != null) {
                            ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        }
                    }
                    break;
                }
            }
        };

        mViewModel.initUpdateMeetingViewModel().observe(this, observer);
    }

    /**
     * Rebuilds both sublists from the full result list. Sources equal to "audio" or "video",
     * matched case-sensitively, go to their list, and anything else goes to neither. With no
     * results, both end up empty.
     */
    private void prepareAudioFileList(){
        audioList.clear();
        videoList.clear();
        if(searchVideoResponse!=null && searchVideoResponse.getData()!=null && !searchVideoResponse.getData().isEmpty()){
            for (RecomendedVideoResponse video : searchVideoResponse.getData()){
                if (video.getSource().equals("audio")){
                    audioList.add(video);
                }
                if (video.getSource().equals("video")){
                    videoList.add(video);
                }
            }
        }
    }
    /**
     * Opens the notes screen for the item through the host navigator, and does nothing when no
     * navigator is set.
     */
    private void startNotesActivity(RecomendedVideoResponse video) {
        try {
            if (replaceFragment != null) {
                replaceFragment.replaceFragment(NoteFragment.getInstance(video, false), NoteFragment.class.getName(), true);
            }

        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Builds the rating popup. The bar starts at the item's stored user rating, the submit button
     * is usable only for a rating above 0, and a successful submit refreshes page 1 of the current
     * term.
     */
    private void onShowRatingDialog(RecomendedVideoResponse video) {

        View layout = LayoutInflater.from(mContext).inflate(R.layout
                .rating_menu_popup_dialog, null);
        final RatingBar rating = (RatingBar) layout.findViewById(R.id.ratingBar);
        final TextView txtSubmit= (TextView) layout.findViewById(R.id.btn_sub_rating);
        txtSubmit.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("submit"), mContext.getString(R.string.submit )));
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                try {
                    if (rating > 0) {
                        txtSubmit.setEnabled(true);
                    } else {
                        txtSubmit.setEnabled(false);
                    }
                    // Rounds small non-zero ratings up to one star: anything above 0.4 and below
                    // 1, such as 0.5, becomes 1. setRating calls this listener again with 1, which
                    // passes both checks unchanged.
                    if(rating<1 && rating>0.4f) ratingBar.setRating(1);

                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        if (video != null) {
            try {
                // A missing or non-numeric stored rating throws here and is logged, which leaves
                // the bar at its default.
                rating.setRating(Float.valueOf(video.getUsrRating()));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(layout);
        final androidx.appcompat.app.AlertDialog popDialog = builder.create();
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), mContext.getString(R.string.please_wait)));
                submitRating(rating.getRating(),new RatingsResponseListener() {
                    @Override
                    public void onRatingsSaved(RatingResponse ratingResponse) {
                        try {
                            ProgressUtils.hideProgressDialog(mContext);
                            if (popDialog.isShowing()) {
                                popDialog.dismiss();
                            }
                            //refresh list
                            currentPage = 1;
                            // Reruns page 1 with the text now in the field, and an empty field
                            // skips the rerun.
                            lastSearchText = searchEditText.getText().toString().trim();
                            if (!lastSearchText.isEmpty())
                                callRecommendedVideoListAPI(lastSearchText, currentPage + "", false);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("rating_submitted_successfully"), mContext.getString(R.string.rating_submitted)));
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onRatingsError(String failureMsg) {
                        try {
                            ProgressUtils.hideProgressDialog(mContext);
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), mContext.getString(R.string.server_error)));

                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                },video);
            }
        });

        // Animation before dialog open
        txtSubmit.setVisibility(View.INVISIBLE);
        // Both controls start invisible. The show listener reveals them with slide-in animations
        // once the dialog, with its own window animation, appears.
        rating.setVisibility(View.INVISIBLE);
        popDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        popDialog.setOnShowListener(new DialogInterface.OnShowListener(){
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    txtSubmit.setVisibility(View.VISIBLE);
                    rating.setVisibility(View.VISIBLE);
                    txtSubmit.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_left));
                    rating.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_from_right));
                } catch (Resources.NotFoundException e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        popDialog.show();
    }

    /**
     * Sends the rating as String.valueOf(float), so 4 becomes "4.0" and 3.5 becomes "3.5", with
     * the item's id, source and title and the user name. Without a logged-in user name, the dialog
     * is hidden and nothing is sent or shown; when offline, a toast is shown.
     */
    private void submitRating(final float rating, final RatingsResponseListener onRatingsResponse, RecomendedVideoResponse video) {
        if (NetworkManager.isNetworkAvailable(mContext)) {
            try {
                LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
                if (loginEntity != null && loginEntity.getUserName()!=null && !loginEntity.getUserName().isEmpty()) {
                    VideoDetailRepository.getInstance().saveRatings(AppSharedPref.getString(mContext, "apiToken", ""), String.valueOf(rating), video.getId(), video.getSource(),
                            loginEntity.getUserName(),video.getTitle(), onRatingsResponse);
                } else {
                    ProgressUtils.hideProgressDialog(mContext);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        } else {
            ProgressUtils.hideProgressDialog(mContext);
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), mContext.getString(R.string.please_check_internet)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppConstants.CALENDAR_HELPER_PERMISSION_REQUEST_CODE) {
            try {
                for (int i = 0, len = permissions.length; i < len; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        // A denial that still allows a rationale does nothing here, so only the
                        // no-rationale case offers the settings dialog.
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            //execute when 'never Ask Again' tick and permission dialog not show
                            showDialog(AppUtils.getStringResource(DAPApplication.getStringByKey("calendar_permission_is_required_to_add_event_for_this_app._do_you_want_to_try_again?"), getString(R.string.alert_calendar_permission)));
                        }
                    } else {
                        // Each granted entry sends the meeting-status update, provided startDate,
                        // videoId and actionFor are all non-empty.
                        if (startDate != null && !startDate.isEmpty() && videoId != null && !videoId.isEmpty()
                                && actionFor != null && !actionFor.isEmpty()) {
                            callMeetingStatusUpdateAPI(videoId, startDate, actionFor);
                        }
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }

    }

    /**
     * Reports download ViewModel updates. Status 6 toasts that the download is starting, while 0
     * and 3 hide the progress dialog. Status 1 hides it and shows a server-error toast, and 4
     * toasts the missing connection. It is bound to the view lifecycle and registered once in
     * onCreateView.
     */
    private void setDownloadsObserver() {
        final Observer<Resource<DownloadMedia>> downloadMediaObserver = new Observer<Resource<DownloadMedia>>() {
            @Override
            public void onChanged(Resource<DownloadMedia> resource) {

                if (resource == null)
                    return;

                switch (resource.status) {

                    case 0: {
                        if (mContext != null)
                            ProgressUtils.hideProgressDialog(mContext);
                    }
                    break;
                    case 1: {
                        if (mContext != null)
                            ProgressUtils.hideProgressDialog(mContext);
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                    }
                    break;
                    case 3: {
                        if (mContext != null)
                            ProgressUtils.hideProgressDialog(mContext);
                    }
                    break;
                    case 4: {
                        if (mContext != null)
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    }
                    break;
                    case 6: {
                        if (mContext != null)
                            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("starting_download.."), getString(R.string.starting_download)));
                    }
                    break;
                }

            }
        };
        downloadsViewModel.init().observe(getViewLifecycleOwner(), downloadMediaObserver);
    }

}
