package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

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
        try (Response response = EventScribeApplication.getHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("PDF download failed: " + response.code());
            }
            target.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] bytes = new byte[8192];
                for (int n; (n = in.read(bytes)) != -1; ) {
                    out.write(bytes, 0, n);
                }
            }
        } catch (Exception e) {
            target.delete();
            Crashlytics.logException(e);
        }
    }
}
