package com.velnevio.mydefaultpname.janus;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.container.ContainerSyncEvent;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/**
 * An event's load has ended: the dialog goes away and a failed load is reported.
 */
final class ContainerFEventRunnable implements Runnable {
    final JanusLoadActivity activity;
    final ContainerSyncEvent event;

    ContainerFEventRunnable(JanusLoadActivity activity, ContainerSyncEvent event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
        if (!event.isSuccess()) {
            ToastUtils.show(activity, activity.getString(R.string.event_load_failed));
        }
    }
}
