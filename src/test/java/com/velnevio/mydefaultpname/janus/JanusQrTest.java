/*
 * Robolectric tests of the QR route into an event: clickQr stores event 42 with unlock code "ABC",
 * sets whether a camera exists and taps the launcher's QR item. startedAfterScan opens the scanner
 * with the launcher's intent, returns a scan result to the activity the scanner started, and
 * returns what the scanner starts next. A known code leads to a loading launcher that starts the
 * event; no camera, an unknown code, a blank code or a cancelled scan start nothing.
 */
package com.velnevio.mydefaultpname.janus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.janus.apps.JanusAppData;
import com.velnevio.mydefaultpname.janus.apps.JanusAppDataDao;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The QR item opens the scanner; a scanned code is looked up and loaded. */
@RunWith(RobolectricTestRunner.class)
public class JanusQrTest {
    private JanusLoadActivity launcher;

    @After
    public void tearDown() {
        // The launcher registers itself on the EventBus, so it is removed here so later posts do
        // not reach it.
        EventBus.getDefault().unregister(launcher);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private ShadowActivity clickQr(boolean camera) throws Exception {
        JanusAppData event = new JanusAppData();
        event.setEventId("42");
        event.setUnlockCode("ABC");
        new JanusAppDataDao(RuntimeEnvironment.getApplication()).replaceAll(java.util.Arrays.asList(event));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, camera);
        // Stored before the launcher is built, so its setup sees it.
        PrefUtils.putLong("gdprAcceptedTime", 1);
        launcher = Robolectric.buildActivity(JanusLoadActivity.class).setup().get();
        shadowOf(launcher).clickMenuItem(R.id.qr);
        return shadowOf(launcher);
    }

    private Intent startedAfterScan(Intent intent, int result, String code) {
        JanusQrScannerActivity qr = Robolectric.buildActivity(JanusQrScannerActivity.class, intent).setup().get();
        ShadowActivity scanner = shadowOf(qr);
        // The scanner starts an activity when it is created; the result is handed back for that
        // request.
        scanner.receiveResult(scanner.getNextStartedActivity(), result, new Intent().putExtra("SCAN_RESULT", code));
        // The scanner always finishes after a result, whatever the code.
        assertTrue(qr.isFinishing());
        return scanner.getNextStartedActivity();
    }

    @Test
    public void scannedCodeLoadsItsEvent() throws Exception {
        // The code is trimmed and matched regardless of case, so " ABC " finds event 42.
        Intent load = startedAfterScan(clickQr(true).getNextStartedActivity(), Activity.RESULT_OK, " ABC ");
        // Clears earlier services so the next one is the loading launcher's.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        JanusLoadActivity loading = Robolectric.buildActivity(JanusLoadActivity.class, load).setup().get();
        assertEquals("42", shadowOf(loading).getNextStartedService().getStringExtra("eventIdExtra"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // tearDown unregisters only the first launcher, so this second one is removed here.
        EventBus.getDefault().unregister(loading);
    }

    @Test
    public void noCameraUnknownOrBlankCodeAndCancel() throws Exception {
        // Without a camera nothing is started and a toast is shown instead.
        assertNull(clickQr(false).getNextStartedActivity());
        assertEquals(launcher.getString(R.string.camera_required), ShadowToast.getTextOfLatestToast());

        // "42" is the event id, not its unlock code, so the lookup fails and the toast names the
        // code.
        assertNull(startedAfterScan(null, Activity.RESULT_OK, "42"));
        assertEquals(launcher.getString(R.string.invalid_unlock_code, "42"), ShadowToast.getTextOfLatestToast());
        // A code that is only a space counts as no code at all.
        assertNull(startedAfterScan(null, Activity.RESULT_OK, " "));
        assertEquals(launcher.getString(R.string.no_event_code_entered), ShadowToast.getTextOfLatestToast());
        // A cancelled scan starts nothing, whatever code the result carries.
        assertNull(startedAfterScan(null, Activity.RESULT_CANCELED, "abc"));
    }
}
