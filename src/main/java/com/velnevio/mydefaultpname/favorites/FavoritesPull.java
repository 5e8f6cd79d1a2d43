package com.velnevio.mydefaultpname.favorites;

import android.app.IntentService;
import android.content.Intent;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.sync.SyncDataSource;
import com.velnevio.mydefaultpname.sync.SyncTask;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;

import okhttp3.Request;

/**
 * This IntentService asks the server which items the user has marked as favorites
 * and hands each list to the matching {@link Favoriteable}.
 */
public class FavoritesPull extends IntentService {

	/**
	 * String key for passing the conference id with the intent.
	 */
	private static final String CONFERENCE = "conferenceId";
	
	/**
	 * The {@link Conference} whose favorites are pulled.
	 */
	private Conference conference = null;
	
	/**
	 * Constructor for initializing the class.
	 */
	public FavoritesPull() {
		super("FavoritesPull");		
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.IntentService#onHandleIntent(android.content.Intent)
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		
		// A null intent is skipped entirely, so no conference is looked up and nothing is
		// downloaded.
		if (intent != null) {							
			this.conference = Conference.getConference(intent.getStringExtra(CONFERENCE));
			
			// The download is attempted only when online and the sync task reports ready;
			// otherwise the stored favorites stay untouched.
			if (NetworkUtils.isOnline(getApplicationContext()) && 
				new SyncTask(conference, new SyncDataSource(getApplicationContext(), conference)).isReady()) {
				
				// Starts null but is overwritten at once; downloadFavorites never returns null,
				// only an empty string on failure.
				String downloadResult = null;
				
				// download the favorites file
				downloadResult = downloadFavorites();

				// if the file is not successfully downloaded, attempt 2 times more
				// before we finally quit
				for (int i = 0; i < 2 && !StringUtils.isNotEmpty(downloadResult); i++) {
					// At most three requests in total: the first call plus up to two retries while
					// the result is empty.
					downloadResult = downloadFavorites();
				}
				
				// if the final result is successful, apply the favorites
				if (StringUtils.isNotEmpty(downloadResult) && downloadResult.endsWith("@@@McLippert")) {
					
					// remove our ending text to avoid problems
					downloadResult = downloadResult.replace("@@@McLippert", "");
					
					// we've retrieved a log, now split into our individual categories
					String[] categoryArray = downloadResult.split("&");
					
					// now that we split into our categories, process each individually
					for (String category : categoryArray) {
						// each category is split again using the hyphen as a token. Index 0 will be our category type
						// and index 1 will be our comma separated favorite list
						String[] favoriteFile = category.split("-");
						
						// check our favorite registry to find the object for this type
						Favoriteable favoriteable = FavoriteableRegistry.get(favoriteFile[0]);
						
						// An unknown category type is reported but does not stop the loop, so the
						// remaining categories are still applied.
						if (favoriteable == null) {
							Crashlytics.logException(new NullPointerException("Favoriteable is null: " + favoriteFile[0]));
						} else if (favoriteFile.length == 2 && EventScribeApplication.getConfig() != null) {
							// Only entries with exactly one hyphen are applied; "type-1,2,3" gives
							// ids ["1","2","3"], while "type-" splits to length 1 and is skipped.
							favoriteable.setFavorites(conference.getEventId(), favoriteFile[1].split(","));
						}
					}		
				}
			}
		}
	}
		
	/**
	 * Requests the list of favorites from the server.
	 * @return The {@link String} response of the server, or an empty string on failure.
	 */
	private String downloadFavorites() {
		
		// Returned unchanged if the call yields nothing, keeping the empty-string failure contract
		// for the retry loop.
		String downloadLog = "";

		try {
			downloadLog =
					EventScribeApplication.getHttpClient().newCall(
                            new Request.Builder()
									.url(String.format("%s/app/planner/FavPull2016-03.asp?accountKey=%s&eventID=%s&accountID=%s",
													conference.getConfig().getServerUrl(),
													conference.getAccount().getAccountKey(),
													conference.getAccount().getAccountEventID(),
													conference.getAccount().getAccountID()))
									.build()
					).execute().body().string();

		} catch (Exception e) {
			// Any failure, including a missing config or account on the conference, counts as an
			// empty result so the caller retries.
			return "";
		}
		
		return downloadLog;
	}
	
}
