package com.velnevio.mydefaultpname.janus;

import com.velnevio.mydefaultpname.container.ContainerActiveEvent;
import com.velnevio.mydefaultpname.navigation.Navigator;

/**
 * An event has loaded and is current: the dialog goes away and its home screen opens.
 */
final class OpenEventHomeRunnable implements Runnable {
    final JanusLoadActivity activity;

    OpenEventHomeRunnable(JanusLoadActivity activity, ContainerActiveEvent event) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.dismissProgressDialog();
        // The dialog is dismissed first so it does not stay attached to the activity the home
        // screen covers.
        Navigator.goHome(activity);
    }
}
