package com.velnevio.mydefaultpname.tiles;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.sync.ServerSyncer;
import com.velnevio.mydefaultpname.sync.SyncDataSource;
import com.velnevio.mydefaultpname.tasks.TaskExecutor;
import com.velnevio.mydefaultpname.tiles.stickybanner.StickyBanner;

import java.util.HashMap;
import java.util.Map;

/**
 * Records when a sticky banner is shown and when it is tapped: posts the banner's server id to
 * the server of the banner's event, off the calling thread.
 */
public class BannerTracker {

	private final Context context;

	public BannerTracker(Context context) {
		this.context = context;
	}

	public void trackImpression(StickyBanner banner) {
		track(banner, "impression");
	}

	public void trackClick(StickyBanner banner) {
		track(banner, "click");
	}

	private void track(StickyBanner banner, String type) {
		// The source and fields are built on the calling thread; only the network post runs on the
		// executor.
		final SyncDataSource source = new SyncDataSource(context, Conference.getConference(banner.getAppEventID()));
		final Map<String, String> fields = new HashMap<String, String>();
		fields.put("bannerID", String.valueOf(banner.getId()));
		fields.put("appEventID", banner.getAppEventID());
		fields.put("type", type);
		// Uses the shared task thread, so tracking posts wait behind queued downloads and never
		// block the caller.
		TaskExecutor.executor.execute(new Runnable() {
			@Override
			public void run() {
				// type tells the server "impression" from "click"; both go to the same endpoint.
				new ServerSyncer(context).post(source.getServerUrl() + "/app/banners/BannerTrack.asp", fields);
			}
		});
	}
}
