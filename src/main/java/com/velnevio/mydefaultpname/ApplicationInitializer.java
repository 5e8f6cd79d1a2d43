package com.velnevio.mydefaultpname;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App start-up work that needs the shared HTTP client: the client is published for the static
 * accessor and the image loader fetches network images through it.
 */
public final class ApplicationInitializer {

    private ApplicationInitializer() {
    }

    /**
     * Publishes the client before the image loader check, so getHttpClient returns it even when
     * the loader was already set up. The loader is set up only once per process, so a later call
     * keeps the first downloader and its client.
     */
    public static void initialize(EventScribeApplication app, OkHttpClient client) {
        EventScribeApplication.setHttpClient(client);
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(app)
                    .imageDownloader(new ClientImageDownloader(app, client))
                    .build());
        }
    }

    /**
     * Loads http(s) images with the shared client; other schemes (file, drawable, assets) as usual.
     */
    static final class ClientImageDownloader extends BaseImageDownloader {
        private final OkHttpClient client;

        ClientImageDownloader(Context context, OkHttpClient client) {
            super(context);
            this.client = client;
        }

        @Override
        protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
            // Blocking call, run on the image loader's own worker threads rather than the UI
            // thread.
            Response response = client.newCall(new Request.Builder().url(imageUri).build()).execute();
            // A failed response is closed here because no stream is handed on. Its status code can
            // still be read after closing.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code() + " for " + imageUri);
            }
            return response.body().byteStream();
        }
    }
}
