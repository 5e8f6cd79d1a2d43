package com.velnevio.mydefaultpname.container;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.favorites.FavoritesPull;
import com.velnevio.mydefaultpname.janus.JanusAppRepository;
import com.velnevio.mydefaultpname.network.NetworkRequest;
import com.velnevio.mydefaultpname.presentations.PresentationXmlHandler;
import com.velnevio.mydefaultpname.schedules.ScheduleData;
import com.velnevio.mydefaultpname.sessions.SessionData;
import com.velnevio.mydefaultpname.tasks.LogoPrefetchTask;
import com.velnevio.mydefaultpname.tasks.TaskData;
import com.velnevio.mydefaultpname.tasks.TaskExecutor;
import com.velnevio.mydefaultpname.tasks.TaskManager;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanner;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanners;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.PrefUtils;
import com.velnevio.mydefaultpname.events.CriticalLoadEvent;
import com.velnevio.mydefaultpname.events.SyncDataEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an event (container): downloads its configuration JSON and its XML data for an event id,
 * stores them, makes the event the current one and records it among "my apps". Posts a sticky
 * ContainerSyncEvent after the download, then a sticky ContainerActiveEvent when the event
 * (downloaded now, or stored earlier with its data when the download fails) is current.
 */
public class ContainerService extends IntentService {

    static final String EVENT_ID = "eventIdExtra";
    /**
     * The first %s takes the event id, the second the file name; for example "123" and
     * "config.json" give .../container/123/config.json.
     */
    static final String CONTAINER_URL = "https://www.conference-portal.example/app/container/%s/%s";

    public ContainerService() {
        super("ContainerService");
    }

    public static Intent newIntent(Context context, String eventId) {
        Intent intent = new Intent(context, ContainerService.class);
        intent.putExtra(EVENT_ID, eventId);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String eventId = intent.getStringExtra(EVENT_ID);
        // When offline, the short-circuit means download is never called and synced is false.
        boolean synced = NetworkUtils.isOnline(this) && download(eventId);
        // Posted whether the download succeeded or not.
        EventBus.getDefault().postSticky(new ContainerSyncEvent());
        // Looked up after download, so a copy stored by that download is the one checked here.
        Conference conference = Conference.getConference(eventId);
        // only a stored copy whose data was downloaded is one to fall back on
        boolean stored = conference != null && conference.getEventInfo().isEventInfoDownloaded();
        if (synced) {
            EventBus.getDefault().post(new SyncDataEvent());
        } else if (!stored) {
            // nothing stored to fall back on: the launcher reports the failed load
            EventBus.getDefault().postSticky(new CriticalLoadEvent());
        }

        // Runs both for a fresh download and for a copy stored by an earlier load.
        if (stored) {
            Conference.setCurrent(conference);
            new JanusAppRepository(getApplicationContext()).add(eventId);
            EventBus.getDefault().postSticky(new ContainerActiveEvent(eventId));
            startService(new Intent(this, FavoritesPull.class).putExtra("conferenceId", eventId));
        }
    }

    /** Downloads and stores the event's configuration and XML data; false when either fails. */
    boolean download(String eventId) {
        try {
            // config.json comes first: without it data.xml is never requested.
            String configJson = get(String.format(CONTAINER_URL, eventId, "config.json"));
            if (configJson == null) {
                return false;
            }
            Response xml = EventScribeApplication.getHttpClient().newCall(new Request.Builder()
                    .url(String.format(CONTAINER_URL, eventId, "data.xml")).build()).execute();
            // The finally block closes the data.xml response on every path, the early return
            // included.
            try {
                if (!xml.isSuccessful()) {
                    return false;
                }
                // Stored before the XML is parsed, because the handler is given the Conference
                // this returns.
                Conference conference = Conference.store(this, eventId, configJson);
                InputStream in = xml.body().byteStream();
                SAXParserFactory factory = SAXParserFactory.newInstance();
                // With this setting the handler receives namespace URIs and local names.
                factory.setNamespaceAware(true);
                factory.newSAXParser().parse(in, new PresentationXmlHandler(this, conference));
                storeBanners(conference);
                downloadTasks(conference);
                storeRows(eventId, "schedule.json", ScheduleData.class);
                storeRows(eventId, "sessions.json", SessionData.class);
                // Comes last, so an exception in any step above reaches the catch and returns
                // false before this runs.
                conference.markDataDownloaded(this);
                return true;
            } finally {
                xml.close();
            }
        } catch (Exception e) {
            // Network, parse and database failures all end up here and report the download as
            // failed.
            return false;
        }
    }

    /** Stores the event's sticky banners from its configuration in place of those stored before. */
    private void storeBanners(Conference conference) throws SQLException {
        Dao<StickyBanners, Long> sets = DatabaseHelper.getHelper(this).getDaoFor(StickyBanners.class);
        Dao<StickyBanner, Long> banners = DatabaseHelper.getHelper(this).getDaoFor(StickyBanner.class);
        // The previous set and banners of this event are deleted first, so a configuration without
        // banners leaves none stored.
        sets.delete(sets.queryForEq("appEventID", new SelectArg(conference.getEventId())));
        banners.delete(banners.queryForEq("appEventID", new SelectArg(conference.getEventId())));
        StickyBanners set = conference.getConfig().getStickyBanners();
        if (set == null) {
            return;
        }
        // Every row is tagged with the event id, which is what the deletes above match on the next
        // load.
        set.setAppEventID(conference.getEventId());
        sets.create(set);
        for (StickyBanner banner : set.getBanners()) {
            banner.setAppEventID(conference.getEventId());
            banner.setStickyBanners(set);
            banners.create(banner);
        }
    }

    /**
     * Stores the event's tasks from tasks.json (skipped when the server has none), deletes the ones it
     * no longer lists, records that the tasks are stored and queues their logos.
     */
    private void downloadTasks(Conference conference) throws IOException, SQLException {
        String url = String.format(CONTAINER_URL, conference.getEventId(), "tasks.json");
        String json = get(url);
        if (json == null) {
            return;
        }
        List<TaskData> tasks = Arrays.asList(new Gson().fromJson(json, TaskData[].class));
        for (TaskData task : tasks) {
            task.setAppEventID(conference.getEventId());
        }
        TaskManager manager = new TaskManager(this);
        manager.saveAll(tasks);
        manager.deleteMissing(tasks, conference.getEventId());
        // The preference key is per event; for example, event "123" gives "tasksDownloaded.123".
        PrefUtils.getPreferences().edit().putBoolean("tasksDownloaded." + conference.getEventId(), true).apply();
        // Queued on the task executor only after the tasks are saved, so the load does not wait
        // for the logos.
        TaskExecutor.executor.execute(new LogoPrefetchTask(new NetworkRequest(url), conference));
    }

    /**
     * Stores the event's rows of one JSON file next to config.json (schedule, sessions) in place of its
     * earlier ones; a file the server does not answer is skipped.
     */
    private <T> void storeRows(String eventId, String file, Class<T> type) throws Exception {
        String json = get(String.format(CONTAINER_URL, eventId, file));
        if (json == null) {
            return;
        }
        Dao<T, ?> dao = DatabaseHelper.getHelper(this).getDaoFor(type);
        // Delete first, then insert, so rows missing from the new file do not remain.
        DeleteBuilder<T, ?> old = dao.deleteBuilder();
        old.where().eq("appEventID", new SelectArg(eventId));
        old.delete();
        for (JsonElement row : new Gson().fromJson(json, JsonArray.class)) {
            // Each row gets "appEventID" before mapping, which the delete above matches on the
            // next load.
            row.getAsJsonObject().addProperty("appEventID", eventId);
            dao.create(new Gson().fromJson(row, type));
        }
    }

    /**
     * Returns the body of a 2xx response and null for any other status; a network failure throws
     * IOException.
     */
    private static String get(String url) throws IOException {
        Response response = EventScribeApplication.getHttpClient().newCall(
                new Request.Builder().url(url).build()).execute();
        try {
            // The body is read completely before the finally block closes the response.
            return response.isSuccessful() ? response.body().string() : null;
        } finally {
            response.close();
        }
    }
}
