/*
 * Keeps the set of loaded event ids in a private preferences file, read back as a copy and grown
 * one id at a time.
 */
package com.velnevio.mydefaultpname.janus;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The ids of the events this device has loaded ("my apps").
 */
public class JanusAppRepository {

    private static final String KEY = "loadedEventIds";

    private final SharedPreferences preferences;

    public JanusAppRepository(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("janusApps", Context.MODE_PRIVATE);
    }

    public Set<String> getEventIds() {
        // The set from getStringSet must not be changed in place, so a copy is returned that
        // callers may change freely.
        return new HashSet<>(preferences.getStringSet(KEY, new HashSet<String>()));
    }

    public void add(String eventId) {
        Set<String> ids = getEventIds();
        ids.add(eventId);
        // The changed copy replaces the stored set; apply updates memory at once and writes to
        // disk in the background. An id already present leaves the set as it was.
        preferences.edit().putStringSet(KEY, ids).apply();
    }
}
