/*
 * Static setters that copy the image loader, image options and event bus into a DagBaseFragment's
 * protected fields, which are reachable from the same package. eventBus must be set before
 * onStart, which calls isRegistered on it.
 */
package com.velnevio.mydefaultpname.base;

import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the injected fields of DagBaseFragment.
 */
public final class BaseFragmentInjector {

    private BaseFragmentInjector() {
    }

    public static void injectImageLoader(DagBaseFragment instance, ImageLoaderImpl imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectImageOptions(DagBaseFragment instance, ImageOptions options) {
        instance.imageOptions = options;
    }

    public static void injectEventBus(DagBaseFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
