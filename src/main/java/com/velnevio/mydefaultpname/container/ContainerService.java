package com.velnevio.mydefaultpname.container;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.janus.JanusAppRepository;
import com.velnevio.mydefaultpname.presentations.PresentationXmlHandler;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.schedules.ScheduleData;
import com.velnevio.mydefaultpname.sessions.SessionData;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads an event (container): downloads its configuration JSON and its XML data for an event id,
 * stores them, makes the event the current one and records it among "my apps". Posts a sticky
 * ContainerSyncEvent with the download result, then a sticky ContainerActiveEvent when the event
 * (downloaded now, or stored earlier when the download fails) is current.
 */
public class ContainerService extends IntentService {

    static final String EVENT_ID = "eventIdExtra";
    static final String CONTAINER_URL = "https://www.conference-portal.example/app/container/%s/%s";

    public ContainerService() {
        super("ContainerService");
    }

    public static Intent newIntent(Context context, String eventId) {
        Intent intent = new Intent(context, ContainerService.class);
        intent.putExtra(EVENT_ID, eventId);
        return intent;
    }

    public static Intent createIntent(Context context, String eventId) {
        return newIntent(context, eventId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String eventId = intent.getStringExtra(EVENT_ID);
        boolean synced = NetworkUtils.isConnected(this) && download(eventId);
        EventBus.getDefault().postSticky(new ContainerSyncEvent(eventId, synced));

        Conference conference = Conference.getConference(eventId);
        if (conference != null) {
            Conference.setCurrent(conference);
            new JanusAppRepository(getApplicationContext()).add(eventId);
            EventBus.getDefault().postSticky(new ContainerActiveEvent(eventId));
        }
    }

    /** Downloads and stores the event's configuration and XML data; false when either fails. */
    boolean download(String eventId) {
        try {
            String configJson = get(String.format(CONTAINER_URL, eventId, "config.json"));
            if (configJson == null) {
                return false;
            }
            Response xml = EventScribeApplication.getHttpClient().newCall(new Request.Builder()
                    .url(String.format(CONTAINER_URL, eventId, "data.xml")).build()).execute();
            try {
                if (!xml.isSuccessful()) {
                    return false;
                }
                Conference conference = Conference.store(this, eventId, configJson);
                InputStream in = xml.body().byteStream();
                SAXParserFactory factory = SAXParserFactory.newInstance();
                factory.setNamespaceAware(true);
                factory.newSAXParser().parse(in, new PresentationXmlHandler(this, conference));
                storeSchedulesAndSessions(eventId);
                conference.markDataDownloaded(this);
                return true;
            } finally {
                xml.close();
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stores the event's schedule rows (schedule.json) and session rows (sessions.json) in place of its earlier
     * ones; a file the server does not answer is skipped.
     */
    private void storeSchedulesAndSessions(String eventId) throws Exception {
        String json = get(String.format(CONTAINER_URL, eventId, "schedule.json"));
        if (json != null) {
            Dao<ScheduleData, Integer> dao = DatabaseHelper.getHelper(this).getDaoFor(ScheduleData.class);
            DeleteBuilder<ScheduleData, Integer> old = dao.deleteBuilder();
            old.where().eq("appEventID", new SelectArg(eventId));
            old.delete();
            for (ScheduleData row : new Gson().fromJson(json, ScheduleData[].class)) {
                row.setAppEventID(eventId);
                dao.create(row);
            }
        }
        json = get(String.format(CONTAINER_URL, eventId, "sessions.json"));
        if (json != null) {
            Dao<SessionData, Integer> dao = DatabaseHelper.getHelper(this).getDaoFor(SessionData.class);
            DeleteBuilder<SessionData, Integer> old = dao.deleteBuilder();
            old.where().eq("appEventID", new SelectArg(eventId));
            old.delete();
            for (SessionData row : new Gson().fromJson(json, SessionData[].class)) {
                row.setAppEventID(eventId);
                dao.create(row);
            }
        }
    }

    private static String get(String url) throws IOException {
        Response response = EventScribeApplication.getHttpClient().newCall(
                new Request.Builder().url(url).build()).execute();
        try {
            return response.isSuccessful() ? response.body().string() : null;
        } finally {
            response.close();
        }
    }
}
