/*
 * Shows the no internet connection message on the settings fragment. The fragment runs it on the
 * UI thread when a sync event arrives.
 */
package com.velnevio.mydefaultpname.janus.settings;

import com.velnevio.HCEAConnect2018.R;

final class NoInternetRunnable implements Runnable {
    final JanusSettingsFragment fragment;

    NoInternetRunnable(final JanusSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.showMessage(fragment.getString(R.string.no_internet_connection));
    }
}
