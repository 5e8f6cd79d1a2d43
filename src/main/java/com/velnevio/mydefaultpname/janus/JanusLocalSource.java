/*
 * Reads and writes the stored Janus config and its labels through ORMLite DAOs from the shared
 * DatabaseHelper. getConfig returns the first stored config row with all label rows attached. When
 * the table is empty, it parses the bundled default, stores it through save and returns it, so
 * later reads come from the database.
 */
package com.velnevio.mydefaultpname.janus;

import android.content.Context;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.database.DatabaseHelper;

import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.List;

/**
 * The stored Janus config (ORMLite rows); until a download is stored it is the default bundled in
 * res/raw.
 */
public class JanusLocalSource {

    private final Context context;

    public JanusLocalSource(Context context) {
        // Keeping the application context stops this store from holding on to a screen.
        this.context = context.getApplicationContext();
    }

    public JanusJson getConfig() {
        try {
            List<JanusJson> rows = configDao().queryForAll();
            if (rows.isEmpty()) {
                JanusJson json = readDefault();
                save(json);
                return json;
            }
            JanusJson json = rows.get(0);
            // Labels live in their own table, so they are read back and set on the config on every
            // call.
            json.setLabels(labelDao().queryForAll());
            return json;
        } catch (SQLException e) {
            // Database errors surface unchecked, so callers of getConfig handle no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /** Replaces the stored config and its labels with the given one. */
    public void save(JanusJson json) throws SQLException {
        // convertJsonMenu runs on the object before its row is created.
        json.convertJsonMenu();
        Dao<JanusJson, String> configDao = configDao();
        // Every existing config row is deleted before the new one is created, so the table holds
        // one row afterwards; the labels are cleared and rewritten the same way.
        configDao.delete(configDao.queryForAll());
        configDao.create(json);
        Dao<JanusLabel, String> labelDao = labelDao();
        labelDao.delete(labelDao.queryForAll());
        for (JanusLabel label : json.getLabels()) {
            labelDao.createOrUpdate(label);
        }
    }

    JanusJson readDefault() {
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.janus_default));
        return new Gson().fromJson(reader, JanusJson.class);
    }

    private Dao<JanusJson, String> configDao() {
        return DatabaseHelper.getHelper(context).getDaoFor(JanusJson.class);
    }

    private Dao<JanusLabel, String> labelDao() {
        return DatabaseHelper.getHelper(context).getDaoFor(JanusLabel.class);
    }
}
