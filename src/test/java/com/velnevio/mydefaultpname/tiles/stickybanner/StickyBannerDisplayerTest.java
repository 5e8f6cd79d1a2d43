/*
 * Loads event E1 through ContainerService against a MockWebServer that serves a config with three
 * sticky banners, an empty data file and a 30 by 20 PNG for every image, recording each POST body.
 * The event home is then built four times to check that no banner repeats its predecessor. The
 * test waits for the content padding to match the image height, then checks a tap on each banner
 * for its link handling before counting the tracking posts.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import static com.velnevio.mydefaultpname.favorites.FavoritesPullTest.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.navigation.EventHomeActivity;
import com.velnevio.mydefaultpname.tasks.TaskExecutor;
import java.awt.image.BufferedImage;
import java.util.*;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.*;
import okio.Buffer;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The event load stores the event's sticky banners; the event home shows one, tracked, and a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class StickyBannerDisplayerTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A Vector, because the dispatcher adds from the server's threads while the test reads.
     */
    private final List<String> posts = new Vector<String>();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void homeShowsWeightedBannersWithoutRepeatTracksThemAndOpensTheirLinks() throws Exception {
        Buffer png = new Buffer();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png.outputStream());
        // Banner A has id 7 and an external link, B has an in-app link, and the third has
        // chanceMult 0, so only A and B take turns.
        String url = server.url("/").toString(), config = ("{'serverUrl':'" + url + "','account':{'accountKey':'K'},"
                + "'stickyBanners':{'banners':[{'accessibilityLabel':'A','id':7,'opacity':1,'portImage':'a.png',"
                + "'webLink':'http://ext.test/a','externalLink':true},{'accessibilityLabel':'B','opacity':1,"
                + "'portImage':'b.png','webLink':'http://in.test/b'},{'chanceMult':0}]}}");
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getPath();
                if (r.getMethod().equals("POST")) {
                    posts.add(r.getBody().readUtf8());
                }
                // Each image response gets a clone, since reading an okio Buffer consumes it.
                return path.endsWith("config.json") ? new MockResponse().setBody(config)
                        : path.endsWith("data.xml") ? new MockResponse().setBody("<eventInformation/>")
                        : path.endsWith(".png") ? new MockResponse().setBody(png.clone())
                        : new MockResponse().setResponseCode(404);
            }
        });
        System.setProperty("server.url", url);
        run(ContainerService.newIntent(app, "E1"));
        View[] banners = new View[4];
        for (int i = 0; i < 4; i++) {
            banners[i] = Robolectric.buildActivity(EventHomeActivity.class).setup().get().findViewById(R.id.sticky_banner);
            // With only A and B eligible, four homes in a row must alternate between them, the
            // first compared against null.
            assertNotEquals(i == 0 ? null : banners[i - 1].getContentDescription(), banners[i].getContentDescription());
        }
        View home = ((View) banners[3].getParent()).findViewById(R.id.home_content);
        // Polls up to 100 times at 50 ms, draining the main looper, until the image height 20
        // lands as bottom padding.
        for (int i = 0; i < 100 && home.getPaddingBottom() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, home.getPaddingBottom());

        int a = banners[0].getContentDescription().equals("A") ? 0 : 1;
        banners[a].performClick();
        // An external link opens a view intent on the link, with accountKey K and event id E1
        // added as query parameters; an in-app link gets the same kind of URL in urlExtra instead.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://ext.test/a?accountKey=K&eventID=E1", open.getDataString());
        banners[1 - a].performClick();
        assertEquals("http://in.test/b?accountKey=K&eventID=E1",
                shadowOf(app).getNextStartedActivity().getStringExtra("urlExtra"));
        // Waits for an empty job on TaskExecutor.executor; the count below relies on the tracking
        // posts having gone out first.
        TaskExecutor.executor.submit(() -> { }).get();
        assertEquals(3, posts.size()); // two impressions of A, then its click
        assertTrue(posts.get(2).contains("bannerID=7") && posts.get(2).contains("=click"));
    }
}
