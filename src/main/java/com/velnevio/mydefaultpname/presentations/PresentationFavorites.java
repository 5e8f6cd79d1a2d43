/*
 * Stores which presentations of an event are bookmarked from a list of ids, in two updates. The
 * first sets every row of the event to not bookmarked. The second sets the rows whose
 * presentationID is in the list to bookmarked. Failures are logged and not rethrown.
 */
package com.velnevio.mydefaultpname.presentations;

import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.favorites.Favoriteable;

/**
 * Bookmarked presentations as favorites: the listed presentations of the event are stored
 * bookmarked ("1"), the event's other presentations not ("0").
 */
public class PresentationFavorites implements Favoriteable {

    @Override
    public void setFavorites(String eventId, String[] favoriteIds) {
        Dao<PresentationData, String> dao = DatabaseHelper.getHelper(EventScribeApplication.getInstance())
                .getDaoFor(PresentationData.class);
        // Each id is wrapped in a SelectArg, so it is bound as a parameter in the IN clause.
        Object[] ids = new Object[favoriteIds.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new SelectArg(favoriteIds[i]);
        }
        try {
            UpdateBuilder<PresentationData, String> update = dao.updateBuilder();
            // Clearing first means any id of the event that is absent from favoriteIds ends up
            // stored as "0".
            update.updateColumnValue("bookmarked", new SelectArg("0")).where().eq("appEventID", new SelectArg(eventId));
            update.update();
            // A new builder keeps the first update's column value and where clause from carrying
            // over into the second.
            update = dao.updateBuilder();
            update.updateColumnValue("bookmarked", new SelectArg("1")).where().eq("appEventID", new SelectArg(eventId))
                    .and().in("presentationID", ids);
            update.update();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
