/*
 * Stores SponsorScreenProgress rows through an ORMLite DAO taken from the shared database helper
 * when the store is built, and saves a group of rows in one batch call.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.database.BaseDataStore;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

public final class SponsorScreenProgressStore extends BaseDataStore<SponsorScreenProgress, Integer> {

	Dao<SponsorScreenProgress, Integer> dao;
	
	public SponsorScreenProgressStore(Context context) {
		super(context);
		// The DAO is fetched only here, so both getDao and saveAll depend on this constructor
		// having run.
		dao = DatabaseHelper.getHelper(context).getDaoFor(SponsorScreenProgress.class);
	}

	@Override
	protected final Dao<SponsorScreenProgress, Integer> getDao() {
		return dao;
	}

	@Override
	public final void saveAll(final Iterable<SponsorScreenProgress> sponsorScreenProgress) {
		try {
			// callBatchTasks runs the whole save as one ORMLite batch. Any exception is logged to
			// Crashlytics and swallowed, so callers get no sign that the save failed.
			dao.callBatchTasks(new ProgressBatchSaveTask(this, sponsorScreenProgress));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	@Override
	protected final String getIdColumn() {
		return "id";
	}

}
