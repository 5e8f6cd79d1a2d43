/*
 * Holds one DAO and one set of query params; save deletes the rows those params select and then
 * creates each given sponsor, both inside a single callBatchTasks call.
 */
package com.velnevio.mydefaultpname.sponsors;

import android.content.Context;

import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Saves sponsor rows: the rows matching the query params (the event's sponsors) are replaced by the
 * given list in one batch.
 */
public class SponsorEngine {

    private final Dao<SponsorData, Integer> dao;
    /**
     * save deletes whatever rows these params select, so setQueryParams must be called first to
     * limit the delete to one event.
     */
    private QueryParams queryParams = new QueryParams();

    public SponsorEngine(Context context) {
        dao = DatabaseHelper.getHelper(context).getDaoFor(SponsorData.class);
    }

    public void setQueryParams(QueryParams queryParams) {
        this.queryParams = queryParams;
    }

    public void save(final List<SponsorData> sponsors) {
        try {
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    DeleteBuilder<SponsorData, Integer> delete = dao.deleteBuilder();
                    queryParams.applyWhere(delete);
                    delete.delete();
                    for (SponsorData sponsor : sponsors) {
                        dao.create(sponsor);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            // Any failure, whether from the delete or a create, is only logged; save returns
            // normally either way.
            Crashlytics.logException(e);
        }
    }
}
