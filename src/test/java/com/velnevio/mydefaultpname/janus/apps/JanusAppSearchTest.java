/*
 * Exercises the launcher's app search and my apps tabs against three events that are stored before
 * each test. A tab is opened by clicking a child of the secondary menu bar. Rows are read from
 * each recycler view child's event_name text. Tapping the first row must show a dialog and start
 * ContainerService with that row's event id in eventIdExtra. AsyncTask work runs inline, so stored
 * rows and searches are in place once the main looper idles.
 */
package com.velnevio.mydefaultpname.janus.apps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.janus.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The app search and my apps tabs, opened from the launcher's bottom menu. */
@RunWith(RobolectricTestRunner.class)
public class JanusAppSearchTest {
    private ActivityController<JanusLoadActivity> controller;

    /**
     * The start value repeats the id and the container flag is always "0"; sandbox "1" marks a
     * sandbox event, such as event 3 below.
     */
    private static JanusAppData event(String id, String name, String location, String sandbox) {
        JanusAppData e = new JanusAppData();
        e.setEventId(id);
        e.setName(name);
        e.setLocation(location);
        e.setStart(id);
        e.setIsSandbox(sandbox);
        e.setContainerFlag("0");
        return e;
    }

    @Before
    public void setUp() throws Exception {
        // AsyncTask bodies run on the calling thread, so the replace below and later list loads
        // finish before any assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new JanusAppDataDao(RuntimeEnvironment.getApplication()).replaceAll(Arrays.asList(
                event("1", "Expo", "Berlin", "0"), event("2", "Summit", "Paris", "0"), event("3", "Berlin test", "Berlin", "1")));
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Opens the launcher's menu item at index (bundled menu: 100, 101, 105, 104, 102). */
    private void openTab(int index) {
        controller = Robolectric.buildActivity(JanusLoadActivity.class).setup();
        ((LinearLayout) controller.get().findViewById(R.id.secondary_menu_icons)).getChildAt(index).performClick();
        // Idles the main looper so the work the click posts runs before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> shown() {
        // Typing in the search box posts its filtering, so the looper is idled again before the
        // children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.event_name)).getText().toString());
        }
        return names;
    }

    /** Taps the first row; returns the event id the started ContainerService loads. */
    private String tapFirst() {
        // Earlier starts are cleared so getNextStartedService returns the service this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ContainerService.class.getName(), service.getComponent().getClassName());
        return service.getStringExtra("eventIdExtra");
    }

    @Test
    public void typedTextSearchesStoredEventsAndTapLoads() {
        openTab(1);
        // Event 3 is stored but absent, so the sandbox event is left out of the search list.
        assertEquals(Arrays.asList("Expo", "Summit"), shown());

        ((EditText) controller.get().findViewById(R.id.search_text)).setText("berl");
        // "berl" matches Expo only through its location Berlin, with case ignored, while the
        // sandbox "Berlin test" still stays hidden.
        assertEquals(Arrays.asList("Expo"), shown());
        assertEquals("1", tapFirst());
    }

    @Test
    public void myAppsListsLoadedEventsAndTapLoads() {
        // Records event 2 as loaded, so my apps is expected to list Summit alone.
        new JanusAppRepository(RuntimeEnvironment.getApplication()).add("2");
        openTab(4);

        assertEquals(Arrays.asList("Summit"), shown());
        assertEquals("2", tapFirst());
    }
}
