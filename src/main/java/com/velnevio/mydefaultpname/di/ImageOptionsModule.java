package com.velnevio.mydefaultpname.di;

import com.velnevio.mydefaultpname.images.ImageOptions;

import javax.inject.Provider;

/**
 * Serves the default display options injected into fragments: cached in memory and on disk.
 */
public final class ImageOptionsModule {

    private ImageOptionsModule() {
    }

    public static Provider<ImageOptions> provideImageOptions() {
        return new Provider<ImageOptions>() {
            @Override
            public ImageOptions get() {
                // Each get() builds a new options object, with memory and disk caching turned on
                // before withDefaults() and build().
                return new ImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).withDefaults().build();
            }
        };
    }
}
