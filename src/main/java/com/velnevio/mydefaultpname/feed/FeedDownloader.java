/*
 * Fetches one page of feed items for an event and writes it to the local feed table. The request
 * always carries the event id and limit, and adds the channel and day only when they are set. A
 * failed HTTP status, a null parse result or any exception gives false, and exceptions are also
 * logged to Crashlytics. The optional delete and the inserts run inside one ORMLite batch call.
 */
package com.velnevio.mydefaultpname.feed;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;

import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a conference's feed (a JSON array of {@link FeedData}) for a channel and day and
 * stores it; with replace set, the stored items of that event and channel are dropped first.
 */
public class FeedDownloader {

    private final Conference conference;
    private final String channel;
    private final int limit;
    private final String dayFilter;
    private final boolean replace;

    public FeedDownloader(Conference conference, String channel, int limit, String dayFilter,
                          boolean replace) {
        this.conference = conference;
        this.channel = channel;
        this.limit = limit;
        this.dayFilter = dayFilter;
        this.replace = replace;
    }

    /**
     * @return true when the feed was downloaded and stored.
     */
    public boolean download() {
        try {
            final String eventId = conference.getAppEventId();
            // A malformed server url makes HttpUrl.parse return null; the exception that follows
            // is caught below and gives false.
            HttpUrl.Builder url = HttpUrl.parse(conference.getConfig().getServerUrl() + "/app/feed/FeedPull.asp")
                    .newBuilder()
                    .addQueryParameter("eventID", eventId)
                    .addQueryParameter("limit", String.valueOf(limit));
            if (channel != null) {
                url.addQueryParameter("channel", channel);
            }
            if (dayFilter != null) {
                url.addQueryParameter("day", dayFilter);
            }
            Response response = EventScribeApplication.getHttpClient()
                    .newCall(new Request.Builder().url(url.build()).build()).execute();
            // The body is not read on this path, so the response is closed here to release the
            // connection.
            if (!response.isSuccessful()) {
                response.close();
                return false;
            }
            final FeedData[] items = new Gson().fromJson(response.body().string(), FeedData[].class);
            // Gson gives null for an empty body, which counts as a failed download.
            if (items == null) {
                return false;
            }
            final Dao<FeedData, String> dao = DatabaseHelper.getHelper(EventScribeApplication.getInstance())
                    .getDaoFor(FeedData.class);
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    if (replace) {
                        DeleteBuilder<FeedData, String> delete = dao.deleteBuilder();
                        // With no channel, the delete covers every stored item of the event, not
                        // just one channel.
                        Where<FeedData, String> where = delete.where().eq("appEventID", new SelectArg(eventId));
                        if (channel != null) {
                            where.and().eq("channel", new SelectArg(channel));
                        }
                        delete.delete();
                    }
                    // The limit is applied again here. With limit 20 and 25 items returned, only
                    // the first 20 are stored; with limit 0 nothing is stored, although replace
                    // has already cleared the old items.
                    for (int i = 0; i < items.length && i < limit; i++) {
                        // Items the server sent without an event or channel take the values of
                        // this request, so later queries by appEventID and channel find them; with
                        // no channel requested, the channel stays null.
                        if (items[i].getAppEventID() == null) {
                            items[i].setAppEventID(eventId);
                        }
                        if (items[i].getChannel() == null) {
                            items[i].setChannel(channel);
                        }
                        dao.createOrUpdate(items[i]);
                    }
                    return null;
                }
            });
            return true;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }
    }
}
