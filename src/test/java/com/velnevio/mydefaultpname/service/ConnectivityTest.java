/*
 * Robolectric checks that the launcher screen reports a lost connection. With no active network,
 * starting JanusLoadActivity, running the CheckInternetService it queued and draining the main
 * looper leaves the no-internet toast, and a later connectivity broadcast shows it again. With the
 * default connected network, neither step raises a toast.
 */
package com.velnevio.mydefaultpname.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.janus.JanusLoadActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** Lost connection reported by the check service and the receiver. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private JanusLoadActivity launcher;

    @After
    public void tearDown() {
        // The default EventBus and its sticky events outlive each test, so they are cleared here
        // for the next one.
        EventBus.getDefault().unregister(launcher);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private void startLauncher() {
        launcher = Robolectric.buildActivity(JanusLoadActivity.class).setup().get();
        // Robolectric only records the started service, so the test builds it from that intent and
        // handles it on this thread.
        Robolectric.buildIntentService(CheckInternetService.class, shadowOf(launcher).getNextStartedService())
                .create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lostConnectionShowsOnLauncher() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startLauncher();
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());

        // Clearing first makes the next assert prove that the broadcast raised its own toast.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectedReportsNothing() {
        startLauncher();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
