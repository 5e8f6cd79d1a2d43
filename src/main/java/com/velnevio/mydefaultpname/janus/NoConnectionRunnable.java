package com.velnevio.mydefaultpname.janus;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/**
 * No connection: the dialog goes away and the user is told.
 */
final class NoConnectionRunnable implements Runnable {
    final JanusLoadActivity activity;

    NoConnectionRunnable(JanusLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Dismisses the dialog whether or not a load was in progress.
        activity.dismissProgressDialog();
        ToastUtils.show(activity, activity.getString(R.string.no_internet_connection));
    }
}
