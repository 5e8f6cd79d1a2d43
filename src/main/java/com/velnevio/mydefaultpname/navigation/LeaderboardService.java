/*
 * Runs on an IntentService worker thread, handling intents one at a time. It looks up the
 * conference for the event id in the intent and returns quietly if there is none. Otherwise it
 * downloads the leaderboard URL synchronously, parses the body as a player array, stamps each
 * player with the event id and saves them all. TaskUpdateEvent is posted whether the download
 * succeeded or failed.
 */
package com.velnevio.mydefaultpname.navigation;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.events.TaskUpdateEvent;
import com.velnevio.mydefaultpname.tasks.players.PlayerData;
import com.velnevio.mydefaultpname.tasks.players.PlayerManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an event's leaderboard (a JSON array of players from the configured leaderboard URL)
 * into PlayerManager, then posts TaskUpdateEvent so the task screen refreshes.
 */
public class LeaderboardService extends IntentService {

    /**
     * Extra key shared by newIntent and onHandleIntent.
     */
    static final String EVENT_ID = "eventIdExtra";

    public LeaderboardService() {
        super("LeaderboardService");
    }

    public static Intent newIntent(Context context, String appEventId) {
        Intent intent = new Intent(context, LeaderboardService.class);
        intent.putExtra(EVENT_ID, appEventId);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String eventId = intent.getStringExtra(EVENT_ID);
        Conference conference = Conference.getConference(eventId);
        // For an unknown event nothing is fetched and no TaskUpdateEvent is posted.
        if (conference == null) {
            return;
        }
        try {
            // execute blocks, which is acceptable on the service's worker thread.
            Response response = EventScribeApplication.getHttpClient().newCall(new Request.Builder()
                    .url(conference.getConfig().getLeaderboardURL()).build()).execute();
            try {
                if (response.isSuccessful()) {
                    // An empty body makes Gson return null. The loop then throws
                    // NullPointerException, the catch below absorbs it and nothing is saved.
                    PlayerData[] players = new Gson().fromJson(response.body().string(), PlayerData[].class);
                    for (PlayerData player : players) {
                        // Every player is tagged with the requesting event id before saving,
                        // whatever the JSON contained.
                        player.setAppEventID(eventId);
                    }
                    new PlayerManager(getApplicationContext()).saveAll(Arrays.asList(players));
                }
            } finally {
                // Releases the connection even when the response failed or parsing threw.
                response.close();
            }
        } catch (Exception e) {
            // the stored leaderboard stays as it was
        }
        // Posted after success or failure alike, so listeners refresh from whatever is stored.
        EventBus.getDefault().post(new TaskUpdateEvent());
    }
}
