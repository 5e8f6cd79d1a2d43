package com.velnevio.mydefaultpname.service;

import android.app.IntentService;
import android.content.Intent;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.images.ImageFiles;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.crashlytics.android.Crashlytics;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads queued files in the background. Serviceable 1 is a presentation's slides: each URL of
 * "imageUris" is fetched into the image cache (where ImageFiles.getFile finds it); with "wifiOnly"
 * the queue stops when the device is not on Wi-Fi.
 */
public class QueueService extends IntentService {

    public static final int SERVICEABLE_SLIDES = 1;

    public QueueService() {
        super("QueueService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Any other serviceable value, or none (read as 0), is ignored.
        if (intent == null || intent.getIntExtra("serviceableExtra", 0) != SERVICEABLE_SLIDES) {
            return;
        }
        boolean wifiOnly = intent.getBooleanExtra("wifiOnly", false);
        List<String> urls = intent.getStringArrayListExtra("imageUris");
        for (String url : urls) {
            // Checked before every download, so losing Wi-Fi mid-queue skips the rest.
            if (wifiOnly && !NetworkUtils.isWifiConnected(this)) {
                return;
            }
            Request request = new Request.Builder().url(url).build();
            // The response is closed after each URL. Unsuccessful answers are skipped, errors are
            // reported, and the queue goes on.
            try (Response response = EventScribeApplication.getHttpClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    ImageFiles.save(url, response.body().byteStream());
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
