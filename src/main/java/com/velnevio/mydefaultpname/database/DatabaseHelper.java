package com.velnevio.mydefaultpname.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's one ORMLite database. Tables are created the first time a DAO is asked for an
 * entity class, so no central table list is kept.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "eventscribe.db";
    /**
     * onUpgrade does nothing, so raising this number alters no table.
     */
    private static final int DATABASE_VERSION = 1;

    private static DatabaseHelper helper;

    private final Context appContext;
    private final Set<Class<?>> tables = new HashSet<>();

    private DatabaseHelper(Context appContext) {
        super(appContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /**
     * A caller whose application context differs from the cached one replaces the shared helper.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        // Falls back to the given context when getApplicationContext returns null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper == null || helper.appContext != app) {
            helper = new DatabaseHelper(app);
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // tables are created on demand in getDaoFor
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // one schema version so far
    }

    /**
     * The DAO of an entity class; its table is created first if it does not exist.
     */
    public synchronized <D extends Dao<T, ?>, T> D getDaoFor(Class<T> clazz) {
        try {
            // add returns false for a class already seen, so each class gets
            // createTableIfNotExists once per helper.
            if (tables.add(clazz)) {
                TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
            }
            return getDao(clazz);
        } catch (SQLException e) {
            // Removed again on failure, so the next call retries creating the table.
            tables.remove(clazz);
            throw new IllegalStateException("No DAO for " + clazz.getName(), e);
        }
    }
}
