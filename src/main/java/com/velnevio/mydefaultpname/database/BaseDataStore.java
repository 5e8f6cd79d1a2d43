package com.velnevio.mydefaultpname.database;

import android.content.Context;

/**
 * The same table access as {@link DatabaseManager}, for the sponsor screen stores.
 */
public abstract class BaseDataStore<T, ID> extends DatabaseManager<T, ID> {

    /**
     * Only passes the context on; all behaviour comes from DatabaseManager.
     */
    protected BaseDataStore(Context context) {
        super(context);
    }
}
