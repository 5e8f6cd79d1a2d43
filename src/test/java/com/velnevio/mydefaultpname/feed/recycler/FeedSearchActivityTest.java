/*
 * Robolectric tests of the event feed list: setUp stores event E4 with a feed base URL, a feed id
 * and a feed navigation entry, saves two items for E4 and one for E5, and opens the list. shown
 * reads the names of the rows currently laid out, and clickFeedItem swaps the event's feed
 * settings before pressing the action bar's feed item. Together they check which rows show, where
 * a row tap leads, and that the action bar item and the home screen's feed row build the same
 * intent.
 */
package com.velnevio.mydefaultpname.feed.recycler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.feed.FeedData;
import com.velnevio.mydefaultpname.feed.FeedImageActivity;
import com.velnevio.mydefaultpname.feed.FeedNewCommentActivity;
import com.velnevio.mydefaultpname.feed.FeedSettings;
import com.velnevio.mydefaultpname.navigation.EventHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The event's feed list, the action bar's feed item and the home's feed row. */
@RunWith(RobolectricTestRunner.class)
public class FeedSearchActivityTest {

    private Conference event;
    private ActivityController<FeedSearchActivity> controller;
    private FeedSearchActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        event = Conference.store(RuntimeEnvironment.getApplication(), "E4",
                "{eventInfo:{feedBaseUrl:'http://feeds.example',feedId:'f9'},navigation:[{type:'feed'}]}");
        Conference.setCurrent(event);
        save("g1", "E4", "Ann", "file:///photo1.png");
        save("g2", "E4", "Bob", null);
        save("g3", "E5", "Cid", null);
        controller = Robolectric.buildActivity(FeedSearchActivity.class).setup();
        activity = controller.get();
        list = (ListView) activity.findViewById(android.R.id.list);
        // Lets the list's posted load run, so the rows exist before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * Writes the item straight through the DAO, so the list shows it without any download.
     */
    private static void save(String guid, String eventId, String name, String photo) throws Exception {
        FeedData feed = new FeedData();
        feed.setGuid(guid);
        feed.setAppEventID(eventId);
        feed.setName(name);
        feed.setPhoto(photo);
        DatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getDaoFor(FeedData.class).create(feed);
    }

    /**
     * Joins the names with a trailing space after each, so two rows read "Ann Bob " and no rows
     * read "".
     */
    private String shown() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.feed_name)).getText()).append(' ');
        }
        return names.toString();
    }

    private Intent clickFeedItem(String settings) {
        // Replaces the settings on the stored event object; the next click builds its intent from
        // these values.
        event.getConfig().getEventJson().setFeedSettings(new Gson().fromJson(settings, FeedSettings.class));
        shadowOf(activity).clickMenuItem(R.id.activity_feed);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsStoredItemsAndOpensPhoto() {
        // Only E4's items show, and Ann's row comes before Bob's.
        assertEquals("Ann Bob ", shown());
        // Ann's item has a photo, so the tap opens the photo screen with the item under
        // "feedDataExtra".
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedImageActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("g1", ((FeedData) photo.getParcelableExtra("feedDataExtra")).getGuid());
        // With empty settings the feed item opens the feed list itself.
        assertEquals(FeedSearchActivity.class.getName(), clickFeedItem("{}").getComponent().getClassName());
    }

    @Test
    public void searchAndItemWithoutPhoto() {
        ((TextView) activity.findViewById(R.id.search_text)).setText("bo");
        shadowOf(Looper.getMainLooper()).idle();
        // "bo" matches "Bob", so the match ignores case.
        assertEquals("Bob ", shown());
        // Bob's item has no photo, so the tap opens the comment screen instead.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(FeedNewCommentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((TextView) activity.findViewById(R.id.search_text)).setText("cid");
        shadowOf(Looper.getMainLooper()).idle();
        // "cid" would match Cid, but that item belongs to E5, so the search stays within the
        // current event.
        assertEquals("", shown());
    }

    @Test
    public void feedItemAndHomeFeedRowGoOneRoute() {
        Intent browser = clickFeedItem("{feedUrl:'{baseUrl}/feed/{feedId}',openInBrowser:true}");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://feeds.example/feed/f9", browser.getDataString());
        ListView home = (ListView) Robolectric.buildActivity(EventHomeActivity.class).setup().get()
                .findViewById(R.id.navigation_list);
        // Row 0 is the event's only navigation entry, the feed one.
        home.performItemClick(null, 0, 0);
        // Comparing toUri(0) strings requires the same action, data and extras from both routes.
        assertEquals(browser.toUri(0), shadowOf(activity).getNextStartedActivity().toUri(0));
        Intent inApp = clickFeedItem("{feedUrl:'{baseUrl}/feed/{feedId}'}");
        // Without openInBrowser the same URL goes to an in-app screen as "urlExtra" instead of
        // into the data.
        assertEquals("http://feeds.example/feed/f9", inApp.getStringExtra("urlExtra"));
    }
}
