/*
 * Writes each SponsorScreenProgress through the store's DAO with createOrUpdate, so a row whose id
 * already exists is updated and a new id is inserted.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import java.util.concurrent.Callable;

/**
 * Saves every progress row; run by ORMLite inside one batch.
 */
final class ProgressBatchSaveTask implements Callable<Void> {

	private final SponsorScreenProgressStore store;
	private final Iterable<SponsorScreenProgress> items;

	ProgressBatchSaveTask(SponsorScreenProgressStore store, Iterable<SponsorScreenProgress> items) {
		this.store = store;
		this.items = items;
	}

	@Override
	public Void call() throws Exception {
		for (SponsorScreenProgress item : items) {
			store.dao.createOrUpdate(item);
		}
		// Callable<Void> has no result, so null is returned.
		return null;
	}
}
