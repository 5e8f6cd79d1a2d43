package com.velnevio.mydefaultpname.recycler;

import android.view.View;

/**
 * Binds one aspect of an item to a view; bound runs after every binder of the view has bound it.
 */
public interface ViewBinder {
    /**
     * position is the item's index in the adapter's list.
     */
    void bindView(Object item, View view, int position);

    void bound(View view);
}
