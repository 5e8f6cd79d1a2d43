/*
 * Reacts to the image loader's callbacks for the profile screen. A failed image load makes the
 * profile activity refresh itself. Started, cancelled and completed loads are ignored.
 */
package com.velnevio.mydefaultpname.janus.profile;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.velnevio.mydefaultpname.images.ImageLoadListener;

/**
 * Refreshes the profile when its image fails to load.
 */
final class ProfileImageListener implements ImageLoadListener {
    final JanusProfileActivity activity;

    ProfileImageListener(JanusProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingStarted(View view) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Each failed load calls refreshProfile once, on the activity instance held since
        // construction.
        activity.refreshProfile();
    }
}
