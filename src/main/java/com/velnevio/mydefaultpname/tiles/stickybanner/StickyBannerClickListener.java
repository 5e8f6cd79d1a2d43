/*
 * Handles taps on a shown sticky banner. If there is a web link, the tap is tracked and the link
 * is built into an account-specific URL, then opened in the browser or inside the app depending on
 * the external flag. If there is no web link, a scan URL, when present, goes to the scan handler
 * chosen for it. The tracker, account details and context all come from the displayer that created
 * this listener.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import android.view.View;
import android.widget.ImageView;

import com.velnevio.mydefaultpname.account.AccountUrlBuilder;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.qrcodes.ScanHandlers;
import com.velnevio.mydefaultpname.utils.StringUtils;

final class StickyBannerClickListener implements View.OnClickListener {

	final StickyBanner banner;
	final ImageView imageView;
	final StickyBannerDisplayer owner;
	
	StickyBannerClickListener(StickyBannerDisplayer displayer, StickyBanner stickyBanner, ImageView imageView) {
		this.owner = displayer;
		this.banner = stickyBanner;
		this.imageView = imageView;
	}
	
	@Override
	public final void onClick(View v) {
		// handle the webLink first
		if (StringUtils.isNotEmpty(banner.getWebLink())) {
        	// Banners with an id of zero or below are not tracked.
        	if (banner.getId() > 0) {
        		owner.tracker.trackClick(banner);
        	}
        	
        	if (banner.isExternalLink()) {
        		Navigator.openInBrowser(imageView.getContext(), 
        				new AccountUrlBuilder(owner.accountDetails, banner.getWebLink()).build());
        		// Returning here keeps the in-app open below from also running.
        		return;
        	}
        	
	    	Navigator.openInApp(imageView.getContext(), 
	    			new AccountUrlBuilder(owner.accountDetails, banner.getWebLink()).build());
	    	
	    	// then handle scan URL
		} else if (StringUtils.isNotEmpty(banner.getScanUrl())) {
			// The scan URL both selects the handler and is passed to it.
			ScanHandlers.forUrl(banner.getScanUrl()).handle(
					owner.context, banner.getScanUrl(), 
					Conference.getConference(owner.accountDetails.getAppEventID()));
		}
	}
}
