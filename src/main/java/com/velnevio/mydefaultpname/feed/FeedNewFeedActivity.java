package com.velnevio.mydefaultpname.feed;

import android.os.Bundle;

import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * Writes a new post to the event's feed: the new-comment screen on an empty feed item of the
 * current event.
 */
public class FeedNewFeedActivity extends FeedNewCommentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Filled in before super.onCreate, so the parent screen always finds a FEED extra. An
        // extra already given is kept.
        if (getIntent().getParcelableExtra("FEED") == null) {
            FeedData post = new FeedData();
            post.setAppEventID(EventScribeApplication.getConfig().getAppEventID());
            getIntent().putExtra("FEED", post);
        }
        super.onCreate(savedInstanceState);
    }
}
