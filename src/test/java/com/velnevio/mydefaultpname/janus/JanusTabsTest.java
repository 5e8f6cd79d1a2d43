/*
 * A Robolectric test of the Janus launcher's bottom menu: tap clicks a menu item by index and
 * current idles the main looper, checks that the fragment container holds exactly one child and
 * returns the fragment in it. The test taps through the tabs, recreates the activity as a rotation
 * does, and then presses Back to show that the tab history survives recreation and is walked back
 * in reverse order.
 */
package com.velnevio.mydefaultpname.janus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.janus.apps.*;
import com.velnevio.mydefaultpname.janus.settings.JanusSettingsFragment;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The bottom menu's items switch the tabs; Back returns to the previous one, after a rotation too. */
@RunWith(RobolectricTestRunner.class)
public class JanusTabsTest {
    private ActivityController<JanusLoadActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private Fragment current() {
        shadowOf(Looper.getMainLooper()).idle();
        // One child means a tab switch replaces the previous fragment's view instead of adding one
        // on top.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.fragment_container)).getChildCount());
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Taps the menu item at index (bundled menu: 100, 101, 105, 104, 102); returns the tab's class. */
    private Class<?> tap(int index) {
        ((LinearLayout) controller.get().findViewById(R.id.secondary_menu_icons)).getChildAt(index).performClick();
        return current().getClass();
    }

    private int searchBox() {
        return current().getView().findViewById(R.id.search_text).getVisibility();
    }

    @Test
    public void menuItemsSwitchTabsAndBackReturns() {
        // Runs AsyncTasks inline so each tab's data is loaded when it is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(JanusLoadActivity.class).setup();

        assertSame(JanusAppSearchFragment.class, tap(1));
        assertEquals(View.VISIBLE, searchBox());
        // Items 1 and 2 share one fragment class and differ only in whether the search box shows.
        assertSame(JanusAppSearchFragment.class, tap(2));
        assertEquals(View.GONE, searchBox());
        assertSame(JanusMyAppsSearchFragment.class, tap(4));
        assertSame(JanusSettingsFragment.class, tap(3));
        assertSame(JanusFindEventsFragment.class, tap(0));

        // Destroys the activity and builds it again from its saved state, as a rotation does.
        controller.recreate();
        assertSame(JanusFindEventsFragment.class, current().getClass());
        controller.get().onBackPressed();
        // Back walks the taps in reverse: settings, then my apps.
        assertSame(JanusSettingsFragment.class, current().getClass());
        controller.get().onBackPressed();
        assertSame(JanusMyAppsSearchFragment.class, current().getClass());
    }
}
