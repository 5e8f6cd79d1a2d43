/*
 * Checks that loading an event starts a favorites pull service, and how that pull updates
 * bookmarks. One dispatcher serves config, data and the pull URL, handing out queued pull answers
 * one per request and 404 for anything else. Services run synchronously through run(), and marks()
 * reads the bookmark of each presentation row as one string.
 */
package com.velnevio.mydefaultpname.favorites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.presentations.PresentationData;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** The event load starts the favorites pull, which sets the presentations' bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesPullTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Runs the service's work on this thread, as its worker thread would. */
    public static void run(Intent intent) throws Exception {
        Robolectric.buildIntentService(Class.forName(intent.getComponent().getClassName())
                .asSubclass(IntentService.class), intent).create().handleIntent();
    }

    private String marks() throws Exception {
        String marks = "";
        for (PresentationData row : DatabaseHelper.getHelper(app).getDaoFor(PresentationData.class).queryForAll()) {
            // Concatenates each row's bookmarked value in query order, giving "001" when only P3
            // is bookmarked.
            marks += row.getBookmarked();
        }
        return marks;
    }

    @Test
    public void loadStartsPullThatTriesThreeTimesAndAppliesEndedLists() throws Exception {
        // Answers are consumed one per pull request. The first run takes two empty answers and
        // then the third, which ends with the "@@@" mark; the second run takes three empty ones.
        // The last item, lacking the mark, is left for the final run.
        Queue<String> answers = new LinkedList<String>(Arrays.asList("", "", "bogus-1&presentations-P1,P2@@@McLippert",
                "", "", "", "presentations-P3"));
        server.setDispatcher(new Dispatcher() {
            public MockResponse dispatch(RecordedRequest r) {
                String path = r.getPath(), body = path.endsWith("config.json")
                        ? "{'serverUrl':'http://h','appClientID':'C','account':{'accountID':'A1','accountKey':'K'}}"
                        : path.endsWith("data.xml") ? "<eventInformation><presentationData><id>P1</id></presentationData>"
                        + "<presentationData><id>P2</id></presentationData><presentationData><id>P3</id>"
                        + "<bookmarked>1</bookmarked></presentationData></eventInformation>"
                        : path.equals("/app/planner/FavPull2016-03.asp?accountKey=K&eventID=E1&accountID=A1")
                        ? answers.poll() : null;
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        System.setProperty("server.url", server.url("/").toString());
        run(ContainerService.newIntent(app, "E1"));
        // Right after the load, bookmarks come straight from data.xml, so only P3 is marked.
        assertEquals("001", marks());
        Intent pull = shadowOf(app).getNextStartedService();
        run(pull);
        // The accepted list marks P1 and P2 and clears P3, so it replaces earlier bookmarks rather
        // than adding to them.
        assertEquals("110", marks());
        run(pull); // three empty answers: no fourth try
        assertEquals(1, answers.size());
        run(pull); // an answer without the end mark is ignored
        assertEquals("110", marks());
    }
}
