/*
 * Downloads the event list, a JSON array, into memory with download and then writes that list to
 * the database with save. save therefore belongs after a download that returned true. The download
 * is skipped while the stored time of the last download falls inside the update timer.
 */
package com.velnevio.mydefaultpname.janus.apps;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnevio.mydefaultpname.EventScribeApplication;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the event list (a JSON array of events) and stores it. A list younger than the update
 * timer (minutes since "janusDownloadTime") is not downloaded again.
 */
public class AppListLoader {

    private final String url;
    private final SharedPreferences preferences;
    /**
     * In minutes; converted to milliseconds only for the comparison in download.
     */
    private final int updateTimer;
    /**
     * Set by download when a response is parsed and read by save.
     */
    private List<JanusAppData> apps;

    public AppListLoader(String url, SharedPreferences preferences, int updateTimer) {
        this.url = url;
        this.preferences = preferences;
        this.updateTimer = updateTimer;
    }

    public boolean download() {
        long last = preferences.getLong("janusDownloadTime", 0L);
        // A stored time of zero means no time is kept, so the list downloads. Example: with a
        // timer of 30 and a last download 10 minutes ago, 600,000 ms is under 1,800,000 ms, so
        // false comes back without a request. This class only reads the time.
        if (last > 0 && System.currentTimeMillis() - last < TimeUnit.MINUTES.toMillis(updateTimer)) {
            return false;
        }
        try (Response response = EventScribeApplication.getHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            apps = new Gson().fromJson(response.body().charStream(), new TypeToken<List<JanusAppData>>() { }.getType());
            // A null parse result counts as failure; an empty array gives an empty list and counts
            // as success.
            return apps != null;
        } catch (Exception e) {
            Log.e("AppListLoader", "event list download failed", e);
            return false;
        }
    }

    public boolean save() {
        try {
            // replaceAll runs in one transaction, so a failure keeps the old list. If no list was
            // downloaded, the call throws and save returns false.
            new JanusAppDataDao(EventScribeApplication.getContext()).replaceAll(apps);
            return true;
        } catch (Exception e) {
            Log.e("AppListLoader", "storing the event list failed", e);
            return false;
        }
    }
}
