package com.velnevio.mydefaultpname.janus.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.velnevio.HCEAConnect2018.R;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** J12: the profile's options dialog and the failed photo refresh. */
@RunWith(RobolectricTestRunner.class)
public class JanusProfileTest {
    private JanusProfileActivity profile;

    private JanusProfileActivity start(String photo) {
        RuntimeEnvironment.getApplication().getSharedPreferences("janusProfile", 0).edit()
                .putString(JanusProfileActivity.PHOTO_KEY, photo).commit();
        return profile = Robolectric.buildActivity(JanusProfileActivity.class).setup().get();
    }

    private ShadowAlertDialog options(int items) {
        profile.findViewById(R.id.profile_options).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(items, dialog.getItems().length);
        return dialog;
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void optionsApplyByPosition() throws Exception {
        start("file:///x.png");
        String name = profile.getString(R.string.no_event_loaded);
        options(3).clickOnItem(0);
        assertFalse(profile.getSharedPreferences("janusProfile", 0).contains(JanusProfileActivity.PHOTO_KEY));

        options(2).clickOnItem(1);
        Intent chooser = shadowOf(profile).getNextStartedActivity();
        assertEquals(name, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        options(2).clickOnItem(0);
        await(() -> name.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedPhotoShowsPlaceholderAgain() throws Exception {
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
        await(() -> photo.getDrawable() != null
                && shadowOf(photo.getDrawable()).getCreatedFromResId() == R.drawable.profile_placeholder);
        server.shutdown();
    }
}
