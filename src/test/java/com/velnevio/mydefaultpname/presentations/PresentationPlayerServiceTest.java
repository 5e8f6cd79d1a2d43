package com.velnevio.mydefaultpname.presentations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velnevio.mydefaultpname.presentations.events.PlayEvent;
import com.velnevio.mydefaultpname.presentations.events.PlaybackCompletedEvent;
import com.velnevio.mydefaultpname.presentations.events.PlaybackReadyEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** P7: the player prepares, plays and stops a slide's audio, posting ready / completed with the position. */
@RunWith(RobolectricTestRunner.class)
public class PresentationPlayerServiceTest {

    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onReady(PlaybackReadyEvent event) {
        events.add("ready " + event.getPosition());
    }

    @Subscribe
    public void onCompleted(PlaybackCompletedEvent event) {
        events.add("done " + event.getPosition());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void playsSlideAudioAndPostsPositions() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://h/a.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        EventBus.getDefault().register(this);
        ServiceController<PresentationPlayerService> service = Robolectric.buildService(PresentationPlayerService.class,
                new Intent(RuntimeEnvironment.getApplication(), PresentationPlayerService.class)
                        .putExtra("audioUri", "http://h/a.mp3").putExtra("position", 4)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().post(new PlayEvent(5, "http://h/a.mp3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        service.withIntent(new Intent(PresentationPlayerService.ACTION_STOP).putExtra("position", 5)).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        service.destroy();
        assertEquals(List.of("ready 4", "ready 5", "done 5", "ready 5"), events);
    }
}
