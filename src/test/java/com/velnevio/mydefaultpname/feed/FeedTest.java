/*
 * Robolectric tests drive the feed's photo screen, its new-post screen and its download service
 * against a MockWebServer whose base URL is handed over through the "server.url" system property.
 * setUp stores and selects a conference, registers the test on the default EventBus and resets the
 * debounced-click flag; the two subscribers then record achievement and download-failure events as
 * strings in events for the tests to compare. click and openPhoto idle the main looper so posted
 * UI work has run before the assertions. tearDown undoes the registration, sticky events, property
 * and server that setUp created.
 */
package com.velnevio.mydefaultpname.feed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.events.AchievementEvent;
import com.velnevio.mydefaultpname.events.DownloadFailedEvent;
import com.velnevio.mydefaultpname.feed.recycler.FeedSearchActivity;
import com.velnevio.mydefaultpname.images.ImageFiles;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The photo screen, the new comment and new post screens, the feed download service. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * One server per test instance; JUnit builds a new instance for each test, so queued responses
     * and request counts never carry over.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by the two subscribers in posting order, so a test can assert both which events came
     * and how many.
     */
    private final List<String> events = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server.start();
        // The posting test expects its request on this server even though the stored conference
        // names another serverUrl.
        System.setProperty("server.url", server.url("/").toString());
        // Selects event E1 with account a7 and key k7; these values come back in the comment body
        // asserted in newPostFromFeedListIsPostedAndFeedOpens.
        Conference.setCurrent(Conference.store(app, "E1", "{serverUrl:'http://feed.example',"
                + "twitterHashtag:'#ev',account:{accountID:'a7',accountKey:'k7'}}"));
        EventBus.getDefault().register(this);
        // a click whose re-enable was dropped with an earlier test's looper would block every click
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        // Sticky events posted in one test would otherwise be delivered at the next test's
        // register call.
        EventBus.getDefault().removeAllStickyEvents();
        System.clearProperty("server.url");
        server.shutdown();
    }

    @Subscribe
    public void on(AchievementEvent e) {
        // Prefixing the type lets one list hold both kinds, for example "done30" next to
        // "failed30".
        events.add("done" + e.getType());
    }

    @Subscribe
    public void on(DownloadFailedEvent e) {
        // Records the channel passed to the service, so a failure for channel c2 shows up with its
        // prefix.
        events.add("failed" + e.getChannel());
    }

    private static void click(View view) {
        try {
            view.performClick();
        } finally { // the click listeners ignore clicks until the main looper re-enables them
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Starts the photo screen for a feed item with guid g1 and the given photo URL, then waits for
     * loading to end.
     */
    private FeedImageActivity openPhoto(String photo) throws Exception {
        FeedData feed = new FeedData();
        feed.setGuid("g1");
        feed.setPhoto(photo);
        FeedImageActivity activity = Robolectric.buildActivity(FeedImageActivity.class,
                FeedImageActivity.createIntent(app, feed)).setup().get();
        // Polls at most 200 times at 25 ms, about five seconds, until the progress bar is gone; if
        // it never goes, the method still returns and the caller's assertions fail instead.
        for (int i = 0; i < 200 && activity.progressBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void photoIsShownSavedAndShared() throws Exception {
        String photo = "http://photos.example/p1.png";
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x8 PNG put into the image cache under the photo URL, so the screen finds it without
        // any network request.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ImageFiles.save(photo, new ByteArrayInputStream(png.toByteArray()));
        File cached = ImageFiles.getCachedFile(photo);
        FeedImageActivity activity = openPhoto(photo);
        assertNotNull(activity.image.getDrawable());

        // Save asks for a permission first; the test answers with the request code it recorded and
        // a granted result, the same call the system would make.
        click(activity.save);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        // The saved copy is the cached file's name plus ".jpg" in the public Pictures folder, and
        // equal lengths show that the bytes were copied.
        assertEquals(cached.length(), new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), cached.getName() + ".jpg").length());

        for (View button : Arrays.asList(activity.tweet, activity.facebook, activity.email, activity.text)) {
            click(button);
            // Each button starts a chooser-style intent whose EXTRA_INTENT holds the real
            // ACTION_SEND, so the inner intent is unwrapped before checking it.
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(cached.getName(), uri.getLastPathSegment());
        }
    }

    /** A photo that fails unscaled is tried once more scaled; with nothing cached, shares go without it. */
    @Test
    public void uncachedPhotoIsRetriedThenSharedWithoutFile() throws Exception {
        // Two failures are queued, one for each attempt; the count of two then shows that no third
        // request was made.
        server.enqueue(new MockResponse().setResponseCode(404));
        server.enqueue(new MockResponse().setResponseCode(404));
        FeedImageActivity activity = openPhoto(server.url("/missing.png").toString());
        assertEquals(2, server.getRequestCount());

        // With the permission already granted, save goes straight to the not-loaded toast instead
        // of asking for the permission.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity.save);
        assertEquals(app.getString(R.string.feed_image_not_loaded), ShadowToast.getTextOfLatestToast());
        for (View button : Arrays.asList(activity.tweet, activity.facebook, activity.email, activity.text)) {
            click(button);
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void newPostFromFeedListIsPostedAndFeedOpens() throws Exception {
        // An empty 200 answer for the comment post.
        server.enqueue(new MockResponse());
        FeedSearchActivity list = Robolectric.buildActivity(FeedSearchActivity.class).setup().get();
        // Takes the download that the list starts on opening off the queue, so the later poll can
        // only find the one started after posting.
        shadowOf(app).getNextStartedService(); // the list's own download
        assertTrue(((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.new_post, 0));
        Intent post = shadowOf(list).getNextStartedActivity();
        assertEquals(FeedNewFeedActivity.class.getName(), post.getComponent().getClassName());
        // The new-post screen is held as a FeedNewCommentActivity, so it shares the post button
        // and text field of the comment screen.
        FeedNewCommentActivity activity = Robolectric.buildActivity(FeedNewFeedActivity.class, post).setup().get();
        // An empty comment only shows a toast and leaves the screen open.
        click(activity.post);
        assertEquals(app.getString(R.string.add_comment_to_post), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.newComment.setText("Great talk");
        click(activity.post);
        // A successful post finishes the screen and opens the feed list through the application
        // context.
        assertTrue(activity.isFinishing());
        assertEquals(FeedSearchActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Waits up to ten seconds for the post and returns null if none arrives, which would then
        // fail on getPath.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/app/feed/FeedComment.asp", request.getPath());
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // The date pattern takes a month and day with one or two digits, a four-digit year, a
        // two-digit time and one more token without spaces.
        assertTrue(body, body.matches("guid=&eventID=E1&accountKey=k7&accountID=a7&commentText=Great talk"
                + "&date=\\d\\d?/\\d\\d?/\\d{4} \\d\\d:\\d\\d:\\d\\d \\S+"));
        // once posted, the feed is downloaded again
        Intent sync = null;
        // Up to about five seconds of polling, because the download starts only after the post has
        // been answered.
        for (int i = 0; i < 200 && sync == null; i++) {
            Thread.sleep(25);
            sync = shadowOf(app).getNextStartedService();
        }
        assertEquals(FeedDownloadService.class.getName(), sync.getComponent().getClassName());
    }

    /**
     * Requests event E1, channel c2 and day "1", and calls onHandleIntent directly, so the
     * database writes and events are finished when it returns.
     */
    private void download() {
        Intent intent = FeedDownloadService.createIntent(app, "E1", "c2", "1");
        Robolectric.buildService(FeedDownloadService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void downloadStoresUpTo100Items() throws Exception {
        // Builds 101 items, g0 through g100, one more than the limit.
        StringBuilder json = new StringBuilder("[{guid:'g0'}");
        for (int i = 1; i <= 100; i++) {
            json.append(",{guid:'g").append(i).append("'}");
        }
        server.enqueue(new MockResponse().setBody(json + "]"));
        FeedData old = new FeedData();
        old.setGuid("old");
        old.setAppEventID("E1");
        old.setChannel("c2");
        // An older row for the same event and channel: after the download exactly 100 rows remain,
        // so this row is not kept next to the 101 served ones.
        DatabaseHelper.getHelper(app).getDaoFor(FeedData.class).create(old);
        download();
        // Exactly one achievement and no failure event.
        assertEquals(Arrays.asList("done30"), events);
        assertEquals("/app/feed/FeedPull.asp?eventID=E1&limit=100&channel=c2&day=1",
                server.takeRequest().getPath());
        assertEquals(100, DatabaseHelper.getHelper(app).getDaoFor(FeedData.class).queryBuilder()
                .where().eq("appEventID", "E1").and().eq("channel", "c2").countOf());
    }

    @Test
    public void downloadFailsOnServerErrorAndOffline() {
        server.enqueue(new MockResponse().setResponseCode(500));
        // A 500 answer posts a failure for the channel.
        download();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network the service posts a failure again without sending a request,
        // which is why the server sees only one.
        download();
        assertEquals(Arrays.asList("failed30", "failed30"), events);
        assertEquals(1, server.getRequestCount());
    }
}
