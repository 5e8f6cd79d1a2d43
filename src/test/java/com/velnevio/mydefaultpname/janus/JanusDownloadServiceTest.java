/*
 * Robolectric tests of the Janus download service: run queues mock responses, turning a null body
 * into a 500, runs the service's onHandleIntent on the test thread and returns the service it then
 * started. Online, the config and app list are stored, the download time is saved and a default
 * event is loaded; offline, or when downloads fail or come too soon after a previous one, the
 * stored data and time stay as they were. A subscriber counts the downloaded events.
 */
package com.velnevio.mydefaultpname.janus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The Janus download service online and offline. */
@RunWith(RobolectricTestRunner.class)
public class JanusDownloadServiceTest {
    private final MockWebServer server = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Counts downloaded events across every run in a test.
     */
    private int downloaded;

    @Before
    public void setUp() {
        System.setProperty("server.url", server.url("/").toString());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        server.shutdown();
    }

    @Subscribe
    public void onEvent(JanusDownloadedEvent event) {
        downloaded++;
    }

    private Intent run(String... bodies) {
        for (String body : bodies) {
            server.enqueue(body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body));
        }
        JanusDownloadService service = Robolectric.buildService(JanusDownloadService.class).create().get();
        // Called directly rather than through startService, so all work is done when the call
        // returns.
        service.onHandleIntent(JanusDownloadService.newIntent(service));
        return shadowOf(service).getNextStartedService();
    }

    private String containerName() {
        // Reads the first label's container name back from local storage, showing which config is
        // stored.
        return new JanusLocalSource(app).getConfig().getLabels().get(0).getContainerName();
    }

    @Test
    public void onlineSyncsAndLoadsDefaultEventOfflineOnlyPosts() {
        // The first body answers the config request, the second the app list request.
        Intent started = run("{\"eventList\":\"e\",\"labels\":[{\"languageCode\":\"en\",\"containerName\":\"Mock\"}],"
                + "\"menus\":{\"secondaryMenu\":[]}}", "[{\"eventId\":\"42\",\"unlockCode\":\"ABC\"}]");

        assertEquals("Mock", containerName());
        // The unlock code was served as "ABC" and is stored lower-cased.
        assertEquals("abc", new JanusAppDataDao(app).queryForFirst(new QueryParams().add("eventId", "42")).getUnlockCode());
        assertTrue(PrefUtils.getPreferences().getLong("janusDownloadTime", 0) > 0);
        // The service started after syncing carries this event id in "eventIdExtra".
        assertEquals("7516", started.getStringExtra("eventIdExtra"));

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Offline nothing is started, only one downloaded event was ever posted and the request
        // count stays at two.
        assertNull(run());
        assertEquals(1, downloaded);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void failedOrFreshDownloadsKeepStoreAndTime() {
        run(null, null);
        // After both requests fail the stored config keeps its bundled container name.
        assertEquals("HCEA Connect 2018", containerName());
        // A failed download stores no time at all.
        assertFalse(PrefUtils.getPreferences().contains("janusDownloadTime"));

        long fresh = System.currentTimeMillis() - 1000;
        PrefUtils.putLong("janusDownloadTime", fresh);
        run((String) null);
        // Three requests across both runs; the stored time, one second old, is not overwritten.
        assertEquals(3, server.getRequestCount());
        assertEquals(fresh, PrefUtils.getPreferences().getLong("janusDownloadTime", 0));
    }
}
