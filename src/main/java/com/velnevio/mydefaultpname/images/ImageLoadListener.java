package com.velnevio.mydefaultpname.images;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Hears how one image load goes. Every callback does nothing unless overridden; a start is
 * reported both with the view and with the uri.
 */
public interface ImageLoadListener {

    /**
     * For each start both start callbacks fire, this view form first and then the uri form, so
     * override only the one you need.
     */
    default void onLoadingStarted(View view) {
    }

    default void onLoadingStarted(String imageUri) {
    }

    default void onLoadingCancelled(String imageUri) {
    }

    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    /**
     * failReason is Universal Image Loader's own reason, passed on unchanged.
     */
    default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
