/*
 * Plays a welcome HLS video whose URL is read from shared preferences. Once playback ends or
 * fails, the user can press a continue button that reports the video as watched to the server.
 * onCreate builds an ExoPlayer with adaptive track selection, attaches it to the PlayerView and
 * prepares the stream; onResume and onPause toggle play-when-ready, and onDestroy releases the
 * player. The continue press goes through ISOCodeViewModel.updateWelcomeVideo, and the observer
 * registered in onCreate reacts to its Resource states, storing the watched flag and opening
 * HomeActivity on success. Back presses are ignored.
 */
package com.calrilin.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.database.entities.LoginEntity;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.viewmodel.ISOCodeViewModel;
import com.calrilin.network.NetworkManager;
import com.calrilin.network.Resource;
import com.calrilin.utils.AppConstants;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.ProgressUtils;
import com.calrilin.utils.ToastUtils;
import com.calrilin.utils.sharedpreference.AppSharedPref;

public class AudioVideoPlayerActivity extends AppCompatActivity implements Player.EventListener, PlaybackPreparer,
        PlayerControlView.VisibilityListener {

    /**
     * The continue button; enableButton gives it its colour and click listener once playback ends
     * or fails.
     */
    private TextView mContentView;
    private View mControlsView;

    /**
     * PlayerView.
     */
    private PlayerView playerView;
    /**
     * ProgressBar.
     */
    private ProgressBar progressBar;

    private ExtractorsFactory extractorsFactory;
    private DataSource.Factory dataSourceFactory;
    private ExoTrackSelection.Factory trackSelectionFactory;
    private TrackSelector trackSelector;
    private RenderersFactory renderersFactory;
    private SimpleExoPlayer player;
    private BandwidthMeter bandwidthMeter;
    private LoadControl loadControl;
    /**
     * HLS playlist URL from the "welcome_video_url" preference, read in onCreate before the media
     * source is built from it.
     */
    private String filePath;
    private ISOCodeViewModel mIsoCodeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_audio_video_player);

        // Scoped to this activity, so the ViewModel and its LiveData survive configuration
        // changes.
        mIsoCodeViewModel =
                new ViewModelProvider(this).
                        get(ISOCodeViewModel.class);

        playerView = findViewById(R.id.player_view);
        //Progress bar
        progressBar = findViewById(R.id.progress);

        filePath = AppSharedPref.getString(DAPApplication.getInstance(),
                "welcome_video_url", "");
        playerView.setControllerVisibilityListener(this);
        playerView.requestFocus();
        // Registered before playback starts, so the API result is delivered whenever the activity
        // is at least started.
        setWelcomeScreenObserver();
        mControlsView = findViewById(R.id.fullscreen_content_controls);
        mContentView = findViewById(R.id.dummy_button);
        mContentView.setText(AppUtils.getStringResource(DAPApplication.getStringByKey("continue_to_dap"), getString(R.string.continue_text)));
        // Handed to the HLS factory below as its extractor factory.
        DefaultHlsExtractorFactory mediaSourceFactory = new DefaultHlsExtractorFactory();

        // 1. Create a default TrackSelector
        renderersFactory = new DefaultRenderersFactory(getApplicationContext());
        bandwidthMeter = new DefaultBandwidthMeter();
        trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        // Adaptive selection lets the player switch between the stream's variant bitrates as
        // measured bandwidth changes.
        trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        loadControl = new DefaultLoadControl();

        // 2. Create the player
        player = new SimpleExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl).build();
        // Registering this activity routes state changes to onPlayerStateChanged and playback
        // errors to onPlayerError, which drive the spinner and the continue button.
        player.addListener(this);
        playerView.setPlayer(player);
        playerView.setPlaybackPreparer(this);
        playerView.setVisibility(View.VISIBLE);

        // 3. Produces DataSource instances through which media data is loaded.
        dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),
                "com.example.videoapp");
        //Extractor
        extractorsFactory = new DefaultExtractorsFactory();

        HlsMediaSource.Factory factory = new
                HlsMediaSource.Factory(dataSourceFactory);
        factory.setExtractorFactory(mediaSourceFactory);

        // This is the MediaSource representing the media to be played.
        HlsMediaSource videoSource = factory.createMediaSource(Uri.parse(filePath));
        // Prepares the source from its default position with resetPosition true; actual playback
        // starts when onResume sets play-when-ready.
        player.prepare(videoSource, true, false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void preparePlayback() {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Buffering shows the spinner, ending unlocks continue and clears play-when-ready so the
        // video does not start again, and every other state hides the spinner.
        if (playbackState == Player.STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (playbackState == Player.STATE_ENDED) {
            enableButton();
            player.setPlayWhenReady(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    private void enableButton() {
        // Each call replaces the previous click listener, so repeated end or error events do not
        // stack several handlers that would call the API more than once.
        mContentView.setBackgroundColor(getResources().getColor(R.color.appColor));
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callUpdateWelcomeVideoAPI();
            }
        });
    }
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Errors also unlock continue, so a stream that cannot play does not trap the user on this
        // screen.
        progressBar.setVisibility(View.GONE);
        enableButton();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    private void releasePlayer() {
        if (player != null) {
            // Nulling the field turns pausePlayer and startPlayer into no-ops once the player has
            // been released.
            player.release();
            player = null;
        }
    }


    /**
     * The empty override swallows back presses, so the continue button is the only way out of this
     * screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayer();
    }

    private void startPlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onVisibilityChange(int visibility) {

    }

    /**
     * Function to call update welcome screen API
     */
    private void callUpdateWelcomeVideoAPI() {
        // The API is called only with a connection; otherwise a toast is shown and nothing else
        // happens.
        if (NetworkManager.isNetworkAvailable(this)) {
            LoginEntity loginEntity = LoginRepository.getInstance().getLoggedInUser();
            String apiToken = AppSharedPref.getString(this, "apiToken", "");
            String loggedInUserEmail = loginEntity.getUserName();
            // The response arrives through the LiveData returned by initWelcomeVideo, which
            // setWelcomeScreenObserver observes.
            mIsoCodeViewModel.updateWelcomeVideo(apiToken, loggedInUserEmail);
        } else {
            ToastUtils.shortToast(this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
        }
    }

    /**
     * Observer of welcome page(To get user update welcome status response)
     */
    private void setWelcomeScreenObserver() {
        Observer<Resource<String>> updateWelcomeVideoObserver = response -> {
            if (response != null) {
                // Status 6 shows the wait dialog. Status 0 hides it, stores "1" under
                // "is_welcome_video" and opens the next screen. Statuses 1 and 3 hide it and show
                // a server error toast, and status 4 shows the connectivity toast without hiding
                // the dialog. Other values are ignored.
                switch (response.status) {
                    case 6:
                        ProgressUtils.showProgressDialog(AudioVideoPlayerActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("please_wait"), getString(R.string.please_wait)));
                        break;
                    case 0:
                        ProgressUtils.hideProgressDialog(AudioVideoPlayerActivity.this);
                        AppSharedPref.setString(DAPApplication.getInstance(), "is_welcome_video", "1");
                        callNextActivity();
                        finish();
                        break;
                    case 1:
                    case 3:
                        ProgressUtils.hideProgressDialog(AudioVideoPlayerActivity.this);
                        ToastUtils.shortToast(AudioVideoPlayerActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("oops!_some_thing_went_wrong._please_try_again"), getString(R.string.server_error)));
                        break;
                    case 4:
                        ToastUtils.shortToast(AudioVideoPlayerActivity.this, AppUtils.getStringResource(DAPApplication.getStringByKey("you_are_not_connected_to_the_internet."), getString(R.string.please_check_internet)));
                        break;

                }
            }
        };
        // Observing with this activity as lifecycle owner removes the observer automatically when
        // the activity is destroyed.
        mIsoCodeViewModel.initWelcomeVideo().observe(this, updateWelcomeVideoObserver);
    }

    /**
     * Opens HomeActivity with a caller type chosen from the stored user flags.
     */
    private void callNextActivity() {
        String isViex = AppSharedPref.getString(DAPApplication.getInstance(), "key_is_viex", "");
        String isDirectJourney = AppSharedPref.getString(DAPApplication.getInstance(), "pref_direct_journey", "");
        Intent intent = new Intent(this, HomeActivity.class);
        // Both comparisons ignore letter case. For example, "1" and "1" give VIEX_WITH_DJ, while
        // "1" with any other direct-journey value gives VIEX_WITHOUT_DJ. Any viex value other than
        // "1" gives NO_VIEX, whatever the direct-journey flag holds.
        if (isViex.equalsIgnoreCase("1")) {
            if (isDirectJourney.equalsIgnoreCase("1")) {
                intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.VIEX_WITH_DJ);
            } else {
                intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.VIEX_WITHOUT_DJ);
            }
        } else {
            intent.putExtra(AppConstants.CALLER_TYPE, AppConstants.NO_VIEX);
        }

        startActivity(intent);
        finish();
    }

}
