package com.velnevio.mydefaultpname.favorites;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.presentations.*;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** B4: the favorites pull. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesPullTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        System.setProperty("server.url", server.url("/").toString());
        Conference conference = Conference.store(app, "E1",
                "{\"serverUrl\":\"http://127.0.0.1\",\"account\":{\"accountID\":\"A1\",\"accountKey\":\"K\"}}");
        Conference.setCurrent(conference);
        List<PresentationData> rows = new ArrayList<PresentationData>();
        for (String id : new String[] {"P1", "P2", "P3"}) {
            PresentationData row = new PresentationData();
            row.setId(id);
            row.setAppEventID("E1");
            row.setAppClientID("C");
            row.setBookmarked(id.equals("P3") ? "1" : "0");
            rows.add(row);
        }
        new PresentationEngine(app, conference).save(rows);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
    }

    /** Bookmarks of P1..P3 after a pull with these answers queued. */
    private String pull(String... answers) throws Exception {
        for (String answer : answers) {
            server.enqueue(new MockResponse().setBody(answer));
        }
        Intent intent = new Intent(app, FavoritesPull.class).putExtra("conferenceId", "E1");
        Robolectric.buildService(FavoritesPull.class, intent).create().get().onHandleIntent(intent);
        String marks = "";
        for (PresentationData row : DatabaseHelper.getHelper(app).getDaoFor(PresentationData.class).queryForAll()) {
            marks += row.getBookmarked();
        }
        return marks;
    }

    @Test
    public void retriesEmptyAnswersAndAppliesEachCategory() throws Exception {
        assertEquals("110", pull("", "", "bogus-1&presentations-P1,P2@@@McLippert"));
        assertEquals(3, server.getRequestCount());
        assertEquals("/app/planner/FavPull2016-03.asp?accountKey=K&eventID=E1&accountID=A1",
                server.takeRequest().getPath());
    }

    @Test
    public void givesUpAfterThreeTriesAndIgnoresUnendedAnswers() throws Exception {
        assertEquals("001", pull("", "", "", "presentations-P1"));
        assertEquals(3, server.getRequestCount());
        assertEquals("001", pull());
        assertEquals(4, server.getRequestCount());
    }
}
