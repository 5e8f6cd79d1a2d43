/*
 * Exercises the action-bar factory and the toolbars it produces. It checks which bar class each
 * numeric type and home-screen version map to, and which menu items each screen shows given camera
 * support and event settings. It also checks which intent or screen each item starts. Events are
 * stored from inline JSON and made current through event(), and screens open with a short
 * main-looper idle. Results are read as space-separated item ids or as the next started intent, so
 * each assertion compares plain strings.
 */
package com.velnevio.mydefaultpname.actionbar.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.EventHomeActivity;
import com.velnevio.mydefaultpname.navigation.NavigationFragment;
import com.velnevio.mydefaultpname.navigation.PresentationSearchActivity;
import com.velnevio.mydefaultpname.navigation.WebViewActivity;
import com.velnevio.mydefaultpname.qrcodes.SimpleScannerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** The bars the factory gives, what they hide and what their items start. */
@RunWith(RobolectricTestRunner.class)
public class ActionBarFactoryTest {

    /**
     * Two navigation entries: the tests below expect the home settings item to open the first URL
     * in a browser view and the container-select settings item to pass the second URL in an extra.
     */
    private static final String NAV = "\"navigation\":[{\"title\":\"Program\",\"type\":\"link\",\"url\":\"http://a.test/0\"},"
            + "{\"title\":\"Maps\",\"type\":\"web\",\"url\":\"http://a.test/1\"}]";

    /** Stores an event with this configuration JSON (body) and makes it current. */
    private static Conference event(String id, String json) throws Exception {
        // The body is wrapped in braces to form the config object; each call replaces the current
        // event, so within a test the latest event() call is the current one.
        Conference conference = Conference.store(EventScribeApplication.getInstance(), id, "{" + json + "}");
        Conference.setCurrent(conference);
        return conference;
    }

    private static void camera(boolean present) {
        // Switches the shadow package manager's any-camera feature on or off, so the camera item
        // can be tested with and without a camera.
        shadowOf(EventScribeApplication.getInstance().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, present);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling the main looper for 100 ms lets work the screen posted during startup run before
        // its menu or fragments are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static EventHomeActivity home() {
        return open(EventHomeActivity.class, null);
    }

    /** The ids of the items the screen's toolbar shows. */
    private static String shown(Activity activity) {
        return visible(activity, ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu());
    }

    /**
     * Collects resource entry names of visible items in menu order, space separated. trim drops
     * the trailing space, and a menu with nothing visible gives an empty string; visible search
     * and settings items give "universal_search settings".
     */
    private static String visible(Activity activity, Menu menu) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                ids.append(activity.getResources().getResourceEntryName(menu.getItem(i).getItemId())).append(' ');
            }
        }
        return ids.toString().trim();
    }

    private static Intent next() {
        // Reads from the application's shadow, so intents started from any activity or from the
        // application context are seen; each read consumes one intent.
        return shadowOf(EventScribeApplication.getInstance()).getNextStartedActivity();
    }

    private static String started() {
        Intent intent = next();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void screensShowTheirBars() throws Exception {
        camera(true);
        event("A1", "\"homeScreenVersion\":2");
        // With a camera and home-screen version 2, home shows search, QR, camera and settings,
        // while the search screen replaces camera and settings with the navigation menu.
        assertEquals("universal_search qr camera settings", shown(home()));
        assertEquals("universal_search qr nav_menu", shown(open(PresentationSearchActivity.class, null)));
    }

    @Test
    public void factoryPicksBarByTypeAndVersion() throws Exception {
        Conference classic = event("A1c", "\"homeScreenVersion\":1");
        Conference v2 = event("A1v", "\"homeScreenVersion\":2");
        // types and the two class arrays are parallel: index i pairs a type with its version 1 and
        // version 2 bar. Type 7 gives HomeActionBar for classic and HomeV2ActionBar for v2, while
        // types 0, 1, 4 and 21 map to the same class in both.
        int[] types = {0, 1, 4, 21, 7, 16, 18, 14, 15, 9};
        Class<?>[] bars = {NullActionBar.class, AboutActionBar.class, BoothDisplayActionBar.class, TweetActionBar.class,
                HomeActionBar.class, StandardActionBar.class, TraversalActionBar.class, ShareActionBar.class,
                ShareReverseActionBar.class, NewsTraversalActionBar.class};
        Class<?>[] barsV2 = {NullActionBar.class, AboutActionBar.class, BoothDisplayActionBar.class, TweetActionBar.class,
                HomeV2ActionBar.class, StandardV2ActionBar.class, TraversalV2ActionBar.class, ShareV2ActionBar.class,
                ShareReverseV2ActionBar.class, NewsTraversalV2ActionBar.class};
        for (int i = 0; i < types.length; i++) {
            assertEquals(bars[i], ActionBarFactory.create(types[i], classic).getClass());
            assertEquals(barsV2[i], ActionBarFactory.create(types[i], v2).getClass());
        }
        // Type 3 has no bar in either version and must fail with this exact message.
        for (Conference conference : new Conference[] {classic, v2}) {
            try {
                ActionBarFactory.create(3, conference);
                fail();
            } catch (RuntimeException expected) {
                assertEquals("ActionBarType not configured: 3", expected.getMessage());
            }
        }
    }

    @Test
    public void homeHidesWhatTheEventTurnsOff() throws Exception {
        camera(false);
        event("A2", "\"suppressCamera\":true");
        // Without a camera and with the event's suppressCamera flag, only search and settings
        // remain on home.
        assertEquals("universal_search settings", shown(home()));
    }

    @Test
    public void hidingRules() throws Exception {
        camera(true);
        // This event names a poster QR scanner, sets supressSharing and enables the feed, so home
        // shows camera and activity_feed but not qr.
        Conference conference = event("A2r", "\"posterQRscanner\":\"scan\",\"supressSharing\":true,"
                + "\"eventJson\":{\"feedSettings\":{\"feedEnabled\":true}}");
        assertEquals("universal_search camera activity_feed settings", shown(home()));
        // The type-4 bar hides sendInfo and share until the config turns exhibitor send-info on
        // and sharing suppression off; with a null conference both show as well.
        assertEquals("nav_menu", prepared(ActionBarFactory.create(4, conference)));
        conference.getConfig().setExhibitorSendInfoShown(true);
        conference.getConfig().setSharingSuppressed(false);
        assertEquals("sendInfo share nav_menu", prepared(ActionBarFactory.create(4, conference)));
        assertEquals("sendInfo share nav_menu", prepared(ActionBarFactory.create(4, null)));
    }

    /**
     * Inflates the bar's menu resource into a PopupMenu's menu on a bare Activity and lets the bar
     * adjust it, testing prepareMenu without any toolbar.
     */
    private static String prepared(ActionBarMenu bar) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Menu menu = new PopupMenu(activity, new View(activity)).getMenu();
        activity.getMenuInflater().inflate(bar.getMenuResId(), menu);
        bar.prepareMenu(menu);
        return visible(activity, menu);
    }

    @Test
    public void searchItemOpensUniversalSearch() throws Exception {
        event("A3", NAV);
        // The click must be handled and must start PresentationSearchActivity, read through
        // started().
        assertTrue(shadowOf(home()).clickMenuItem(R.id.universal_search));
        assertEquals(PresentationSearchActivity.class.getName(), started());
    }

    @Test
    public void homeItems() throws Exception {
        Conference conference = event("A3h", NAV);
        EventHomeActivity home = home();
        // Camera starts an image-capture intent and settings opens the first navigation URL in a
        // browser view.
        shadowOf(home).clickMenuItem(R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, next().getAction());
        shadowOf(home).clickMenuItem(R.id.settings);
        assertEquals(Intent.ACTION_VIEW + " http://a.test/0", started());
        // Before the event's data is marked downloaded, the QR item is still handled but starts
        // nothing and shows a waiting toast; after markDataDownloaded the same click opens the
        // scanner.
        assertTrue(shadowOf(home).clickMenuItem(R.id.qr));
        assertNull(next());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Event Information is still being downloaded"));
        conference.markDataDownloaded(home);
        shadowOf(home).clickMenuItem(R.id.qr);
        assertEquals(SimpleScannerActivity.class.getName(), started());
    }

    @Test
    public void webViewItems() throws Exception {
        event("A3w", NAV);
        // open_browser hands the browser the web view's own URL, not a navigation entry.
        WebViewActivity web = open(WebViewActivity.class, WebViewActivity.createIntent(EventScribeApplication.getInstance(), "http://w.test/"));
        shadowOf(web).clickMenuItem(R.id.open_browser);
        assertEquals(Intent.ACTION_VIEW + " http://w.test/", started());
        shadowOf(web).clickMenuItem(R.id.nav_menu);
        // The navigation fragment appears in navContainerId only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.getSupportFragmentManager().findFragmentById(R.id.navContainerId) instanceof NavigationFragment);
        // Up navigation starts the event home and finishes the web view.
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertEquals(EventHomeActivity.class.getName(), started());
        assertTrue(web.isFinishing());
    }

    @Test
    public void containerAndAboutItems() throws Exception {
        Conference conference = event("A3c", NAV);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The container-select bar is built directly rather than by type and driven on a bare
        // Activity with fake menu items.
        ActionBarMenu select = new ContainerSelectActionBar(conference);
        select.handleMenuItem(activity, new RoboMenuItem(R.id.settings));
        // Its settings item starts a screen carrying the second navigation URL in urlExtra, and
        // manage_content opens the system app-details page for this package.
        assertEquals("http://a.test/1", next().getStringExtra("urlExtra"));
        select.handleMenuItem(activity, new RoboMenuItem(R.id.manage_content));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " package:" + activity.getPackageName(), started());
        ActionBarMenu about = ActionBarFactory.create(1, conference);
        about.handleMenuItem(activity, new RoboMenuItem(R.id.email));
        // The About bar's email item starts an intent wrapping a SENDTO intent in EXTRA_INTENT,
        // addressed to the support string resource; website opens a fixed site in a browser view.
        Intent email = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(activity.getString(R.string.to_support_email), email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        about.handleMenuItem(activity, new RoboMenuItem(R.id.website));
        assertEquals(Intent.ACTION_VIEW + " http://www.confly.example", started());
    }
}
