/*
 * Stores SponsorScreenWidget rows in the same way as the progress store: one DAO is fetched at
 * construction, and saveAll runs a single ORMLite batch task.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.database.BaseDataStore;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

public final class SponsorScreenWidgetStore extends BaseDataStore<SponsorScreenWidget, Integer> {

	Dao<SponsorScreenWidget, Integer> dao;
	
	public SponsorScreenWidgetStore(Context context) {
		super(context);
		// This field is set once here and is the DAO used by every later call.
		dao = DatabaseHelper.getHelper(context).getDaoFor(SponsorScreenWidget.class);
	}

	@Override
	protected final Dao<SponsorScreenWidget, Integer> getDao() {
		return dao;
	}
	
	@Override
	public final void saveAll(final Iterable<SponsorScreenWidget> sponsorScreenWidgets) {
		try {
			// Errors from the batch are only reported to Crashlytics, never rethrown, so a failed
			// save looks like a successful one to the caller.
			dao.callBatchTasks(new WidgetBatchSaveTask(this, sponsorScreenWidgets));
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}
	
	@Override
	protected final String getIdColumn() {
		return "id";
	}

}
