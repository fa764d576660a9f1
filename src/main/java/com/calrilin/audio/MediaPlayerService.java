package com.calrilin.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.calrilin.R;
import com.calrilin.audio.interfaces.PlayerListener;
import com.calrilin.home.HomeActivity;
import com.calrilin.home.model.RecomendedVideoResponse;
import com.calrilin.utils.LogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the audio list handed to it (extras "media", "title", "init_index") with one MediaPlayer,
 * streaming each item's audio URL. Started with startForegroundService and bound by AudioFragment,
 * which drives it through the public methods and gets the events through its PlayerListener.
 * A prepared track does not start by itself: the screen first fetches the resume time and then
 * calls resumeMedia. When a track ends, the next one of the list is loaded. The notification
 * carries previous / play-pause / next; previous and next are handed to the screen, which records
 * the pause event before asking the service to skip.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final String TAG = MediaPlayerService.class.getSimpleName();
    public static final String CHANNEL_ID = "MediaPlayerServiceChannel";
    private static final int NOTIFICATION_ID = 2;

    /*Notification states passed to buildNotification, also used as the intent actions of its buttons*/
    public static final String ACTION_PLAY = "ACTION_PLAY";
    public static final String ACTION_PAUSE = "ACTION_PAUSE";
    public static final String ACTION_INIT = "ACTION_INIT";
    public static final String ACTION_PREVIOUS = "ACTION_PREVIOUS";
    public static final String ACTION_NEXT = "ACTION_NEXT";

    private final IBinder binder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    private PlayerListener playerListener;
    private List<RecomendedVideoResponse> mediaList = new ArrayList<>();
    private String mediaTitle;
    private int currentIndex = -1;
    private boolean isPrepared;
    /**
     * Set when a track got prepared before a listener was attached; setPlayingCallBack reports it.
     */
    private boolean isPreparedUnreported;
    /**
     * Set when loading failed before a listener was attached; setPlayingCallBack reports it.
     */
    private boolean isErrorUnreported;
    private boolean isNetworkConnected = true;
    /**
     * Set when the player failed while the network was down; the track is loaded again on reconnect.
     */
    private boolean hasErrorWhileOffline;
    private boolean isForeground;
    private NotificationManager mNotificationManager;

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The first start carries the list and begins loading the item at init_index. Later starts come
     * from the notification buttons.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action == null) {
                ArrayList<RecomendedVideoResponse> media = intent.getParcelableArrayListExtra("media");
                mediaTitle = intent.getStringExtra("title");
                if (media != null)
                    mediaList = media;
                currentIndex = intent.getIntExtra("init_index", 0);
                // A service started with startForegroundService must enter the foreground at once.
                buildNotification(ACTION_INIT);
                if (currentIndex >= 0 && currentIndex < mediaList.size()) {
                    prepareMedia();
                } else {
                    onPlayerError();
                }
            } else {
                handleNotificationAction(action);
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        playerListener = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
            mediaPlayer = null;
        }
        isPrepared = false;
        stopForeground(true);
        isForeground = false;
        super.onDestroy();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.audio_player_channel_name), NotificationManager.IMPORTANCE_LOW);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * While the network is down the buttons do nothing: the screen shows its progress state and
     * resumes by itself on reconnect.
     */
    private void handleNotificationAction(String action) {
        if (!isNetworkConnected)
            return;
        switch (action) {
            case ACTION_PLAY:
                resumeMedia();
                break;
            case ACTION_PAUSE:
                pauseMedia();
                break;
            case ACTION_PREVIOUS:
                if (playerListener != null)
                    playerListener.onNotificationPrevClick();
                else
                    skipToPrevious();
                break;
            case ACTION_NEXT:
                if (playerListener != null)
                    playerListener.onNotificationNextClick();
                else
                    skipToNext(false);
                break;
            default:
                break;
        }
    }

    private RecomendedVideoResponse getCurrentMedia() {
        if (mediaList != null && currentIndex >= 0 && currentIndex < mediaList.size())
            return mediaList.get(currentIndex);
        return null;
    }

    /**
     * Loads the item at currentIndex. The listener learns of the change first (buttons off, new
     * title, progress shown); onPrepared follows when the stream is ready.
     */
    private void prepareMedia() {
        RecomendedVideoResponse current = getCurrentMedia();
        if (current == null || mediaPlayer == null)
            return;
        isPrepared = false;
        isPreparedUnreported = false;
        isErrorUnreported = false;
        hasErrorWhileOffline = false;
        if (playerListener != null) {
            playerListener.handleNextPrev(currentIndex);
            playerListener.onAudioChange(current);
            playerListener.onShowProgressBar();
        }
        buildNotification(ACTION_INIT);
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(current.getAudioURL());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            onPlayerError();
        }
    }

    /**
     * Ends the current track without completing it, so another one can be loaded.
     */
    private void stopMedia() {
        if (mediaPlayer == null)
            return;
        boolean wasPrepared = isPrepared;
        isPrepared = false;
        try {
            if (wasPrepared)
                mediaPlayer.stop();
            mediaPlayer.reset();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        if (wasPrepared && playerListener != null)
            playerListener.onStop(false);
    }

    private void onPlayerError() {
        isPrepared = false;
        if (playerListener != null)
            playerListener.onError();
        else
            isErrorUnreported = true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        // The notification keeps its loading state until the screen starts playback.
        if (playerListener != null)
            playerListener.onPrepared(getCurrentMedia(), currentIndex);
        else
            isPreparedUnreported = true;
    }

    /**
     * The screen reads the position of the finished track in onStop(true), before the next item of
     * the list is loaded.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!isPrepared)
            return;
        if (playerListener != null)
            playerListener.onStop(true);
        if (mediaList != null && currentIndex < mediaList.size() - 1) {
            skipToNext(true);
        } else {
            buildNotification(ACTION_PAUSE);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogManager.d(TAG, "MediaPlayer error " + what + ", " + extra);
        if (!isNetworkConnected) {
            isPrepared = false;
            hasErrorWhileOffline = true;
            return true;
        }
        onPlayerError();
        return true;
    }

    /*----------------------------------- Called by AudioFragment -----------------------------------*/

    /**
     * A track prepared, or a failure, before the listener arrived is reported to it at once.
     */
    public void setPlayingCallBack(PlayerListener playerListener) {
        this.playerListener = playerListener;
        if (playerListener != null && isErrorUnreported) {
            isErrorUnreported = false;
            playerListener.onError();
            return;
        }
        if (playerListener != null && isPrepared && isPreparedUnreported) {
            isPreparedUnreported = false;
            playerListener.onPrepared(getCurrentMedia(), currentIndex);
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && isPrepared && mediaPlayer.isPlaying();
        } catch (Exception e) {
            LogManager.printStackTrace(e);
            return false;
        }
    }

    public void pauseMedia() {
        if (isPlaying()) {
            mediaPlayer.pause();
            buildNotification(ACTION_PAUSE);
            if (playerListener != null)
                playerListener.onPlayPause();
        }
    }

    public void resumeMedia() {
        if (mediaPlayer != null && isPrepared && !isPlaying()) {
            try {
                mediaPlayer.start();
            } catch (Exception e) {
                LogManager.printStackTrace(e);
                return;
            }
            buildNotification(ACTION_PLAY);
            if (playerListener != null)
                playerListener.onPlayPause();
        }
    }

    /**
     * Duration of the prepared track in milliseconds, 0 while none is prepared.
     */
    public int getDuration() {
        if (mediaPlayer != null && isPrepared)
            return mediaPlayer.getDuration();
        return 0;
    }

    /**
     * Position in the prepared track in milliseconds, 0 while none is prepared.
     */
    public int getCurrentPosition() {
        if (mediaPlayer != null && isPrepared)
            return mediaPlayer.getCurrentPosition();
        return 0;
    }

    public void setSeekerValue(int milliseconds) {
        if (mediaPlayer != null && isPrepared)
            mediaPlayer.seekTo(milliseconds);
    }

    /**
     * ACTION_PLAY shows the playing state (pause button), ACTION_PAUSE the paused state (play
     * button) and ACTION_INIT a track that is loading or waiting for the network (no play-pause
     * button). Previous and next appear only where the list has an item in that direction.
     */
    public void buildNotification(String playbackStatus) {
        RecomendedVideoResponse current = getCurrentMedia();
        String title = (current != null && current.getTitle() != null) ? current.getTitle() : mediaTitle;

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, getPendingIntentFlags());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_music);
        builder.setContentTitle(title);
        builder.setContentText(getString(R.string.app_name));
        builder.setContentIntent(contentIntent);
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);

        List<Integer> compactActions = new ArrayList<>();
        int actionCount = 0;
        if (currentIndex > 0) {
            builder.addAction(android.R.drawable.ic_media_previous, getString(R.string.audio_player_previous), getActionIntent(ACTION_PREVIOUS, 1));
            compactActions.add(actionCount++);
        }
        if (ACTION_PLAY.equals(playbackStatus)) {
            builder.addAction(android.R.drawable.ic_media_pause, getString(R.string.audio_player_pause), getActionIntent(ACTION_PAUSE, 2));
            compactActions.add(actionCount++);
        } else if (ACTION_PAUSE.equals(playbackStatus)) {
            builder.addAction(android.R.drawable.ic_media_play, getString(R.string.audio_player_play), getActionIntent(ACTION_PLAY, 3));
            compactActions.add(actionCount++);
        }
        if (mediaList != null && currentIndex < mediaList.size() - 1) {
            builder.addAction(android.R.drawable.ic_media_next, getString(R.string.audio_player_next), getActionIntent(ACTION_NEXT, 4));
            compactActions.add(actionCount++);
        }
        int[] compact = new int[compactActions.size()];
        for (int i = 0; i < compact.length; i++)
            compact[i] = compactActions.get(i);
        builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(compact));

        Notification notification = builder.build();
        try {
            if (!isForeground) {
                startForeground(NOTIFICATION_ID, notification);
                isForeground = true;
            } else {
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
    }

    private PendingIntent getActionIntent(String action, int requestCode) {
        Intent intent = new Intent(this, MediaPlayerService.class);
        intent.setAction(action);
        return PendingIntent.getService(this, requestCode, intent, getPendingIntentFlags());
    }

    private int getPendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public void skipToPrevious() {
        if (mediaList == null || currentIndex <= 0)
            return;
        stopMedia();
        currentIndex--;
        prepareMedia();
    }

    /**
     * isCompleted is true when the current track already played to the end (the listener got
     * onStop(true)); otherwise the track is stopped first and the listener gets onStop(false).
     * Does nothing at the last item.
     */
    public void skipToNext(boolean isCompleted) {
        if (mediaList == null || currentIndex >= mediaList.size() - 1)
            return;
        if (isCompleted) {
            isPrepared = false;
        } else {
            stopMedia();
        }
        currentIndex++;
        prepareMedia();
    }

    /**
     * Plays the item at index of the list; an index outside the list is ignored.
     */
    public void playListMedia(int index) {
        if (mediaList == null || index < 0 || index >= mediaList.size())
            return;
        stopMedia();
        currentIndex = index;
        prepareMedia();
    }

    /**
     * The screen pauses playback itself when the network goes. A track that failed meanwhile is
     * loaded again when it comes back.
     */
    public void setNetworkConnected(boolean isConnected) {
        this.isNetworkConnected = isConnected;
        if (isConnected && hasErrorWhileOffline) {
            prepareMedia();
        }
    }
}
