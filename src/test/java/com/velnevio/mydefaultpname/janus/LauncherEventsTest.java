/*
 * Checks that the launcher clears its dialog when events arrive on the default EventBus. Each
 * expect call first posts an UnlockedEvent, which must show a dialog. It then posts the given
 * event sticky, which must close that dialog and leave either no toast or the named string as a
 * toast. The activity is built on the first call and reused, so later calls act on the same
 * screen.
 */
package com.velnevio.mydefaultpname.janus;

import static org.junit.Assert.*;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.container.*;
import com.velnevio.mydefaultpname.events.*;
import com.velnevio.mydefaultpname.janus.settings.UnlockedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Each launcher event reaches its runnable and changes the screen (the load's own: ContainerServiceTest). */
@RunWith(RobolectricTestRunner.class)
public class LauncherEventsTest {
    private final EventBus bus = EventBus.getDefault();
    private JanusLoadActivity launcher;

    @After
    public void tearDown() {
        // The default bus is process-wide, so the launcher and any sticky event are removed here,
        // or they would reach the next test.
        bus.unregister(launcher);
        bus.removeAllStickyEvents();
    }

    private void expect(Object event, Integer toast) {
        if (launcher == null) {
            launcher = Robolectric.buildActivity(JanusLoadActivity.class).setup().get();
        }
        bus.post(new UnlockedEvent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Resetting here limits the toast check to what the sticky event caused; a null toast id
        // expects that no toast appeared at all.
        ShadowToast.reset();
        bus.postSticky(event);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(toast == null ? null : launcher.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachEventChangesTheScreen() {
        expect(new ContainerSyncEvent(), null);
        expect(new SyncEvent(), R.string.no_internet_connection);
    }
}
