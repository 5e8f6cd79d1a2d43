package com.velnevio.mydefaultpname.feed;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Listener of the first, unscaled load of a feed photo: shows the progress bar while it loads,
 * and when the full-size photo cannot be shown (for example too big for memory) loads it again
 * scaled with the activity's display options.
 */
class FeedImageProgressListener extends FeedImageLoadListener {

    FeedImageProgressListener(FeedImageActivity activity) {
        super(activity);
    }

    @Override
    public void onLoadingStarted(View view) {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Retries scaled with the display options. The progress bar stays visible because this
        // override does not hide it.
        FeedImageShareHelper.load(activity.image, imageUri, activity.displayOptions,
                activity.loadListener);
    }
}
