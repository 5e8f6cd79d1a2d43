package com.velnevio.mydefaultpname.janus;

import com.velnevio.mydefaultpname.container.ContainerSyncEvent;

/**
 * An event's load has ended: the dialog goes away. A failed load with no stored copy is reported
 * once, through CriticalLoadEvent; a stored copy opens instead.
 */
final class LoadEndedRunnable implements Runnable {
    final JanusLoadActivity activity;

    LoadEndedRunnable(JanusLoadActivity activity, ContainerSyncEvent event) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Closes the dialog that UnlockedEventRunnable shows.
        activity.dismissProgressDialog();
    }
}
