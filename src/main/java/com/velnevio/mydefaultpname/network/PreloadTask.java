package com.velnevio.mydefaultpname.network;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.di.ImageOptionsModule;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Prefetches images into the image cache after a download: preload() queues the image URIs,
 * run() then loads each queued one with the app's display options, which cache it.
 */
public abstract class PreloadTask implements Runnable {

    protected Conference conference;
    private final List<String> images = new ArrayList<>();

    /**
     * The request is not stored here.
     */
    protected PreloadTask(NetworkRequest request, Conference conference) {
        this.conference = conference;
    }

    public abstract void preload();

    /** Queues an image; empty or null URIs are skipped. */
    protected void addImage(String uri) {
        // The contains check makes each URI load once. It scans the whole queue on every call.
        if (uri != null && uri.length() > 0 && !images.contains(uri)) {
            images.add(uri);
        }
    }

    /** Queues a header image ahead of the other images. */
    protected void addHeaderImage(String uri) {
        // A URI already queued is moved to the front, not duplicated. Unlike addImage, there is no
        // null or empty check here.
        images.remove(uri);
        images.add(0, uri);
    }

    @Override
    public void run() {
        preload();
        DisplayImageOptions options = ImageOptionsModule.provideImageOptions().get().getDisplayOptions();
        for (String uri : images) {
            // The listener is null because images are loaded only to fill the cache, never shown.
            ImageLoader.getInstance().loadImage(uri, options, null);
        }
    }
}
