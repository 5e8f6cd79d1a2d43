/*
 * Static setters that copy an image loader and an event bus into a DagBaseActivity's protected
 * fields. eventBus must be set before onStart, which calls isRegistered on it.
 */
package com.velnevio.mydefaultpname.base;

import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the injected fields of DagBaseActivity.
 */
public final class BaseActivityInjector {

    private BaseActivityInjector() {
    }

    public static void injectImageLoader(DagBaseActivity instance, ImageLoaderImpl imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectEventBus(DagBaseActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
