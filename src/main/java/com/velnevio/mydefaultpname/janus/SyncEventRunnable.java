package com.velnevio.mydefaultpname.janus;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.utils.ToastUtils;

/**
 * No connection: the dialog goes away and the user is told.
 */
final class SyncEventRunnable implements Runnable {
    final JanusLoadActivity activity;

    SyncEventRunnable(JanusLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
        ToastUtils.show(activity, activity.getString(R.string.no_internet_connection));
    }
}
