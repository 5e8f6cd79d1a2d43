/*
 * Handles the settings refresh button. It zeroes the stored download time and then shows the
 * refresh message. It starts no download or service itself.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.view.View;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.utils.PrefUtils;

final class RefreshClickListener implements View.OnClickListener {
    final JanusSettingsFragment fragment;

    RefreshClickListener(final JanusSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // resetting the stored download time forces a fresh download
        PrefUtils.putLong("janusDownloadTime", 0L);


        fragment.showMessage(fragment.getString(R.string.janus_refresh));
    }
}
