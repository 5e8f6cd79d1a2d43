/*
 * Adapts the app's image loader interface to Universal Image Loader's shared instance. The three
 * shorter displayImage overloads all funnel into the four-argument one, filling in this instance's
 * default options or a null listener. That method hands the uri, view and wrapped display options
 * to the library. Only when a listener is given does it wrap it in ListenerAdapter, so the
 * library's callbacks reach the app's ImageLoadListener.
 */
package com.velnevio.mydefaultpname.images.loader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.velnevio.mydefaultpname.di.ImageOptionsModule;
import com.velnevio.mydefaultpname.images.ImageLoadListener;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;

/**
 * The image loader over Universal Image Loader (set up by ApplicationInitializer). Without options
 * an image is cached in memory and on disk.
 */
public class ImageLoaderImpl implements ImageLoader {

    /**
     * Fetched once when the instance is built, from the options module's provider, and reused by
     * every overload that takes no options.
     */
    private final ImageOptions defaultOptions = ImageOptionsModule.provideImageOptions().get();

    @Override
    public void displayImage(ImageView view, String uri) {
        displayImage(view, uri, defaultOptions, null);
    }

    @Override
    public void displayImage(ImageView view, String uri, ImageOptions options) {
        displayImage(view, uri, options, null);
    }

    @Override
    public void displayImage(ImageView view, String uri, ImageLoadListener listener) {
        displayImage(view, uri, defaultOptions, listener);
    }

    @Override
    public void displayImage(ImageView view, String uri, ImageOptions options, ImageLoadListener listener) {
        // The library takes the uri before the view, the reverse of this interface; a null
        // listener is passed on as null instead of being wrapped.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, view,
                options.getDisplayOptions(), listener != null ? new ListenerAdapter(listener) : null);
    }

    /**
     * Passes the loader's callbacks on to an app listener.
     */
    static final class ListenerAdapter implements ImageLoadingListener {
        private final ImageLoadListener listener;

        ListenerAdapter(ImageLoadListener listener) {
            this.listener = listener;
        }

        /**
         * The library reports a start once, with both uri and view, while the app interface has
         * two start callbacks.
         */
        @Override
        public void onLoadingStarted(String imageUri, View view) {
            // Both start overloads are called, the view one first, so a listener overriding either
            // one still hears every start.
            listener.onLoadingStarted(view);
            listener.onLoadingStarted(imageUri);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            listener.onLoadingFailed(imageUri, view, failReason);
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            listener.onLoadingComplete(imageUri, view, loadedImage);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            // The view is dropped because the app's cancel callback takes only the uri.
            listener.onLoadingCancelled(imageUri);
        }
    }
}
