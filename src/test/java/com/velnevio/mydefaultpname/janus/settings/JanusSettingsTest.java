/*
 * Opens the launcher's settings tab, the fourth menu icon, and checks its controls in a single
 * pass. update_now toasts and starts JanusDownloadService, and a following JanusDownloadedEvent
 * toasts that the list was updated. refresh resets janusDownloadTime to 0 and toasts. unlock_event
 * starts UnlockCodePopup titled with the unlock_code string. A SyncEvent must then raise two
 * toasts.
 */
package com.velnevio.mydefaultpname.janus.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.events.SyncEvent;
import com.velnevio.mydefaultpname.janus.*;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The settings tab's buttons and the events it reports. */
@RunWith(RobolectricTestRunner.class)
public class JanusSettingsTest {
    private ActivityController<JanusLoadActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Sticky events on the shared default bus would otherwise reach activities built by later
        // tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void post(Object event) {
        EventBus.getDefault().post(event);
        // Subscribers may show their toasts through posted main-thread work, so the looper is
        // idled before toasts are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsUpdateRefreshUnlockAndEventsShowMessages() {
        // AsyncTask bodies run inline, so the tab's background loads complete while the looper
        // idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(JanusLoadActivity.class).setup();
        JanusLoadActivity activity = controller.get();
        ((LinearLayout) activity.findViewById(R.id.secondary_menu_icons)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Services started while the launcher opened are cleared, so the next started service is
        // the one update_now starts.
        shadowOf(activity.getApplication()).clearStartedServices();

        activity.findViewById(R.id.update_now).performClick();
        assertEquals(activity.getString(R.string.updating_event_list), ShadowToast.getTextOfLatestToast());
        assertEquals(JanusDownloadService.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        post(new JanusDownloadedEvent());
        assertEquals(activity.getString(R.string.event_list_updated), ShadowToast.getTextOfLatestToast());

        // A nonzero value is stored first, so the refresh button's reset to 0 can be observed; -1
        // would mean the key was removed.
        PrefUtils.putLong("janusDownloadTime", 5L);
        activity.findViewById(R.id.refresh).performClick();
        assertEquals(0L, PrefUtils.getPreferences().getLong("janusDownloadTime", -1L));
        assertEquals(activity.getString(R.string.janus_refresh), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.unlock_event).performClick();
        Intent popup = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(UnlockCodePopup.class.getName(), popup.getComponent().getClassName());
        assertEquals(activity.getString(R.string.unlock_code), popup.getCharSequenceExtra("titleExtra").toString());

        // the launcher and the settings tab each report the lost connection
        int toasts = ShadowToast.shownToastCount();
        post(new SyncEvent());
        assertEquals(2, ShadowToast.shownToastCount() - toasts);
        assertEquals(activity.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
