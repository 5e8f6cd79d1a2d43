/*
 * Replaces all stored presentations of one event with a fresh list while keeping each row's local
 * data. save runs its work inside callBatchTasks. It first loads the event's current rows into a
 * map by id and deletes them all. It then writes each new row after copying local data from the
 * stored row with the same id. Any failure is logged and save returns normally.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Saves an event's presentations from its feed in one batch: the event's stored rows are replaced,
 * and each new row keeps the local data (bookmark, authors display, calendar entry) of the stored
 * row with its id.
 */
public class PresentationEngine {

    private final Dao<PresentationData, String> dao;
    private final Conference conference;

    public PresentationEngine(Context context, Conference conference) {
        this.dao = DatabaseHelper.getHelper(context).getDaoFor(PresentationData.class);
        this.conference = conference;
    }

    public void save(final List<PresentationData> presentations) {
        try {
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    SelectArg eventId = new SelectArg(conference.getAppEventId());
                    // Must be filled before the delete, since afterwards the old rows and their
                    // local data are gone. With stored ids A and B and a new list of B and C, B
                    // gets its stored local data, C has nothing to copy and A is not written
                    // again.
                    Map<String, PresentationData> stored = new HashMap<String, PresentationData>();
                    for (PresentationData row : dao.queryBuilder().where().eq("appEventID", eventId).query()) {
                        stored.put(row.getId(), row);
                    }
                    DeleteBuilder<PresentationData, String> delete = dao.deleteBuilder();
                    delete.where().eq("appEventID", eventId);
                    delete.delete();
                    for (PresentationData presentation : presentations) {
                        PresentationData local = stored.get(presentation.getId());
                        if (local != null) {
                            presentation.copyLocalData(local);
                        }
                        // A duplicate id in the list makes the later entry overwrite the earlier
                        // one.
                        dao.createOrUpdate(presentation);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
