/*
 * Lists the current event's stored feed items and filters them as the user types. search queries
 * the feed table, and updateHeader shows the result, or the load error when search returned null.
 * Opening the screen also starts a feed sync for all channels of the event. A tap opens either the
 * photo viewer or the new-comment screen for the tapped item.
 */
package com.velnevio.mydefaultpname.feed.recycler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.actionbar.factory.ActionBarFactory;
import com.velnevio.mydefaultpname.base.SearchListActivity;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.feed.FeedData;
import com.velnevio.mydefaultpname.feed.FeedImageActivity;
import com.velnevio.mydefaultpname.feed.FeedNewCommentActivity;
import com.velnevio.mydefaultpname.sync.ConferenceSyncer;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.sql.SQLException;
import java.util.List;

/**
 * The current event's feed: the stored feed items whose text or author contains the typed text.
 * An item with a photo opens the photo; one without opens a new comment on it.
 */
public class FeedSearchActivity extends SearchListActivity {

    public static Intent createIntent(Context c) {
        return new Intent(c, FeedSearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored items show at once; the download's AchievementEvent reloads the list.
        new ConferenceSyncer(this).syncFeed(getConference().getAppEventId(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feed_search;
    }

    @Override
    protected void setupActionBar() {
        actionBar = ActionBarFactory.create(30, getConference());
        actionBar.setTitle(getString(R.string.activity_feed));
    }

    @Override
    public List search(CharSequence query) {
        // An SQLException gives null, which updateHeader turns into the load error rather than an
        // empty list.
        try {
            Dao<FeedData, String> dao = DatabaseHelper.getHelper(this).getDaoFor(FeedData.class);
            QueryBuilder<FeedData, String> builder = dao.queryBuilder();
            Where<FeedData, String> where = builder.where()
                    .eq("appEventID", new SelectArg(getConference().getAppEventId()));
            // With an empty query, every stored item of the event is returned.
            if (StringUtils.isNotEmpty(query)) {
                // The typed text is wrapped in % so that it matches anywhere in a field. The
                // clause below keeps the event match and adds a match in commentText or name; for
                // the query keynote, a row passes when either field contains keynote.
                String like = "%" + query + "%";
                where.and(where, where.or(where.like("commentText", new SelectArg(like)),
                        where.like("name", new SelectArg(like))));
            }
            return builder.query();
        } catch (SQLException e) {
            return null;
        }
    }

    @Override
    public void updateHeader(List list) {
        if (list == null) {
            onLoadError();
            return;
        }
        showAdapter(new FeedListAdapter(this, list, imageLoader));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FeedData feed = (FeedData) parent.getItemAtPosition(position);
        // The photo decides which screen opens. The tapped item itself goes into the intent, which
        // works because FeedData is Parcelable.
        if (StringUtils.isNotEmpty(feed.getPhoto())) {
            startActivity(FeedImageActivity.createIntent(this, feed));
        } else {
            startActivity(FeedNewCommentActivity.createIntent(this, feed));
        }
    }
}
