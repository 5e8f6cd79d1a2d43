/*
 * Fetches a presentation's PDF URL with the app's shared OkHttp client and streams the response
 * body into the target file. execute() blocks until the response arrives, so run belongs off the
 * main thread.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.utils.FileUtils;
import com.crashlytics.android.Crashlytics;

import java.io.File;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads a presentation's PDF into the target file; a failed download leaves no partial file.
 */
public final class FileDownloadTask implements Runnable {

    private final Presentation presentation;
    private final File target;

    public FileDownloadTask(Presentation presentation, File target) {
        this.presentation = presentation;
        this.target = target;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().url(presentation.getPDFUrl()).build();
        // try-with-resources closes the response, and with it the connection, on every path.
        try (Response response = EventScribeApplication.getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-success status is turned into an exception so that it reaches the same
                // catch that deletes the file.
                throw new java.io.IOException("PDF download failed: " + response.code());
            }
            // The target is prepared only after a successful status, when there is a body to
            // write.
            FileUtils.prepareFile(target);
            try (BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                sink.writeAll(response.body().source());
            }
        } catch (Exception e) {
            // Any exception deletes what was written so far. The exception is logged and not
            // rethrown, so the caller sees no error.
            target.delete();
            Crashlytics.logException(e);
        }
    }
}
