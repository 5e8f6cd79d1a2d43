/*
 * Checks dependency injection across the app's screens. It starts the launcher, switches through
 * four of its tabs, then opens the QR scanner, feed and consent screens, reading named fields of
 * each by reflection. Every named field must be non-null. Values of the image loader, event bus,
 * image options and config provider types must be one shared instance per type, tracked in
 * singletons across all screens. Each started screen is kept so tearDown can unregister it from
 * the default event bus.
 */
package com.velnevio.mydefaultpname.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.feed.FeedData;
import com.velnevio.mydefaultpname.feed.FeedImageActivity;
import com.velnevio.mydefaultpname.feed.FeedNewCommentActivity;
import com.velnevio.mydefaultpname.feed.FeedNewFeedActivity;
import com.velnevio.mydefaultpname.gdpr.GdprActivity;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;
import com.velnevio.mydefaultpname.janus.JanusConfigProvider;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;
import com.velnevio.mydefaultpname.janus.JanusQrScannerActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each screen the graph registers gets its fields from the graph, singletons shared. */
@RunWith(RobolectricTestRunner.class)
public class InjectionTest {

    /**
     * Maps each tracked type to the first instance seen; later screens must hold that same object.
     */
    private final Map<Class<?>, Object> singletons = new HashMap<>();
    private final List<Object> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // The default bus is process-wide, so screens left registered would keep receiving events
        // in later tests.
        for (Object screen : screens) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void registeredScreensGetTheGraphsObjects() throws Exception {
        // Seeding the map with the default bus means the injected bus must be
        // EventBus.getDefault() itself, not merely shared.
        singletons.put(EventBus.class, EventBus.getDefault());
        JanusLoadActivity launcher = start(JanusLoadActivity.class, null);
        check(launcher, "imageLoader", "eventBus", "janusJsonSource");

        // Each row holds a tab id, the fragment class it must show and any fields beyond the
        // common ones; tab 102 must show JanusMyAppsSearchFragment with appDataDao, appRepository
        // and configProvider set.
        String[][] tabs = {{"100", "JanusFindEventsFragment"}, {"101", "JanusAppSearchFragment", "configProvider"},
                {"104", "JanusSettingsFragment", "provider"},
                {"102", "JanusMyAppsSearchFragment", "appDataDao", "appRepository", "configProvider"}};
        for (String[] tab : tabs) {
            launcher.onTabSelected(tab[0]);
            // Idling the looper lets the tab switch finish before the container is read.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = launcher.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(tab[1], fragment.getClass().getSimpleName());
            screens.add(fragment);
            check(fragment, "imageLoader", "imageOptions", "eventBus");
            for (int i = 2; i < tab.length; i++) {
                check(fragment, tab[i]);
            }
        }

        check(start(JanusQrScannerActivity.class, null), "imageLoader", "eventBus", "appDataDao");
        Conference.setCurrent(Conference.store(RuntimeEnvironment.application, "e1", "{\"appEventID\":\"e1\"}"));
        check(start(FeedImageActivity.class, FeedImageActivity.createIntent(RuntimeEnvironment.application,
                new FeedData())), "imageLoader", "eventBus");
        check(start(FeedNewCommentActivity.class, FeedNewCommentActivity.createIntent(RuntimeEnvironment.application,
                new FeedData())), "imageLoader", "eventBus");
        check(start(FeedNewFeedActivity.class, null), "imageLoader", "eventBus");
        check(start(GdprActivity.class, null), "imageLoader", "eventBus");
        // Besides the seeded bus, the image loader, image options and config provider each had to
        // be seen at least once.
        assertEquals(4, singletons.size());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        screens.add(activity);
        return activity;
    }

    /**
     * Each named field (the topmost one: JanusFindEventsFragment hides imageOptions) is set; image loader,
     * options, bus and config provider are the graph's one instance.
     */
    private void check(Object screen, String... names) throws Exception {
        for (String name : names) {
            Field field = null;
            // Walks from the screen's class up to Object; each match overwrites the previous one,
            // so the kept field is the one declared highest in the hierarchy.
            for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    field = f.getName().equals(name) ? f : field;
                }
            }
            field.setAccessible(true);
            Object value = field.get(screen);
            assertNotNull(screen.getClass().getSimpleName() + "." + name, value);
            for (Class<?> type : new Class<?>[] {ImageLoaderImpl.class, EventBus.class, ImageOptions.class,
                    JanusConfigProvider.class}) {
                // The first screen holding a tracked type fixes its instance, and every later
                // value of that type must be the very same object.
                if (type.isInstance(value)) {
                    if (!singletons.containsKey(type)) {
                        singletons.put(type, value);
                    }
                    assertSame(screen.getClass().getSimpleName() + "." + name, singletons.get(type), value);
                }
            }
        }
    }
}
