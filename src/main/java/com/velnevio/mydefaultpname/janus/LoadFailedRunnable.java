package com.velnevio.mydefaultpname.janus;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/**
 * A critical load failed: the dialog goes away and the failure is shown.
 */
final class LoadFailedRunnable implements Runnable {
    final JanusLoadActivity activity;

    LoadFailedRunnable(JanusLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The dialog goes first, then the toast, so the message appears with the dialog already
        // gone.
        activity.dismissProgressDialog();
        ToastUtils.show(activity, activity.getString(R.string.event_load_failed));
    }
}
