package com.velnevio.mydefaultpname.sync;

import android.content.Context;

import com.velnevio.mydefaultpname.feed.FeedDownloadService;

/**
 * Brings the locally stored data of a conference up to date with the server.
 */
public class ConferenceSyncer {

    private final Context context;

    public ConferenceSyncer(Context context) {
        this.context = context;
    }

    /**
     * Downloads the event's feed again for the channel (all days) into the store.
     */
    public void syncFeed(String eventId, String channel) {
        // Returns as soon as the service is started; the download runs afterwards.
        context.startService(FeedDownloadService.createIntent(context, eventId, channel, null));
    }
}
