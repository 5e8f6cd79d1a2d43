package com.velnevio.mydefaultpname.feed;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.events.AchievementEvent;
import com.velnevio.mydefaultpname.events.DownloadFailedEvent;
import com.velnevio.mydefaultpname.reporting.AnalyticsLogger;
import com.velnevio.mydefaultpname.utils.ChannelNames;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.crashlytics.android.Crashlytics;

import org.greenrobot.eventbus.EventBus;

/**
 * This IntentService downloads the feed of a {@link Conference} and posts
 * the outcome of the download on the event bus.
 */
public class FeedDownloadService extends IntentService {

	// PROPERTY STRINGS FOR INTENT //
	// Used when downloading filtered data.
	private static final String DAY_FILTER = "dayFilter";
	/**
	 * The channel and day filter are read back in onHandleIntent under these same keys, so
	 * renaming one breaks the round trip.
	 */
	private static final String CHANNEL = "channel";
	
	/**
	 * The id of the {@link Conference}.
	 */
	private static final String EVENT_ID = "eventId";
	
	public FeedDownloadService() {
		super("FeedDownloadService");
	}
	
	/**
	 * Creates an intent with the data required for this class to function.
	 * @param c The {@link Context} to create the intent with.
	 * @param eventId The {@link String} id of the {@link Conference}.
	 * @param channel The {@link String} channel to filter the download by.
	 * @param dayFilter The {@link String} day to filter the download by.
	 * @return The created {@link Intent}
	 */
	public static Intent createIntent(Context c, 
			String eventId, String channel, String dayFilter) {
		// Any of the extras may be null; onHandleIntent passes them on to the downloader as given.
		Intent intent = new Intent(c, FeedDownloadService.class);

		intent.putExtra(EVENT_ID, eventId);
		intent.putExtra(CHANNEL, channel);
		intent.putExtra(DAY_FILTER, dayFilter);
		
		return intent;
	}
	
	/* (non-Javadoc)
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		// Every failure, including a null intent or an unknown event id, is logged and swallowed,
		// so no event is posted in that case.
		try {
			Conference conference = Conference.getConference(intent.getStringExtra(EVENT_ID));
			String channel = intent.getStringExtra(CHANNEL);
			String dayFilter = intent.getStringExtra(DAY_FILTER);

			if (NetworkUtils.isOnline(getApplicationContext())) {
				String status;
				// Downloads up to 100 items for the channel and day filter; the posted events and
				// the log line always use channel 30, whatever channel was passed in.
				if (new FeedDownloader(conference, channel, 100, dayFilter, true).download()) {
					EventBus.getDefault().post(new AchievementEvent(ChannelNames.FEED));
					status = "success";
				} else {
					EventBus.getDefault().post(new DownloadFailedEvent(ChannelNames.FEED));
					status = "failed";
				}
				AnalyticsLogger.log(String.format("%s downloaded status - %s", ChannelNames.getName(ChannelNames.FEED), status));
			} else {
				// Offline counts as a failed download so listeners are still told, but no
				// analytics line is written.
				EventBus.getDefault().post(new DownloadFailedEvent(ChannelNames.FEED));
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

}
