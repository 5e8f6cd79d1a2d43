/*
 * Drives the profile screen reached through the launcher's profile menu item. start stores
 * conference E1 with account A1 as current and saves player A1 with the given photo. It then opens
 * JanusProfileActivity from the intent the launcher started. options taps profile_options and
 * checks the alert dialog's item count: three with a loaded photo, two once the photo is removed
 * or has failed. await polls while idling the main looper, so image loading on other threads can
 * deliver its result.
 */
package com.velnevio.mydefaultpname.janus.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;
import com.velnevio.mydefaultpname.tasks.players.*;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The profile's options dialog and the failed photo refresh. */
@RunWith(RobolectricTestRunner.class)
public class JanusProfileTest {
    private JanusProfileActivity profile;

    /** Opens the profile from the launcher's menu; the current event's account has a leaderboard photo. */
    private JanusProfileActivity start(String photo) throws Exception {
        Conference.setCurrent(Conference.store(RuntimeEnvironment.getApplication(), "E1", "{account:{accountID:'A1'}}"));
        PlayerData player = new PlayerData();
        player.setId("A1");
        player.setImage(photo);
        new PlayerManager(RuntimeEnvironment.getApplication()).saveAll(Arrays.asList(player));
        PrefUtils.putLong("gdprAcceptedTime", 1);
        JanusLoadActivity launcher = Robolectric.buildActivity(JanusLoadActivity.class).setup().get();
        shadowOf(launcher).clickMenuItem(R.id.profile);
        // The launcher stays alive, so it is taken off the default bus to keep it from reacting to
        // events during the profile checks.
        EventBus.getDefault().unregister(launcher);
        return profile = Robolectric.buildActivity(JanusProfileActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    private ShadowAlertDialog options(int items) {
        profile.findViewById(R.id.profile_options).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(items, dialog.getItems().length);
        return dialog;
    }

    private static void await(BooleanSupplier done) throws Exception {
        // Polls at most 200 times with 25 ms sleeps, about five seconds, and idles the main looper
        // each round so posted results reach the views; the final assert fails if the condition
        // never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void optionsApplyByPosition() throws Exception {
        start("drawable://" + R.drawable.check_mark);
        String name = profile.getString(R.string.profile_account, "A1", "E1");
        // With a photo, item 0 of three removes it, and the freshly built activity must then offer
        // only two items.
        options(3).clickOnItem(0);
        profile = Robolectric.buildActivity(JanusProfileActivity.class).setup().get(); // reopened: the photo stays removed

        // Item 1 shares the account text; the chooser intent wraps the real intent, whose
        // EXTRA_TEXT must equal profile_account formatted with A1 and E1.
        options(2).clickOnItem(1);
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(name, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        options(2).clickOnItem(0);
        // The activity started by item 0 may appear only after background work, so it is polled
        // rather than read at once.
        await(() -> shadowOf(profile).peekNextStartedActivity() != null);
    }

    @Test
    public void failedPhotoShowsPlaceholderAgain() throws Exception {
        // The dispatcher blocks on this latch, so the photo request stays pending until the test
        // has seen the empty image view.
        CountDownLatch answer = new CountDownLatch(1);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                answer.await();
                return new MockResponse().setResponseCode(404);
            }
        });
        ImageView photo = (ImageView) start(server.url("/p.png").toString()).findViewById(R.id.profile_image);
        assertNull(photo.getDrawable());
        answer.countDown();
        // After the 404, the image view must fall back to the profile_placeholder drawable.
        await(() -> photo.getDrawable() != null
                && shadowOf(photo.getDrawable()).getCreatedFromResId() == R.drawable.profile_placeholder);
        // A failed photo counts as no photo, so the dialog offers two items.
        options(2);
        server.shutdown();
    }
}
