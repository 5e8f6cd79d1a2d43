/*
 * Shows the event list updated message on the settings fragment. The fragment runs it on the UI
 * thread after a download event arrives.
 */
package com.velnevio.mydefaultpname.janus.settings;

import com.velnevio.HCEAConnect2018.R;

final class EventListUpdatedRunnable implements Runnable {
    final JanusSettingsFragment fragment;

    EventListUpdatedRunnable(final JanusSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showMessage(fragment.getString(R.string.event_list_updated));
    }
}
