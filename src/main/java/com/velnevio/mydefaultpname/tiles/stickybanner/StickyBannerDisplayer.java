package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.images.ImageLoadListener;
import com.velnevio.mydefaultpname.images.ImageLoader;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.tiles.BannerTracker;
import com.velnevio.mydefaultpname.utils.ActivityStateUtils;
import com.j256.ormlite.dao.ForeignCollection;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.Random;

/**
 * Shows a sticky banner for a given view. Chooses which banner to show randomly based on the
 * set of banners passed in and their relative weights. Won't show the same banner as the last
 * one shown to avoid showing the same banner 2x in a row.
 */
public final class StickyBannerDisplayer {

	/** 
	 * The last banner shown. 
	 */
	private static long lastShownBannerId = -1;
	
	private ImageLoader imageLoader;
	
	private ImageOptions imageOptions = new ImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true).cacheInMemory(true)
		.build();
	
	final AccountDetails accountDetails;
	
	final Context context;
	
	final BannerTracker tracker;
	
	private String baseUrl;
	
	public StickyBannerDisplayer(Context context, ImageLoader imageLoader, String baseUrl, 
			AccountDetails accountDetails, BannerTracker tracker) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.accountDetails = accountDetails;
		this.tracker = tracker;
		// The trailing slash is forced here so that appending an image path always produces one
		// separator.
		this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
	}
	
	/**
	 * Displays a randomly chosen sticky banner in the view passed in.
	 * @param imageView the ImageView to put the sticky banner image in.
	 * @param stickyBanners the sticky banners object for the sticky banners we may show.
	 * @param showingOnView the View that we are putting the sticky banner on. This is used to
	 * 						adjust the insets properly so that the View's content is not hidden
	 * 						by the sticky banner.
	 */
	public final void displayBanner(ImageView imageView, StickyBanners stickyBanners, View showingOnView) {
		// randomly choose a sticky to show based on its weight.
		ForeignCollection<StickyBanner> banners = stickyBanners.getBannerCollection();
		StickyBanner stickyBanner = null;
		
		if (banners != null && banners.size() != 0) {

			// With a single banner there is no weighting and no repeat check, and
			// lastShownBannerId is left unchanged.
			if (banners.size() == 1) {
				
				for (StickyBanner bannerFromSet : banners) {
					stickyBanner = bannerFromSet;
				}
				
			} else {

				float min = 0.0F;
				float max = 0.0F;
				float cur = 0.0F;
				
				for (StickyBanner bannerFromSet : banners) {
					
					// only add the chance mult for banners we haven't shown
					if (bannerFromSet.getInternalId() != lastShownBannerId) {
						// This sums the weights of the banners that are still eligible. For
						// weights 1, 2 and 3 with the last one excluded, max is 3.
						max += bannerFromSet.getChanceMult();
					}
				}
				
				// The draw falls in [0, max). If max is 0, for example when every eligible weight
				// is 0, then chance is 0 and no cur exceeds it, so no banner is shown.
				float chance = new Random().nextFloat() * (max - min) + min;
				
				for (StickyBanner bannerFromSet : banners) {
					
					// only add the chance mult for banners we haven't shown
					if (bannerFromSet.getInternalId() != lastShownBannerId) {
						
						cur += bannerFromSet.getChanceMult();
						
						// This picks the first banner whose running total passes the draw. With
						// weights 1 and 2 and a draw of 1.5, the totals are 1 and then 3, so the
						// second banner is chosen.
						if (cur > chance && stickyBanner == null) {
							stickyBanner = bannerFromSet;
						}
					}				
				}
				
				if (stickyBanner != null) {
					lastShownBannerId = stickyBanner.getInternalId();
				}
			}
		}

		if (stickyBanner != null) {
		
			// This picks the orientation at display time. A rotation needs another call to switch
			// images.
			String imageUrl = ActivityStateUtils.isLandscape(context) ? stickyBanner.getLandImage() : stickyBanner.getPortImage();
	
			if (stickyBanner.getId() > 0) {
				tracker.trackImpression(stickyBanner);
			}
			
			imageView.setAlpha(stickyBanner.getOpacity());
			imageView.setContentDescription(stickyBanner.getAccessibilityLabel());
			ImageLoadListener listener = new StickyBannerPaddingListener(this, showingOnView);
			imageView.setOnClickListener(new StickyBannerClickListener(this, stickyBanner, imageView));
			// The padding listener grows the host view's bottom padding only after the image has
			// loaded.
			imageLoader.displayImage(imageView, baseUrl + imageUrl, imageOptions, listener);
		}
	}
}
