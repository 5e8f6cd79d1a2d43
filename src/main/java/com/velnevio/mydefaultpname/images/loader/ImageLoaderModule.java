/*
 * Hands out a Provider whose every get call builds a new ImageLoaderImpl, so each caller holds its
 * own loader with its own default options.
 */
package com.velnevio.mydefaultpname.images.loader;

import javax.inject.Provider;

/**
 * Serves the app's image loader.
 */
public final class ImageLoaderModule {

    private ImageLoaderModule() {
    }

    public static Provider<ImageLoaderImpl> provideImageLoader() {
        return new Provider<ImageLoaderImpl>() {
            @Override
            public ImageLoaderImpl get() {
                return new ImageLoaderImpl();
            }
        };
    }
}
