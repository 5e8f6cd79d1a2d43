package com.velnevio.mydefaultpname.tiles;

import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanner;

/**
 * Records when a sticky banner is shown and when it is tapped.
 */
public interface BannerTracker {

	void trackImpression(StickyBanner banner);

	void trackClick(StickyBanner banner);
}
