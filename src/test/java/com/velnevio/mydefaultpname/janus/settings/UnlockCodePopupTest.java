/*
 * Tests UnlockCodePopup against one stored event, id 42 with unlock code VIP2018, while the test
 * object itself subscribes to count UnlockedEvent posts. enter types a code, taps continue and
 * returns the popup's message text. A code that matches ignoring case starts ContainerService for
 * event 42, finishes the popup and posts one UnlockedEvent. An empty or unknown code only changes
 * the message.
 */
package com.velnevio.mydefaultpname.janus.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.janus.apps.*;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The unlock code popup. */
@RunWith(RobolectricTestRunner.class)
public class UnlockCodePopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private UnlockCodePopup popup;
    private int unlocked;

    @Subscribe
    public void onEvent(UnlockedEvent event) {
        // Counts each UnlockedEvent delivered while this instance is registered.
        unlocked++;
    }

    @Before
    public void setUp() throws Exception {
        JanusAppData event = new JanusAppData();
        event.setEventId("42");
        event.setUnlockCode("VIP2018");
        new JanusAppDataDao(app).replaceAll(Arrays.asList(event));
        // Registration is undone in tearDown, since the default bus would keep earlier test
        // instances and count events for them.
        EventBus.getDefault().register(this);
        popup = Robolectric.buildActivity(UnlockCodePopup.class,
                UnlockCodePopup.createIntent(app, "Unlock", "Enter the <b>code</b>")).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
    }

    private String enter(String code) {
        popup.unlockCode.setText(code);
        popup.continueTv.performClick();
        return popup.messageView.getText().toString();
    }

    @Test
    public void storedCodeLoadsItsEvent() {
        // "Vip2018" differs from the stored "VIP2018" only in case and still unlocks event 42.
        enter("Vip2018");

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ContainerService.class.getName(), service.getComponent().getClassName());
        assertEquals("42", service.getStringExtra("eventIdExtra"));
        assertTrue(popup.isFinishing());
        assertEquals(1, unlocked);
    }

    @Test
    public void emptyOrUnknownCodeIsReportedAndCancelCloses() {
        assertEquals("Please enter an event code.", enter(""));
        assertEquals("\"nope\" is not a valid unlock code.", enter("nope"));
        // Neither rejected entry may start a service or post an unlock.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(popup.isFinishing());
        assertEquals(0, unlocked);

        popup.cancel.performClick();
        assertTrue(popup.isFinishing());
    }
}
