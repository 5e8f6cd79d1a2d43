package com.velnevio.mydefaultpname.feed;

import android.widget.ImageView;

import com.velnevio.mydefaultpname.images.ImageLoadListener;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.images.loader.ImageLoaderModule;

/**
 * Loads a feed photo into a view through the app's image loader.
 */
final class FeedImageShareHelper {

    private FeedImageShareHelper() {
    }

    static void load(ImageView view, String url, ImageOptions options, ImageLoadListener listener) {
        // The loader is taken from its provider on every call rather than kept in a field.
        ImageLoaderModule.provideImageLoader().get().displayImage(view, url, options, listener);
    }
}
