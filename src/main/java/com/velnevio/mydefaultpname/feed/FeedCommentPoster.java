/*
 * Posts one comment per call on a new thread named FeedCommentPoster. The thread first checks
 * through SyncTask that the current conference can sync; if it cannot, nothing is sent and the
 * callback gets false. Otherwise the comment's fields go to the server. Only a successful post
 * starts a fresh feed download for the comment's channel. The callback, when one is given, runs
 * last on that same thread, so a screen has to switch to its main thread before it touches views.
 */
package com.velnevio.mydefaultpname.feed;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.sync.ConferenceSyncer;
import com.velnevio.mydefaultpname.sync.ServerSyncer;
import com.velnevio.mydefaultpname.sync.SyncDataSource;
import com.velnevio.mydefaultpname.sync.SyncTask;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a feed comment to the event's server in the background; once posted, the event's feed is
 * downloaded again so the comment shows.
 */
public class FeedCommentPoster {

    /** Told on the background thread whether the comment reached the server. */
    public interface Callback {
        void onPosted(boolean posted);
    }

    private final SyncDataSource dataSource;
    private final ConferenceSyncer conferenceSyncer;
    private final ServerSyncer serverSyncer;

    public FeedCommentPoster(SyncDataSource dataSource, ConferenceSyncer conferenceSyncer,
                             ServerSyncer serverSyncer) {
        this.dataSource = dataSource;
        this.conferenceSyncer = conferenceSyncer;
        this.serverSyncer = serverSyncer;
    }

    public void post(final FeedData feed, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean posted = false;
                Conference conference = dataSource.getConference();
                // A conference that is not ready to sync leaves posted false, and the callback
                // still runs below.
                if (new SyncTask(conference, dataSource).isReady()) {
                    // The linked map keeps the form fields in the order they are put.
                    Map<String, String> fields = new LinkedHashMap<String, String>();
                    fields.put("guid", feed.getGuid());
                    fields.put("eventID", conference.getAppEventId());
                    fields.put("accountKey", dataSource.getAccount().getAccountKey());
                    fields.put("accountID", feed.getAccountId());
                    fields.put("commentText", feed.getCommentText());
                    fields.put("date", feed.getDate());
                    posted = serverSyncer.post(dataSource.getServerUrl() + "/app/feed/FeedComment.asp", fields);
                    if (posted) {
                        // The feed is downloaded again only after a successful post, so a failed
                        // post leaves the stored feed as it was.
                        conferenceSyncer.syncFeed(conference.getAppEventId(), feed.getChannel());
                    }
                }
                if (callback != null) {
                    callback.onPosted(posted);
                }
            }
        }, "FeedCommentPoster").start();
    }
}
