/*
 * Writes each SponsorScreenWidget through the store's DAO with createOrUpdate, so a row whose id
 * already exists is updated and a new id is inserted.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import java.util.concurrent.Callable;

/**
 * Saves every sponsor screen widget; run by ORMLite inside one batch.
 */
final class WidgetBatchSaveTask implements Callable<Void> {

	private final SponsorScreenWidgetStore store;
	private final Iterable<SponsorScreenWidget> items;

	WidgetBatchSaveTask(SponsorScreenWidgetStore store, Iterable<SponsorScreenWidget> items) {
		this.store = store;
		this.items = items;
	}

	@Override
	public Void call() throws Exception {
		for (SponsorScreenWidget item : items) {
			store.dao.createOrUpdate(item);
		}
		// Callable<Void> has no result, so null is returned.
		return null;
	}
}
