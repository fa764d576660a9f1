/*
 * A draggable floating action button that opens a menu of note, conversation, rating and
 * share-expertise actions for the video set through setVideo. init inflates the layout, attaches
 * this view as the click listener of all four menu icons and applies the theme colours.
 * initBubbleListener then installs a touch handler that drags the button inside the
 * maxWidth/maxHeight bounds and treats a short tap without movement as a request to return the
 * button to hiddenView's position and toggle the menu. isFabMenuOpen is the shared open flag that
 * animateFab and the close methods read and change. shouldAnimate is set by a drag and decides
 * whether that return is animated.
 */
package com.calrilin.customview;

import android.animation.Animator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.interfaces.ReplaceFragment;
import com.calrilin.login.LoginRepository;
import com.calrilin.network.NetworkManager;
import com.calrilin.shareexpertise.ShareVideoListFragment;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;
import com.calrilin.video.interfaces.RatingsResponseListener;
import com.calrilin.video.model.RatingResponse;
import com.calrilin.video.repository.VideoDetailRepository;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;
import at.wirecube.additiveanimations.additive_animator.BaseAdditiveAnimator;

public class FabView extends RelativeLayout implements View.OnClickListener {

    public static final String TAG = "FabView";
    private FloatingActionButton fab;
    /**
     * True while the menu panel is shown; animateFab flips it after starting the open or close
     * animation, and closeFabMenuWithoutAnimation clears it.
     */
    private boolean isFabMenuOpen;
    private LinearLayout llNoteDescription;
    private LinearLayout llShareExpDescription;
    private ImageView ivNote;
    private ImageView ivConver;
    private ImageView ivRating;
    private ImageView ivShareExp;
    private ReplaceFragment replaceFragment;
    private RecomendedVideoResponse recomendedVideoResponse;
    private int groupId;
    private NoteClick noteClick;
    private FabClickListener fabClickListener;
    /**
     * Screen size in pixels from the display metrics; calculateWidthHeight reloads it on each
     * configuration change.
     */
    private int width, height;
    private ConversationClickListener conversationClickListener;
    private Context context;
    /**
     * Set once a drag moves the button past the 5-pixel slop, so that the next tap slides the
     * button back with AdditiveAnimator before toggling the menu; cleared when that slide ends.
     */
    private boolean shouldAnimate;

    /**
     * bubbleImageX/Y hold the last clamped drag position; fabHeightThrashHold is the margin
     * subtracted from the screen height, read from resources unless setHeightThrashHold supplied a
     * notes value.
     */
    private int bubbleImageX, bubbleImageY, fabHeightThrashHold;
    private AdditiveAnimator additiveAnimator;
    /**
     * Its x and y are the home position the button returns to in rePositionFabMenu and
     * rePositionFabMenuWithAnimation.
     */
    private View hiddenView;
    /**
     * maxWidth and maxHeight are the largest x and y the drag handler lets the button reach.
     */
    private int maxWidth;
    private int maxHeight;
    private View rootView;
    /**
     * When true, calculateWidthHeight keeps the fabHeightThrashHold given by setHeightThrashHold
     * instead of reloading it from resources, so the notes margin survives configuration changes.
     */
    private boolean isFromNotes;

    /**
     * Both constructors run init before initBubbleListener, because the touch handler is installed
     * on fab and init is where fab is found in the inflated layout.
     */
    public FabView(Context context) {
        super(context);
        this.context = context;
        init(context);
        initBubbleListener();

    }

    public FabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initBubbleListener();
    }

    /**
     * calculate width and height
     */
    private void calculateWidthHeight() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // The dimension is read in pixels, so the threshold matches the pixel width and height.
        int widthThrashHold = getResources().getDimensionPixelSize(R.dimen.fab_width_thrashhold);
        if (!isFromNotes) {
            fabHeightThrashHold = getResources().getDimensionPixelSize(R.dimen.fab_height_thrashhold);
        }
        // Example: on a 1080-pixel-wide screen with a 150-pixel threshold, maxWidth is 930, so the
        // drag clamps the button's x to at most 930.
        maxWidth = width - widthThrashHold;
        maxHeight = height - fabHeightThrashHold;
    }

    /**
     * Same as calculateWidthHeight, but the height margin is the given value as it stands.
     */
    private void calculateWidthHeightFromNotes(int newHeight) {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        int widthThrashHold = getResources().getDimensionPixelSize(R.dimen.fab_width_thrashhold);
        maxWidth = width - widthThrashHold;
        // Example: a 2000-pixel-high screen with newHeight 400 gives maxHeight 1600.
        maxHeight = height - newHeight;

    }

    /**
     * Initialize views and layout
     */
    private void init(Context context) {
        this.context = context;
        // The fragment replacer is captured only when the host is a HomeActivity; otherwise
        // replaceFragment stays null and openShareExpertiseView does nothing.
        if (context != null && context instanceof HomeActivity) {
            replaceFragment = (ReplaceFragment) context;
        }
        // The default share-expertise action opens ShareVideoListFragment; a later
        // setFabClickListener call replaces it.
        setFabClickListener(this::openShareExpertiseView);
        // Inflating with this view as the parent attaches layout_fab's children to this
        // RelativeLayout, which is why the later findViewById calls on this view find them.
        rootView = RelativeLayout.inflate(context, R.layout.layout_fab, this);
        fab = rootView.findViewById(R.id.fab);
        fab.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("fab_menu"),
                context.getString(R.string.fab_menu)));
        // Must run after inflation, because setThemeColor looks up the menu panel and uses fab.
        setThemeColor();
        llNoteDescription = findViewById(R.id.llNoteDescription);
        llNoteDescription.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("notes"), context.getString(R.string.accessibility_notes_desc)));
        llShareExpDescription = findViewById(R.id.llShareExpDescription);
        llShareExpDescription.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("share_expertise"), context.getString(R.string.accessibility_share_experties)));

        ivNote = findViewById(R.id.ivNote);
        ivNote.setOnClickListener(this);
        ivRating = findViewById(R.id.ivRating);
        ivRating.setOnClickListener(this);
        ivShareExp = findViewById(R.id.ivShareExp);
        ivShareExp.setOnClickListener(this);
        ivConver = findViewById(R.id.ivConver);
        ivConver.setOnClickListener(this);
        hiddenView = findViewById(R.id.hiddenView);
        // The conversation icon is shown only when the stored "is_chat_enabled" preference equals
        // "1", ignoring case; when the preference is missing it defaults to "1", so the icon is
        // shown.
        String isChatEnabled = AppSharedPref.getString(context, "is_chat_enabled", "1");
        if (isChatEnabled.equalsIgnoreCase("1")) {
            ivConver.setVisibility(VISIBLE);
        } else {
            ivConver.setVisibility(GONE);
        }
    }

    /**
     * Initialize bubble view listener considering its x,y axis correctly.
     */
    private void initBubbleListener() {
        // The bounds must exist before the first drag, because the move handler clamps against
        // maxWidth and maxHeight.
        calculateWidthHeight();
        fab.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            private boolean hasMoved;
            private static final int CLICK_ACTION_THRESHOLD = 300;
            // Time of the last down event from System.nanoTime, used on up to measure how long the
            // press lasted.
            private long lastTouchDown;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the view's starting position and the raw screen coordinates of
                        // the touch; offsets taken from raw coordinates do not shift as the view
                        // itself moves.
                        initialX = (int) v.getX();
                        initialY = (int) v.getY();
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        lastTouchDown = System.nanoTime();
                        hasMoved = false;
                        // Returning true on down is needed to receive the following move and up
                        // events.
                        return true;

                    case MotionEvent.ACTION_UP:
                        long clickDuration = System.nanoTime() - lastTouchDown;
                        // a tap shorter than one second without movement counts as a click
                        if (clickDuration < 1000000000L && !hasMoved) {
                            rePositionFabMenuWithAnimation();
                        }
                        // Returning false passes the up event on to the button's own touch
                        // handling; the menu toggle for a tap has already been started above.
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        // A move counts as a drag once either axis strays more than 5 pixels from
                        // the down point (squared offset compared with 25). Example: 4 pixels in x
                        // and 3 in y give 16 and 9, so it is still a tap. A drag closes any open
                        // menu at once.
                        if (Math.pow(initialTouchX - (int) event.getRawX(), 2) > Math.pow(5, 2) || Math.pow(initialTouchY - (int) event.getRawY(), 2) > Math.pow(5, 2)) {
                            hasMoved = true;
                            shouldAnimate = true;
                            closeFabMenuWithoutAnimation();
                        }

                        // New position is the start position plus the finger's raw displacement;
                        // example: start x 100 with the finger moving from raw 500 to 560 gives x
                        // 160.
                        bubbleImageX = initialX + (int) (event.getRawX() - initialTouchX);
                        bubbleImageY = initialY + (int) (event.getRawY() - initialTouchY);

                        // Clamped to 0..maxWidth and 0..maxHeight so the button stays on screen;
                        // example: a computed x of -20 becomes 0, and 1000 with maxWidth 930
                        // becomes 930.
                        if (bubbleImageX < 0) {
                            bubbleImageX = 0;
                        }
                        if (bubbleImageY < 0) {
                            bubbleImageY = 0;
                        }

                        if (bubbleImageX > maxWidth) {
                            bubbleImageX = maxWidth;
                        }
                        if (bubbleImageY > maxHeight) {
                            bubbleImageY = maxHeight;
                        }
                        v.setX(bubbleImageX);
                        v.setY(bubbleImageY);
                        return true;
                }
                // Other actions, such as cancel, are not consumed.
                return false;
            }
        });
    }

    /**
     * Handle click event.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNote:
                // A note tap is forwarded only when a video is set; noteClick is called without a
                // null check, so setNoteClickListener must have been called before that.
                if (recomendedVideoResponse != null) {
                    noteClick.onNoteClick(recomendedVideoResponse);
                }
                break;
            case R.id.ivShareExp:
                try {
                    // This action casts the host to HomeActivity; any exception, including a
                    // failed cast, is logged and the tap is ignored. While a share upload is
                    // queued, a toast is shown instead of calling the listener.
                    HomeActivity activity = (HomeActivity) context;
                    if (activity.isMediaUploadingInQueue("share_exp", 1)) {
                        ToastUtils.showToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("upload_in_progress"), context.getString(R.string.upload_in_progress)), Toast.LENGTH_SHORT);
                    } else {
                        if (fabClickListener != null) {
                            fabClickListener.onShareExpertiseClick();
                        }
                    }
                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
                break;
            case R.id.ivRating:
                onShowRatingDialog();
                break;
            case R.id.ivConver:
                // Passes the current video, which may be null; conversationClickListener must have
                // been set through setConversationClickListener.
                conversationClickListener.onConversationClicked(recomendedVideoResponse);
                break;
            default:
        }
    }

    /**
     * show or hide view
     */
    public void show(int shareType) {
        // Only NOTES_ID is handled; any other type leaves every icon as it is.
        switch (shareType) {
            case AppConstants.FabMenuConstants.NOTES_ID:
                ivNote.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public void hide(int shareType) {
        // Notes and share expertise can be hidden; any other value is ignored.
        switch (shareType) {
            case AppConstants.FabMenuConstants.NOTES_ID:
                ivNote.setVisibility(GONE);
                break;
            case AppConstants.FabMenuConstants.SHARE_EXPERTISE_ID:
                ivShareExp.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * show dialog for rating.
     */
    private void onShowRatingDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, because the AlertDialog supplies the container when the view is
        // set.
        View promptView = inflater.inflate(R.layout.rating_menu_popup_dialog, null);
        final RatingBar rating = promptView.findViewById(R.id.ratingBar);
        final TextView txtSubmit = promptView.findViewById(R.id.btn_sub_rating);
        txtSubmit.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("submit"), context.getString(R.string.submit)));
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                try {
                    // Submit is enabled only for a positive rating. A value between 0.4 and 1
                    // snaps up to 1, so a half star of 0.5 becomes 1; setRating calls this
                    // listener again with 1, which keeps submit enabled.
                    if (rating > 0) {
                        txtSubmit.setEnabled(true);
                    } else {
                        txtSubmit.setEnabled(false);
                    }
                    if (rating < 1 && rating > 0.4f) {
                        ratingBar.setRating(1);
                    }

                } catch (Exception e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        if (recomendedVideoResponse != null) {
            try {
                // Pre-fills the bar with the stored user rating, parsed from a string; a parse
                // failure is logged and the bar keeps its default.
                rating.setRating(Float.valueOf(recomendedVideoResponse.getUsrRating()));
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptView);
        final AlertDialog popDialog = alertDialogBuilder.create();

        txtSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The progress dialog shown here is hidden on every outcome: both listener
                // callbacks hide it, and so does the offline branch of submitRating.
                ProgressUtils.showProgressDialog(context, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), context.getString(R.string.please_wait)));
                submitRating(rating.getRating(), new RatingsResponseListener() {
                    @Override
                    public void onRatingsSaved(RatingResponse ratingResponse) {
                        try {
                            ProgressUtils.hideProgressDialog(context);
                            // The video's stored rating is updated only if the popup is still
                            // showing when success arrives, so the next dialog opens with the new
                            // value.
                            if (popDialog.isShowing()) {
                                popDialog.dismiss();
                                if (recomendedVideoResponse != null) {
                                    recomendedVideoResponse.setUsrRating(String.valueOf(rating.getRating()));
                                }
                            }
                            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("rating_submitted_successfully"), context.getString(R.string.rating_submitted)));
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }

                    @Override
                    public void onRatingsError(String errorMsg) {
                        try {
                            ProgressUtils.hideProgressDialog(context);
                            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), context.getString(R.string.server_error)));
                        } catch (Exception e) {
                            LogManager.printStackTrace(e);
                        }
                    }
                });
            }
        });

        // Both controls stay hidden until the dialog window is shown, so onShow can reveal them
        // and slide them in from opposite sides.
        txtSubmit.setVisibility(INVISIBLE);
        rating.setVisibility(INVISIBLE);
        popDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        popDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                try {
                    txtSubmit.setVisibility(VISIBLE);
                    rating.setVisibility(VISIBLE);
                    txtSubmit.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_left));
                    rating.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right));
                } catch (Resources.NotFoundException e) {
                    LogManager.printStackTrace(e);
                }
            }
        });
        popDialog.show();

    }

    /**
     * Open share expertise screen
     */
    private void openShareExpertiseView() {
        // Does nothing when the host was not a HomeActivity.
        if (replaceFragment != null) {
            replaceFragment.replaceFragment(new ShareVideoListFragment(), ShareVideoListFragment.class.getName(), true);
        }
    }

    private void submitRating(float ratingValue, RatingsResponseListener ratingsResponseListener) {
        // Offline, the progress dialog is hidden and a toast is shown. A request is sent only when
        // a logged-in user with a non-empty user name exists.
        if (NetworkManager.isNetworkAvailable(context)) {
            try {
                LoginRepository mLoginRepository = LoginRepository.getInstance();
                LoginEntity loggedInUser = mLoginRepository.getLoggedInUser();
                if (loggedInUser != null && loggedInUser.getUserName() != null && !loggedInUser.getUserName().isEmpty()) {
                    // Sends the stored "apiToken" (empty if missing), the rating as a string, the
                    // video's id, source and title, and the user name; the result arrives through
                    // the listener. If no video is set, the exception thrown here is caught and
                    // reported through onRatingsError.
                    VideoDetailRepository.getInstance().saveRatings(AppSharedPref.getString(context, "apiToken", ""), String.valueOf(ratingValue), recomendedVideoResponse.getId(), recomendedVideoResponse.getSource(), loggedInUser.getUserName(), recomendedVideoResponse.getTitle(), ratingsResponseListener);
                } else {
                    // With no usable user, the error callback receives a null message; it hides
                    // the progress dialog and shows the generic error toast.
                    ratingsResponseListener.onRatingsError(null);
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
                ratingsResponseListener.onRatingsError(e.getMessage());
            }
        } else {
            ProgressUtils.hideProgressDialog(context);
            ToastUtils.shortToast(context, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), context.getString(R.string.please_check_internet)));
        }
    }

    /**
     * Animate show and hide views
     */
    public void animateFab() {
        try {
            final LinearLayout dialog = findViewById(R.id.dialog);
            // Opening makes the panel visible and then plays the open animation; closing sets it
            // GONE first and then plays the close animation. The RTL variants are used when the
            // host's layout direction is right to left.
            if (!isFabMenuOpen) {
                dialog.setVisibility(View.VISIBLE);

                if (((HomeActivity) context).getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    dialog.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fab_drawer_open_rtl));
                } else {
                    dialog.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fab_drawer_open));
                }

            } else {

                dialog.setVisibility(View.GONE);
                if (((HomeActivity) context).getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    dialog.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fab_drawer_close_rtl));
                } else {
                    dialog.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fab_drawer_close));
                }

            }
            // The listener is attached to the animation just started on the panel: fab rotates
            // when it starts and fab's icon is swapped when it ends.
            dialog.getAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    fab.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fab_rotation));
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // onAnimationEnd runs after isFabMenuOpen has been flipped below, so a menu
                    // that has just opened shows ic_arrow_forward and one that has just closed
                    // shows ic_my_location.
                    if (!isFabMenuOpen) {
                        fab.setImageResource(R.drawable.ic_my_location);
                    } else {
                        fab.setImageResource(R.drawable.ic_arrow_forward);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    LogManager.d(TAG, "FabAnimation Rrepeate");
                }
            });
            // The flag is flipped after the animation starts, so each call alternates between
            // opening and closing.
            if (isFabMenuOpen) {
                isFabMenuOpen = false;
            } else {
                isFabMenuOpen = true;
            }
        } catch (Resources.NotFoundException e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * it close fab menu with animation
     */
    public void closeFabMenu() {
        try {
            // animateFab is called only while the menu is open, so here it always closes it.
            if (isFabMenuOpen) {
                animateFab();
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    /**
     * it close fab menu without animation
     */
    public void closeFabMenuWithoutAnimation() {
        try {
            if (isFabMenuOpen) {
                // Hides the panel, resets fab's icon and clears the flag immediately; the drag
                // handler calls this as soon as movement starts.
                final LinearLayout dialog = findViewById(R.id.dialog);
                dialog.setVisibility(View.GONE);
                fab.setImageResource(R.drawable.ic_my_location);
                isFabMenuOpen = false;
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the bounds for the new screen size, then snaps the button back home, since
        // its dragged position may now lie outside them.
        calculateWidthHeight();
        rePositionFabMenu();
    }

    /**
     * it reposition fab menu.
     */
    public void rePositionFabMenu() {
        // Moves the button instantly onto hiddenView's coordinates.
        fab.setX(hiddenView.getX());
        fab.setY(hiddenView.getY());
    }

    /**
     * it reposition fab menu with animation
     */
    public void rePositionFabMenuWithAnimation() {
        // After a drag, the button slides back to hiddenView over 700 ms and the menu toggles only
        // when it arrives; with no drag since the last return, it snaps home and toggles at once.
        if (shouldAnimate) {
            additiveAnimator = AdditiveAnimator.animate(fab);
            additiveAnimator.setDuration(700L);
            BaseAdditiveAnimator positionAnimator = (AdditiveAnimator) ((AdditiveAnimator) additiveAnimator.x(hiddenView.getX())).y(hiddenView.getY());

            positionAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Cleared so later taps skip the slide until another drag sets it again.
                    shouldAnimate = false;
                    animator.cancel();
                    animateFab();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            ((AdditiveAnimator) positionAnimator).start();
        } else {
            rePositionFabMenu();
            animateFab();
        }
    }

    public void setVideo(RecomendedVideoResponse recomendedVideoResponse) {
        this.recomendedVideoResponse = recomendedVideoResponse;
    }

    /**
     * Recomputes the bounds using the given margin; with isNotes true, later calls to
     * calculateWidthHeight keep this margin instead of the resource value.
     */
    public void setHeightThrashHold(int height, boolean isNotes) {
        fabHeightThrashHold = height;
        isFromNotes = isNotes;
        calculateWidthHeightFromNotes(height);
    }

    public void setGroupId(int reference_id) {
        groupId = reference_id;
    }

    /**
     * set note click listener
     */
    public void setNoteClickListener(NoteClick noteClick) {
        this.noteClick = noteClick;
    }

    /**
     * set click listener
     */
    public void setFabClickListener(FabClickListener fabClickListener) {
        this.fabClickListener = fabClickListener;
    }

    /**
     * Click listener for share expertise activites
     */
    public interface FabClickListener {
        void onShareExpertiseClick();
    }


    /**
     * Click listener for Notes
     */
    public interface NoteClick {
        void onNoteClick(RecomendedVideoResponse recomendedVideoResponse);
    }

    public void setConversationClickListener(ConversationClickListener conversationClickListener) {
        this.conversationClickListener = conversationClickListener;
    }

    /**
     * Fills the menu panel's background with the stored "colorSecondary", falling back to the
     * resource colour, rounds only the corners on one side, and tints fab with the stored
     * "colorPrimary" or its resource fallback.
     */
    public void setThemeColor() {
        try {
            LinearLayout dialog = findViewById(R.id.dialog);
            GradientDrawable drawable = (GradientDrawable) dialog.getBackground();
            drawable.setColor(AppSharedPref.getInt(getContext(), "colorSecondary", ContextCompat.getColor(getContext(), R.color.colorSecondary)));

            float radius = getResources().getDimension(R.dimen.thirtyFive_dp);
            if (((HomeActivity)context).getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left;
                // RTL rounds the right-hand corners and LTR the left-hand ones.
                drawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
                dialog.setBackground(drawable);
            } else {
                drawable.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
                dialog.setBackground(drawable);
            }
        } catch (Resources.NotFoundException e) {
            LogManager.printStackTrace(e);
        }
        try {
            int colorPrimary = AppSharedPref.getInt(getContext(), "colorPrimary", ContextCompat.getColor(getContext(), R.color.colorPrimary));
            fab.setBackgroundTintList(ColorStateList.valueOf(colorPrimary));
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    public interface ConversationClickListener {
        void onConversationClicked(RecomendedVideoResponse recomendedVideo);
    }

}
