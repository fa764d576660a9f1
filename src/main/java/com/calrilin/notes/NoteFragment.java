/*
 * Shows, adds and deletes the notes attached to one video inside HomeActivity. When attached, it
 * copies the video and an offline flag from its arguments into static fields. View creation then
 * wires a NotesViewModel whose LiveData drives the progress dialog, the toasts and the switch
 * between the list and the empty view, and asks for the list. The send button posts the typed text
 * as a NoteRequest through NotesRepository with this fragment as listener, and a successful save
 * reloads the list through callApi. A row's delete click asks for confirmation and then removes
 * the row from the list the adapter shares.
 */
package com.calrilin.notes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrilin.BaseFragment;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.customview.FabView;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.home.viewmodel.GroupConversationInfoViewModel;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.notes.adapter.NotesListAdapter;
import com.calrilin.notes.interfaces.NoteResponseListener;
import com.calrilin.notes.model.CourseNote;
import com.calrilin.notes.model.NoteRequest;
import com.calrilin.notes.repository.NotesRepository;
import com.calrilin.notes.viewmodel.NotesViewModel;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.KeyBoardManager;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NoteResponseListener so it can be handed to NotesRepository.saveNote and receive
 * onNotesSaved or onError, and FabView.ConversationClickListener for onConversationClicked.
 */
public class NoteFragment extends BaseFragment implements NoteResponseListener,
        FabView.ConversationClickListener {

    ImageView bubbleImage;
    int bubbleImageX;
    int bubbleImageY;
    /**
     * Shown in place of mRecyclerView by toggleEmptyView whenever there are no notes to display.
     */
    ViewGroup tvNoitemfound;
    /**
     * Max width of the bubble.
     */
    private int maxWidth;
    /**
     * Max height of the bubble.
     */
    private int maxHeight;
    /**
     * Width of the device in pixels.
     */
    private int width;
    /**
     * Height of the device in pixels.
     */
    private int height;

    private Context mContext;
    private NotesViewModel mViewModel;
    private RecyclerView mRecyclerView;
    private NotesListAdapter mRecyclerAdapter;
    private EditText etNotes;
    private ImageView ivPlay;
    private LinearLayout llSendButton;
    private LinearLayout llNoteEditText;
    private HomeActivity homeActivity;
    private ReplaceFragment replaceFragment;
    private GroupConversationInfoViewModel groupConversationInfoViewModel;
    private FabView fabView;

    /**
     * Static, so one value is shared by every NoteFragment; onAttach (through getBundleData) and
     * initView overwrite it from the current arguments, and callApi and the send button read the
     * video's id, source and title from it.
     */
    public static RecomendedVideoResponse recomendedVideoResponse; // to accommodate video data
    /**
     * Set from the "is_from_offline_scorm" argument in getBundleData, defaulting to false when
     * that key is absent.
     */
    public static boolean mIsFromOfflineAscommActivity = false;
    private ImageView btnSend;
    private TextView description;
    /**
     * Root inflated in onCreateView; initView finds every widget through it, so it must be
     * assigned before initView runs.
     */
    private View view;
    /**
     * Holds the text read from etNotes at the last send tap; it becomes the note body in the
     * NoteRequest.
     */
    private String title = "";
    /**
     * The same list object is passed to NotesListAdapter, so the observer and the delete dialog
     * change it in place rather than replacing it.
     */
    private List<CourseNote> noteList = new ArrayList<>();


    /**
     * Derives the bubble's movement bounds from the screen size. chatHeadWidth is the bubble_width
     * dimension divided by density; for example, 120 px at density 2 gives 60, so a 1080 px wide
     * screen yields maxWidth 1020. In this class only onConfigurationChanged calls it, so all four
     * fields stay 0 until the first configuration change.
     */
    private void calculateWidthHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // remove width and height of chat head from it

        int chatHeadWidth = (int) (getResources().getDimension(R.dimen.bubble_width) /
                getResources().getDisplayMetrics().density);
        // Sums two pixel sizes; for example, a 100 px height plus a 20 px margin on a 1920 px
        // screen gives maxHeight 1800.
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.bubble_height)
                + getResources().getDimensionPixelSize(R.dimen.bubble_margin);
        maxWidth = width - chatHeadWidth;
        maxHeight = height - actionBarHeight;
    }

    /**
     * Starts the list request only when the network is up and a video is known; the result is
     * delivered through the LiveData observed in createObserver, not returned here. Exceptions
     * thrown while starting the request are logged and otherwise ignored.
     */
    private void callApi() {

        // call api to get notes list
        if (NetworkManager.isNetworkAvailable(mContext)) {
            // Without a video there is no id to ask for, so a server-error toast is shown and no
            // request is made.
            if (recomendedVideoResponse != null) {
                try {
                    mViewModel.getNotesFromAPI(AppSharedPref.getString(mContext, "apiToken",
                            ""), "notes_list", recomendedVideoResponse.getId()); // Video Id
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            } else {
                ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.
                        getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
            }
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * The observer is tied to getViewLifecycleOwner, so it stops receiving updates once the view
     * is destroyed. Status values other than those handled in the switch fall through with no
     * action.
     */
    private void createObserver() {
        // 0 for success, 1 for empty, 3 for error, 4 for no network, 6 for loading
        Observer<Resource<List<CourseNote>>> questionListObserver = resource -> {
            if (resource == null) {
                return;
            }
            switch (resource.status) {
                case 0: {
                    try {
                        // mContext is nulled in onDetach; returning here also skips hiding the
                        // progress dialog.
                        if (mContext == null)
                            return;
                        List<CourseNote> notesList = resource.data;
                        // A non-empty result replaces the list contents and shows the list. A null
                        // or empty result only shows the empty view, leaving the earlier contents
                        // of noteList in place but hidden.
                        if (notesList != null && !notesList.isEmpty()) {
                            toggleEmptyView(true);
                            // Cleared and refilled rather than reassigned, because the adapter
                            // keeps the original list reference.
                            noteList.clear();
                            noteList.addAll(notesList); //set response to noteList
                            mRecyclerAdapter.notifyDataSetChanged(); // notify
                        } else {
                            toggleEmptyView(false);
                        }
                    } catch (Exception e) {
                        LogManager.printStackTrace(e);
                    }
                    if (mContext != null)
                        ProgressUtils.hideProgressDialog(mContext);
                    break;
                }
                case 1: {
                    if (mContext != null)
                        ProgressUtils.hideProgressDialog(mContext);
                    toggleEmptyView(false);
                    break;
                }
                case 3: {
                    if (mContext != null)
                        ProgressUtils.hideProgressDialog(mContext);
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                    break;
                }
                case 4:
                    ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    break;
                // Shows the dialog that statuses 0, 1 and 3 hide again.
                case 6:
                    if (mContext != null)
                        ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                    break;
            }
        };
        mViewModel.getNotes().observe(getViewLifecycleOwner(), questionListObserver);

    }

    /**
     * Called from onAttach, so the static fields are filled before onCreateView runs. If there are
     * no arguments, the thrown exception is logged and both statics keep their previous values.
     */
    private void getBundleData() {
        try {
            recomendedVideoResponse = getArguments().getParcelable("video");// to get video data from note button click
            mIsFromOfflineAscommActivity = getArguments().getBoolean("is_from_offline_scorm", false);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * The keys "video" and "is_from_offline_scorm" must match the ones read in getBundleData and
     * initView.
     */
    public static NoteFragment getInstance(RecomendedVideoResponse recomendedVideoResponse, boolean isFromOfflineAscommActivity) {
        NoteFragment noteListFragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("video", recomendedVideoResponse);
        bundle.putBoolean("is_from_offline_scorm", isFromOfflineAscommActivity);
        noteListFragment.setArguments(bundle); // To grab the video data
        return noteListFragment;
    }

    //change send button visibility.
    private void onTextChange(CharSequence s){
        // Keeps the send button hidden while the field is empty; for example, typing "a" shows it
        // and deleting back to an empty field hides it again.
        try {

            if (s == null || s.toString().isEmpty()) {
               btnSend.setVisibility(View.GONE);
            } else {
               btnSend.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Runs after initView in onCreateView and acts only when the host is HomeActivity. A video
     * with a null title throws here; the exception is logged and the remaining toolbar steps are
     * skipped.
     */
    private void setUpToolbar() {

        try {
            if (mContext != null && mContext instanceof HomeActivity) {
                // A missing video or an empty title both clear the toolbar title.
                if (recomendedVideoResponse != null && !recomendedVideoResponse.getTitle().isEmpty()) {
                    ((HomeActivity) mContext).setTitle(recomendedVideoResponse.getTitle());
                } else {
                    ((HomeActivity) mContext).setTitle("");
                }

                // homeActivity was assigned in onAttach under the same HomeActivity check, so it
                // is non-null inside this branch.
                homeActivity.enableViews(true);
                ((HomeActivity) mContext).setFooterVisibilty(false);
                ((HomeActivity) mContext).setMediaType(0);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

    }

    /**
     * Makes exactly one of the list and the empty view visible: true shows the list, false shows
     * the empty view.
     */
    private void toggleEmptyView(boolean displayList) {
        if (displayList) {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvNoitemfound.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            tvNoitemfound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order matters here: the view models and the observer are set up and the request is sent
     * before the adapter exists, and the adapter shares noteList, so later results fill the same
     * list the adapter draws.
     */
    protected void initView() {

        tvNoitemfound = view.findViewById(R.id.tvNoItem);
        ivPlay = view.findViewById(R.id.ivPlay);
        llSendButton = view.findViewById(R.id.llSendButton);
        llNoteEditText = view.findViewById(R.id.llNoteEditText);
        try {
            // Hides a view owned by the host activity; if that view is absent, the
            // NullPointerException is logged.
            getActivity().findViewById(R.id.iv_download).setVisibility(View.GONE); //hide download option
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        // Scoped to this fragment, so the instance lives as long as this fragment.
        groupConversationInfoViewModel = new ViewModelProvider(this).get(GroupConversationInfoViewModel.class);
        // Rereads the same argument as getBundleData, so the static holds this instance's video
        // before callApi uses its id.
        recomendedVideoResponse = getArguments().getParcelable("video");// to get video data from note button click
        mViewModel = new ViewModelProvider(this).get(NotesViewModel.class);
        // createObserver and callApi both need mViewModel, so they must follow the line above.
        createObserver(); // to get the callbacks from api.
        callApi(); //calling api to get list of notes

        mRecyclerView = view.findViewById(R.id.rvNotes);
        // The click listener reads the row position from the clicked view's tag, which the adapter
        // must set as an Integer.
        mRecyclerAdapter = new NotesListAdapter(mContext, noteList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm alert
                int index = (Integer) view.getTag();
                //Instantiate builder variable
                AlertDialog.Builder  builder = new AlertDialog.Builder(mContext);
                // set title
                builder.setTitle(AppUtils.getStringResource(DAPApplication.getStringByKey("confirm"), getString(R.string.confirm)));
                // set message
                builder.setMessage(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_want_to_confirm_this_action_?"), getString(R.string.delete_confirm)));
                // set positive button: Yes message
                builder.setPositiveButton(AppUtils.getStringResource(DAPApplication.getStringByKey("yes"), getString(R.string.yes_alert)),new DialogInterface.OnClickListener() {
                    // Removes the position captured when the dialog was built and pushes the list
                    // to the adapter. An out-of-range index throws IndexOutOfBoundsException,
                    // which is logged.
                    public void onClick(DialogInterface dialog,int id) {
                        // on success
                        try {
                            noteList.remove(index);  //Delete the note by passing position in index
                            mRecyclerAdapter.notifyData(noteList);
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                });
                // set negative button: No message
                builder.setNegativeButton(AppUtils.getStringResource(DAPApplication.getStringByKey("no"), getString(R.string.no_alert)), new DialogInterface.OnClickListener() {
                    // Declining only closes the dialog; the list is untouched.
                    public void onClick(DialogInterface dialog,int id) {
                        // user doesn't want to delete
                        if(dialog != null) {
                            try {
                                dialog.cancel();
                            } catch (Exception e) {
                                LogManager.printStackTrace(e);
                            }
                        }
                    }
                });
                // show alert
                try {
                    // show can throw if the window is no longer valid; the exception is logged and
                    // no dialog appears.
                    builder.show();
                } catch ( Exception e) {
                    LogManager.printStackTrace(e);
                }

            }
        });
        LinearLayoutManager lLayout = new LinearLayoutManager(mContext);
        lLayout.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(lLayout);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        etNotes = view.findViewById(R.id.et_notes);
        btnSend = view.findViewById(R.id.sendBtn);
        description = view.findViewById(R.id.description);

        // Sets the empty-state message inside the description view of the no-item layout.
        AppUtils.setFormatedNoDataString(AppUtils.getStringResource(DAPApplication.getStringByKey("do_you_have_a_note_to_store?_@@_create_a_note_and_review_them_later!"), getString(R.string.alert_no_notes_header)), description);
        // Starts hidden; the TextWatcher below reveals it once text is typed.
        btnSend.setVisibility(View.GONE);

        try {
            // Only onTextChanged does work, so the button's visibility follows every edit,
            // including setText("") after a send.
            etNotes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onTextChange(s);
                }

                @Override
                public void afterTextChanged(Editable e) {

                }
            });
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }

        // Validates the text, the video, the network and the logged-in user in that order, then
        // saves. Every failing check returns without clearing the field.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    title = etNotes.getText().toString();
                    // matches("") is true only for an empty string, so text made only of spaces
                    // passes and is sent.
                    if (title.matches("")) {
                        Toast.makeText(v.getContext(), AppUtils.getStringResource(DAPApplication.getStringByKey(""), getString(R.string.note_text_empty_error)), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // API call to add notes
                    if (mContext == null)
                        return;
                    // Without a video there is no id or source to store the note against.
                    if (recomendedVideoResponse == null) {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        return;
                    }
                    if (NetworkManager.isNetworkAvailable(mContext)) {
                        // If there is no user, or the user name is null or empty, nothing is sent
                        // and no message is shown; the typed text stays in the field.
                        LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();

                        if (null != loginEntity && null != loginEntity.getUserName()
                                && !loginEntity.getUserName().isEmpty()) {
                            // This dialog is closed either by the observer after the reload
                            // started in onNotesSaved or by onError. The field is cleared right
                            // after the request starts, not after the server confirms it.
                            ProgressUtils.showProgressDialog(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                            // The list is reloaded in onNotesSaved, once the server has the note.
                            NotesRepository.getInstance().saveNote("post_notes",
                                    new NoteRequest(AppSharedPref.getString(mContext, "apiToken", ""), // Login Token
                                            recomendedVideoResponse.getId(), //video id
                                            recomendedVideoResponse.getSource(), // source
                                            title, // title
                                            loginEntity.getUserName(),
                                            recomendedVideoResponse.getTitle()
                                    ), NoteFragment.this); // for Save note

                            // to reset the note text
                            etNotes.setText("");
                            // Hide keyboard
                            KeyBoardManager.dismissSoftKeyboard(mContext);
                        }

                    } else {
                        ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });

        // Each label pairs a key for DAPApplication.getStringByKey with a resource string, and
        // both are passed to AppUtils.getStringResource.
        btnSend.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("send"), getString(R.string.accessibility_submit_note)));
        llSendButton.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("send"), getString(R.string.accessibility_submit_note)));
        llNoteEditText.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("type_add_your_note_here"), getString(R.string.note_hint)));
        etNotes.setHint(AppUtils.getStringResource(DAPApplication.getStringByKey("type_add_your_note_here"), getString(R.string.note_hint)));

    }

    /**
     * Stores the context before getBundleData runs. replaceFragment and homeActivity are set only
     * when the host is HomeActivity and stay null otherwise.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        try {
            getBundleData();
            if (mContext != null && mContext instanceof HomeActivity) {
                replaceFragment = (ReplaceFragment) context;
                homeActivity = (HomeActivity) mContext;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * In this class this is the only place calculateWidthHeight is called.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        calculateWidthHeight();
    }

    /**
     * A group id above 0 opens the conversation screen; 0 or a negative id shows the
     * not-authorised toast instead.
     */
    @Override
    public void onConversationClicked(RecomendedVideoResponse recomendedVideoResponse) {

        int groupId = HomeActivity.getGroupId();
        if (groupId > 0) {
            AppUtils.openConversationScreen(groupId, mContext);
        } else {
            ToastUtils.shortToast(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_authorized_to_access_conversations!_please_contact_administrator_for_same"), getString(R.string.not_authorised_chat)));
        }
    }

    /**
     * setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu for this
     * fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Menu.findItem returns null for an id that is not in the menu. The resulting
     * NullPointerException is logged, and any items after it stay visible.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (null != menu) {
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
     * initView must run before setUpToolbar because both depend on state from onAttach, and the
     * toolbar is updated only once the widgets exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.note_list_view, container, false);
        initView();
        setUpToolbar();

      return view;

    }

    /**
     * Passes false to the host drawer and then nulls mContext, so the later callbacks see null and
     * return early. A host that is not a HomeActivity causes a ClassCastException, which is
     * logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            ((HomeActivity) mContext).lockUnlockDrawer(false);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        mContext = null;
    }

    /**
     * Does not hide the progress dialog itself; the reload's status updates do that through the
     * observer. The message is ignored.
     */
    @Override
    public void onNotesSaved(String message) {
        if (mContext == null)
            return;
        callApi(); // to refresh notes list
    }

    /**
     * Ends the save attempt started by the send button: hides its dialog and shows a generic error
     * toast.
     */
    @Override
    public void onError(String message) {

        try {
            if (mContext == null)
                return;
            ProgressUtils.hideProgressDialog(mContext);
            Toast.makeText(mContext, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * Passes true to the host drawer each time the fragment resumes; a host that is not a
     * HomeActivity causes an exception that is logged.
     */
    @Override
    public void onResume() {
        super.onResume();


        try {
            ((HomeActivity) mContext).lockUnlockDrawer(true); // drawer will be swipeable
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
