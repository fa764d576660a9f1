/*
 * Plays one local video file full screen inside a dialog, using an ExoPlayer attached to the
 * layout's PlayerView. A caller builds the dialog through getInstance, which puts the file path
 * into the arguments bundle. onCreateView reads the path back into filePath, inflates the layout
 * and wires the views through init. The player is created and released in paired lifecycle
 * callbacks chosen by API level, and the player field is null whenever no player is live. onStart
 * also stretches the dialog window to fill its parent over a transparent background.
 */
package com.calrilin.shareexpertise;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Player;
import com.calrilin.R;
import com.calrilin.application.DAPApplication;
import com.calrilin.utils.AppUtils;
import com.calrilin.utils.LogManager;

import java.io.File;
import java.util.Objects;

/**
 * Description : VideoPlayerFragmentDialog shows Full screen video player
 **/
public class VideoPlayerFragmentDialog extends AppCompatDialogFragment {
    /**
     * Root of the inflated layout; init finds every child view through it, so init can only run
     * after onCreateView has set it.
     */
    private View view;
    /**
     * Holds the video location; it is replaced by the "path" argument whenever the fragment has
     * arguments.
     */
    String filePath = "";
    private ImageButton btnClose;
    PlayerView videoView;
    /**
     * Non-null only between initializePlayer and releasePlayer; onResume tests it for null to
     * decide whether a new player is needed.
     */
    private SimpleExoPlayer player;
    private LinearLayout llCancel,llExoPlay,llExoPause,llExoFW,llExoRewind;
    WebView webView;
    ImageView play;


    /**
     * Reads the URI through FileDataSource as a progressive stream, so the URI is expected to name
     * a file on local storage.
     */
    private com.google.android.exoplayer2.source.MediaSource buildLocalMediaSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(new FileDataSource.Factory()).createMediaSource(MediaItem.fromUri(uri));
    }


    /**
     * The path goes under the "path" key of the fragment arguments, which Android keeps across
     * fragment recreation, and onCreateView reads it back from there.
     */
    public static VideoPlayerFragmentDialog getInstance(String filePath) {
        Bundle args = new Bundle();
        args.putString("path", filePath);
        VideoPlayerFragmentDialog listVideoFragment = new VideoPlayerFragmentDialog();
        listVideoFragment.setArguments(args);
        return listVideoFragment;
    }

    @SuppressLint("InlinedApi")
    private void hideSystemUi() {
        // Dims the status bar, hides the status and navigation bars and keeps the layout stable;
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again.
        videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void initializePlayer() {
        // Builds the player with default renderers, track selection and load control, then
        // attaches it to the PlayerView before preparing so the view can render the first frames.
        player = new SimpleExoPlayer.Builder(getActivity(),
                new com.google.android.exoplayer2.DefaultRenderersFactory(getActivity()))
                .setTrackSelector(new DefaultTrackSelector())
                .setLoadControl(new com.google.android.exoplayer2.DefaultLoadControl()).build();
        videoView.setPlayer(player);

        com.google.android.exoplayer2.source.MediaSource videoSource = buildLocalMediaSource(Uri.fromFile(new File(filePath)));

        // The second argument resets the position to the start and the third keeps player state;
        // setPlayWhenReady(true) starts playback as soon as enough is buffered.
        player.prepare(videoSource, true, false);
        player.setPlayWhenReady(true);

        // Both overrides only pass the events on to the interface's default methods.
        player.addListener(new Player.EventListener() {

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Player.EventListener.super.onPlayerError(error);
            }

            @Override
            public void onPlayerStateChanged(
                    boolean playWhenReady, int playbackState) {
                Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }
        });
    }

    /**
     * The null check lets onPause and onStop both call this without error, and nulling the field
     * lets onResume see that no player exists.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
    /**
     * Runs from onCreateView and again on every onResume, each time finding the views and setting
     * the close listener and accessibility labels anew.
     */
    void init() {
        videoView =  view.findViewById(R.id.player_view);
        llCancel =  view.findViewById(R.id.llCancel);
        webView = view.findViewById(R.id.webView);
        play = view.findViewById(R.id.play);
        btnClose = view.findViewById(R.id.close_btn);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        // Each label is built by AppUtils.getStringResource from a key lookup in DAPApplication
        // plus the bundled string resource given as the second argument.
        play.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play"), getString(R.string.accessibility_play)));
        llCancel.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("cancel"), getString(R.string.accessibility_cancel)));
        llExoPlay=   view.findViewById(R.id.llExoPlay);
        llExoPlay.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("play"), getString(R.string.accessibility_play)));
        llExoPause=   view.findViewById(R.id.llExoPause);
        llExoPause.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("pause"), getString(R.string.accessibility_pause)));
        llExoFW=   view.findViewById(R.id.llExoFW);
        llExoFW.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("forward"), getString(R.string.accessibility_forward)));
        llExoRewind=   view.findViewById(R.id.llExoRewind);
        llExoRewind.setContentDescription(AppUtils.getStringResource(DAPApplication.getStringByKey("rewind"), getString(R.string.accessibility_revind)));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, so it is done
        // here; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_video_player, container, false);

        // With no arguments, filePath keeps its empty default.
        if (getArguments() != null) {
            filePath = getArguments().getString("path");
        }
        init();
        return view;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Release mirrors creation. When Util.SDK_INT is 23 or less, the player lives from onResume to
        // onPause; above 23 it lives from onStart to onStop.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
        hideSystemUi();
        // Above API 23 the player normally exists already from onStart, so this branch only
        // creates one when none is held.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // MATCH_PARENT in both directions makes the dialog fill the screen. The try block
                // logs any failure in window setup instead of letting it propagate.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }catch (Exception e){
            LogManager.printStackTrace(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

}
