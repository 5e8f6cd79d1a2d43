package com.velnevio.mydefaultpname.feed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.velnevio.mydefaultpname.images.ImageLoadListener;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Ends a feed photo load: hides the progress bar and, once the photo is shown, makes it zoomable
 * (the attacher is kept as the image's tag and released in onDestroy).
 */
class FeedImageLoadListener implements ImageLoadListener {

    final FeedImageActivity activity;

    FeedImageLoadListener(FeedImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.progressBar.setVisibility(View.GONE);
        // The attacher is created only after a successful load; a failed or cancelled load leaves
        // the image without zoom.
        activity.image.setTag(new PhotoViewAttacher(activity.image));
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure and cancel only hide the progress bar and leave the view showing what it had.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
