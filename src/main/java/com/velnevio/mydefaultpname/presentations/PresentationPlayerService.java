/*
 * Holds one MediaPlayer at a time and plays a slide's audio on start intents and on PlayEvents
 * from EventBus. Each start intent or PlayEvent releases the current player and prepares a new one
 * asynchronously, with a completion listener and a callback for that position. ACTION_STOP stops
 * the current player and prepares it again. The prepared flag gates play(): markPrepared sets it,
 * and release and stop clear it. EventBus registration in onCreate is paired with unregistering
 * and releasing the player in onDestroy.
 */
package com.velnevio.mydefaultpname.presentations;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import com.velnevio.mydefaultpname.interfaces.Callback;
import com.velnevio.mydefaultpname.presentations.events.PlayEvent;
import com.crashlytics.android.Crashlytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Plays the audio of one slide with a MediaPlayer. Started with an audio uri and a slide position it
 * prepares that audio (PlaybackReadyEvent); a PlayEvent prepares and plays; ACTION_STOP stops and
 * prepares the loaded audio again. Completion posts PlaybackCompletedEvent.
 */
public class PresentationPlayerService extends Service {

    public static final String ACTION_STOP = "com.velnevio.mydefaultpname.presentations.STOP";
    public static final String EXTRA_AUDIO_URI = "audioUri";
    public static final String EXTRA_POSITION = "position";

    /**
     * Null before the first prepare and after release.
     */
    private MediaPlayer player;
    /**
     * Cleared by release and stop, so play never calls start on a player whose preparation has not
     * finished.
     */
    private boolean prepared = false;

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // The position defaults to 0 when the extra is missing.
            int position = intent.getIntExtra(EXTRA_POSITION, 0);
            if (ACTION_STOP.equals(intent.getAction())) {
                stop(position);
            } else {
                prepare(intent.getStringExtra(EXTRA_AUDIO_URI), new PresentationCompletionListener(this, position),
                        new PresentationServiceCallback(this, position));
            }
        }
        // With START_NOT_STICKY, the system does not restart the service after killing it unless
        // intents are pending.
        return START_NOT_STICKY;
    }

    @Subscribe
    public void onPlay(PlayEvent event) {
        prepare(event.getAudioUri(), new PresentationCompletionListener(this, event.getPosition()),
                new PresentationPlayCallback(this, event));
    }

    private void prepare(String audioUri, MediaPlayer.OnCompletionListener completion, Callback callback) {
        // Releasing first keeps at most one player alive, so new audio replaces any audio already
        // playing.
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(this, Uri.parse(audioUri));
            prepareAsync(completion, callback);
        } catch (Exception e) {
            Crashlytics.logException(e);
            release();
        }
    }

    private void stop(int position) {
        if (player != null) {
            // A stopped MediaPlayer must be prepared again before start, so the flag is cleared
            // and preparation reruns on the same data source.
            player.stop();
            prepared = false;
            prepareAsync(new PresentationStopCompletionListener(this, position),
                    new PresentationServiceStopCallback(this, position));
        }
    }

    private void prepareAsync(MediaPlayer.OnCompletionListener completion, final Callback callback) {
        // The listeners are set before prepareAsync, so its completion cannot be missed.
        player.setOnCompletionListener(completion);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // This listener itself does not set prepared; it only runs the given callback.
                callback.onComplete();
            }
        });
        player.prepareAsync();
    }

    /**
     * Marks the player prepared; the callbacks run it once preparation has finished.
     */
    static void markPrepared(PresentationPlayerService service) {
        service.prepared = true;
    }

    void play() {
        // Does nothing unless a preparation has been marked finished since the last release or
        // stop.
        if (prepared) {
            player.start();
        }
    }

    private void release() {
        prepared = false;
        if (player != null) {
            // Frees the player's native resources, and nulling the field makes stop skip it
            // afterwards.
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
