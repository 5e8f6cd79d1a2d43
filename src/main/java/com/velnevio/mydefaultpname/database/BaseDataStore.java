package com.velnevio.mydefaultpname.database;

import android.content.Context;

/**
 * The same table access as {@link DatabaseManager}, for stores that name the id column
 * with getIdColumnName().
 */
public abstract class BaseDataStore<T, ID> extends DatabaseManager<T, ID> {

    protected BaseDataStore(Context context) {
        super(context);
    }

    protected abstract String getIdColumnName();

    @Override
    protected String getIdColumn() {
        return getIdColumnName();
    }
}
