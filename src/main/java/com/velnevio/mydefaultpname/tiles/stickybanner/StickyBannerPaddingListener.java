/*
 * Once the banner image loads, adds its height to the covered view's bottom padding so the view's
 * content stays clear of the banner. The other callbacks do nothing.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.graphics.Bitmap;
import android.view.View;

import com.velnevio.mydefaultpname.images.ImageLoadListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

final class StickyBannerPaddingListener implements ImageLoadListener {
	
	final View view;
	final StickyBannerDisplayer owner;
	
	StickyBannerPaddingListener(StickyBannerDisplayer displayer, View view) {
		this.owner = displayer;
		this.view = view;
	}
	
	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// For example, a 100-pixel-tall bitmap on a view with 20 bottom padding gives 120. Left,
		// top and right padding are reset to 0.
		int padding = loadedImage.getHeight() + this.view.getPaddingBottom();
		this.view.setPadding(0, 0, 0, padding);
	}
	
	@Override
	public final void onLoadingStarted(String imageUri) {}

	@Override
	public final void onLoadingStarted(View view) {}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason reason) {}

}
