/*
 * Binds a presentation's slide thumbnail into an ImageView. bindView casts the item to
 * PresentationData and the view to ImageView, then either shows the view and loads the thumbnail
 * URL through the ImageLoader with the shared options, or hides the view when there are no slides.
 * bound does nothing.
 */
package com.velnevio.mydefaultpname.presentations;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.presentations.thumbnails.ThumbnailUrlProvider;
import com.velnevio.mydefaultpname.recycler.ViewBinder;

public final class PresentationThumbnailBinder implements ViewBinder {

	private final ImageLoader imageLoader;
	private final ImageOptions imageOptions;
	private final ThumbnailUrlProvider thumbnailUrlProvider;

	public PresentationThumbnailBinder(ImageLoader loader, ImageOptions options, ThumbnailUrlProvider urlProvider) {
		imageLoader = loader;
		imageOptions = options;
		thumbnailUrlProvider = urlProvider;
	}

	@Override
	public void bindView(Object item, View view, int position) {
		PresentationData presentation = (PresentationData) item;
		ImageView image = (ImageView) view;
		// Each branch sets visibility explicitly, so the result never depends on a state left by
		// an earlier bind of the same view.
		if (presentation.hasSlides()) {
			image.setVisibility(View.VISIBLE);
			imageLoader.displayImage(image, presentation.getThumbnailUrl(thumbnailUrlProvider), imageOptions);
		} else {
			image.setVisibility(View.GONE);
		}

	}

	@Override
	public void bound(View view) {
	}
}
