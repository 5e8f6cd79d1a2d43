package com.velnevio.mydefaultpname.janus;

/**
 * An unlock code started an event's load: the loading dialog shows.
 */
final class UnlockedEventRunnable implements Runnable {
    final JanusLoadActivity activity;

    UnlockedEventRunnable(JanusLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Shown before the load runs; the ended, failed, no-connection or open-home runnable
        // dismisses it.
        activity.showProgressDialog();
    }
}
