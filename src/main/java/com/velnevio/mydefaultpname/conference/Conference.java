/*
 * Keeps one Conference per event id in a static map. An event's configuration is loaded lazily
 * from files/events/<id>/config.json, and store writes it there. The current event id lives in
 * shared preferences, and getCurrent resolves it through the same cache. Getters fill in defaults
 * on the parsed configuration: a missing EventInfo or AccountDetails is created and attached.
 * Download flags come from a marker file and a preference.
 */
package com.velnevio.mydefaultpname.conference;

import android.content.Context;

import com.google.gson.Gson;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.Settings;
import com.velnevio.mydefaultpname.config.ConfigInfo;
import com.velnevio.mydefaultpname.config.EventInfo;
import com.velnevio.mydefaultpname.navigation.NavigationItem;
import com.velnevio.mydefaultpname.utils.FileUtils;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loaded event (container): its configuration JSON is stored under files/events/&lt;id&gt;/ by
 * ContainerService. One event at a time is the current one.
 */
public class Conference implements Serializable {

    private static final String CURRENT_EVENT = "currentEventId";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Cache keyed by event id; every access goes through the synchronized static methods.
     */
    private static final Map<String, Conference> LOADED = new HashMap<String, Conference>();

    private final String eventId;
    /**
     * Marked transient, so a serialized Conference carries only its id, and getConfig restores the
     * configuration.
     */
    private transient ConfigInfo config;

    Conference(String eventId, ConfigInfo config) {
        this.eventId = eventId;
        this.config = config;
    }

    //---------------------------------------------------
    // S T O R E
    //---------------------------------------------------

    /** Returns the stored event with this id, or null when it was never loaded. */
    public static synchronized Conference getConference(String eventId) {
        if (eventId == null) {
            return null;
        }
        // On a cache miss the file is read. An id with no readable file returns null and is not
        // cached, so a later store can still add it.
        Conference conference = LOADED.get(eventId);
        if (conference == null) {
            ConfigInfo config = readConfig(eventId);
            if (config == null) {
                return null;
            }
            conference = new Conference(eventId, config);
            LOADED.put(eventId, conference);
        }
        return conference;
    }

    /** Stores an event's configuration JSON and returns the event it describes. */
    public static synchronized Conference store(Context context, String eventId, String configJson)
            throws IOException {
        // Parsing before writing means JSON that fails to parse, or parses to null, leaves the
        // stored file untouched.
        ConfigInfo config = new Gson().fromJson(configJson, ConfigInfo.class);
        if (config == null) {
            throw new IOException("Empty configuration for event " + eventId);
        }
        write(new File(dir(context, eventId), "config.json"), configJson);
        Conference conference = new Conference(eventId, config);
        // Replaces any cached instance, so later lookups see the new configuration; Conference
        // objects obtained earlier keep their own config.
        LOADED.put(eventId, conference);
        return conference;
    }

    /** Records that the event's XML data (presentations, sponsors) is stored. */
    public void markDataDownloaded(Context context) throws IOException {
        // Only the marker's presence matters; getEventInfo checks whether the file exists.
        write(new File(dir(context, eventId), "data.done"), eventId);
    }

    /** The event the app shows now, or null before any event was loaded. */
    public static synchronized Conference getCurrent() {
        // Returns null when no id is stored or the stored id has no configuration file.
        return getConference(PrefUtils.getPreferences().getString(CURRENT_EVENT, null));
    }

    public static synchronized void setCurrent(Conference conference) {
        // apply writes to disk later, but the in-memory preferences change at once, so getCurrent
        // sees the new id immediately.
        PrefUtils.getPreferences().edit().putString(CURRENT_EVENT, conference.getEventId()).apply();
    }

    private static File dir(Context context, String eventId) {
        return new File(new File(context.getFilesDir(), "events"), eventId);
    }

    private static ConfigInfo readConfig(String eventId) {
        // Uses the application instance as the context, so EventScribeApplication must already be
        // created.
        File file = new File(dir(EventScribeApplication.getInstance(), eventId), "config.json");
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF8)) {
            return new Gson().fromJson(reader, ConfigInfo.class);
        } catch (IOException e) {
            // A read failure is treated like a missing file.
            return null;
        }
    }

    private static void write(File file, String text) throws IOException {
        FileUtils.prepareFile(file);
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes(UTF8));
        } finally {
            out.close();
        }
    }

    //---------------------------------------------------
    // G E T T E R S
    //---------------------------------------------------

    public String getEventId() {
        return eventId;
    }

    public String getAppEventId() {
        return eventId;
    }

    public String getAppClientId() {
        return getConfig().getAppClientID();
    }

    public ConfigInfo getConfig() {
        if (config == null) {
            // after deserialization the configuration is read again from the store
            Conference stored = getConference(eventId);
            // If the store no longer has the event, an empty ConfigInfo is used and kept in this
            // object.
            config = stored != null ? stored.config : new ConfigInfo();
        }
        return config;
    }

    public EventInfo getEventInfo() {
        EventInfo info = getConfig().getEventInfo();
        if (info == null) {
            // An event without EventInfo gets one named from the configuration's eventName.
            // Attaching it means later calls reuse the same object.
            info = new EventInfo();
            info.setEventName(getConfig().getEventName());
            getConfig().setEventInfo(info);
        }
        // These fields are refreshed on every call, so the flags follow the marker file and the
        // per-event preference, e.g. tasksDownloaded.42 for event 42.
        info.setAppEventID(eventId);
        info.setEventInfoDownloaded(new File(dir(EventScribeApplication.getInstance(), eventId), "data.done").exists());
        info.setTasksDownloaded(PrefUtils.getPreferences().getBoolean("tasksDownloaded." + eventId, false));
        return info;
    }

    public AccountDetails getAccount() {
        AccountDetails account = getConfig().getAccount();
        if (account == null) {
            account = new AccountDetails();
            getConfig().setAccount(account);
        }
        // Fills in the event id only when it is missing, keeping one the configuration supplies.
        if (account.getAppEventID() == null) {
            account.setAppEventID(eventId);
        }
        return account;
    }

    public Settings getSettings() {
        return Settings.from(PrefUtils.getPreferences());
    }

    public List<NavigationItem> getNavigation() {
        List<NavigationItem> navigation = getConfig().getNavigation();
        // An absent navigation list yields a new empty list, which is not attached to the
        // configuration.
        return navigation != null ? navigation : new ArrayList<NavigationItem>();
    }
}
