package com.velnevio.mydefaultpname.tiles.stickybanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import com.j256.ormlite.dao.Dao;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;
import com.velnevio.mydefaultpname.tasks.*;
import com.velnevio.mydefaultpname.tiles.BannerTracker;
import java.awt.image.BufferedImage;
import java.util.*;
import javax.imageio.ImageIO;
import okhttp3.mockwebserver.*;
import okio.Buffer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** B1: sticky banners. */
@RunWith(RobolectricTestRunner.class)
public class StickyBannerDisplayerTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private final View host = new View(app);
    private final List<String> posts = new Vector<String>();
    private StickyBannerDisplayer displayer;

    @Before
    public void setUp() throws Exception {
        Buffer png = new Buffer();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png.outputStream());
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest r) {
                if (r.getMethod().equals("POST")) {
                    posts.add(r.getBody().readUtf8());
                }
                return new MockResponse().setBody(png.clone());
            }
        });
        String url = server.url("/").toString();
        System.setProperty("server.url", url);
        displayer = new StickyBannerDisplayer(app, new ImageLoaderImpl(), url + "img", Conference.store(app, "E1",
                "{\"serverUrl\":\"http://127.0.0.1\",\"account\":{\"accountKey\":\"K\"}}").getAccount(), new BannerTracker(app));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
    }

    private StickyBanners save(String... banners) throws Exception {
        Dao<StickyBanners, Long> sets = DatabaseHelper.getHelper(app).getDaoFor(StickyBanners.class);
        StickyBanners set = new StickyBanners();
        set.setAppEventID("E1");
        sets.create(set);
        for (String banner : banners) { // label server-id weight link-or-scan
            String[] v = banner.split(" ");
            StickyBanner b = new StickyBanner();
            b.setAccessibilityLabel(v[0]);
            b.setId(Integer.parseInt(v[1]));
            b.setChanceMult(Float.parseFloat(v[2]));
            b.setWebLink(v[3].startsWith("http") ? v[3] : null);
            b.setExternalLink(v[3].contains("ext"));
            b.setScanUrl(v[3].startsWith("task") ? v[3] : null);
            b.setAppEventID("E1");
            b.setStickyBanners(set);
            DatabaseHelper.getHelper(app).getDaoFor(StickyBanner.class).create(b);
        }
        return sets.queryForId(set.getInternalId());
    }

    private ImageView show(StickyBanners set) {
        ImageView view = new ImageView(app);
        displayer.displayBanner(view, set, host);
        return view;
    }

    @Test
    public void showsWeightedBannerWithoutRepeatTracksItAndOpensLinkOrScan() throws Exception {
        StickyBanners set = save("A 7 1 http://ext.test/a", "B 0 1 http://in.test/b", "C 9 0 -");
        ImageView[] views = new ImageView[4];
        for (int i = 0; i < 4; i++) {
            views[i] = show(set);
            assertNotEquals("C", views[i].getContentDescription());
            assertTrue(i == 0 || !views[i].getContentDescription().equals(views[i - 1].getContentDescription()));
        }
        for (int i = 0; i < 100 && host.getPaddingBottom() < 80; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4 * 20, host.getPaddingBottom()); // each load adds its height
        assertNotNull(views[0].getDrawable());

        int a = views[0].getContentDescription().equals("A") ? 0 : 1;
        views[a].performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://ext.test/a?accountKey=K&eventID=E1", open.getDataString());
        views[1 - a].performClick();
        assertEquals("http://in.test/b?accountKey=K&eventID=E1",
                shadowOf(app).getNextStartedActivity().getStringExtra("urlExtra"));
        show(save("S 3 0 task:42")).performClick(); // a single banner ignores weights; scan taps are not tracked
        assertEquals(TaskSearchActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(show(save()).hasOnClickListeners());

        TaskExecutor.executor.submit(() -> { }).get();
        assertEquals(4, posts.size());
        for (int i = 0; i < 4; i++) {
            assertTrue(posts.get(i).contains(i < 3 ? "bannerID=7" : "bannerID=3"));
            assertTrue(posts.get(i).contains(i == 2 ? "=click" : "=impression"));
        }
    }
}
