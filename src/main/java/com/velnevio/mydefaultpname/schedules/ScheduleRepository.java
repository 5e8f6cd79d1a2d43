package com.velnevio.mydefaultpname.schedules;

import android.content.Context;

import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Reads the user's schedule rows.
 */
public class ScheduleRepository {

    private final Dao<ScheduleData, Integer> dao;

    public ScheduleRepository(Context context) {
        dao = DatabaseHelper.getHelper(context).getDaoFor(ScheduleData.class);
    }

    /**
     * @return the first row matching every filter of params, or null when there is none
     */
    public ScheduleData findSchedule(QueryParams params) {
        // A SQL error is reported and then looks to callers exactly like no matching row.
        try {
            return params.queryForFirst(dao);
        } catch (SQLException e) {
            Crashlytics.logException(e);
            return null;
        }
    }
}
