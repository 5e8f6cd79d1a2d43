/*
 * Reads and writes the default shared preferences through the application instance, so callers
 * need no Context.
 */
package com.velnevio.mydefaultpname.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velnevio.mydefaultpname.EventScribeApplication;

/**
 * The app's default shared preferences.
 */
public final class PrefUtils {

    private PrefUtils() {
    }

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(EventScribeApplication.getInstance());
    }

    public static void putLong(String key, long value) {
        // apply writes to disk in the background, while readers see the new value at once.
        getPreferences().edit().putLong(key, value).apply();
    }
}
