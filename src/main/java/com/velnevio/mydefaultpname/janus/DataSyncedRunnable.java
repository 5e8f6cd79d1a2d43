package com.velnevio.mydefaultpname.janus;

/**
 * The event's data has been synced: the loading dialog goes away.
 */
final class DataSyncedRunnable implements Runnable {
    final JanusLoadActivity activity;

    DataSyncedRunnable(JanusLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only the dialog is dismissed; nothing else on the screen is refreshed here.
        activity.dismissProgressDialog();
    }
}
