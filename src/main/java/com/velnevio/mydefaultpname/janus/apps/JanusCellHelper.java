package com.velnevio.mydefaultpname.janus.apps;

import android.view.View;

import com.velnevio.mydefaultpname.recycler.ViewBinder;

/**
 * With a default event id the list may fall back to the latest events, some already over: those
 * cells are dimmed.
 */
public class JanusCellHelper implements ViewBinder {

    private final boolean hasValidEventId;

    public JanusCellHelper(boolean hasValidEventId) {
        this.hasValidEventId = hasValidEventId;
    }

    @Override
    public void bindView(Object item, View view, int position) {
        boolean over = false;
        // Without a valid event id, no cell is ever dimmed.
        if (hasValidEventId) {
            try {
                // Ends are Unix seconds, so now is divided down: an end of "100" at now 200 s is
                // over. An unparseable end counts as not over.
                over = Long.parseLong(((JanusAppData) item).getEnd()) < System.currentTimeMillis() / 1000L;
            } catch (NumberFormatException e) {
                over = false;
            }
        }
        view.setAlpha(over ? 0.5f : 1f);
    }

    @Override
    public void bound(View view) {
    }
}
