package com.velnevio.mydefaultpname.sync;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.utils.NetworkUtils;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form data to the event's server. Runs the call on the calling thread.
 */
public class ServerSyncer {

    private final Context context;

    public ServerSyncer(Context context) {
        this.context = context;
    }

    /**
     * @return true when the device is online and the server answered with success.
     */
    public boolean post(String url, Map<String, String> fields) {
        // Must not run on the main thread, where Android rejects network calls. When offline it
        // returns false without sending a request.
        if (!NetworkUtils.isOnline(context)) {
            return false;
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Null values are sent as empty strings, so the field is still present.
            form.add(field.getKey(), field.getValue() == null ? "" : field.getValue());
        }
        try {
            Response response = EventScribeApplication.getHttpClient().newCall(
                    new Request.Builder().url(url).post(form.build()).build()).execute();
            // Closed at once; only the status code is read after this, and it is still available.
            response.close();
            return response.isSuccessful();
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }
    }
}
