/*
 * When online, syncs the Janus configuration, downloads and stores the event app list, then either
 * starts ContainerService for event id "7516" or posts a JanusDownloadedEvent. Work runs on the
 * IntentService worker thread, one intent at a time.
 */
package com.velnevio.mydefaultpname.janus;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.velnevio.mydefaultpname.container.ContainerService;
import com.velnevio.mydefaultpname.janus.apps.AppListLoader;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;

public class JanusDownloadService extends IntentService {
	private boolean containerStarted = false;

	public JanusDownloadService() {
		super("JanusDownloadService");
	}

	public static Intent newIntent(Context parent) {
		return new Intent(parent, JanusDownloadService.class);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Reset for each intent because one service instance can handle several queued intents.
		containerStarted = false;

		if (NetworkUtils.isOnline(this)) {
			JanusLocalSource localSource = new JanusLocalSource(
					getApplicationContext());
			JanusRemoteSource remoteSource = new JanusRemoteSource(
					getApplicationContext());
			JanusConfigProvider configProvider = new JanusConfigProvider(
					localSource, remoteSource);
			// Sync runs before the config is read, so getJanusJson sees the synced data.
			new JanusSyncTask(configProvider).sync();

			JanusJson config = configProvider.getJanusJson();
			if (config != null) {
				// a fixed event id uses its own event list instead of the configured endpoint
				String url = config.getEventEndpoint();
				// Compares two fixed strings; while they differ, the fixed event-list URL replaces
				// the configured endpoint.
				if(!"-1".equals("7516")) {
					url = "https://www.conference-portal.example/app/janus/EventList2018-01.asp?cid=7516";
				}
				AppListLoader loader = new AppListLoader(url,
						PrefUtils.getPreferences(), config.getUpdateTimer());
				// The download time is stored only when both steps succeed, and the short-circuit
				// && means save is not tried after a failed download.
				if (loader.download() && loader.save()) {
					// set the janus download time
					PrefUtils.putLong("janusDownloadTime", System.currentTimeMillis());
				}
			}

			// if there is a default container event specified
			if (!"-1".equals("7516")) {
				// load that container
				containerStarted = true;
				startService(ContainerService.newIntent(this,
						"7516"));
			}
		}

		// When the container is started no event is posted here; offline runs always post it.
		if (!containerStarted) {
			// tell listeners the Janus download is done
			EventBus.getDefault().post(new JanusDownloadedEvent());
		}
	}
}
