/*
 * Gives the DatabaseManager base the players DAO and the key column "id", so the base's generic
 * operations work on PlayerData leaderboard rows.
 */
package com.velnevio.mydefaultpname.tasks.players;

import android.content.Context;

import com.velnevio.mydefaultpname.database.DatabaseManager;
import com.j256.ormlite.dao.Dao;

/**
 * Leaderboard table access keyed by player id.
 */
public final class PlayerManager extends DatabaseManager<PlayerData, String> {

    Dao<PlayerData, String> dao = null;

    public PlayerManager(Context con) {
        super(con);
        // Fetched once per manager instance; getDao returns this field.
        dao = getHelper().getDaoFor(PlayerData.class);
    }

    @Override
    protected final Dao getDao() {
        return dao;
    }

    @Override
    protected final String getIdColumn() {
        return "id";
    }
}
