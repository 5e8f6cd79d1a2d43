/*
 * Drives event loading end to end against a MockWebServer. The launcher is opened for an event id
 * and the ContainerService intent it started is run on the test thread. The results are checked in
 * the requests served, the current event, the database, the progress dialog, toasts and the next
 * activity. Responses are queued in the order the service asks for them, config.json then
 * data.xml, and any request beyond the queue gets a 404. The cases cover a successful load, a
 * missing config, a broken data file and a failed update of an event already stored.
 */
package com.velnevio.mydefaultpname.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.events.SyncDataEvent;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;
import com.velnevio.mydefaultpname.navigation.EventHomeActivity;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher loads an event through ContainerService and opens its home, or reports the failure. */
@RunWith(RobolectricTestRunner.class)
public class ContainerServiceTest {

    private final MockWebServer server = new MockWebServer();
    /**
     * Counts SyncDataEvent posts while this test object is registered on the default bus.
     */
    private int synced;

    @Subscribe
    public void onEvent(SyncDataEvent event) {
        synced++;
    }

    @Before
    public void setUp() throws Exception {
        QueueDispatcher dispatcher = new QueueDispatcher();
        dispatcher.setFailFast(true); // 404 for the event's optional files
        server.setDispatcher(dispatcher);
        server.start();
        // Points the app at the mock server; the request paths asserted below come from this base
        // URL.
        System.setProperty("server.url", server.url("/").toString());
        PrefUtils.putLong("gdprAcceptedTime", 1);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
        // Sticky events on the process-wide default bus would otherwise carry over into the next
        // test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Opens the launcher for the event, rotates it, and runs the service it started, as Android would. */
    private JanusLoadActivity load(String eventId) {
        // recreate() destroys and rebuilds the activity as on rotation, and the loading dialog
        // must still be showing afterwards.
        JanusLoadActivity activity = Robolectric.buildActivity(JanusLoadActivity.class,
                JanusLoadActivity.createIntentForEvent(EventScribeApplication.getInstance(), eventId)).setup().recreate().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent service;
        // Takes started services in order until the first ContainerService intent, skipping any
        // others the launcher started.
        while (!ContainerService.class.getName().equals(
                (service = shadowOf(activity).getNextStartedService()).getComponent().getClassName())) {
        }
        // The service is created by Robolectric and its onHandleIntent is called directly, so the
        // whole load finishes synchronously before the assertions.
        Robolectric.buildService(ContainerService.class, service).create().get().onHandleIntent(service);
        return activity;
    }

    @Test
    public void loadsEventAndOpensItsHome() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"eventName\":\"Winter Meeting\",\"appClientID\":\"C1\"}"));
        server.enqueue(new MockResponse().setBody("<eventInformation><presentationData><id>P1</id>"
                + "<title>Keynote</title></presentationData></eventInformation>"));

        // The bus is registered only around load, so synced counts only the sync posts of this
        // load.
        EventBus.getDefault().register(this);
        JanusLoadActivity activity = load("E8");
        EventBus.getDefault().unregister(this);
        assertEquals(1, synced);

        // Config is fetched before data, both under the event's container path.
        assertEquals("/app/container/E8/config.json", server.takeRequest().getPath());
        assertEquals("/app/container/E8/data.xml", server.takeRequest().getPath());
        assertEquals("Winter Meeting", EventScribeApplication.getConfig().getEventName());
        assertEquals("E8", Conference.getCurrent().getEventId());
        assertTrue(Conference.getCurrent().getEventInfo().isEventInfoDownloaded());
        // The single presentation in data.xml becomes one database row with its title.
        List<PresentationData> rows = DatabaseHelper.getHelper(activity).getDaoFor(PresentationData.class).queryForAll();
        assertEquals(1, rows.size());
        assertEquals("Keynote", rows.get(0).getTitle());
        // The dialog is dismissed and the event home is the next activity started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(EventHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadIsReported() throws Exception {
        // Only a 404 for config.json is queued: the event is not stored, and the failure shows as
        // a toast with no screen opened.
        server.enqueue(new MockResponse().setResponseCode(404));

        JanusLoadActivity activity = load("E9");

        assertNull(Conference.getConference("E9"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.event_load_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a first load whose data.xml is broken is reported too
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("<broken"));
        // Clears the toast record so the assertion sees this load's toast, not the first one's.
        ShadowToast.reset();
        activity = load("E6");
        assertEquals(activity.getString(R.string.event_load_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // an event stored earlier with its data still opens when its update fails
        Conference.store(activity, "E7", "{}").markDataDownloaded(activity);
        server.enqueue(new MockResponse().setResponseCode(500));
        activity = load("E7");
        assertEquals(EventHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
