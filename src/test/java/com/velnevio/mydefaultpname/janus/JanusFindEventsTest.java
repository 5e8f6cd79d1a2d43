/*
 * Robolectric tests of the Janus find-events tab and the query rules of its data load. event
 * builds an app with start, end, sunrise and sunset as strings of epoch seconds offset by whole
 * days from NOW, and start replaces the stored apps, runs AsyncTasks inline and opens the
 * launcher, so the list is filled once setup returns. The tests check which events count as
 * upcoming, the fallback to the latest events when none are, and that tapping an event starts the
 * container service.
 */
package com.velnevio.mydefaultpname.janus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.janus.apps.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The find-events tab and the query rules of its loadData. */
@RunWith(RobolectricTestRunner.class)
public class JanusFindEventsTest {
    /**
     * NOW is in seconds, matching the stored times; DAY is the number of seconds in a day.
     */
    private static final long NOW = System.currentTimeMillis() / 1000L, DAY = 86400L;
    private ActivityController<JanusLoadActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** An event with times in days from now. */
    static JanusAppData event(String id, long start, long end, long sunrise, long sunset) {
        JanusAppData e = new JanusAppData();
        e.setEventId(id);
        e.setName("Event " + id);
        // For example start -1 stores NOW minus 86400, one day ago.
        e.setStart("" + (NOW + start * DAY));
        e.setEnd("" + (NOW + end * DAY));
        e.setSunrise("" + (NOW + sunrise * DAY));
        e.setSunset("" + (NOW + sunset * DAY));
        e.setIsSandbox("0");
        e.setContainerFlag("0");
        return e;
    }

    private JanusLoadActivity start(List<JanusAppData> events) throws Exception {
        // Runs each AsyncTask on the calling thread, so loadData finishes inside setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new JanusAppDataDao(RuntimeEnvironment.getApplication()).replaceAll(events);
        controller = Robolectric.buildActivity(JanusLoadActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private List<String> shown() {
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.event_name)).getText().toString());
        }
        return names;
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void upcomingEventIsListedAndTapLoadsIt() throws Exception {
        // Started a day ago, ends in two days, and its sunrise-to-sunset window covers now.
        JanusLoadActivity activity = start(Arrays.asList(event("11", -1, 2, -10, 10)));
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        assertEquals(Arrays.asList("Event 11"), shown());
        assertEquals("Upcoming events", text(R.id.upcoming_events_title));

        // Drops services started during setup, so the next one is the tap's.
        shadowOf(activity.getApplication()).clearStartedServices();
        list.getChildAt(0).performClick();
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(ContainerService.class.getName(), service.getComponent().getClassName());
        assertEquals("11", service.getStringExtra("eventIdExtra"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void upcomingQueryKeepsVisibleNonSandboxEventsOfTheWindow() throws Exception {
        JanusAppData sandbox = event("sandbox", 0, 1, -10, 10);
        sandbox.setIsSandbox("1");
        JanusAppData container = event("container", 0, 1, -10, 10);
        container.setContainerFlag("1");
        // Of these only "later" (starts in 5 days) and "endedTwoDaysAgo" remain; sunrise ahead,
        // sunset passed, an end four days back, a start 15 days ahead, sandbox and container each
        // exclude an event.
        start(Arrays.asList(event("later", 5, 6, -10, 10), event("endedTwoDaysAgo", -3, -2, -10, 10),
                event("sunriseAhead", 0, 1, 1, 10), event("sunsetPassed", 0, 1, -10, -1),
                event("endedFourDaysAgo", -6, -4, -10, 10), event("in15Days", 15, 16, -10, 10), sandbox, container));

        // The earlier start comes first.
        assertEquals(Arrays.asList("Event endedTwoDaysAgo", "Event later"), shown());
    }

    @Test
    public void withoutUpcomingEventsTheTwentyLatestShow() throws Exception {
        List<JanusAppData> events = new ArrayList<>();
        for (int i = 1; i <= 22; i++) {
            // Past event i runs from 5+i to 4+i days ago, so past1 is the most recent; every
            // sunset has passed.
            events.add(event("past" + i, -5 - i, -4 - i, -30, -1));
        }
        JanusAppData sandbox = event("sandbox", 1, 2, -30, -1);
        sandbox.setIsSandbox("1");
        // None of these, nor the past events, meets the upcoming rules, so the tab falls back to
        // its latest list.
        events.addAll(Arrays.asList(sandbox, event("in20Days", 20, 21, 1, 30), event("in40Days", 40, 41, -30, 50)));
        start(events);

        List<String> names = shown();
        assertEquals(20, names.size());
        // in20Days leads, then past events from most recent; the cap of 20 ends at past19, leaving
        // out past20 to past22 and in40Days.
        assertEquals(Arrays.asList("Event in20Days", "Event past1"), names.subList(0, 2));
        assertEquals("Event past19", names.get(19));
        assertEquals("Latest events", text(R.id.upcoming_events_title));
        LinearLayout menu = controller.get().findViewById(R.id.secondary_menu_icons);
        // Child 2 of the secondary menu is relabelled to match the fallback.
        assertEquals("Latest", ((TextView) ((LinearLayout) menu.getChildAt(2)).getChildAt(1)).getText().toString());

        // an update stores an upcoming event; Back reloads this tab
        new JanusAppDataDao(RuntimeEnvironment.getApplication()).replaceAll(Arrays.asList(event("11", -1, 2, -10, 10)));
        // Switches away to tab 104, so Back returns here and loads again with the new data.
        controller.get().onTabSelected("104");
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Upcoming events", text(R.id.upcoming_events_title));
    }
}
