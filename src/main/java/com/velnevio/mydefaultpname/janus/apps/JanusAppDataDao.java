/*
 * Wraps the ORMLite DAO for the event list table, reached through the shared DatabaseHelper, and
 * turns checked SQL errors into IllegalStateException. Lookups go through QueryParams, a text
 * search over visible events or a list of ids. replaceAll swaps the whole table for a downloaded
 * list in one transaction. It lower-cases unlock codes so that the lower-cased scan in
 * JanusQrScannerActivity matches them.
 */
package com.velnevio.mydefaultpname.janus.apps;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.velnevio.mydefaultpname.database.DatabaseHelper;
import com.velnevio.mydefaultpname.database.QueryParams;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to the stored Janus event list.
 */
public class JanusAppDataDao {

    private final DatabaseHelper helper;

    public JanusAppDataDao(Context context) {
        helper = DatabaseHelper.getHelper(context);
    }

    /**
     * The DAO is asked of the helper on each call, not kept in a field.
     */
    private Dao<JanusAppData, String> dao() {
        return helper.getDaoFor(JanusAppData.class);
    }

    public List<JanusAppData> query(QueryParams params) {
        try {
            return params.query(dao());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first match, or null. */
    public JanusAppData queryForFirst(QueryParams params) {
        try {
            return params.queryForFirst(dao());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Visible events whose name or location contains the text, by start date. */
    public List<JanusAppData> search(String text) {
        try {
            QueryBuilder<JanusAppData, String> builder = dao().queryBuilder().orderBy("start", true);
            // Both flags must be "0", and the text must appear in the name or the location; for
            // the text "Bos" the pattern is "%Bos%". SelectArg binds each pattern as a query
            // parameter.
            Where<JanusAppData, String> where = builder.where();
            where.and(where.eq("isSandbox", new SelectArg("0")), where.eq("containerFlag", new SelectArg("0")),
                    where.or(where.like("name", new SelectArg("%" + text + "%")),
                            where.like("location", new SelectArg("%" + text + "%"))));
            return builder.query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<JanusAppData> queryForIds(Collection<String> eventIds) {
        // An empty id collection returns a new empty list without a database query.
        if (eventIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Matches the given ids and orders them by start, descending.
        return query(new QueryParams().add("eventId", eventIds).orderBy("start desc"));
    }

    /** Replaces the stored list with the given events in one transaction. */
    public void replaceAll(final List<JanusAppData> apps) throws SQLException {
        final Dao<JanusAppData, String> dao = dao();
        TransactionManager.callInTransaction(helper.getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Old rows are deleted inside the transaction, so if an insert fails the rollback
                // restores them.
                dao.deleteBuilder().delete();
                for (JanusAppData app : apps) {
                    // Codes are lower-cased before saving because the scanner looks up its
                    // lower-cased scan; a null code is stored as null.
                    if (app.getUnlockCode() != null) {
                        app.setUnlockCode(app.getUnlockCode().toLowerCase());
                    }
                    // createOrUpdate is keyed on eventId, so a repeated id in the list overwrites
                    // the earlier entry.
                    dao.createOrUpdate(app);
                }
                return null;
            }
        });
    }
}
