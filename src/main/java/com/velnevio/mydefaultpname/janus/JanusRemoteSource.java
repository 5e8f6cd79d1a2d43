/*
 * Fetches the Janus config over HTTP with the app's shared client and parses it with Gson. Any
 * failure becomes a null result instead of an exception.
 */
package com.velnevio.mydefaultpname.janus;

import android.content.Context;

import com.google.gson.Gson;
import com.velnevio.mydefaultpname.EventScribeApplication;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the Janus config from the server.
 */
public class JanusRemoteSource {

    static final String CONFIG_URL = "https://www.conference-portal.example/app/janus/Janus2018-01.asp?cid=7516";

    /**
     * No fields are kept, so each getConfig call sends a new request.
     */
    public JanusRemoteSource(Context context) {
    }

    /** Returns the downloaded config, or null when the download fails. */
    public JanusJson getConfig() {
        Request request = new Request.Builder().url(CONFIG_URL).build();
        // try-with-resources closes the response and its body on every path, the early null return
        // included.
        try (Response response = EventScribeApplication.getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            return new Gson().fromJson(response.body().charStream(), JanusJson.class);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
