package com.velnevio.mydefaultpname.database;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the table access classes: queries by {@link QueryParams}, updates and batch saves
 * over the subclass's DAO. Database failures are logged, not thrown.
 */
public abstract class DatabaseManager<T, ID> {

    private final DatabaseHelper helper;

    protected DatabaseManager(Context context) {
        // All managers built from one application context share a single helper.
        helper = DatabaseHelper.getHelper(context);
    }

    protected DatabaseHelper getHelper() {
        return helper;
    }

    protected abstract Dao<T, ID> getDao();

    protected abstract String getIdColumn();

    /** Rows matching every filter, in id order unless the params give an order. */
    public List<T> query(QueryParams params) {
        try {
            if (!params.hasOrder()) {
                // When the params give no order, ascending id order is appended after their
                // filters and limit.
                return getDao().query(params.applyTo(getDao().queryBuilder()).orderBy(getIdColumn(), true).prepare());
            }
            return params.query(getDao());
        } catch (Exception e) {
            Crashlytics.logException(e);
            // On failure the result is an empty list, which looks the same as no matches.
            return new ArrayList<>();
        }
    }

    public void update(T item) {
        try {
            getDao().update(item);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /** Creates or updates every item in one batch. */
    public void saveAll(final Iterable<T> items) {
        try {
            // createOrUpdate inserts rows whose id is new and updates rows whose id already
            // exists, all inside one callBatchTasks call.
            getDao().callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (T item : items) {
                        getDao().createOrUpdate(item);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            // A failure is only logged, so the caller is not told about it.
            Crashlytics.logException(e);
        }
    }
}
