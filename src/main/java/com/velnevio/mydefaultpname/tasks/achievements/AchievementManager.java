/*
 * Gives the DatabaseManager base the achievements DAO and its key column "tid", so the base's
 * generic operations work on AchievementData rows.
 */
package com.velnevio.mydefaultpname.tasks.achievements;

import android.content.Context;

import com.velnevio.mydefaultpname.database.DatabaseManager;
import com.j256.ormlite.dao.Dao;

/**
 * Achievement table access keyed by task id.
 */
public final class AchievementManager extends DatabaseManager<AchievementData, String> {

    Dao<AchievementData, String> dao = null;

    public AchievementManager(Context con) {
        super(con);
        // Fetched once per manager instance; getDao returns this field.
        dao = getHelper().getDaoFor(AchievementData.class);
    }

    @Override
    protected final Dao getDao() {
        return dao;
    }

    @Override
    protected final String getIdColumn() {
        return "tid";
    }
}
