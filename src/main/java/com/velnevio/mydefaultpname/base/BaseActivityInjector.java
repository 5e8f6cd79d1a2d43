package com.velnevio.mydefaultpname.base;

import com.velnevio.mydefaultpname.images.loader.ImageLoaderImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the injected fields of BaseActivity2.
 */
public final class BaseActivityInjector {

    private BaseActivityInjector() {
    }

    public static void injectImageLoader(BaseActivity2 instance, ImageLoaderImpl imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectEventBus(BaseActivity2 instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }
}
